/*
 * Periodically reports the driver's current position to the backend. One shared instance owns a
 * Timer whose task starts a last-location lookup every three seconds. When coordinates arrive, a
 * JSON body with the stored driver status and the location is sent as a PUT to the driver-status
 * path for the stored user id. Replies come back to this class's notify methods, which only log
 * them. Start and end calls must be paired, since starting twice schedules two tasks on the same
 * Timer.
 */
package com.dorbebex.locationupdate;

import android.content.Context;
import android.util.Log;

import com.dorbebex.networkmanager.APINames;
import com.dorbebex.networkmanager.APIServiceTask;
import com.dorbebex.networkmanager.IApiResponse;
import com.dorbebex.sessionmanager.SessionSave;
import com.dorbebex.utils.CommonData;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationUpdateTimer implements IApiResponse {

    /**
     * Lazily created singleton; the Context given on the first getInstance is kept, and contexts
     * passed later are ignored.
     */
    private static LocationUpdateTimer locationUpdateTimer;
    private Timer timer = new Timer();
    private Context context;

    private LocationUpdateTimer(Context context) {
        this.context = context;
    }

    public static LocationUpdateTimer getInstance(Context context) {
        if (locationUpdateTimer == null) {
            locationUpdateTimer = new LocationUpdateTimer(context);
        }

        return locationUpdateTimer;
    }

    public void startLocationUpdateTimer() {

        // Runs at once (delay 0) and then every 3000 ms.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                locationUpdateApiCall();
            }
        }, 0, 3000);

    }

    public void endLocationUpdateTimer() {
        timer.cancel();
        // A cancelled Timer cannot be rescheduled, so keep a fresh one for the next start
        timer = new Timer();
    }

    public void locationUpdateApiCall() {

        try {
            // Each tick builds a new GetDeviceOwnLocation, whose constructor starts the lookup;
            // the request below is sent only if that lookup returns a non-null location.
            new GetDeviceOwnLocation(context, new IGotTheLocation() {
                @Override
                public void iGotTheLocationCallback(double lat, double lon, String address) {
                    JSONObject requestJsonObject = new JSONObject();
                    try {
                        requestJsonObject.put("driverStatusID",
                                SessionSave.getSession("driver_status_id", context));

                        JSONObject locationJsonObject = new JSONObject();
                        locationJsonObject.put("latitude", String.valueOf(lat));
                        // Coordinates go out as strings, e.g. 12.5 becomes "12.5", inside a
                        // one-element currentLocation array.
                        locationJsonObject.put("longitutde", String.valueOf(lon));
                        locationJsonObject.put("formattedAddress",
                                CommonData.getAddressForLocation(context, lat, lon));

                        JSONArray currentLocationArray = new JSONArray();
                        currentLocationArray.put(locationJsonObject);

                        requestJsonObject.put("currentLocation", currentLocationArray);

                        Log.e("LocationUpdateTimer", "Request :: " + requestJsonObject);

                        // The path ends with the saved user id, and this instance receives the
                        // reply through notifyPositiveResponse or notifyNegativeResponse.
                        new APIServiceTask(context, "PUT", requestJsonObject,
                                APINames.LOCATION_UPDATE,
                                "api/driverStatus/" + SessionSave.getSession("user_id", context), LocationUpdateTimer.this)
                                .execute("");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyPositiveResponse(APINames apiNames, String response) {
        Log.e("TripCheckTimer", "notifyPositiveResponse :: " + response);
    }

    @Override
    public void notifyNegativeResponse(APINames apiNames, String response) {
        Log.e("TripCheckTimer", "notifyNegativeResponse :: " + response);
    }
}
