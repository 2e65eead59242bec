/*
 * Sends the driver's status change to the server and routes the outcome to the home screen view.
 * submitDriverStatusToApi packs the last location held in HomeScreenActivity into a status
 * payload. It then starts an APIServiceTask doing a PUT to api/driverStatus/ plus the session's
 * user_id. The presenter is also the task's callback: the APINames tag passed with each request
 * decides which view method receives the reply.
 */
package com.dorbebex.homescreenone;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorbebex.HomeScreenActivity;
import com.dorbebex.networkmanager.APINames;
import com.dorbebex.networkmanager.APIServiceTask;
import com.dorbebex.networkmanager.IApiResponse;
import com.dorbebex.pojo.CurrentLocation;
import com.dorbebex.pojo.UpdateLocationPojo;
import com.dorbebex.sessionmanager.SessionSave;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePresenter implements IHomeScreenContract.IHomePresenter, IApiResponse {

    /**
     * Used both to read the session user_id and to run the API task.
     */
    private Context context;
    private IHomeScreenContract.IHomeScreenView iHomeView;

    public HomePresenter(Context appliationContext, IHomeScreenContract.IHomeScreenView iHomeView) {
        this.context = appliationContext;
        this.iHomeView = iHomeView;
    }

    @Override
    public void submitDriverStatusToApi(boolean isGotoOnlineOffline) {
        JSONObject jsonBody;
        APIServiceTask driverStatusTask;
        if (isGotoOnlineOffline){
            try {
                List<CurrentLocation> currentLocationList = new ArrayList<>();
                CurrentLocation currentLocation = new CurrentLocation();
                // Reads the shared location from HomeScreenActivity; if it is null, the exception
                // is caught below, nothing is sent and the view hears nothing.
                currentLocation.setLatitude(String.valueOf(HomeScreenActivity.location.getLatitude()));
                currentLocation.setLongitutde(String.valueOf(HomeScreenActivity.location.getLongitude()));
                currentLocation.setFormattedAddress("");
                currentLocationList.add(currentLocation);

                UpdateLocationPojo updateLocationPojo = new UpdateLocationPojo();
                updateLocationPojo.setDriverStatusID("3");
                updateLocationPojo.setCurrentLocation(currentLocationList);

                jsonBody = new JSONObject();
                Gson gson = new GsonBuilder().create();
                String json = gson.toJson(updateLocationPojo);
                // The POJO is turned into Gson text and reparsed into an org.json object, the form
                // APIServiceTask is given.
                jsonBody = new JSONObject(json);

                Log.e("HomeScreen","GoOnline Request :: "+jsonBody);

                // GOTO_ONLINE tags this request so notifyPositiveResponse can hand the reply to
                // driverOnlineApiSuccess.
                driverStatusTask = new APIServiceTask(context,"PUT",jsonBody, APINames.GOTO_ONLINE,"api/driverStatus/"+SessionSave.getSession("user_id",context),this);
                driverStatusTask.execute("");
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            try {
                List<CurrentLocation> currentLocationList = new ArrayList<>();
                CurrentLocation currentLocation = new CurrentLocation();
                currentLocation.setLatitude(String.valueOf(HomeScreenActivity.location.getLatitude()));
                currentLocation.setLongitutde(String.valueOf(HomeScreenActivity.location.getLongitude()));
                currentLocation.setFormattedAddress("");
                currentLocationList.add(currentLocation);

                UpdateLocationPojo updateLocationPojo = new UpdateLocationPojo();
                updateLocationPojo.setDriverStatusID("5");
                updateLocationPojo.setCurrentLocation(currentLocationList);
                updateLocationPojo.setComments("");

                jsonBody = new JSONObject();
                Gson gson = new GsonBuilder().create();
                String json = gson.toJson(updateLocationPojo);
                jsonBody = new JSONObject(json);

                Log.e("HomeScreen","GoOffline Request :: "+jsonBody);

                // Same endpoint as going online; only the tag, status ID and comments differ.
                driverStatusTask = new APIServiceTask(context,"PUT",jsonBody, APINames.GOTO_OFFLINE,"api/driverStatus/"+SessionSave.getSession("user_id",context),this);
                driverStatusTask.execute("");
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void notifyPositiveResponse(APINames apiNames, String response) {
        Log.e("HomePresenter","Online/Offline :: "+response);
        // Replies for any other APINames value are logged and dropped.
        if (APINames.GOTO_ONLINE.equals(apiNames)){
            iHomeView.driverOnlineApiSuccess(response);
        }else if (APINames.GOTO_OFFLINE.equals(apiNames)){
            iHomeView.driverOfflineApiSuccess(response);
        }
    }

    @Override
    public void notifyNegativeResponse(APINames apiNames, String response) {
        // The server's error text is discarded; the view always gets the same fixed message with
        // the failing API name.
        iHomeView.apiRequestFailed(apiNames,"Some error occurred...");
    }
}
