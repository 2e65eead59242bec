/*
 * Runs the driver sign-in screen. It checks the phone and password, sends the login request
 * through LoginPresenter, and on success fetches recharge types before opening HomeScreenActivity.
 * On creation it also loads the service locations and works out the device's city from GPS and an
 * address lookup. For each location that matches the city, it stores that location's balance
 * limits and driver support contacts in the driver_prefference preferences, which then fill the
 * support label. Both server calls go through the shared Volley queue with a bearer token read
 * from SessionSave. A pair of eye icons on the password field follows isPasswordEyeEnable, and
 * screenArrange sizes the fields as fractions of the screen height.
 */
package com.dorbebex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.dorbebex.login.ILoginContract;
import com.dorbebex.login.LoginPresenter;
import com.dorbebex.main.ForgetPassword;
import com.dorbebex.main.MainActivity;
import com.dorbebex.pojo.LocationDetails;
import com.dorbebex.pojo.RootObjectServiceLocation;
import com.dorbebex.sessionmanager.SessionSave;
import com.dorbebex.utils.CommonMethods;
import com.dorbebex.utils.Constant;
import com.dorbebex.utils.DriverConfig;
import com.dorbebex.utils.GPSTracker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inherits mActionbarLogo, mSupportView, mProgressBar and mCallSupport, and the container this
 * screen's layout is inflated into.
 */
public class LoginActivity extends MainActivity implements ILoginContract.ILoginView {


    /**
     * The bound views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.phoneEdt)
    AppCompatEditText phoneEditText;
    @BindView(R.id.login_password)
    AppCompatEditText passwordEditText;
    @BindView(R.id.login_passwordLayout)
    FrameLayout mPasswordFrameLayout;
    @BindView(R.id.login_passwordViewEnable)
    ImageView mPasswordEnableEye;
    @BindView(R.id.login_passwordViewRemove)
    ImageView mPasswordRemoveEye;

    CommonMethods commonMethods;
    LoginPresenter loginPresenter;
    /**
     * True while the password is shown as plain text. The text watcher uses it to decide which eye
     * icon to offer, and it is reset whenever the field is emptied.
     */
    boolean isPasswordEyeEnable = false;
    /**
     * Preferences store that GetServiceLocations fills with balance limits and support contacts,
     * and that it reads back for the support label.
     */
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sign-in layout is inflated into the inherited container first, because
        // ButterKnife.bind below looks these views up and fails on any required view it cannot
        // find.
        ViewGroup content = (ViewGroup) findViewById(R.id.main_activity_Layout);
        View.inflate(this, R.layout.activity_signin, content);
        ButterKnife.bind(this);
        // Marks the driver as logged out each time this screen is created.
        SessionSave.storeLoggedInStatus(false, getApplicationContext());


        mActionbarLogo.setVisibility(View.VISIBLE);
        mSupportView.setVisibility(View.VISIBLE);
        // The progress bar stays visible until the service-location request below answers or
        // fails.
        mProgressBar.setVisibility(View.VISIBLE);

        commonMethods = new CommonMethods(this);


        sharedPreferences = this.getSharedPreferences("driver_prefference", MODE_PRIVATE);

        loginPresenter = new LoginPresenter(this, LoginActivity.this);

