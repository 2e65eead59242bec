/*
 * Sends the two vehicle requests through APIServiceTask, with itself as the callback, and routes
 * the replies to the view. The driver's vehicle list is fetched by GET for the stored user_id, and
 * a selection is sent by POST with the caller's JSON. Replies come back tagged with an APINames
 * value. List replies are parsed into GetVehicleModel and passed on. Selection replies are parsed
 * into SelectVehicleModel, and three of its values are saved to the session before the view is
 * told. Failures of either request go to selectVehicleApiFailiur.
 */
package com.dorbebex.choosevehicle;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorbebex.networkmanager.APINames;
import com.dorbebex.networkmanager.APIServiceTask;
import com.dorbebex.networkmanager.IApiResponse;
import com.dorbebex.sessionmanager.SessionSave;

import org.json.JSONObject;

/**
 * <h>ChooseVehiclePresenter</h>
 */

public class ChooseVehiclePresenter implements IChooseVehicleContract.IChooseVehiclePresenter, IApiResponse {
    Context context;
    IChooseVehicleContract.IChooseVehicleView chooseVehicleView;
    /**
     * Holds the last parsed list reply; null until the first GET_VEHICLE success.
     */
    GetVehicleModel chooseVehicleModel = null;

    public ChooseVehiclePresenter(Context context, IChooseVehicleContract.IChooseVehicleView chooseVehicleView) {
        this.context = context;
        this.chooseVehicleView = chooseVehicleView;
    }

    /**
     * used to get choose vehicle api
     */
    @Override
    public void getVehicleForDriverApi() {

        try {
            // The path ends with the session's user_id, and execute starts the task with the
            // response delivered to the notify methods.
            new APIServiceTask(context, "GET", null, APINames.GET_VEHICLE, "api/vehicles/getVehicleForDriver/" + SessionSave.getSession("user_id", context), this).execute("");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void selectVehicleForDriverApi(JSONObject requestJsonObject) {
        try{
            Log.e("Choosevehiclepresenter",requestJsonObject.toString());
            new APIServiceTask(context, "POST", requestJsonObject, APINames.SELECT_VEHICLE, "api/vehicleAccessedHistory/", this).execute("");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void notifyPositiveResponse(APINames apiNames, String response) {

        if (APINames.GET_VEHICLE.equals(apiNames)) {
            Gson gson = new GsonBuilder().create();
            // A malformed body makes Gson throw JsonSyntaxException here, and this branch has no
            // catch around it.
            chooseVehicleModel = gson.fromJson(response, GetVehicleModel.class);
            System.out.println("hasdshsjadasd" + response);
            chooseVehicleView.gotVehicleList(chooseVehicleModel);
        } else if (APINames.SELECT_VEHICLE.equals(apiNames)) {
            Log.e("ChooseVehiclePresenter","Success>>>>>>>>>>"+response);
            try{
                Gson gson = new GsonBuilder().create();
                SelectVehicleModel selectVehicleModel = gson.fromJson(response, SelectVehicleModel.class);

              // The session values are saved before the view is notified, so the view can read
              // them inside selectVehicleApiSuccess; a null data object jumps to the catch.
              SessionSave.saveSession("driver_status_id", selectVehicleModel.getData().getDriverStatusID(), context);
            SessionSave.saveSession("vehicle_type", selectVehicleModel.getData().getVehicleType(), context);

                SessionSave.saveSession("vehicle_id", selectVehicleModel.getData().getVehicleID(), context);
                chooseVehicleView.selectVehicleApiSuccess(selectVehicleModel);

            }catch (Exception e){
                // A parse or save failure is still reported through the success callback, but with
                // null, so the view must handle a null model.
                chooseVehicleView.selectVehicleApiSuccess(null);
                e.printStackTrace();
            }


        }


    }

    @Override
    public void notifyNegativeResponse(APINames apiNames, String response) {
        Log.e("ChooseVehiclePresenter",">>>>>>>>>>"+response);
        // Failures of both the list fetch and the selection reach this single view method.
        chooseVehicleView.selectVehicleApiFailiur(response);

    }
}
