/*
 * Runs a four-box OTP entry screen: the user types one digit per box, focus moves forward on each
 * digit and back on delete, and once all four boxes hold text the digits are joined and posted
 * with the stored tempID and role "driver" to DriverConfig.FORGET_PASSWORD_VERIFY. A successful
 * verify saves the returned tempID and opens ChangePassword, and every verify outcome clears the
 * boxes. The next button instead posts a resend request for the stored phone number and saves the
 * tempID it returns. Static fields set in onCreate let the static otpConfirmation and
 * postForgetOtpByVolley reach the views, preferences and activity, so onCreate must run before
 * either is called.
 */
package com.dorbebex.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dorbebex.utils.Validation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the next button and as the one TextWatcher shared by all four
 * code boxes, so afterTextChanged has to work out which box fired.
 */
public class OtpVerification extends MainActivity implements View.OnClickListener, TextWatcher {

    /**
     * Set in onCreate and used by the static methods to show toasts, start ChangePassword, finish,
     * and reach mProgressBar through a cast to OtpVerification.
     */
    private static Activity activity;
    private static CommonMethods commonMethods;
    /**
     * Static so that clearOtp, which runs from the static verify callbacks, can empty the boxes
     * and reset focus.
     */
    private static EditText mCodeOneEdit, mCodeTwoEdit, mCodeThreeEdit, mCodeFourEdit;
    private TextView mTitle, mResendOtp;
    private LinearLayout mCodeLayout;
    private ImageView mTopImageView, mNextImageView;
    private View mTopView;
    /**
     * Holds the keys "userphone" and "tempID" read and written by this screen; it stays null until
     * onCreate runs.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * The last Editable passed to afterTextChanged, or null once onKeyUp has consumed it; onKeyUp
     * uses it to tell whether a delete removed a digit or landed on an already empty box.
     */
    private Editable editableListen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adds the OTP layout as children of main_activity_Layout, which must already exist in the
        // window when this runs.
        ViewGroup content = (ViewGroup) findViewById(R.id.main_activity_Layout);
        View.inflate(OtpVerification.this, R.layout.otp_verification, content);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mActionBarTitle.setText(getResources().getString(R.string.title_activity_otp_verification));

        commonMethods = new CommonMethods(this);
        activity = OtpVerification.this;

        // Both the resend and verify requests read their inputs from this file: the phone number
        // under "userphone" and the server-issued id under "tempID".
        sharedPreferences = getSharedPreferences("driver_prefference", Context.MODE_PRIVATE);

