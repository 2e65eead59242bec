/*
 * Moves one accepted booking through its remaining steps and shows where it stands. A tap builds
 * the next step's payload from the device's current position and PUTs it to the booking tracking
 * URL; the reply replaces the booking held in TaxiSingleTon and the trip id saved in SessionSave,
 * and showTrip then rereads the new status to relabel the screen or open the fare screen. A
 * one-second timer, started in onCreate and removed in onDestroy, watches the shared cancellation
 * text and counts waiting seconds into SessionSave while the status is 8. onStop starts the
 * floating window and onResume stops it.
 */
package com.dorbebex;

import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorbebex.pojo.ArrivedLocation;
import com.dorbebex.pojo.ArrivedPojo;
import com.dorbebex.pojo.BookingResponceData;
import com.dorbebex.pojo.Data;
import com.dorbebex.pojo.DropLocation;
import com.dorbebex.pojo.PrepareTripEndPojo;
import com.dorbebex.pojo.PrepareTripStartPojo;
import com.dorbebex.pojo.StartedLocation;
import com.dorbebex.pojo.TripCheckPojo;
import com.dorbebex.service.FloatingWindow;
import com.dorbebex.sessionmanager.SessionSave;
import com.dorbebex.utils.CommonData;
import com.dorbebex.utils.CommonMethods;
import com.dorbebex.utils.Constant;
import com.dorbebex.utils.DriverConfig;
import com.dorbebex.utils.TaxiSingleTon;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The accepted booking, moved on one step per tap: arrived at the pickup ("8"), trip started
 * ("9"), trip ended ("10", with the waiting seconds and the drop point), which opens the fare
 * screen. The booking is the one the home screen's tracking keeps in TaxiSingleTon. While the trip
 * screen is in the background, FloatingWindow leads back to it.
 */
public class OnGoingActivity extends DorbeBexBaseActivity {
    /**
     * Status ids as strings, compared with the server's bookingStatusID; the status this screen
     * holds decides both the labels and what a tap sends. ASSIGNED is only compared here, never
     * sent.
     */
    public static final String ASSIGNED = "2";
    public static final String ARRIVED = "8";
    public static final String STARTED = "9";
    public static final String TRIP_END = "10";