        // Starts the service-location fetch at once; Volley delivers its reply later on the main
        // thread, where it updates the support label.
        GetServiceLocations();
        // set cursor to last
        if (phoneEditText.getText().length() != 0) {
            phoneEditText.setSelection(phoneEditText.getText().length());
        }
        screenArrange();
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With text present, the icon offered is the opposite of the current state. When
                // the field is cleared, input goes back to masked and both icons hide, so the next
                // text always starts masked.
                if (s.length() != 0) {
                    if (isPasswordEyeEnable) {
                        mPasswordEnableEye.setVisibility(View.GONE);
                        mPasswordRemoveEye.setVisibility(View.VISIBLE);
                    } else {
                        mPasswordEnableEye.setVisibility(View.VISIBLE);
                        mPasswordRemoveEye.setVisibility(View.GONE);
                    }
                } else {
                    isPasswordEyeEnable = false;
                    passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mPasswordEnableEye.setVisibility(View.GONE);
                    mPasswordRemoveEye.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Runs the login only when validation passes. The progress bar shown here is hidden by
     * loginFailure or by the recharge-type step that follows a success.
     */
    @OnClick(R.id.doneBtn1)
    public void doneClickEvent(View view) {
        if (validateLoginForm()) {
            commonMethods.closeKeyboard(phoneEditText, passwordEditText);
            mProgressBar.setVisibility(View.VISIBLE);
            loginPresenter.loginApiCall(createLoginRequestJson());
        }
    }

    public void forgetPasswordClickEvent(View view) {
        startActivity(new Intent(this, ForgetPassword.class));
    }

    /**
     * Shows the password as plain text. Changing the input type can move the cursor, so it is put
     * back at the end.
     */
    public void enablePasswordEye(View view) {
        isPasswordEyeEnable = true;
        mPasswordEnableEye.setVisibility(View.GONE);
        mPasswordRemoveEye.setVisibility(View.VISIBLE);
        passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        passwordEditText.setSelection(passwordEditText.length());
    }

    /**
     * Masks the password again and offers the show icon, keeping the cursor at the end.
     */
    public void disablePasswordEye(View view) {
        isPasswordEyeEnable = false;
        mPasswordRemoveEye.setVisibility(View.GONE);
        mPasswordEnableEye.setVisibility(View.VISIBLE);
        passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEditText.setSelection(passwordEditText.length());
    }

    /**
     * Login-contract success callback. The home screen opens from the recharge-type request's
     * listeners, not from here.
     */
    @Override
    public void loginSuccess() {
        GetRechargeTypeMaster();
    }

    /**
     * Hides the progress bar started in doneClickEvent and shows the given message as a short
     * toast.
     */
    @Override
    public void loginFailure(String message) {
        mProgressBar.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fetches the service locations and stores the raw body under service_location. For each
     * location whose identity name occurs in the device's city string, it writes the balances and
     * support email and phone to preferences; a later match overwrites an earlier one. Every
     * success reply ends by refreshing the support label and hiding the progress bar.
     */
    public void GetServiceLocations() {
        String accessToken = SessionSave.getSession("authorization_token", this);
        RequestQueue requestQueue = DorbeBexApplication.getInstance().getRequestQueue();
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.GET, DriverConfig.SERVICE_LOCATIONS, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // A body that is not valid JSON skips straight to the support label, which
                        // then shows a stored number or the built-in default.
                        if (commonMethods.isJSONValid(response.toString())) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response.toString());
                                // Without a data key nothing is stored, so the preferences keep
                                // the values from an earlier fetch.
                                if (jsonObject.has("data")) {

                                    Constant.printMsg("Service Locations :1: " + response.toString());
                                    SessionSave.saveSession("service_location", response.toString(), LoginActivity.this);
                                    Constant.printMsg("Service Locations :: " + response.toString());
                                    Gson gson = new Gson();
                                    // Gson maps the same body into typed objects for the loop. A
                                    // parse error or a null data list ends up in the outer catch.
                                    RootObjectServiceLocation rootObjectServiceLocation = gson.fromJson(response.toString(), RootObjectServiceLocation.class);

                                    String city = "";
                                    GPSTracker gps = new GPSTracker(LoginActivity.this);
                                    // Both stay 0.0 without a fix, so the address lookup then runs
                                    // for 0,0.
                                    double latitude = 0.0;
                                    double longitude = 0.0;

                                    try {
                                        if (gps.canGetLocation()) {
                                            latitude = gps.getLatitude(); // latitude
                                            longitude = gps.getLongitude(); // longitude

                                            Constant.printMsg("Alex get Lat lang>>>>>>>" + latitude + "  " + longitude);


                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    try {
                                        // The first three address parts are joined with no
                                        // separator; for example {"X", "Y", "Z"} gives "XYZ". An
                                        // array shorter than three throws and falls into the
                                        // catch.
                                        String[] address = commonMethods.getAddress(String.valueOf(latitude), String.valueOf(longitude));
                                        city = address[0] + address[1] + address[2];
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // Inside the catch, city is still empty because the
                                        // assignment above never completed, so the geocode
                                        // fallback runs every time this branch is taken.
                                        if (city.trim().isEmpty()) {
                                            city = requestingLocationConvert(latitude, longitude);
                                        }

                                    }

                                    if (city.trim().isEmpty()) {
                                        city = requestingLocationConvert(latitude, longitude);
                                    }

                                    Constant.printMsg("Getting city>>>>>>" + city);

                                    for (int k = 0; k < rootObjectServiceLocation.getData().size(); k++) {
                                        LocationDetails location = rootObjectServiceLocation.getData().get(k).getLocationDetails();

                                        Constant.printMsg("Getting city from server>>>>>>" + location.getIdentityName());
                                        // This is a substring test: city "XYZ" matches an identity
                                        // name "Y" or "XYZ", while an empty city matches only an
                                        // empty name. A null identity name throws and ends the
                                        // loop through the outer catch.
                                        if (city.contains(location.getIdentityName())) {

                                            // These fallbacks are used only if a getter throws. A
                                            // getter that returns null stores null.
                                            String minBalance = "0";
                                            String maxBalance = "10000";
                                            String mediumBallnce = "0";

                                            try {
                                                minBalance = rootObjectServiceLocation.getData().get(k).getDriverMinimumBalance();
                                                maxBalance = rootObjectServiceLocation.getData().get(k).getDriverHighBalance();
                                                mediumBallnce = rootObjectServiceLocation.getData().get(k).getDriverMediumBalance();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            Constant.printMsg("Alex get data>>>>>>>> " + minBalance + "  " + maxBalance + " " + mediumBallnce);
                                            // A null support or driver object throws on this line,
                                            // so nothing is written for this location and the loop
                                            // stops in the outer catch.
                                            Constant.printMsg("Getting city from getIdentityName>>>>>>" + location.getSupport().getDriver().getPhone());

                                            SharedPreferences.Editor editor = sharedPreferences.edit();
                                            editor.putString("userBalanceMin", minBalance);
                                            editor.putString("userBalanceMax", maxBalance);
                                            editor.putString("userBalanceMed", mediumBallnce);
                                            editor.putString("userSupportEmail", location.getSupport().getDriver().getEmail());
                                            editor.putString("userSupportNumber", location.getSupport().getDriver().getPhone());
                                            // apply writes to disk in the background, but the
                                            // in-memory values are visible at once to the
                                            // getString that sets the support label.
                                            editor.apply();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // Runs after every success reply, valid or not. The label shows
                        // "0123456789" until some fetch has stored a support number.
                        mCallSupport.setText("Support - " + sharedPreferences.getString("userSupportNumber", "0123456789"));
                        mProgressBar.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A snackbar appears only when the server sent a response body. A timeout
                        // or a lost connection just hides the progress bar.
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), "Login Failed! Try Again Later").show();
                        }
                        mProgressBar.setVisibility(View.GONE);
                    }
                }) {
                    // Sends the stored authorization token as a bearer header, the same way as
                    // GetRechargeTypeMaster.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/json");
                        headers.put("Authorization", "Bearer " + accessToken);
                        return headers;
                    }
                };

        // 10 s initial timeout, one retry, multiplier 1.0. Volley grows the timeout by timeout ×
        // multiplier, so the retry waits 20 s and a silent server takes up to 30 s in all.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        jsObjRequest.setShouldCache(false);
        // Together with setShouldCache(false), removing any entry cached under this URL forces a
        // fresh network reply each time.
        requestQueue.getCache().remove(DriverConfig.SERVICE_LOCATIONS);
        requestQueue.add(jsObjRequest);
    }