        // Views must be bound before screenArrange, which sets layout params on every field filled
        // here.
        initialization();
        screenArrange();
    }

    /**
     * Initialization for all views
     */
    private void initialization() {
        mTopView = findViewById(R.id.otpVerification_topView);
        mTopImageView = (ImageView) findViewById(R.id.otpVerification_topImageView);
        mCodeOneEdit = (EditText) findViewById(R.id.otpVerification_codeOne);
        mCodeTwoEdit = (EditText) findViewById(R.id.otpVerification_codeTwo);
        mCodeThreeEdit = (EditText) findViewById(R.id.otpVerification_codeThree);
        mCodeFourEdit = (EditText) findViewById(R.id.otpVerification_codeFour);
        mTitle = (TextView) findViewById(R.id.otpVerification_titleText);
        mCodeLayout = (LinearLayout) findViewById(R.id.otpVerification_codeLayout);
        mResendOtp = (TextView) findViewById(R.id.otpVerification_resendOtp);
        mNextImageView = (ImageView) findViewById(R.id.otpVerification_nextImageView);

        mNextImageView.setOnClickListener(this);

        mCodeOneEdit.addTextChangedListener(this);
        mCodeTwoEdit.addTextChangedListener(this);
        mCodeThreeEdit.addTextChangedListener(this);
        mCodeFourEdit.addTextChangedListener(this);

        // Puts the cursor in the first box so typing starts at digit one.
        mCodeOneEdit.requestFocus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.otpVerification_nextImageView:
                if (Connectivity.isConnected(OtpVerification.this)) {
                    // Blocks repeated taps while the request is in flight; only the failure paths
                    // of the resend handlers make the button clickable again.
                    mNextImageView.setClickable(false);

                    // An empty string is sent as the phone if nothing was stored under
                    // "userphone".
                    String number = sharedPreferences.getString("userphone", "");
                    String url = DriverConfig.FORGET_PASSWORD_RESEND;

                    Constant.printMsg("Otp post. URL.....mResendOtp.setClickable(false..");

                    postResendOtpByVolley(number, v, url);
                } else {
                    Snackbar.make(v, getResources().getString(R.string.check_network), Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Constant.printMsg("Alex Text Tessssssst>>>>" + s);
        // Recording the Editable marks that a change just happened, which makes the next
        // KEYCODE_DEL in onKeyUp stay in the current box.
        editableListen = s;

        // Move focus to the next code field once a digit is entered
        if (!s.toString().isEmpty()) {
            // Finds the box that fired by comparing the hash code of its text with the changed
            // Editable; the fourth box has no forward move, so focus stays there.
            if (mCodeOneEdit.getText().hashCode() == s.hashCode()) {
                mCodeTwoEdit.requestFocus();
            } else if (mCodeTwoEdit.getText().hashCode() == s.hashCode()) {
                mCodeThreeEdit.requestFocus();
            } else if (mCodeThreeEdit.getText().hashCode() == s.hashCode()) {
                mCodeFourEdit.requestFocus();
            }
        }

        // Fires on every change, so the verify request goes out as soon as the last empty box gets
        // a character, whichever order they were filled in.
        if (Validation.hasText(mCodeOneEdit) && Validation.hasText(mCodeTwoEdit) && Validation.hasText(mCodeThreeEdit) && Validation.hasText(mCodeFourEdit)) {
            if (Connectivity.isConnected(OtpVerification.this)) {
                String st1 = mCodeOneEdit.getText().toString();
                String st2 = mCodeTwoEdit.getText().toString();
                String st3 = mCodeThreeEdit.getText().toString();
                String st4 = mCodeFourEdit.getText().toString();

                // Joins the boxes in order, e.g. "1", "2", "3", "4" give "1234"; nothing limits
                // each box to one character here.
                String totalOtp = st1 + st2 + st3 + st4;
                String tempId = sharedPreferences.getString("tempID", "");

                // The root view anchors any Snackbar the response handlers show.
                postForgetOtpByVolley(totalOtp, tempId, getWindow().getDecorView().getRootView());

            } else {
                Snackbar.make(getWindow().getDecorView().getRootView(), getResources().getString(R.string.check_network), Snackbar.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Constant.printMsg("Alex Back KEYCODE_DEL " + keyCode);
        boolean handled;

        switch (keyCode) {
            // Returns true for delete without calling super, so this screen handles every delete
            // key-up itself.
            case KeyEvent.KEYCODE_DEL:

                // Move focus back to the previous field when deleting in an empty one
                if (editableListen == null) {
                    if (mCodeFourEdit.getText().toString().isEmpty() && mCodeFourEdit.isFocused()) {
                        mCodeThreeEdit.requestFocus();
                    } else if (mCodeThreeEdit.getText().toString().isEmpty() && mCodeThreeEdit.isFocused()) {
                        mCodeTwoEdit.requestFocus();
                    } else if (mCodeTwoEdit.getText().toString().isEmpty() && mCodeTwoEdit.isFocused()) {
                        mCodeOneEdit.requestFocus();
                    }
                } else {
                    // A delete that just removed a digit keeps focus on the same box and clears
                    // the marker, so a second delete on the now empty box moves back.
                    editableListen = null;
                    if (mCodeFourEdit.isFocused()) {
                        mCodeFourEdit.requestFocus();
                    } else if (mCodeThreeEdit.isFocused()) {
                        mCodeThreeEdit.requestFocus();
                    } else if (mCodeTwoEdit.isFocused()) {
                        mCodeTwoEdit.requestFocus();
                    } else if (mCodeOneEdit.isFocused()) {
                        mCodeOneEdit.requestFocus();
                    }
                }

                handled = true;
                break;
            default:
                handled = super.onKeyUp(keyCode, event);
                break;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        switch (item.getItemId()) {
            // The action bar up arrow, enabled in onCreate, closes this screen.
            case android.R.id.home:
                finish();
                handled = true;
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    /**
     * Verify the given OTP value
     *
     * @param value OTP value
     */
    public static void otpConfirmation(String value) {
        // Verifies an OTP supplied from outside the four boxes, using the tempID stored by an
        // earlier resend or verify and the activity's decor view for messages.
        String tempId = sharedPreferences.getString("tempID", "");

        postForgetOtpByVolley(value, tempId, activity.getWindow().getDecorView());

    }


    /**
     * Post resend OTP request by volley
     *
     * @param phoneNumber mobile number
     * @param view        view
     * @param url         url
     */
    public void postResendOtpByVolley(final String phoneNumber, final View view, final String url) {

        mProgressBar.setVisibility(View.VISIBLE);

        JSONObject jsonBody = null;
        try {
            // The body is built as a string and parsed; if parsing throws, the trace is printed
            // and the request is sent with a null body.
            String request = "{\"phone\":\"" + phoneNumber + "\",\"type\":\"resend\"}";
            jsonBody = new JSONObject(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Constant.printMsg("Otp response. URL......." + url + "  REquest : " + jsonBody);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                url, jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        Constant.printMsg("reponse of Get Otp  ........" + response);

                        // A null or empty response object counts as failure, the same as an error
                        // response.
                        if (response != null && response.length() > 0) {

                            try {

                                if (commonMethods.isJSONValid(response.toString())) {
                                    String message = null, tempId = null;

                                    try {
                                        // getString throws if a key is missing, and when "message"
                                        // is missing, "tempID" is never read, so both stay as they
                                        // were and the failure branch runs.
                                        message = response.getString("message");
                                        tempId = response.getString("tempID");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Success needs both keys; the phone and new tempID are saved
                                    // so a later verify sends the id matching this resend.
                                    if (message != null && tempId != null) {

                                        storeLoginData(phoneNumber, tempId);

                                        Snackbar.make(view, "OTP sent to your mobile number", Snackbar.LENGTH_LONG).show();

                                    } else {
                                        // Every failure branch re-enables the next button so the
                                        // user can ask again.
                                        mNextImageView.setClickable(true);
                                        if (message != null) {
                                            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
                                        } else {
                                            Snackbar.make(view, "Something went wrong! Try again later! ", Snackbar.LENGTH_SHORT).show();
                                        }
                                    }

                                } else {
                                    mNextImageView.setClickable(true);
                                    Snackbar.make(view, getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                mNextImageView.setClickable(true);
                                Snackbar.make(view, getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
                            }
                        } else {
                            mNextImageView.setClickable(true);
                            Snackbar.make(view, getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
                        }

                        // Runs after each branch above, including the caught exception, so the
                        // progress bar is always hidden once a response arrives.
                        mProgressBar.setVisibility(View.GONE);

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                mProgressBar.setVisibility(View.GONE);
                mNextImageView.setClickable(true);

                Snackbar.make(view, getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
            }
        });

        // The app-wide request queue serves every call.
        RequestQueue queue = DorbeBexApplication.getInstance().getRequestQueue();
        // Allows 10000 ms per attempt, with Volley's default retry count and backoff multiplier.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Disabling caching and removing any entry under this URL makes each resend reach the
        // server instead of being served from the queue cache.
        jsonObjReq.setShouldCache(false);
        queue.getCache().remove(url);
        queue.add(jsonObjReq);
    }

    /**
     * Post forget OTP by volley
     *
     * @param totalOtp totalOtp mobile OTP
     * @param tempId   temp id
     * @param view     view
     */
    public static void postForgetOtpByVolley(final String totalOtp, final String tempId, final View view) {

        ((OtpVerification) activity).mProgressBar.setVisibility(View.VISIBLE);

        JSONObject jsonBody = null;
        try {
            // Sends the joined digits with the stored tempID and a fixed role of "driver"; a parse
            // failure leaves the body null, as in the resend request.
            String request = "{\"tempID\":\"" + tempId + "\",\"otp\":\"" + totalOtp + "\",\"role\":\"driver\"}";
            jsonBody = new JSONObject(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Constant.printMsg("Otp post. URL......." + DriverConfig.FORGET_PASSWORD_VERIFY + "  REquest : " + jsonBody);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                DriverConfig.FORGET_PASSWORD_VERIFY, jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        Constant.printMsg("reponse of post Otp  ........" + response);

                        if (response != null && response.length() > 0) {

                            try {

                                if (commonMethods.isJSONValid(response.toString())) {
                                    String message = null, tempId = null;

                                    try {
                                        // If "message" is missing, the top-level "tempID" is
                                        // skipped as well, and the lookup below is the only
                                        // remaining source.
                                        message = response.getString("message");
                                        tempId = response.getString("tempID");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Falls back to "tempID" inside a "data" object, so either
                                    // response shape is accepted.
                                    if (tempId == null) {
                                        try {
                                            tempId = response.getJSONObject("data").getString("tempID");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    Constant.printMsg("Alex Message>>>>>>>" + message + "  " + tempId);

                                    // Success needs both a message and a tempID; the new id
                                    // replaces the stored one for ChangePassword to read, written
                                    // with apply, which returns before the write reaches disk.
                                    if (message != null && tempId != null) {

                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("tempID", tempId);
                                        editor.apply();

                                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();

                                        // The "changePassword" extra tells ChangePassword which
                                        // screen opened it, and finish removes this screen from
                                        // the back stack.
                                        Intent intent = new Intent(activity, ChangePassword.class);
                                        intent.putExtra("changePassword", "OtpVerification");
                                        activity.startActivity(intent);
                                        activity.finish();

                                    } else {
                                        // A server message without a tempID is shown as is;
                                        // otherwise a generic error string is used.
                                        if (message != null) {
                                            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
                                        } else {
                                            Snackbar.make(view, activity.getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
                                        }
                                    }

                                } else {
                                    Snackbar.make(view, activity.getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                Snackbar.make(view, activity.getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
                            }

                        } else {
                            Snackbar.make(view, activity.getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
                        }

                        ((OtpVerification) activity).mProgressBar.setVisibility(View.GONE);
                        // Runs after every response, success included, so the boxes are emptied
                        // and focus returns to the first box.
                        clearOtp();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ((OtpVerification) activity).mProgressBar.setVisibility(View.GONE);
                // A network or server error also clears the boxes, so the user re-enters all four
                // digits.
                clearOtp();

                Snackbar.make(view, activity.getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
            }
        });

        RequestQueue queue = DorbeBexApplication.getInstance().getRequestQueue();
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        jsonObjReq.setShouldCache(false);
        // Same cache bypass as the resend request, keyed by the verify URL.
        queue.getCache().remove(DriverConfig.FORGET_PASSWORD_VERIFY);
        queue.add(jsonObjReq);
    }

    /**
     * Store phone number and temp id
     *
     * @param mobileNumber mobile number
     * @param tempId       unique ID
     */
    private void storeLoginData(String mobileNumber, String tempId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("userphone", mobileNumber);
        editor.putString("tempID", tempId);
        // commit writes synchronously, so both values are on disk before the success Snackbar
        // appears.
        editor.commit();
    }

    /** Clear OTP values */
    private static void clearOtp() {
        // Each setText fires afterTextChanged with an empty box, which moves no focus and does not
        // post, because the all-filled check fails.
        mCodeOneEdit.setText(null);
        mCodeTwoEdit.setText(null);
        mCodeThreeEdit.setText(null);
        mCodeFourEdit.setText(null);
        mCodeOneEdit.requestFocus();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Constant.printMsg("Alex Back onBackPressed ");
    }

    /**
     * Arrange for all views for various screen size
     */
    private void screenArrange() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Everything below is sized as a share of the display's pixel height, with text sizes
        // chosen from its pixel width.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        // Saves the measured size in Constant's static fields, where other code can read it.
        Constant.screeHeight = height;
        Constant.screeWidth = width;

        FrameLayout.LayoutParams topViewParama = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Integer math truncates, e.g. height 1920 gives a top view of 576 px, a 480 px square
        // image and a 230 px top margin.
        topViewParama.height = height * 30 / 100;
        mTopView.setLayoutParams(topViewParama);

        FrameLayout.LayoutParams topImageParama = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        topImageParama.height = height * 25 / 100;
        topImageParama.width = height * 25 / 100;
        topImageParama.topMargin = height * 12 / 100;
        topImageParama.gravity = Gravity.CENTER_HORIZONTAL;
        mTopImageView.setLayoutParams(topImageParama);

        LinearLayout.LayoutParams titleParama = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        titleParama.gravity = Gravity.CENTER_HORIZONTAL;
        // Dividing by 2 and then by 100 gives 3.5 percent, e.g. 1920 * 7 / 2 / 100 = 67 px.
        titleParama.topMargin = height * 7 / 2 / 100;
        mTitle.setLayoutParams(titleParama);

        LinearLayout.LayoutParams editcodeLayoutParama = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        editcodeLayoutParama.topMargin = height * 4 / 100;
        mCodeLayout.setLayoutParams(editcodeLayoutParama);
        mCodeLayout.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams editoneParama = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Each code box is a square 9 percent of the height, e.g. 172 px at height 1920.
        editoneParama.height = height * 9 / 100;
        editoneParama.width = height * 9 / 100;
        mCodeOneEdit.setLayoutParams(editoneParama);
        mCodeOneEdit.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams editParama = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        editParama.height = height * 9 / 100;
        editParama.width = height * 9 / 100;
        // One shared params object gives boxes two to four the same left gap, 3 percent of the
        // width, e.g. 32 px at width 1080; the first box has none, so the row starts flush.
        editParama.setMargins(width * 3 / 100, 0, 0, 0);
        mCodeTwoEdit.setLayoutParams(editParama);
        mCodeThreeEdit.setLayoutParams(editParama);
        mCodeFourEdit.setLayoutParams(editParama);
        mCodeTwoEdit.setGravity(Gravity.CENTER);
        mCodeThreeEdit.setGravity(Gravity.CENTER);
        mCodeFourEdit.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams nextParama = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        nextParama.height = height * 9 / 100;
        nextParama.width = height * 9 / 100;
        mNextImageView.setLayoutParams(nextParama);

        LinearLayout.LayoutParams resendOtpParama = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The top margin is 1.5 percent and the bottom margin 2 percent of the height, e.g. 28 px
        // and 38 px at height 1920.
        resendOtpParama.setMargins(0, height * 3 / 2 / 100, 0, height * 2 / 100);
        mResendOtp.setLayoutParams(resendOtpParama);

        // The bands cover every width without gaps: 600 and up, 502 to 599, 261 to 501, and 260 or
        // less, e.g. width 1080 gives 26 sp digits; setTextSize with a float uses sp units.
        if (width >= 600) {

            mCodeOneEdit.setTextSize(26f);
            mCodeTwoEdit.setTextSize(26f);
            mCodeThreeEdit.setTextSize(26f);
            mCodeFourEdit.setTextSize(26f);
            mTitle.setTextSize(16f);
            mResendOtp.setTextSize(17f);
        } else if (width > 501 && width < 600) {

            mCodeOneEdit.setTextSize(24f);
            mCodeTwoEdit.setTextSize(24f);
            mCodeThreeEdit.setTextSize(24f);
            mCodeFourEdit.setTextSize(24f);
            mTitle.setTextSize(14f);
            mResendOtp.setTextSize(15f);

        } else if (width > 260 && width < 502) {

            mCodeOneEdit.setTextSize(22f);
            mCodeTwoEdit.setTextSize(22f);
            mCodeThreeEdit.setTextSize(22f);
            mCodeFourEdit.setTextSize(22f);
            mTitle.setTextSize(12f);
            mResendOtp.setTextSize(13f);

        } else if (width <= 260) {

            mCodeOneEdit.setTextSize(20f);
            mCodeTwoEdit.setTextSize(20f);
            mCodeThreeEdit.setTextSize(20f);
            mCodeFourEdit.setTextSize(20f);
            mTitle.setTextSize(10f);
            mResendOtp.setTextSize(11f);
        }
    }
}