    TextView onGoingStatusTxt, onGoingPickupTxt, onGoingDropTxt, onGoingPassengerTxt, onGoingWaitingTxt;
    Button onGoingActionBtn;
    CommonMethods commonMethods;
    /**
     * The one-second timer; both are fields so the runnable can repost itself and onDestroy can
     * remove the pending callback.
     */
    Handler handler = null;
    Runnable runnable = null;
    /**
     * Last status read by showTrip; it starts empty, so until a booking is read the screen shows
     * the to-pickup labels and a tap sends nothing.
     */
    String mBookingStatus = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_going);
        // Keeps the display on while this window is shown, so the driver need not wake the phone
        // between steps.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        commonMethods = new CommonMethods(this);
        onGoingStatusTxt = (TextView) findViewById(R.id.onGoingStatusTxt);
        onGoingPickupTxt = (TextView) findViewById(R.id.onGoingPickupTxt);
        onGoingDropTxt = (TextView) findViewById(R.id.onGoingDropTxt);
        onGoingPassengerTxt = (TextView) findViewById(R.id.onGoingPassengerTxt);
        onGoingWaitingTxt = (TextView) findViewById(R.id.onGoingWaitingTxt);
        onGoingActionBtn = (Button) findViewById(R.id.onGoingActionBtn);
        // showTrip runs before the listener and timer exist; if it finds status 10 or 11 it opens
        // the fare screen and calls finish, but the rest of onCreate still runs.
        showTrip();

        onGoingActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on every tap, before the status check, so each step records where the
                // device was at that moment; without a fix the latitude and longitude go out as
                // null and the address as empty.
                String[] position = currentPosition();
                // Each tap sends only the next step: 2 sends 8, 8 sends 9, 9 sends 10; any other
                // status does nothing. mBookingStatus is not changed here but only when the reply
                // arrives and showTrip rereads it, so a second tap before then sends the same step
                // again.
                if (mBookingStatus.equals(ASSIGNED)) {
                    ArrivedLocation arrivedLocation = new ArrivedLocation();
                    arrivedLocation.setLatitude(position[0]);
                    arrivedLocation.setLongitude(position[1]);
                    arrivedLocation.setFormattedAddress(position[2]);
                    ArrivedPojo mArrivedData = new ArrivedPojo();
                    mArrivedData.setBookingStatusID(ARRIVED);
                    mArrivedData.setArrivedLocation(arrivedLocation);
                    postTripStatus(mArrivedData, ARRIVED);
                } else if (mBookingStatus.equals(ARRIVED)) {
                    StartedLocation startedLocation = new StartedLocation();
                    startedLocation.setLatitude(position[0]);
                    startedLocation.setLongitude(position[1]);
                    startedLocation.setFormattedAddress(position[2]);
                    PrepareTripStartPojo mTripStartData = new PrepareTripStartPojo();
                    mTripStartData.setBookingStatusID(STARTED);
                    mTripStartData.setStartedLocation(startedLocation);
                    postTripStatus(mTripStartData, STARTED);
                } else if (mBookingStatus.equals(STARTED)) {
                    DropLocation dropLocation = new DropLocation();
                    dropLocation.setLatitude(position[0]);
                    dropLocation.setLongitude(position[1]);
                    dropLocation.setFormattedAddress(position[2]);
                    PrepareTripEndPojo mTripEndData = new PrepareTripEndPojo();
                    mTripEndData.setBookingStatusID(TRIP_END);
                    // The seconds counted by the timer while the status was 8, sent as text, e.g.
                    // a stored 90 goes out as "90".
                    mTripEndData.setWaitingSecs(String.valueOf(SessionSave.getWaitTime(OnGoingActivity.this)));
                    mTripEndData.setDroppedLocation(dropLocation);
                    postTripStatus(mTripEndData, TRIP_END);
                }
            }
        });

        // Each second: a cancellation seen by the home screen's tracking closes the trip; while
        // the driver waits at the pickup, the waiting time grows.
        handler = new Handler();
        runnable = new Runnable() {
            public void run() {
                // Read on every tick, since the home screen's tracking sets this shared value. On
                // a match the method returns before reposting, so the timer stops with the
                // activity.
                if (Constant.CANCELED.endsWith("Cancelled")) {
                    Constant.showToast(getApplicationContext(), Constant.CANCELED);
                    Intent intent = new Intent(OnGoingActivity.this, HomeScreenActivity.class);
                    // NEW_TASK with CLEAR_TASK removes every activity of the task, so back does
                    // not lead to the cancelled trip.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    return;
                }
                // The count lives in SessionSave, not a field, so it survives this activity being
                // recreated; each tick adds one, e.g. 0 becomes 1 after the first second at the
                // pickup. It is reset to 0 when the arrival reply comes back.
                if (mBookingStatus.equals(ARRIVED)) {
                    SessionSave.saveWaitTime(SessionSave.getWaitTime(OnGoingActivity.this) + 1, OnGoingActivity.this);
                    onGoingWaitingTxt.setText(commonMethods.getTripTime(SessionSave.getWaitTime(OnGoingActivity.this)));
                }
                // One tick per second for as long as no cancellation is seen; onDestroy removes
                // the pending one.
                handler.postDelayed(runnable, 1000);
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The trip screen is in front again, so the floating window is no longer needed.
        stopService(new Intent(this, FloatingWindow.class));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Left for another app while the trip runs: the floating window leads back here.
        if (!isFinishing() && SessionSave.getTripId(this) != null && SessionSave.getTripId(this).trim().length() > 0
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this))) {
            // Started only when the activity is not finishing (so ending or cancelling the trip
            // leaves no window), a non-blank trip id is saved, and, on Android 6.0 and later, the
            // overlay permission is granted.
            startService(new Intent(this, FloatingWindow.class));
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending tick; otherwise the handler keeps a reference to this activity and
        // the count goes on after it closes.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    private void showTrip() {
        try {
            // Reads the booking the last reply or the home screen stored; any missing part throws,
            // is logged, and leaves mBookingStatus and the labels as they were.
            Data data = TaxiSingleTon.getInstance().getBookingResponseData().getData();
            mBookingStatus = data.getBookingStatusID();
            onGoingPickupTxt.setText(data.getTripDetails().getPickupLocation().getFormattedAddress());
            if (data.getTripDetails().getDropLocation() != null) {
                onGoingDropTxt.setText(data.getTripDetails().getDropLocation().getFormattedAddress());
            }
            if (data.getTravelingPersonDetails() != null) {
                onGoingPassengerTxt.setText(data.getTravelingPersonDetails().getTravelingPersonName() + "  " + data.getTravelingPersonDetails().getTravelingPersonPhone());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set before the branch, so a screen reopened while waiting shows the stored count at once
        // rather than after the first tick.
        onGoingWaitingTxt.setText(commonMethods.getTripTime(SessionSave.getWaitTime(this)));
        if (mBookingStatus.equals(ARRIVED)) {
            onGoingStatusTxt.setText(R.string.trip_ongoing_waiting);
            onGoingActionBtn.setText(R.string.trip_ongoing_start);
        } else if (mBookingStatus.equals(STARTED)) {
            onGoingStatusTxt.setText(R.string.trip_ongoing_started);
            onGoingActionBtn.setText(R.string.trip_ongoing_end);
        } else if (mBookingStatus.equals(TRIP_END) || mBookingStatus.equals("11")) {
            startActivity(new Intent(this, FareCalculationActivity.class));
            finish();
        } else {
            // Status 2, empty or any other value is shown as driving to the pickup.
            onGoingStatusTxt.setText(R.string.trip_ongoing_to_pickup);
            onGoingActionBtn.setText(R.string.trip_ongoing_arrived);
        }
    }

    /**
     * Latitude, longitude and address of the device now (nulls without a fix).
     */
    private String[] currentPosition() {
        // Falls back to the home screen's last known location, then to an empty result, so a step
        // can still be sent without a fresh fix.
        Location location = commonMethods.getLocation();
        if (location == null) {
            location = HomeScreenActivity.location;
        }
        if (location == null) {
            return new String[]{null, null, ""};
        }
        // The address is looked up from the coordinates on each call.
        return new String[]{String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()),
                CommonData.getAddressForLocation(this, location.getLatitude(), location.getLongitude())};
    }

    private void postTripStatus(Object mRequestData, final String mStatusId) {
        showProgressDialog(this);
        JSONObject jsonObj = null;
        String bookingId = "";
        try {
            // If the stored booking has no id, the exception is logged and bookingId stays empty,
            // so the URL ends at the tracking path.
            bookingId = TaxiSingleTon.getInstance().getBookingResponseData().getData().get_id();
            // Gson turns the payload object into JSON text, which is wrapped as the request body.
            jsonObj = new JSONObject(new GsonBuilder().create().toJson(mRequestData));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String mBookingId = bookingId;
        RequestQueue queue = Volley.newRequestQueue(this);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.PUT,
                DriverConfig.VECHILE_BOOKING_TRACKING + bookingId, jsonObj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hideProgressDialog();
                        try {
                            Gson gson = new Gson();
                            // The same reply is parsed into both holders, so the trip check data
                            // and the booking data both carry the new status.
                            TaxiSingleTon.getInstance().setTripCheckData(gson.fromJson(response.toString(), TripCheckPojo.class));
                            TaxiSingleTon.getInstance().setBookingResponseData(gson.fromJson(response.toString(), BookingResponceData.class));
                            // Saves the status just sent together with the booking id; onStop
                            // checks this trip id before starting the floating window.
                            SessionSave.saveTripId(mStatusId, mBookingId, OnGoingActivity.this);
                            if (mStatusId.equals(ARRIVED)) {
                                // The waiting time counts from the arrival at the pickup.
                                SessionSave.saveWaitTime(0L, OnGoingActivity.this);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs even if parsing failed; the old data is then reread and the screen
                        // stays on the same step.
                        showTrip();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                String message = getString(R.string.something_went_wrong);
                try {
                    // networkResponse is null when no reply arrived, e.g. on a timeout; that
                    // throws, is logged, and the generic message stays. A body without "message"
                    // keeps it too.
                    message = new JSONObject(new String(error.networkResponse.data, "UTF-8")).getString("message");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Constant.showToast(getApplicationContext(), message);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                // The token is read from the session each time headers are built, so it is the one
                // current at send time.
                headers.put("Authorization", "Bearer " + SessionSave.getSession("authorization_token", getApplicationContext()));
                return headers;
            }
        };
        // A 10 second timeout with 0 retries: a PUT that times out is not resent, and the error
        // toast shows instead.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // No cached reply is reused for this URL; each step's reply comes from the server.
        jsonObjReq.setShouldCache(false);
        queue.add(jsonObjReq);
    }
}
