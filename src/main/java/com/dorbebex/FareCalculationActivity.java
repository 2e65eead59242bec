/*
 * Shows a driver the distance, travel time, waiting time and total fare of a finished trip, and
 * lets them mark the payment as collected. On creation it reads the support phone number from the
 * stored service-location JSON and starts a one-second poll of Constant.CANCELED. It also fetches
 * the trip's tracking record, making at most three GET attempts. A successful fetch fills the
 * singleton's trip-check and booking data and then the fare views. The collected button sends a
 * PUT with status 12; after a valid reply it resets driver status to 3, clears the trip and opens
 * HomeScreenActivity, which the poll also does once the shared status reads Completed.
 */
package com.dorbebex;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.crash.FirebaseCrash;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorbebex.pojo.BookingResponceData;
import com.dorbebex.pojo.DriverStatusPojo;
import com.dorbebex.pojo.PreparePaymentColectPojo;
import com.dorbebex.pojo.RootServiceLocationData;
import com.dorbebex.pojo.TripCheckPojo;
import com.dorbebex.sessionmanager.SessionSave;
import com.dorbebex.utils.CommonMethods;
import com.dorbebex.utils.Constant;
import com.dorbebex.utils.DriverConfig;
import com.dorbebex.utils.TaxiSingleTon;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FareCalculationActivity extends DorbeBexBaseActivity {
    Button btn_payment_collected;
    PreparePaymentColectPojo mPaymentRequestData;
    TextView headerTxt;
    TextView btn_call_service;
    private ProgressDialog pDialog;
    Handler handler = null;
    Runnable runnable = null;
    /**
     * Gate for the poll runnable; it turns false only after the runnable has started the home
     * screen, which stops further rescheduling.
     */
    boolean isProceed = true;
    RootServiceLocationData rootServiceLocationData;
    /**
     * Stays empty unless GetServiceLocation finds a matching city; the call button dials "tel:"
     * followed by whatever this holds.
     */
    String supportContactNumber = "";
    /**
     * Empty at start, so GetServiceLocation reads the stored city_name session value on its first
     * pass.
     */
    String cityName = "";
    TextView travelledDistanceTxt, travelledMinutesTxt, customerWaitingTimeTxt, collectedAmountTxt;
    /**
     * Private Volley queue for the fare fetch, created on the first attempt and reused by every
     * retry.
     */
    RequestQueue mTrackqueue;
    CommonMethods commonMethods;
    /**
     * Static, so other classes can see it and it outlives this activity. Both the fare fetch and
     * the payment PUT overwrite it, and each fetch call first resets it to an empty object.
     */
    public static DriverStatusPojo mDriverStatusResponceData;
    /**
     * Counts fetch attempts; fetchTripFareDetails sends a request only while this is below 3.
     */
    int fareFetchTries = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.farecalc_lay);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Only sets fields, so running it before the views are bound has no effect on them.
        GetServiceLocation();
        commonMethods = new CommonMethods(FareCalculationActivity.this);
        btn_payment_collected = (Button) findViewById(R.id.btn_payment_collected);
        travelledDistanceTxt = (TextView) findViewById(R.id.travelledDistanceTxt);
        travelledMinutesTxt = (TextView) findViewById(R.id.travelledMinutesTxt);
        customerWaitingTimeTxt = (TextView) findViewById(R.id.customerWaitingTimeTxt);
        collectedAmountTxt = (TextView) findViewById(R.id.collectedAmountTxt);
        btn_call_service = (TextView) findViewById(R.id.btn_call_service);
        headerTxt = (TextView) findViewById(R.id.headerTxt);
        headerTxt.setText("Trip Fare");
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        // Tapping outside or pressing back dismisses the spinner but does not cancel any queued
        // request.
        pDialog.setCancelable(true);
        pDialog.setCanceledOnTouchOutside(true);
        // Polls every second for the trip being completed elsewhere and returns to the home screen
        handler = new Handler();
        runnable = new Runnable() {
            public void run() {
                System.out.println("gsdgsgdsdgdgdsg    " + Constant.CANCELED);
                // Constant.CANCELED is a shared static string, and the match ignores case, so
                // "completed" in any capitalisation ends the trip here.
                if (Constant.CANCELED.equalsIgnoreCase("Completed")) {
                    isProceed = false;
                    Constant.TRIPID = "";
                    // Status 3 and an empty TRIPID are the same values the payment success path
                    // writes, so both exits leave the session in one state.
                    SessionSave.saveSession("driver_status_id", "3", FareCalculationActivity.this);
                    // A stored vehicle_id selects the HOMESCREEN2 extra, otherwise HOMESCREEN1;
                    // the payment success path makes the same choice.
                    if (SessionSave.getSession("vehicle_id", FareCalculationActivity.this) != null) {
                        Intent intent = new Intent(FareCalculationActivity.this, HomeScreenActivity.class);
                        intent.putExtra("SCREEN", "HOMESCREEN2");
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(FareCalculationActivity.this, HomeScreenActivity.class);
                        intent.putExtra("SCREEN", "HOMESCREEN1");
                        startActivity(intent);
                        finish();
                    }
                }
                // isProceed is set to false only in the branch above, so the poll reschedules
                // itself every 1000 ms until completion is seen or the screen is destroyed.
                if (isProceed) handler.postDelayed(runnable, 1000);
            }
        };
        // First run is one second after creation; onDestroy removes any pending run.
        handler.postDelayed(runnable, 1000);
        DateFormat ft = new SimpleDateFormat("hh:mm:ss");
        System.out.println("sklfjsklafjkaslf" + ft.format(1));
        btn_payment_collected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends status "12" as the booking status ID; the URL ends with the trip ID from
                // the session, not the tracking ID the fare fetch uses.
                preparePaymentStatus("12", DriverConfig.DRIVER_BASE_URL + "/api/bookings/" + SessionSave.getTripId(FareCalculationActivity.this));
            }
        });
        headerTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches close the screen, so the header acts as a back button whatever
                // vehicle_id holds.
                if (SessionSave.getSession("vehicle_id", FareCalculationActivity.this) != null) {
                    finish();
                } else {
                    finish();
                }
            }
        });
        btn_call_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without CALL_PHONE the request uses code 103, which onRequestPermissionsResult
                // handles; granting it does not place the call, so the driver must tap again.
                if (new CommonMethods(FareCalculationActivity.this).checkPermission(FareCalculationActivity.this, android.Manifest.permission.CALL_PHONE)) {
                    Constant.printMsg("Support Number :: " + supportContactNumber);
                    Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + supportContactNumber));
                    startActivity(call);
                } else {
                    new CommonMethods(FareCalculationActivity.this).permissionRequest(FareCalculationActivity.this, android.Manifest.permission.CALL_PHONE, 103);
                }
            }
        });
        // An exception while building the first fetch is logged and reported rather than ending
        // onCreate.
        try {
            fetchTripFareDetails();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrash.report(e);
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the runnable stops the poll; otherwise the handler would keep posting it and
        // could start HomeScreenActivity after this screen is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * The show is guarded because retries call this again while the dialog may still be visible.
     */
    private void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /*Payment collected status*/
    public void preparePaymentStatus(String mStatusId, String url) {
        // Builds the body fresh on every tap: paymentCollected is the device's current time in
        // Date.toString() form, and bookingStatusID is the given status. postPaymentStatus then
        // sends it. The spinner shown here comes from the base class, not pDialog.
        showProgressDialog(FareCalculationActivity.this);
        mPaymentRequestData = new PreparePaymentColectPojo();
        Date currentTime = Calendar.getInstance().getTime();
        mPaymentRequestData.setPaymentCollected(currentTime.toString());
        mPaymentRequestData.setBookingStatusID(mStatusId);
        postPaymentStatus(mStatusId, url);
    }

    private void postPaymentStatus(final String mStatusId, String url) {

        JSONObject jsonObj = null;

        try {
            // Gson turns the POJO into a string, then org.json reparses it so JsonObjectRequest
            // can take it as the request body.
            Gson gson = new GsonBuilder().create();
            String json = gson.toJson(mPaymentRequestData);
            jsonObj = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("dikfjskljfskldfjksldf  " + jsonObj.toString());
        System.out.println("lkdfhlkhfkkldfs11111" + url);

        // Each payment PUT uses the app-wide queue; the fare fetch reuses mTrackqueue.
        final RequestQueue queue = DorbeBexApplication.getInstance().getRequestQueue();
        // On success the listener navigates only when the reply is non-empty and passes
        // isJSONValid; otherwise it just hides the spinner and the driver stays on this screen.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.PUT,
                url, jsonObj,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null && response.length() > 0) {

                            try {
                                // Reads the booking status ID from the singleton's booking data,
                                // which fetchTripFareDetails filled, and stores it with null as
                                // the second argument. An exception here skips the navigation
                                // below.
                                SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), null, FareCalculationActivity.this);
                                if (HomeScreenActivity.commonMethods.isJSONValid(response.toString())) {
                                    Gson gson;
                                    JSONObject responseJsonObject;
                                    try {
                                        responseJsonObject = new JSONObject(response.toString());
                                        System.out.println("dkjfksdfljskdf" + response.toString());
                                        // The reply replaces the static status object only when it
                                        // has a data key; a parse failure is logged and navigation
                                        // still goes ahead.
                                        if (responseJsonObject.has("data")) {
                                            gson = new GsonBuilder().setPrettyPrinting().create();
                                            mDriverStatusResponceData  = gson.fromJson(responseJsonObject.toString(), DriverStatusPojo.class);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Resets driver status to 3 and clears TRIPID before leaving,
                                    // matching the poll's exit.
                                    SessionSave.saveSession("driver_status_id", "3", FareCalculationActivity.this);
                                    Constant.TRIPID = "";
                                    if (SessionSave.getSession("vehicle_id", FareCalculationActivity.this) != null) {
                                        Intent intent = new Intent(FareCalculationActivity.this, HomeScreenActivity.class);
                                        intent.putExtra("SCREEN", "HOMESCREEN2");
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        // This call replaces the flags set on the line above, so
                                        // the intent carries NEW_TASK and CLEAR_TASK, which start
                                        // Home in a new task with the earlier activities removed.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        Intent intent = new Intent(FareCalculationActivity.this, HomeScreenActivity.class);
                                        intent.putExtra("SCREEN", "HOMESCREEN1");
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached on every success path, including empty or invalid replies, so
                        // the spinner never outlives the request.
                        hideProgressDialog();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // When an HTTP reply exists, its body picks a first toast: "No Data Available" if
                // it contains noDataAvailable, otherwise the merchant_id string resource.
                if (error.networkResponse != null) {

                    System.out.println("dkjfksdfljskdfsdfsdfsdf" + error.toString());

                    if (error.networkResponse.data != null)
                        try {
                            String body;
                            body = new String(error.networkResponse.data, "UTF-8");
                            if (body.contains("noDataAvailable")) {
                                Constant.showToast(getApplicationContext(), "No Data Available");
                            } else {
                                Constant.showToast(getApplicationContext(), getResources().getString(R.string.merchant_id));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.showToast(getApplicationContext(), getResources().getString(R.string.something_went_wrong));
                        }
                    else {
                        Constant.showToast(getApplicationContext(), getResources().getString(R.string.something_went_wrong));
                    }
                }
                // A second toast follows, chosen by the error class; for a class none of these
                // branches match, message stays null.
                String message = null;
                if (error instanceof NetworkError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    message = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    message = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    message = "Connection TimeOut! Please check your internet connection.";
                }
                Constant.showToast(getApplicationContext(), message);
                hideProgressDialog();
            }
        }) {
            /**
             * Passing some request headers*
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The bearer token is read from the session each time Volley asks for headers, so
                // retries pick up the current value.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + SessionSave.getSession("authorization_token", FareCalculationActivity.this.getApplicationContext()));
                return headers;
            }
        };
        // Sets a 10-second initial timeout with Volley's default retry count and backoff
        // multiplier. Turning caching off and clearing the whole app queue's cache keep a stored
        // reply from being served for this PUT.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjReq.setShouldCache(false);
        queue.getCache().clear();
        queue.add(jsonObjReq);
    }

    public void GetServiceLocation() {
        // Parses the service_location session JSON into RootServiceLocationData and copies the
        // driver support phone from every entry whose identity name matches the city, ignoring
        // case. With several matches the last one wins. Any failure, including a missing or
        // malformed session value, leaves supportContactNumber unchanged.
        try {
            Gson gson;
            JSONObject serviceLocationJsonObject = new JSONObject(SessionSave.getSession("service_location", this));
            if (serviceLocationJsonObject.has("data")) {
                gson = new Gson();
                rootServiceLocationData = gson.fromJson(serviceLocationJsonObject.toString(), RootServiceLocationData.class);
                try {
                    // Falls back to the stored city_name only while cityName is empty; if that
                    // value is null the loop below is skipped.
                    if (cityName != null && cityName.length() < 1) {
                        cityName = SessionSave.getSession("city_name", this);
                    }
                    System.out.println("dflkjsdlfsdlkf" + cityName);
                    if (cityName != null) {
                        for (int i = 0; i < rootServiceLocationData.getData().size(); i++) {
                            if (cityName.equalsIgnoreCase(rootServiceLocationData.getData().get(i).getLocationDetails().getIdentityName())) {
                                supportContactNumber = rootServiceLocationData.getData().get(i).getLocationDetails().getSupport().getDriver().getPhone();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only code 103 is handled. A grant needs no action because the call button checks the
        // permission on each tap; a denial shows a toast.
        switch (requestCode) {
            case 103:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Constant.showToast(getApplicationContext(), "Allow Permission To Access");
                }
                return;
        }
    }
    /**
     * calling API fareCalculation
     */
    public void fetchTripFareDetails() {
        // Every call, including retries from the listeners, shows the dialog and resets the static
        // status object before checking the cap. Trace: onCreate sends attempt one and leaves the
        // count at 1; failures call back in with 1 and then 2, sending attempts two and three. The
        // next failure finds 3 and only hides the dialog. The count rises right after queue.add,
        // before any reply can be delivered.
        showpDialog();
        mDriverStatusResponceData = new DriverStatusPojo();
        if(fareFetchTries<3) {
            try {
                if (mTrackqueue == null)
                    mTrackqueue = Volley.newRequestQueue(this);
                // The tracking URL is the base plus the _id from the singleton's trip-check data,
                // which the success path below replaces with the fresh reply.
                JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, DriverConfig.VECHILE_BOOKING_TRACKING + TaxiSingleTon.getInstance().getTripCheckData().getData().get_id(), null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // Hidden before parsing; a retry below shows it again.
                                hidepDialog();
                                Gson gson;
                                if (response != null && response.length() > 0) {
                                    try {
                                        if (commonMethods.isJSONValid(response.toString())) {
                                            JSONObject responseJsonObject = new JSONObject(response.toString());
                                            gson = new GsonBuilder().setPrettyPrinting().create();
                                            // The same JSON is parsed three ways: the status
                                            // object for the views, and trip-check and booking
                                            // data stored in the singleton, where
                                            // postPaymentStatus later reads the booking status ID.
                                            mDriverStatusResponceData = gson.fromJson(responseJsonObject.toString(), DriverStatusPojo.class);
                                            TaxiSingleTon.getInstance().setTripCheckData(gson.fromJson(responseJsonObject.toString(), TripCheckPojo.class));
                                            TaxiSingleTon.getInstance().setBookingResponseData(gson.fromJson(responseJsonObject.toString(), BookingResponceData.class));
                                            // A non-null result fills the views. A parse exception
                                            // in this block is only logged and reported, with no
                                            // retry.
                                            if (mDriverStatusResponceData != null) {
                                                setFareDetails();
                                            }else{
                                                fetchTripFareDetails();
                                            }
                                        } else {
                                            Constant.showToast(FareCalculationActivity.this, getString(R.string.something_went_wrong));
                                            fetchTripFareDetails();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        FirebaseCrash.report(e);
                                    }
                                } else {
                                    Constant.showToast(FareCalculationActivity.this, getString(R.string.something_went_wrong));
                                    fetchTripFareDetails();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // The retry is queued before the toast, so the toast shows on every
                        // failure, even the capped one that only hides the dialog. ParseError and
                        // unmatched classes leave errorMessage empty.
                        fetchTripFareDetails();
                        String errorMessage = "";
                        if (volleyError instanceof NetworkError) {
                            errorMessage = "Please check your internet connection";
                            volleyError.printStackTrace();
                        } else if (volleyError instanceof ServerError) {
                            errorMessage = "Please check your internet connection";
                        } else if (volleyError instanceof AuthFailureError) {
                            //Error indicating that there was an Authentication Failure while performing the request
                            errorMessage = "AuthFailureError ";
                        } else if (volleyError instanceof ParseError) {
                            //Indicates that the server response could not be parsed
                        } else if (volleyError instanceof NoConnectionError) {
                            //Error indicating that no connection could be established when performing a Volley request
                            errorMessage = "Please check your internet connection";
                        } else if (volleyError instanceof TimeoutError) {
                            //Indicates that the connection or the socket timed out
                            errorMessage = "Timeout";
                        }
                        Constant.showToast(FareCalculationActivity.this, errorMessage);
                    }
                }) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/json");
                        headers.put("Authorization", "Bearer " + SessionSave.getSession("authorization_token", FareCalculationActivity.this.getApplicationContext()));
                        return headers;
                    }
                };
                jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                jsonObjReq.setShouldCache(false);
                // Drops any cached entry for this exact URL from the private queue before adding
                // the request.
                mTrackqueue.getCache().remove(DriverConfig.VECHILE_BOOKING_TRACKING + TaxiSingleTon.getInstance().getTripCheckData().getData().get_id());
                mTrackqueue.add(jsonObjReq);
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrash.report(e);
            }
            fareFetchTries++;
        } else {
            // No request is sent past the cap, so nothing would hide the dialog.
            hidepDialog();
        }
    }
    private void setFareDetails(){
        // If the distance text throws, the times and amount are still tried in the block below.
        // Within that block, the first exception leaves the later views showing their layout text.
        try {
            travelledDistanceTxt.setText(mDriverStatusResponceData.getData().getTripCompletionDetails().getDistance().getDistance() + " " + mDriverStatusResponceData.getData().getTripCompletionDetails().getDistance().getDistanceUnits());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mDriverStatusResponceData.getData().getTripCompletionDetails().getDistance().getTripDuration().getWaitigMinutes() != null) {
                // Minutes arrive as a string and are multiplied by 60 before getTripTime; for
                // "2.5" the value passed is 150.0. A non-numeric string throws
                // NumberFormatException, which the catch below absorbs.
                customerWaitingTimeTxt.setText(commonMethods.getTripTime(60 * (Double.parseDouble(mDriverStatusResponceData.getData().getTripCompletionDetails().getDistance().getTripDuration().getWaitigMinutes()))));
            } else {
                // A null field shows zero time instead of calling getTripTime.
                customerWaitingTimeTxt.setText("00:00:00");
            }
            if (mDriverStatusResponceData.getData().getTripCompletionDetails().getDistance().getTripDuration().getTravelMinutes() != null) {
                travelledMinutesTxt.setText(commonMethods.getTripTime(60 * (Double.parseDouble(mDriverStatusResponceData.getData().getTripCompletionDetails().getDistance().getTripDuration().getTravelMinutes()))));
            } else {
                travelledMinutesTxt.setText("00:00:00");
            }
            // The total is shown as received, prefixed with the rupee sign and a space.
            collectedAmountTxt.setText("₹ "+mDriverStatusResponceData.getData().getTripDetails().getFareDetails().getTotalAmount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
