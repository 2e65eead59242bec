/*
 * Singleton that, once started, sends the device location to the trip check endpoint every three
 * seconds. A Timer thread calls tripCheckApiCall, which asks GetDeviceOwnLocation for a fix and
 * posts it through APIServiceTask in the callback; both outcomes are only logged.
 * endTripCheckTimer stops the schedule and swaps in a new Timer, so start can be called again.
 */
package com.dorbebex.tripcheck;

import android.content.Context;
import android.util.Log;

import com.dorbebex.locationupdate.GetDeviceOwnLocation;
import com.dorbebex.locationupdate.IGotTheLocation;
import com.dorbebex.networkmanager.APINames;
import com.dorbebex.networkmanager.APIServiceTask;
import com.dorbebex.networkmanager.IApiResponse;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TripCheckTimer implements IApiResponse {

    private Timer timer;
    private static TripCheckTimer tripCheckTimer;
    private Context context;

    private TripCheckTimer(Context context) {
        this.timer = new Timer();
        this.context = context;
    }

    /**
     * Created on the first call with that call's context; later calls return the same instance and
     * their context is not used.
     */
    public static TripCheckTimer getInstance(Context context) {
        if (tripCheckTimer == null) {
            tripCheckTimer = new TripCheckTimer(context);
        }
        return tripCheckTimer;
    }

    public void startTripCheckTimer() {
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                tripCheckApiCall();
            }
        }, 0, 3 * 1000);
    }

    public void endTripCheckTimer() {
        timer.cancel();
        // A cancelled Timer cannot be rescheduled, so keep a fresh one for the next start
        timer = new Timer();
    }

    public void tripCheckApiCall() {
        // Exceptions are caught here so none escapes the TimerTask; an escaping exception would
        // end the Timer thread and stop all later checks.
        try {
            new GetDeviceOwnLocation(context, new IGotTheLocation() {
                @Override
                public void iGotTheLocationCallback(double latitude, double longitude, String compeleteAddress) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        JSONObject currentLocation = new JSONObject();
                        currentLocation.put("latitude", latitude);
                        currentLocation.put("longitutde", longitude);
                        // The body sent is {currentLocation:{latitude, longitutde}}, with the key
                        // names exactly as written.
                        jsonObject.put("currentLocation", currentLocation);
                        new APIServiceTask(context, "POST", jsonObject,
                                APINames.TRIP_CHECK,
                                "api/bookings/tripCheck",
                                TripCheckTimer.this).execute("");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void notifyPositiveResponse(APINames apiName, String response) {
        Log.e("TripCheckTimer", "notifyPositiveResponse :: " + response);
    }

    @Override
    public void notifyNegativeResponse(APINames apiName, String response) {
        Log.e("TripCheckTimer", "notifyNegativeResponse :: " + response);
    }

}
