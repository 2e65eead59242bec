/*
 * Lets a driver request a password reset by phone number. onCreate inflates its form into the
 * shared MainActivity frame, sizes views from screen metrics, and wires the next button. After a
 * connectivity check and a ten-character check, the number is POSTed with the driver role through
 * Volley. If the reply yields a tempID, at the top level or under data, it is saved with the phone
 * number before OtpVerification opens and this screen closes; other replies end in a Snackbar.
 */
package com.dorbebex.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorbebex.DorbeBexApplication;
import com.dorbebex.R;
import com.dorbebex.utils.CommonMethods;
import com.dorbebex.utils.Connectivity;
import com.dorbebex.utils.Constant;
import com.dorbebex.utils.DriverConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPassword extends MainActivity {

    private ImageView mTopIamgeView, mNextImageView;
    private EditText mMobileNumberEdit;
    private TextView mMobileNumberTitle;
    private View mTopView;
    private CommonMethods commonMethods;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The base onCreate has already set main_activity, so this form goes into its
        // main_activity_Layout container rather than replacing the content view.
        ViewGroup content = (ViewGroup) findViewById(R.id.main_activity_Layout);
        View.inflate(this, R.layout.forget_password, content);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // mActionBarTitle and mProgressBar are looked up by MainActivity.onCreate, so
        // super.onCreate must run before they are used.
        mActionBarTitle.setText(getResources().getString(R.string.title_activity_forget_password));
        commonMethods = new CommonMethods(this);
        sharedPreferences = getSharedPreferences("driver_prefference",Context.MODE_PRIVATE);


        // initialization must run before screenArrange, which sets layout params on the views it
        // looks up.
        initialization();
        screenArrange();

        mNextImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Connectivity.isConnected(ForgetPassword.this)) {
                    String mobileNumber = mMobileNumberEdit.getText().toString();
                    // Checks run in order: network, then empty, then exactly 10 characters, e.g.
                    // "98765" shows Invalid Mobile Number; whether the text is all digits is not
                    // checked here.
                    if (!mobileNumber.isEmpty()) {
                        if (mobileNumber.length() == 10) {
                            forgetPasswordUsingVolley(mobileNumber,v);
                        } else
                            Snackbar.make(v, "Invalid Mobile Number!", Snackbar.LENGTH_SHORT).show();
                    } else
                        Snackbar.make(v, "Mobile Number Should not be Empty!", Snackbar.LENGTH_SHORT).show();
                } else {
                    Snackbar.make(v, getResources().getString(R.string.check_network), Snackbar.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void initialization() {
        mTopView = findViewById(R.id.forgetPassword_topView);
        mTopIamgeView = (ImageView) findViewById(R.id.forgetPassword_topImageView);
        mMobileNumberTitle = (TextView) findViewById(R.id.forgetPassword_mobileNumberTitleText);
        mMobileNumberEdit = (EditText) findViewById(R.id.forgetPassword_mobileNumberEdit);
        mNextImageView = (ImageView) findViewById(R.id.forgetPassword_nextImageView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes this screen; other items go to the superclass.
        boolean status;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                status = true;
                break;

            default:
                status = super.onOptionsItemSelected(item);
                break;
        }
        return status;
    }

    public void forgetPasswordUsingVolley(final String phoneNumber, final View view) {
        // The progress overlay stays visible until the response or error listener hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        // If a put fails, the request is still sent with whatever the body held before the
        // exception.
        JSONObject jsonBody = null;
        try {
            jsonBody = new JSONObject();
            jsonBody.put("phone", phoneNumber);
            jsonBody.put("role", "driver");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Constant.printMsg("Otp response. URL......." + DriverConfig.FORGET_PASSWORD + "  REquest : " + jsonBody);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, DriverConfig.FORGET_PASSWORD, jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Constant.printMsg("reponse of Get Otp  ........" + response);
                        if (response != null && response.length() > 0) {
                            try {
                                if (commonMethods.isJSONValid(response.toString())) {
                                    // Both fields are read in one try, so a missing message also
                                    // leaves tempId unread and null, sending control to the nested
                                    // lookup below.
                                    String message = null, tempId = null;
                                    try {
                                        message = response.getString("message");
                                        tempId = response.getString("tempID");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // tempID may sit at the top level or under data; e.g.
                                    // {"message":"sent","data":{"tempID":"t1"}} fails the first
                                    // lookup and succeeds here.
                                    if (tempId == null) {
                                        try {
                                            tempId = response.getJSONObject("data").getString("tempID");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    Constant.printMsg("Robin chCCCCCCCCCCCC>>>>>>" + message + "  " + tempId);
                                    // Moving on needs both a message and a tempID; with only a
                                    // message that message is shown, and with neither the generic
                                    // error appears.
                                    if (message != null && tempId != null) {
                                        storeLoginData(phoneNumber,tempId);
                                        Intent intent = new Intent(ForgetPassword.this, OtpVerification.class);
                                        startActivity(intent);
                                        finish();
                                    } else if (message != null) {
                                        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
                                    } else {
                                        Snackbar.make(view, getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
                                    }
                                } else
                                    Snackbar.make(view, getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                                Snackbar.make(view, getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
                            }
                        } else
                            Snackbar.make(view, getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
                        // Reached after each branch above, since the inner catches absorb
                        // exceptions from parsing and navigation.
                        mProgressBar.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures, timeouts and non-success HTTP statuses land here; the server's
                // error body is not shown.
                mProgressBar.setVisibility(View.GONE);
                Snackbar.make(view, getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
            }
        });
        // The app-wide request queue serves every call.
        RequestQueue queue = DorbeBexApplication.getInstance().getRequestQueue();
        // With a backoff multiplier of 1.0, Volley adds the current timeout to itself on retry,
        // e.g. 10000 ms and then 20000 ms for the single retry that DEFAULT_MAX_RETRIES allows.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
        // Caching is off for this request, and any entry stored under the URL is dropped before it
        // is queued.
        jsonObjReq.setShouldCache(false);
        queue.getCache().remove(DriverConfig.FORGET_PASSWORD);
        queue.add(jsonObjReq);
    }

    private void storeLoginData(String mobileNumber,String tempId){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // commit writes synchronously on the UI thread, so both values are on disk before the next
        // screen starts.
        editor.putString("userphone",mobileNumber);
        editor.putString("tempID",tempId);
        editor.commit();
    }

    private void screenArrange() {
        // Sizes are percentages of the screen's pixels; e.g. on a screen 1920 px tall the top view
        // is 576 px high and the top image 480 px square with a 230 px top margin.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        // Overwrites Constant's static size fields, which MainActivity also sets with the same
        // values.
        Constant.screeHeight = height;
        Constant.screeWidth = width;

        FrameLayout.LayoutParams topViewParama = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        topViewParama.height = (height * 30) / 100;
        mTopView.setLayoutParams(topViewParama);

        FrameLayout.LayoutParams topImageParama = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        topImageParama.height = (height * 25) / 100;
        // The image width is also taken from the height, which keeps it square.
        topImageParama.width = (height * 25) / 100;
        topImageParama.topMargin = (height * 12) / 100;
        topImageParama.gravity = Gravity.CENTER_HORIZONTAL;
        mTopIamgeView.setLayoutParams(topImageParama);

        LinearLayout.LayoutParams mobileTextParama = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins mix axes: the side margins use the width and the top margin the height, e.g.
        // 1080 x 1920 px gives 64 px left and 76 px top.
        mobileTextParama.setMargins((width * 6) / 100, (height * 4) / 100, (width * 5) / 100, 0);
        mMobileNumberTitle.setLayoutParams(mobileTextParama);

        LinearLayout.LayoutParams mobileEditParama = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mobileEditParama.height = (height * 7) / 100;
        mobileEditParama.setMargins((width * 5) / 100, 0, (width * 5) / 100, 0);
        mMobileNumberEdit.setLayoutParams(mobileEditParama);

        LinearLayout.LayoutParams nextParama = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        nextParama.height = (height * 9) / 100;
        // Square next button, 9% of the height per side.
        nextParama.width = (height * 9) / 100;
        nextParama.bottomMargin = (height * 4) / 100;
        mNextImageView.setLayoutParams(nextParama);

        // Text size steps on pixel width: 600 and above, 502 to 599, 261 to 501, 260 and below;
        // e.g. 1080 px takes the 16/14 sizes, in sp, setTextSize's default unit.
        if (width >= 600) {
            mMobileNumberEdit.setTextSize(16f);
            mMobileNumberTitle.setTextSize(14f);
        } else if (width > 501 && width < 600) {
            mMobileNumberEdit.setTextSize(14f);
            mMobileNumberTitle.setTextSize(12f);
        } else if (width > 260 && width < 502) {
            mMobileNumberEdit.setTextSize(12f);
            mMobileNumberTitle.setTextSize(10f);
        } else if (width <= 260) {
            mMobileNumberEdit.setTextSize(10f);
            mMobileNumberTitle.setTextSize(8f);
        }
    }
}
