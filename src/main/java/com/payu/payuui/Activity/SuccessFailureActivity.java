/*
 * Shows whether a payment succeeded, based on the intent extra "base_payment_status", and reports
 * the outcome to the server. onCreate binds and sizes the views, picks the success or failure icon
 * and text, then calls updatePaymentStatus. That method reads the auth token and payment id from
 * the "driver_prefference" preferences and sends a PUT with Volley. The response is only checked
 * for being JSON, and nothing in it changes the screen. The Done button and Back both close the
 * activity.
 */
package com.payu.payuui.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.payu.payuui.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class used to indicate the success or failure of transaction
 */

public class SuccessFailureActivity extends AppCompatActivity {

    private ImageView mSuccessImageView;
    private ImageView mFailureImageView;
    private TextView mMessageTextView;
    private TextView mStatusTextView;
    private Button mDoneButton;
    private LinearLayout mMainLinearLayout;


    /**
     * Opened in onCreate before updatePaymentStatus runs, which reads the token and payment id
     * from it.
     */
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sucess_failure_activity);

        sharedPreferences = getSharedPreferences(PaymentConstant.PREFERENCE, Context.MODE_PRIVATE);

        initialization();
        /**
         * Arranging all Views Based on Device resolution
         */
        screenArrange();
        // getExtras returns null when the intent has no extras, so the caller must send at least
        // one; a missing status key gives null and the failure branch.
        String intentValue = getIntent().getExtras().getString("base_payment_status");
        // The same thanks message is shown for both outcomes; only the status text and icon
        // differ.
        mMessageTextView.setText("Thank you for your payment");
        // The match ignores case, so "SUCCESS" counts; any other value, null included, is treated
        // as a failure and reported as such.
        if (intentValue != null && intentValue.equalsIgnoreCase("Success")) {
            mSuccessImageView.setVisibility(View.VISIBLE);
            mFailureImageView.setVisibility(View.GONE);
            mStatusTextView.setText("Transaction Success");

            updatePaymentStatus(getWindow().getDecorView().getRootView(), "Success");

        } else {
            mSuccessImageView.setVisibility(View.GONE);
            mFailureImageView.setVisibility(View.VISIBLE);
            mStatusTextView.setText("Transaction Failure");

            updatePaymentStatus(getWindow().getDecorView().getRootView(), "Failure");
        }

        mDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * A method used to bind the views of the layout
     */

    private void initialization() {

        mSuccessImageView = (ImageView) findViewById(R.id.successFailure_successImage);
        mFailureImageView = (ImageView) findViewById(R.id.successFailure_failureImage);
        mMessageTextView = (TextView) findViewById(R.id.successFailure_msgTextView);
        mStatusTextView = (TextView) findViewById(R.id.successFailure_textView);
        mDoneButton = (Button) findViewById(R.id.successFailure_doneButton);
        mMainLinearLayout = (LinearLayout) findViewById(R.id.successFailure_layout);

    }

    /**
     * Sends {"rechargeStatus": status} by PUT to UPDATE_STATUS_OF_PAYMENT plus the stored payment
     * id, so id "42" gives the base URL + "/api/rechargeHistory/42". With no stored id the URL
     * ends in the slash, and with no token the header reads "Bearer ".
     */
    public void updatePaymentStatus(View view, final String status) {

        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.put("rechargeStatus", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Final because the anonymous request class reads it in getHeaders.
        final String token = sharedPreferences.getString(PaymentConstant.AUTHORIZATION_TOKEN, "");
        String paymentServerId = sharedPreferences.getString(PaymentConstant.PAYMENT_INITIATE_ID, "");

        String url = PaymentConstant.UPDATE_STATUS_OF_PAYMENT + paymentServerId;

        PaymentConstant.printMsg("alex payment request. URL......." + url + "  REquest : " + jsonBody);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.PUT,
                url, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        PaymentConstant.printMsg("alex inside payment  ........" + response);
                        // Only a non-null, non-empty response that parses as JSON is examined; its
                        // message field is read, but the screen is not changed.
                        if (null != response) {

                            int responseLength = response.length();
                            try {

                                if (responseLength > 0 && isJSONValid(response.toString())) {

                                    try {
                                        response.getString("message");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (status.equalsIgnoreCase("Success")) {
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            // Errors and timeouts leave the screen as it is.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Every request carries a JSON content type and the bearer token.
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + token);
                PaymentConstant.printMsg("alex header Called>>>>>>>");
                return headers;
            }
        };
        // A new request queue is made for each call.
        RequestQueue queue = Volley.newRequestQueue(this);
        // The first attempt times out after 10 seconds, with at most one retry; with a multiplier
        // of 1.0, Volley doubles the timeout to 20 seconds for that retry.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        // Caching is off and any cached entry for the URL is dropped, so no stored response is
        // used for this request.
        jsonObjReq.setShouldCache(false);
        queue.getCache().remove(url);
        queue.add(jsonObjReq);
    }


    /**
     * A method for valid for Json or not
     *
     * @param test text to check
     * @return true if the text parses as a JSON object or a JSON array
     */

    public boolean isJSONValid(String test) {
        // Tries a JSON object first and then a JSON array: "[1]" fails as an object but parses as
        // an array and returns true, while "abc" fails both and returns false. Any other exception
        // also returns false.
        try {
            try {
                new JSONObject(test);
            } catch (JSONException ex) {
                try {
                    new JSONArray(test);
                } catch (JSONException ex1) {
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Arranging all Views Based on Device resolution
     */

    private void screenArrange() {

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int heigth = metrics.heightPixels;
        int width = metrics.widthPixels;


        FrameLayout.LayoutParams layoutParama = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // The card is a square 70% of screen width, so 1080 px wide gives 756 x 756, and it sits
        // 8% of the height down, 153 px on a 1920 px screen.
        layoutParama.height = width * 70 / 100;
        layoutParama.width = width * 70 / 100;
        layoutParama.topMargin = heigth * 8 / 100;
        mMainLinearLayout.setLayoutParams(layoutParama);

        LinearLayout.LayoutParams textParama = new LinearLayout.LayoutParams(
                ListView.LayoutParams.MATCH_PARENT,
                ListView.LayoutParams.WRAP_CONTENT
        );

        textParama.topMargin = heigth * 8 / 100;

        mStatusTextView.setLayoutParams(textParama);
        mStatusTextView.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams msgTextParama = new LinearLayout.LayoutParams(
                ListView.LayoutParams.MATCH_PARENT,
                ListView.LayoutParams.WRAP_CONTENT
        );
        msgTextParama.topMargin = heigth * 7 / 100;

        mMessageTextView.setLayoutParams(msgTextParama);
        mMessageTextView.setGravity(Gravity.CENTER);


        LinearLayout.LayoutParams buttonParama = new LinearLayout.LayoutParams(
                ListView.LayoutParams.MATCH_PARENT,
                ListView.LayoutParams.WRAP_CONTENT
        );

        // The Done button is 7% of the height tall and half the width, pinned to the bottom
        // centre.
        buttonParama.height = heigth * 7 / 100;
        buttonParama.width = width * 50 / 100;
        buttonParama.topMargin = heigth * 8 / 100;
        buttonParama.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        mDoneButton.setLayoutParams(buttonParama);
        mDoneButton.setGravity(Gravity.CENTER);


        FrameLayout.LayoutParams imageParama = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // Both icons are squares 25% of the width, 270 px at 1080, centred at the top, and they
        // share one params object.
        imageParama.height = width * 25 / 100;
        imageParama.width = width * 25 / 100;
        imageParama.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        mSuccessImageView.setLayoutParams(imageParama);
        mFailureImageView.setLayoutParams(imageParama);


        // Text sizes step down with pixel width in four bands; widths of exactly 500 and 501 match
        // no band and keep the layout's own sizes.
        if (width >= 600) {
            mStatusTextView.setTextSize(24);
            mMessageTextView.setTextSize(16);
            mDoneButton.setTextSize(16);
        } else if (width > 501 && width < 600) {
            mStatusTextView.setTextSize(22);
            mMessageTextView.setTextSize(14);
            mDoneButton.setTextSize(14);
        } else if (width > 260 && width < 500) {
            mStatusTextView.setTextSize(20);
            mMessageTextView.setTextSize(12);
            mDoneButton.setTextSize(12);
        } else if (width <= 260) {
            mStatusTextView.setTextSize(18);
            mMessageTextView.setTextSize(10);
            mDoneButton.setTextSize(10);
        }


    }

}
