/*
 * Offers one booking to the driver and sends the choice. The offer's text comes from the trip
 * check data in TaxiSingleTon; a tap fills the home screen's shared status object with the driver,
 * booking, chosen status and vehicle from the session and PUTs it to the booking tracking URL. An
 * accepted reply stores the booking data and hands over to OnGoingActivity; a decline, or a
 * cancellation seen by the one-second timer, closes the screen through closeOffer with a result
 * text for the home screen.
 */
package com.dorbebex;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.dorbebex.pojo.BookingResponceData;
import com.dorbebex.pojo.Data;
import com.dorbebex.pojo.DriverConformationPojo;
import com.dorbebex.pojo.VehicleDetails;
import com.dorbebex.sessionmanager.SessionSave;
import com.dorbebex.utils.Constant;
import com.dorbebex.utils.DriverConfig;
import com.dorbebex.utils.TaxiSingleTon;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Shows the booking the home screen's trip check was handed and lets the driver accept it (booking
 * status "2", then OnGoingActivity) or decline it (status "3", reassign, then back to the home
 * screen with the "result" extra).
 */
public class TripAcceptOrDeclineActivity extends DorbeBexBaseActivity {
    /**
     * ACCEPTED has the same value as OnGoingActivity.ASSIGNED, the status that screen starts from.
     */
    public static final String ACCEPTED = "2";
    public static final String DECLINED = "3";

    TextView tripOfferPickupTxt, tripOfferDropTxt, tripOfferPassengerTxt;
    Button tripOfferAcceptBtn, tripOfferDeclineBtn;
    /**
     * The one-second timer; fields so the runnable can repost itself and onDestroy can remove it.
     */
    Handler handler = null;
    Runnable runnable = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_accept_or_decline);
        // Keeps the display on while the offer is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        tripOfferPickupTxt = (TextView) findViewById(R.id.tripOfferPickupTxt);
        tripOfferDropTxt = (TextView) findViewById(R.id.tripOfferDropTxt);
        tripOfferPassengerTxt = (TextView) findViewById(R.id.tripOfferPassengerTxt);
        tripOfferAcceptBtn = (Button) findViewById(R.id.tripOfferAcceptBtn);
        tripOfferDeclineBtn = (Button) findViewById(R.id.tripOfferDeclineBtn);

        try {
            // Offer text comes from the trip check data, not the booking data; a missing part is
            // logged and the labels after it stay unset.
            Data data = TaxiSingleTon.getInstance().getTripCheckData().getData();
            tripOfferPickupTxt.setText(data.getTripDetails().getPickupLocation().getFormattedAddress());
            if (data.getTripDetails().getDropLocation() != null) {
                tripOfferDropTxt.setText(data.getTripDetails().getDropLocation().getFormattedAddress());
            }
            if (data.getTravelingPersonDetails() != null) {
                // Name followed by the number of persons in brackets.
                tripOfferPassengerTxt.setText(data.getTravelingPersonDetails().getTravelingPersonName() + " (" + data.getTravelingPersonDetails().getNoOfPersons() + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tripOfferAcceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postDriverConformation(ACCEPTED);
            }
        });
        tripOfferDeclineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postDriverConformation(DECLINED);
            }
        });

        // The home screen's tracking sets Constant.CANCELED when the booking is cancelled while it
        // is offered; the offer then closes as a decline would.
        handler = new Handler();
        runnable = new Runnable() {
            public void run() {
                // Any non-empty cancellation text closes the offer, with that text as the result;
                // only the empty text reposts, so once closed the timer stops.
                if (Constant.CANCELED.length() > 0) {
                    closeOffer(Constant.CANCELED);
                } else {
                    handler.postDelayed(runnable, 1000);
                }
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending tick so the timer does not outlive the screen.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Back to the home screen, which resets the offer and polls for trips again (request 101).
     */
    private void closeOffer(String mResult) {
        // Records the result text with a null booking id as the saved trip.
        SessionSave.saveTripId(mResult, null, this);
        Intent intent = new Intent();
        intent.putExtra("result", mResult);
        // A decline and a cancellation both return RESULT_OK; only the "result" text tells them
        // apart, e.g. "Declined" or the cancellation text.
        setResult(RESULT_OK, intent);
        finish();
    }

    private void postDriverConformation(final String mStatusId) {
        showProgressDialog(this);
        JSONObject jsonObj = null;
        String bookingId = "";
        try {
            // The id comes from the trip check data, the same booking the labels show.
            bookingId = TaxiSingleTon.getInstance().getTripCheckData().getData().get_id();
            // Filled in place, so any fields set on this shared object elsewhere go out too; if it
            // is null the exception is logged and no body is built.
            DriverConformationPojo mDriverStatusData = HomeScreenActivity.mDriverStatusData;
            mDriverStatusData.setDriverID(SessionSave.getSession("user_id", this));
            mDriverStatusData.setBookingID(bookingId);
            mDriverStatusData.setBookingStatusID(mStatusId);
            // Vehicle details are read from the session on each tap.
            VehicleDetails vehicleDetails = new VehicleDetails();
            vehicleDetails.setVehicleID(SessionSave.getSession("vehicle_id", this));
            vehicleDetails.setVehicleType(SessionSave.getSession("vehicle_type", this));
            vehicleDetails.setBrand(SessionSave.getSession("vehicle_brand", this));
            vehicleDetails.setColour(SessionSave.getSession("vehicle_color", this));
            mDriverStatusData.setVehicleDetails(vehicleDetails);
            jsonObj = new JSONObject(new GsonBuilder().create().toJson(mDriverStatusData));
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestQueue queue = Volley.newRequestQueue(this);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.PUT,
                DriverConfig.VECHILE_BOOKING_TRACKING + bookingId, jsonObj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hideProgressDialog();
                        // Accepting needs the reply, which becomes the booking data
                        // OnGoingActivity reads; a parse failure is logged and that screen opens
                        // anyway.
                        if (ACCEPTED.equals(mStatusId)) {
                            try {
                                TaxiSingleTon.getInstance().setBookingResponseData(new Gson().fromJson(response.toString(), BookingResponceData.class));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // No result: the home screen keeps tracking the booking.
                            startActivity(new Intent(TripAcceptOrDeclineActivity.this, OnGoingActivity.class));
                            finish();
                        } else {
                            // A decline always returns the fixed text "Declined", whatever the
                            // reply holds.
                            closeOffer("Declined");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                String message = getString(R.string.something_went_wrong);
                try {
                    // networkResponse is null when no reply arrived, e.g. a timeout; that is
                    // logged and the generic message stays.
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
                headers.put("Authorization", "Bearer " + SessionSave.getSession("authorization_token", getApplicationContext()));
                return headers;
            }
        };
        // A 10 second timeout with 0 retries: a request that times out is not resent, and the
        // error toast shows.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjReq.setShouldCache(false);
        queue.add(jsonObjReq);
    }
}
