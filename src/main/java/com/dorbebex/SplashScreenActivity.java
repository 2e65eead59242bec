/*
 * Launch screen that waits for location services to be reported on, makes sure fine-location
 * permission has been asked for, and then after a two-second delay routes to login or the home
 * screen according to the saved session. The routing timer runs on a Handler whose pending
 * callbacks are cleared in onDestroy. GetServiceLocations separately fetches the service-location
 * list and stores the raw JSON in the session under "service_location". It also writes balance
 * limits and driver support contacts into the "driver_prefference" preferences that the statistics
 * screen reads, taking them from the service location that matches the device's reverse-geocoded
 * address.
 */
package com.dorbebex;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dorbebex.locationupdate.IGotTheLocation;
import com.dorbebex.pojo.Data;
import com.dorbebex.pojo.LocationDetails;
import com.dorbebex.pojo.RootObjectServiceLocation;
import com.dorbebex.sessionmanager.SessionSave;
import com.dorbebex.utils.CommonMethods;
import com.dorbebex.utils.Constant;
import com.dorbebex.utils.DriverConfig;
import com.dorbebex.utils.GPSTracker;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class SplashScreenActivity extends DorbeBexBaseActivity implements IGotTheLocation {

    /**
     * Common Methods
     */
    CommonMethods commonMethods;
    /**
     * Holds the balance limits and support contacts written by GetServiceLocations; Statistics
     * reads the same "driver_prefference" file.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Request code sent with the fine-location permission request; onRequestPermissionsResult
     * navigates only when the result carries this code.
     */
    int MyPermissionsRequestAccessFineLocation = 1000;
    /**
     * One handler for the routing delay, so onDestroy can cancel every pending navigation with a
     * single call.
     */
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the flag already holds while the base class's onCreate
        // runs.
        shouldICheckLocationServices = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_layout);
        commonMethods = new CommonMethods(this);
        sharedPreferences = getSharedPreferences("driver_prefference", MODE_PRIVATE);

        // Only whether a token exists is logged; the token itself is masked.
        Log.e("SplashScreen", "AccessToken :: " + (SessionSave.getSession("authorization_token", this) != null ? "****" : "null"));
        Log.e("SplashScreen", "DriverID :: " + SessionSave.getSession("user_id", this));
    }

    @Override
    public void mGpsEnabled() {
        // Without fine-location permission, navigation waits for the permission dialog's result;
        // with it, the delayed routing starts at once.
        if (ContextCompat.checkSelfPermission(SplashScreenActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(SplashScreenActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    MyPermissionsRequestAccessFineLocation);
        } else {
            navigationControl();
        }
    }

    public void GetServiceLocations() {
        // Read once here and captured by getHeaders, so the request carries the token present when
        // it was built.
        String accessToken = SessionSave.getSession("authorization_token", this);

        RequestQueue queue = DorbeBexApplication.getInstance().getRequestQueue();
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, DriverConfig.SERVICE_LOCATIONS, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // The response is parsed only when it is valid JSON and has a "data" key; anything
                // else is passed over without a message.
                if (commonMethods.isJSONValid(jsonObject.toString())) {
                    try {
                        JSONObject objectServiceLocation = new JSONObject(jsonObject.toString());
                        if (objectServiceLocation.has("data")) {
                            Constant.printMsg("Service Locations :1: " + jsonObject.toString());
                            // The raw response is kept in the session so
                            // Statistics.GetServiceLocation can reparse it without another
                            // request.
                            SessionSave.saveSession("service_location", jsonObject.toString(), SplashScreenActivity.this);
                            Constant.printMsg("Service Locations :: " + jsonObject.toString());

                            Gson gson = new Gson();
                            RootObjectServiceLocation rootObjectServiceLocation = gson.fromJson(jsonObject.toString(), RootObjectServiceLocation.class);
                            String city = "";
                            GPSTracker gpsTracker = new GPSTracker(SplashScreenActivity.this);
                            // Coordinates stay 0.0 when the tracker cannot get a location or
                            // throws, and the address lookup below then runs on 0.0, 0.0.
                            double Latitude = 0.0;
                            double Longitude = 0.0;
                            try {
                                if (gpsTracker.canGetLocation()) {
                                    Latitude = gpsTracker.getLatitude();
                                    Longitude = gpsTracker.getLongitude();
                                    Constant.printMsg("Robin get Lat lang>>>>>>>" + Latitude + "  " + Longitude);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                String[] stringLocation = commonMethods.getAddress(String.valueOf(Latitude), String.valueOf(Longitude));
                                // The first three address parts are joined with no separator; if
                                // the lookup throws or returns fewer than three parts, the
                                // exception is caught and city keeps its initial value.
                                city = stringLocation[0] + stringLocation[1] + stringLocation[2];
                            } catch (Exception e) {
                                e.printStackTrace();

                            }

                            Constant.printMsg("Getting city>>>>>>" + city);

                            for (int i = 0; i < rootObjectServiceLocation.getData().size(); i++) {
                                LocationDetails objLocationDetails = rootObjectServiceLocation.getData().get(i).getLocationDetails();
                                Constant.printMsg("Getting city from server>>>>>>" + objLocationDetails.getIdentityName());
                                // Matching is by substring, so a server name found anywhere in the
                                // joined address counts; when several entries match, each writes
                                // the same keys and the last one wins.
                                if (city.contains(objLocationDetails.getIdentityName())) {
                                    /**
                                     * Driver balance limits of the matched service location
                                     */
                                    String driverMinBalance = "0", driverMedBalance = "0", driverMaxBalance = "10000";
                                    // If a getter throws partway, the values already read stand
                                    // and the rest keep their defaults; e.g. a failure on the high
                                    // balance leaves min from the server, max at 10000 and med at
                                    // 0.
                                    try {
                                        driverMinBalance = rootObjectServiceLocation.getData().get(i).getDriverMinimumBalance();
                                        driverMaxBalance = rootObjectServiceLocation.getData().get(i).getDriverHighBalance();
                                        driverMedBalance = rootObjectServiceLocation.getData().get(i).getDriverMediumBalance();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString("userBalanceMin", driverMinBalance);
                                    editor.putString("userBalanceMax", driverMaxBalance);
                                    editor.putString("userBalanceMed", driverMedBalance);
                                    // Support email and phone go into the same edit as the
                                    // balances, and apply saves them asynchronously.
                                    editor.putString("userSupportEmail", objLocationDetails.getSupport().getDriver().getEmail());
                                    editor.putString("userSupportNumber", objLocationDetails.getSupport().getDriver().getPhone());
                                    editor.apply();
                                }

                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A snackbar appears only when the server answered with a body; errors that carry
                // no network response, such as timeouts, show nothing.
                if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                    commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), "Login Failed! Try Again Later").show();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + accessToken);
                return headers;
            }
        };
        // 10000 ms timeout, one retry and a backoff multiplier of 1, so the retry gets the same
        // timeout.
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        // With caching off for this request and any stored entry for the URL removed below, every
        // call goes to the server.
        objectRequest.setShouldCache(false);
        queue.getCache().remove(DriverConfig.SERVICE_LOCATIONS);    // to remove a single cache record
        queue.add(objectRequest);

    }

    /**
     * After 2000 ms, a missing saved token opens LoginActivity. A token with a saved vehicle id
     * opens HomeScreenActivity with SCREEN set to HOMESCREEN2, and a token without one opens it
     * with HOMESCREEN1. Each branch finishes the splash so Back does not return to it.
     */
    public void navigationControl() {
        Runnable mTimer = new Runnable() {
            @Override
            public void run() {
                if (SessionSave.getSession("authorization_token", SplashScreenActivity.this) == null) {
                    Intent mainIntent = new Intent(SplashScreenActivity.this, LoginActivity.class);
                    startActivity(mainIntent);
                    finish();
                } else {
                    if (SessionSave.getSession("vehicle_id", SplashScreenActivity.this) != null) {
                        Intent intent = new Intent(SplashScreenActivity.this, HomeScreenActivity.class);
                        intent.putExtra("SCREEN", "HOMESCREEN2");
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(SplashScreenActivity.this, HomeScreenActivity.class);
                        intent.putExtra("SCREEN", "HOMESCREEN1");
                        startActivity(intent);
                        finish();
                    }

                }
            }
        };
        // The handler is made with the activity on the main thread; onDestroy drops the timer, so
        // a splash left early opens nothing.
        handler.postDelayed(mTimer, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every callback and message on this handler, including a routing
        // timer that has not fired yet.
        handler.removeCallbacksAndMessages(null);
        Log.e("SplashScreenActivity", "OnDestroy");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("onRequestPermissions", "" + requestCode);
        // Navigation goes ahead whether the user granted or denied the permission, since only the
        // request code is checked.
        if (requestCode == MyPermissionsRequestAccessFineLocation) {
            navigationControl();
        }
    }


    @Override
    public void iGotTheLocationCallback( double latitude, double longitude, String address) {
        try {
            /* latitude and longitude */
            // Geocoder.
            Geocoder gcd = new Geocoder(SplashScreenActivity.this, Locale.getDefault());
            // Asks for at most one address for the reported point and only logs it; an IOException
            // from the lookup is printed and ignored.
            List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0)
                Log.e("SplashScreen ", ">>>>" + addresses);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
