/*
 * Lists the vehicles a driver can pick, lets them search the list, and submits the chosen vehicle
 * with the current location. onCreate sizes the search row, asks the presenter for the list when
 * online, and stops the location service and its timers. The presenter answers through
 * gotVehicleList or selectVehicleApiFailiur. The full list lives in chooseVehicleModelData and
 * search results in tempChooseVehicleModelData, and every change to what is shown builds a new
 * adapter over one of them. selectedVehicle waits for a location fix before calling the presenter,
 * whose success callback returns result 1001 to the caller and closes the screen.
 */
package com.dorbebex;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbebex.choosevehicle.ChooseVehicleAdapter;
import com.dorbebex.choosevehicle.ChooseVehiclePresenter;
import com.dorbebex.choosevehicle.GetVehicleModel;
import com.dorbebex.choosevehicle.IChooseVehicleContract;
import com.dorbebex.choosevehicle.SelectVehicleModel;
import com.dorbebex.locationupdate.GetDeviceOwnLocation;
import com.dorbebex.locationupdate.IGotTheLocation;
import com.dorbebex.locationupdate.LocationUpdateTimer;
import com.dorbebex.service.LocationService;
import com.dorbebex.sessionmanager.SessionSave;
import com.dorbebex.tripcheck.TripCheckTimer;
import com.dorbebex.utils.CommonData;
import com.dorbebex.utils.Constant;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChooseVehicleActivity extends DorbeBexBaseActivity implements IChooseVehicleContract.IChooseVehicleView {

    @BindView(R.id.backicon)
    ImageView mBackImageView;

    @BindView(R.id.chooseVehicle_searchButton)
    Button mSearchButton;

    @BindView(R.id.chooseVehicle_search)
    EditText mVehicleSearch;



    @BindView(R.id.vehicle_list_view_id)
     ListView vehicleListView;

    @BindView(R.id.shift_checkbox_id)
     CheckBox shiftOfflineOrOnline;

    @BindView(R.id.choose_vehicle_label_id)
     TextView chooseVehicleLabelTv;


     /**
      * Built in onCreate with this activity as both context and view, so its callbacks land in the
      * methods below.
      */
     IChooseVehicleContract.IChooseVehiclePresenter chooseVehiclePresenter;

    ChooseVehicleAdapter chooseVehicleAdapter;
     /**
      * Full vehicle list; replaced by the server's array in gotVehicleList and read both by search
      * and by clearing the search field.
      */
     ArrayList<GetVehicleModel.Data> chooseVehicleModelData = new ArrayList<>();

     /**
      * Search matches only; cleared and refilled on each search click.
      */
     ArrayList<GetVehicleModel.Data> tempChooseVehicleModelData = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_vehicle);
        ButterKnife.bind(this);

        //Screen Arrange
        screenArrange();

        mBackImageView.setVisibility(View.VISIBLE);
        try {
            chooseVehiclePresenter = new ChooseVehiclePresenter(this, this);
            // The progress dialog is shown only when a request is actually sent, and
            // gotVehicleList or selectVehicleApiFailiur hides it. When offline nothing is fetched
            // and the list stays empty.
            if (isOnline()) {
                showProgressDialog(this);
                chooseVehiclePresenter.getVehicleForDriverApi();
            }
            // The location service stops beside its timers, so that going online starts it, and
            // them, again.
            stopService(new Intent(this, LocationService.class));
            LocationUpdateTimer.getInstance(this).endLocationUpdateTimer();
            TripCheckTimer.getInstance(this).endTripCheckTimer();
        }catch (Exception e){
            e.printStackTrace();
        }

        // The shift checkbox is hidden on this screen.
        alignTopBarElements();


        mVehicleSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Typing does not filter the list; only emptying the field acts here, restoring
                // the full list, while filtering waits for the search button.
                if(charSequence.toString().isEmpty()){
                        chooseVehicleAdapter = new ChooseVehicleAdapter(ChooseVehicleActivity.this, R.layout.adapter_vehicle_list_item, chooseVehicleModelData);
                        vehicleListView.setAdapter(chooseVehicleAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void alignTopBarElements() {
        shiftOfflineOrOnline.setVisibility(View.GONE);
    }


    @OnClick(R.id.backicon)
    void closeChooseVehicle() {
        finish();
    }

    @OnClick(R.id.chooseVehicle_searchButton)
    void clickSerchButton() {
        String searchText = mVehicleSearch.getText().toString().trim();
        Constant.printMsg("Alex get search details>>>> "+searchText);

        // A blank or all-space query skips filtering and shows the full list.
        if(!searchText.isEmpty()) {
            tempChooseVehicleModelData.clear();
            for (int i = 0; i < chooseVehicleModelData.size(); i++) {
                // A match is a case-insensitive substring of the model, or else of the
                // registration number, and the query needs at least two characters. For example,
                // "ab" can match model "Cab", while a one-letter query adds nothing and falls back
                // to the full list. The else-if stops a vehicle that matches both fields from
                // being added twice.
                if( chooseVehicleModelData.get(i).getModel().toLowerCase().contains(searchText.toLowerCase()) && searchText.length() >1){
                    tempChooseVehicleModelData.add(chooseVehicleModelData.get(i));
                } else if( chooseVehicleModelData.get(i).getRegistrationNumber().toLowerCase().contains(searchText.toLowerCase()) && searchText.length() >1) {
                    tempChooseVehicleModelData.add(chooseVehicleModelData.get(i));
                }
            }

            Constant.printMsg("Alex get search details size>>>> "+tempChooseVehicleModelData.size());

            // An unmatched query shows the whole list instead of an empty one.
            if(tempChooseVehicleModelData.size()>0) {
                chooseVehicleAdapter = new ChooseVehicleAdapter(this, R.layout.adapter_vehicle_list_item, tempChooseVehicleModelData);
                vehicleListView.setAdapter(chooseVehicleAdapter);
            }else{
                chooseVehicleAdapter = new ChooseVehicleAdapter(this, R.layout.adapter_vehicle_list_item, chooseVehicleModelData);
                vehicleListView.setAdapter(chooseVehicleAdapter);
            }
        }else{
            chooseVehicleAdapter = new ChooseVehicleAdapter(this, R.layout.adapter_vehicle_list_item, chooseVehicleModelData);
            vehicleListView.setAdapter(chooseVehicleAdapter);
        }
    }

    @Override
    public void gotVehicleList(GetVehicleModel chooseVehicleModel) {
        hideProgressDialog();
        // The returned list object itself is kept and becomes the base for later searches.
        chooseVehicleModelData = chooseVehicleModel.getDataArray();
        chooseVehicleAdapter = new ChooseVehicleAdapter(this, R.layout.adapter_vehicle_list_item, chooseVehicleModelData);
        vehicleListView.setAdapter(chooseVehicleAdapter);
    }

    @Override
    public void selectVehicleApiFailiur(String response) {
        // Failure only hides the progress dialog; the list stays as it was.
        hideProgressDialog();
    }

    @Override
    public void selectedVehicle(final GetVehicleModel.Data vehicle) {
        try {
            // The location lookup answers through a callback, so the request is built and sent
            // inside it, only after a fix arrives.
            new GetDeviceOwnLocation(ChooseVehicleActivity.this, new IGotTheLocation() {
                @Override
                public void iGotTheLocationCallback(double latitude, double longitude, String address) {
                    JSONObject requestJsonObject = new JSONObject();
                    try {
                        // Brand and colour are saved to the session before the request is sent,
                        // whatever its outcome.
                        SessionSave.saveSession("vehicle_brand", vehicle.getBrand(), getApplicationContext());
                        SessionSave.saveSession("vehicle_color", vehicle.getColour(), getApplicationContext());
                        requestJsonObject.put("driverID", SessionSave.getSession("user_id", ChooseVehicleActivity.this));
                        requestJsonObject.put("vehicleID", vehicle.getVehicleID());
                        JSONObject startJsonObject = new JSONObject();
                        startJsonObject.put("latitude", String.valueOf(latitude));
                        startJsonObject.put("longitude", String.valueOf(longitude));
                        startJsonObject.put("formattedAddress", CommonData.getAddressForLocation(ChooseVehicleActivity.this, latitude, longitude));
                        JSONObject accessJsonObject = new JSONObject();
                        accessJsonObject.put("start", startJsonObject);
                        // Resulting body: {"driverID", "vehicleID", "accessLocation": {"start":
                        // {"latitude", "longitude", "formattedAddress"}}}, with the coordinates
                        // sent as strings.
                        requestJsonObject.put("accessLocation", accessJsonObject);
                        Log.e(">>>", ">>>>>" + requestJsonObject.toString());
                        chooseVehiclePresenter.selectVehicleForDriverApi(requestJsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void selectVehicleApiSuccess(SelectVehicleModel selectVehicleModel) {
        try{
            if(selectVehicleModel!=null) {
                // Only status 200 closes the screen; any other status leaves it open with no
                // message, while a null model shows a failure toast.
                if(selectVehicleModel.getStatus()==200) {
                    Toast.makeText(this,selectVehicleModel.getMessage(),Toast.LENGTH_SHORT).show();
                    Intent addedVehicleIntent = new Intent();
                    addedVehicleIntent.putExtra("VEHICLE_ADDED",true);
                    // Result code 1001 plus VEHICLE_ADDED=true tell the starting activity that a
                    // vehicle was chosen.
                    setResult(1001,addedVehicleIntent);
                    finish();
                }
            }else{
                Toast.makeText(this,"Failed in Vehicle Add",Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /*
    * Screen arrangement function
    * Design view item params assgined
    * */
    private void screenArrange() {

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int heigth = metrics.heightPixels;
        int width = metrics.widthPixels;


        //Assign static Screen value
        Constant.screeHeight = heigth;
        Constant.screeWidth = width;


        LinearLayout.LayoutParams serachEditParama = new LinearLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // About 5.5% of screen height, in integer steps: 1920 px gives 1920*11=21120, /2=10560,
        // /100=105 px. The button below uses the same height so the row lines up.
        serachEditParama.height = heigth * 11 / 2 / 100;
        // Weights of 2 here and 5 on the button share the row between the field and the button.
        serachEditParama.weight = 2;
        serachEditParama.rightMargin = 5;

        mVehicleSearch.setLayoutParams(serachEditParama);


        LinearLayout.LayoutParams serachButtonParama = new LinearLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        serachButtonParama.height = heigth * 11 / 2 / 100;
        serachButtonParama.weight = 5;

        mSearchButton.setLayoutParams(serachButtonParama);
    }

}