    /**
     * Holds the last locality from a geocode reply. It is null until the first one arrives, which
     * is how the first arrival is detected.
     */
    String City;

    /**
     * Starts a reverse geocoding request; the locality is stored in City when the
     * response arrives, so the value returned is the one from an earlier lookup, or "" before
     * any. The first locality to arrive matches the service locations again.
     */
    private String requestingLocationConvert(double lati, double longi) {
        try {

            // Coordinates use Java's default double text; for example 12.5 and 77.25 give
            // latlng=12.5,77.25.
            String url = DriverConfig.GEOCODE_URL + "?latlng=" + lati + "," + longi + "&sensor=false" + "&key=" + "YOUR_GOOGLE_MAPS_API_KEY";

            RequestQueue requestQueue = DorbeBexApplication.getInstance().getRequestQueue();
            JsonObjectRequest jsObjRequest = new JsonObjectRequest
                    (com.android.volley.Request.Method.GET, url, null, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {

                            System.out.println("sfhsjklafsjlafasjfaslf    " + response.toString());
                            JSONObject object = (JSONObject) response;
                            try {
                                // Only the first result is read. An empty results array throws
                                // JSONException, which is caught below and leaves City unchanged.
                                JSONObject location = object.getJSONArray("results").getJSONObject(0);

                                String location_string = location.getString("formatted_address");
                                System.out.println("ksdjflsdkflksdj" + location_string);

                                JSONArray address_components = location.getJSONArray("address_components");
                                for (int i = 0; i < address_components.length(); i++) {
                                    JSONObject addressComponent = address_components.getJSONObject(i);
                                    String long_name = addressComponent.getString("long_name");
                                    JSONArray types = addressComponent.getJSONArray("types");

                                    // Only the first type of each component is compared, and only
                                    // a locality component changes any state.
                                    String Type = types.getString(0);

                                    if (Type.equalsIgnoreCase("street_number")) {

                                    } else if (Type.equalsIgnoreCase("route")) {

                                    } else if (Type.equalsIgnoreCase("sublocality")) {

                                    } else if (Type.equalsIgnoreCase("locality")) {
                                        // firstCity is read before the assignment, so later
                                        // localities replace City without starting another fetch.
                                        boolean firstCity = City == null;
                                        City = long_name;
                                        if (firstCity) {
                                            GetServiceLocations();
                                        }
                                        System.out.println("ksdjflsdkflksdj111111dfsf1" + City);
                                    } else if (Type.equalsIgnoreCase("administrative_area_level_2")) {

                                    } else if (Type.equalsIgnoreCase("administrative_area_level_1")) {

                                    } else if (Type.equalsIgnoreCase("country")) {

                                    } else if (Type.equalsIgnoreCase("postal_code")) {

                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                        // A failed lookup leaves City as it was, so callers keep getting the
                        // earlier value.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
// Add the request to the RequestQueue.
            requestQueue.add(jsObjRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return City != null ? City : "";
    }


    /**
     * Creating driver login api request json.
     *
     * @return JSONObject.
     */
    private JSONObject createLoginRequestJson() {
        // Builds phone, password, role "driver", a deviceDetails object, and a currentLocation
        // object whose coordinates are strings, "0.0" each when there is no GPS fix.
        JSONObject requestJsonObject = new JSONObject();

        String deviceID = "";
        String deviceType = "Android";
        try {
            // If reading the ID fails, deviceID stays empty and the request is still built.
            deviceID = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, release 9 on API 28 gives "9(28)".
        String deviceOsVersion = android.os.Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")";

        double latitude = 0.0;
        double longitude = 0.0;
        GPSTracker gps = new GPSTracker(this);

        if (gps.canGetLocation()) {
            latitude = gps.getLatitude(); // latitude
            longitude = gps.getLongitude(); // longitude
            Constant.printMsg("Alex get Lat lang>>>>>>>" + latitude + "  " + longitude);
        }

        try {
            requestJsonObject.put("phone", phoneEditText.getText().toString());
            requestJsonObject.put("password", passwordEditText.getText().toString());
            requestJsonObject.put("role", "driver");

            JSONObject deviceDetailsJsonObject = new JSONObject();
            deviceDetailsJsonObject.put("deviceID", deviceID);
            deviceDetailsJsonObject.put("deviceType", deviceType);
            deviceDetailsJsonObject.put("deviceOsVersion", deviceOsVersion);
            // May ask Firebase for a new token and save it, as a side effect of building the
            // request.
            deviceDetailsJsonObject.put("deviceToken", getFcmToken());
            requestJsonObject.put("deviceDetails", deviceDetailsJsonObject);

            JSONObject currentLocationJsonObject = new JSONObject();
            currentLocationJsonObject.put("latitude", String.valueOf(latitude));
            currentLocationJsonObject.put("longitude", String.valueOf(longitude));
            requestJsonObject.put("currentLocation", currentLocationJsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestJsonObject;
    }

    /**
     * @return FCM token.
     */
    private String getFcmToken() {
        // A stored non-blank token is reused. Otherwise the current Firebase instance-ID token is
        // fetched and saved, so later logins read it from storage.
        String fcmToken = SessionSave.getFcmToken(getApplicationContext());
        if (fcmToken != null && fcmToken.trim().length() > 0) {
            System.out.println("Hi stored token found");
        } else {
            fcmToken = FirebaseInstanceId.getInstance().getToken();
            SessionSave.saveFcmToken(fcmToken, getApplicationContext());
            System.out.println("Hi refreshed token received");
        }
        return fcmToken;
    }


    //------- Login form validation -----//
    public boolean validateLoginForm() {
        boolean isValid = true;
        // Stays empty, so each dialog from this method has only a title and an OK button.
        String alertMessage = "";

        // Checks run in order and only the first problem is reported: empty phone, then a phone of
        // nine characters or fewer ("987654321" fails, ten characters pass), then an empty
        // password.
        if (phoneEditText.getText().toString().isEmpty()) {
            alertView(this, "" + getResources().getString(R.string.enter_mobile_number), "" + alertMessage, "" + getResources().getString(R.string.alert_ok), "");
            isValid = false;
        } else if (phoneEditText.getText().toString().length() <= 9) {
            alertView(this, "" + getResources().getString(R.string.enter_valid_ph_no), "" + alertMessage, "" + getResources().getString(R.string.alert_ok), "");
            isValid = false;
        } else if (passwordEditText.getText().toString().isEmpty()) {
            alertView(this, "" + getResources().getString(R.string.enter_the_password), "" + alertMessage, "" + getResources().getString(R.string.alert_ok), "");
            isValid = false;
        }
        return isValid;
    }

    //--------- Alert dialog ---------//
    public void alertView(Context context, String alertTitle, String alertMessage, String alertPositiveButton, String alertNegative) {
        // The positive button has no listener, so it only dismisses the dialog. Any exception
        // while building or showing is printed and ignored.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
            builder.setTitle(alertTitle + "");
            builder.setMessage(alertMessage + "");
            builder.setPositiveButton(alertPositiveButton + "", null);
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the recharge types and stores the raw body under recharge_type_master. It then opens
     * HomeScreenActivity with SCREEN set to HOMESCREEN1 and finishes this screen, so Back does not
     * return to the login form.
     */
    public void GetRechargeTypeMaster() {
        String accessToken = SessionSave.getSession("authorization_token", this);
        RequestQueue requestQueue = DorbeBexApplication.getInstance().getRequestQueue();
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.GET, DriverConfig.RECHARGE_TYPE_MASTER, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (commonMethods.isJSONValid(response.toString())) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response.toString());
                                // Only a body with a data key is stored and leads to the home
                                // screen.
                                if (jsonObject.has("data")) {

                                    SessionSave.saveSession("recharge_type_master", response.toString(), LoginActivity.this);
                                    Constant.printMsg("Recharge Type :: " + response.toString());

                                    mProgressBar.setVisibility(View.GONE);
                                    Intent intent = new Intent(LoginActivity.this, HomeScreenActivity.class);
                                    intent.putExtra("SCREEN", "HOMESCREEN1");
                                    startActivity(intent);
                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any error, a timeout or no connection too, still opens the home screen,
                        // without a stored recharge-type response.
                        mProgressBar.setVisibility(View.GONE);
                        Intent intent = new Intent(LoginActivity.this, HomeScreenActivity.class);
                        intent.putExtra("SCREEN", "HOMESCREEN1");
                        startActivity(intent);
                        finish();
                    }
                }) {
                    // Sends the same bearer-token headers as GetServiceLocations.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/json");
                        headers.put("Authorization", "Bearer " + accessToken);
                        return headers;
                    }
                };

        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        jsObjRequest.setShouldCache(false);
        // Same fresh-fetch steps and 10 s timeout with one retry as the service-location request.
        requestQueue.getCache().remove(DriverConfig.RECHARGE_TYPE_MASTER);
        requestQueue.add(jsObjRequest);
    }

    /**
     * Sizes views as integer fractions of the screen height. At 1080 × 1920, both fields are 1920
     * × 8 / 100 = 153 px tall, the password block sits 57 px lower, and the eye icons are 48 px
     * square with a 15 px top margin and a 75 px right margin.
     */
    private void screenArrange() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width, height;
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;

        // Publishes the screen size in static Constant fields.
        Constant.screeHeight = height;
        Constant.screeWidth = width;

        FrameLayout.LayoutParams editParama = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        editParama.height = height * 8 / 100;
        phoneEditText.setLayoutParams(editParama);

        RelativeLayout.LayoutParams passwordLayoutParama = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        passwordLayoutParama.setMargins(0, height * 3 / 100, 0, 0);
        mPasswordFrameLayout.setLayoutParams(passwordLayoutParama);

        FrameLayout.LayoutParams passwordEditParama = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        passwordEditParama.height = height * 8 / 100;
        passwordEditText.setLayoutParams(passwordEditParama);

        FrameLayout.LayoutParams confirmPassEyeImageParama = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Multiplying before dividing keeps integer precision: 1920 × 5 = 9600, / 2 = 4800, / 100
        // = 48.
        confirmPassEyeImageParama.height = height * 5 / 2 / 100;
        confirmPassEyeImageParama.width = height * 5 / 2 / 100;
        confirmPassEyeImageParama.gravity = Gravity.RIGHT | Gravity.CENTER;
        confirmPassEyeImageParama.setMargins(0, (int) (height * 0.8 / 100), width * 7 / 100, 0);
        // One params object serves both eye icons, so they sit at the same spot and are swapped by
        // visibility.
        mPasswordEnableEye.setLayoutParams(confirmPassEyeImageParama);
        mPasswordRemoveEye.setLayoutParams(confirmPassEyeImageParama);
    }

}
