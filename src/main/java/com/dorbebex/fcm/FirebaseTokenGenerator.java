/*
 * Keeps the server's copy of this device's push token current. When Firebase issues a new token,
 * onTokenRefresh stores it in the session. Only for a logged-in user does it post the token, with
 * device details, as a Volley JSON request to the device-details endpoint. A matching success
 * reply marks the token as sent, and a reply that fails to parse marks it unsent. The pref field
 * set in onTokenRefresh is read by getDeviceDetails for the user ID, so it must be assigned before
 * postFcmToken runs.
 */
package com.dorbebex.fcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorbebex.DorbeBexApplication;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorbebex.sessionmanager.SessionSave;
import com.dorbebex.utils.Constant;
import com.dorbebex.utils.DriverConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseTokenGenerator extends FirebaseInstanceIdService {

    private static final String TAG = FirebaseTokenGenerator.class.getSimpleName();
    SharedPreferences pref;
    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        //Getting registration token

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        pref = getSharedPreferences("driver_prefference",Context.MODE_PRIVATE);

        //Logging the token refresh without the token itself
        System.out.println( "Hi fcm token " + (refreshedToken != null ? "received" : "null"));
        //saving token on prefs
        SessionSave.saveFcmToken(refreshedToken,getApplicationContext());
        // When logged out the token is only saved locally; nothing is sent.
        if ( SessionSave.getLoggedInStatus( getApplicationContext())){
            postFcmToken(refreshedToken);
        }
    }

    public void postFcmToken( String fcmToken) {
        JSONObject jsonBody = getDeviceDetails(fcmToken);
        Constant.printMsg("Fcm token send  request. URL......." +DriverConfig.UPDATE_DEVICE_DETAILS+ "  Request : " + jsonBody);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,DriverConfig.UPDATE_DEVICE_DETAILS, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Constant.printMsg("reponse of Fcm token update maps activity  ........" + response);
                // Null or empty replies leave the sent status unchanged.
                if(response != null && response.length() > 0) {
                    try {
                        // Status must be exactly 200 and the message must match ignoring case; any
                        // other reply also leaves the flag as it was.
                        if (response.has("status") && response.getInt("status") == 200 && response.has("message") && response.getString("message") != null && response.getString("message").equalsIgnoreCase("User device details updated")) {
                            SessionSave.saveFcmSentStatus(true,getApplicationContext());

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // getInt or getString throw when a field has an unconvertible type, which
                        // lands here and marks the token unsent.
                        SessionSave.saveFcmSentStatus(false,getApplicationContext());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures are only logged and do not touch the sent flag.
                Constant.printMsg("robin login error >>>>>>>>>>>>>" + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                // The auth token is read from the session each time headers are built, so it
                // reflects the current login.
                headers.put("Authorization", "Bearer " + SessionSave.getSession("authorization_token", getApplicationContext()));
                return headers;
            }
        };

        RequestQueue queue = DorbeBexApplication.getInstance().getRequestQueue();
        // 10 second first timeout, one retry, backoff 1; Volley grows the timeout by the
        // multiplier, so the retry waits 20 seconds.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        jsonObjReq.setShouldCache(false);
        // With caching off and any cached entry under this URL removed, the reply comes from the
        // network rather than the cache.
        queue.getCache().remove(DriverConfig.UPDATE_DEVICE_DETAILS);
        queue.add(jsonObjReq);
    }

    /**
     * Builds the body as {"deviceDetails": {...}, "userID": ..., "userType": "driver"}, converting
     * Gson's tree to an org.json object through its JSON text.
     */
    private JSONObject getDeviceDetails( String fcmToken) {
        String deviceID = "", deviceType, osVersion, os, model, brand, appVersion = "";
        JSONObject jsonBody = null;
        JsonObject jsonObject = null;
        try {
            // If reading ANDROID_ID fails, deviceID stays empty.
            deviceID = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);

        } catch (Exception e) {
            e.printStackTrace();
        }

        deviceType = "Android";
        // Each field pairs a readable value with a build detail in parentheses, as
        // RELEASE(SDK_INT).
        osVersion = android.os.Build.VERSION.RELEASE + "(" + android.os.Build.VERSION.SDK_INT + ")";
        os = System.getProperty("os.version") + "(" + android.os.Build.VERSION.INCREMENTAL + ")";
        model = android.os.Build.MODEL + "(" + android.os.Build.PRODUCT + ")";
        brand = android.os.Build.BRAND;

        try {
            // If the package lookup fails, appVersion stays empty.
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Constant.printMsg("Get Mobile Info\n deviceID: " + deviceID + "\n deviceType: " + deviceType + "\n osVersion: " + osVersion + "\n os: " + os + "\n model: " + model + "\n brand: " + brand + "\n appVersion: " + appVersion);
        try {
            JsonObject deviceDetails = new JsonObject();
            deviceDetails.addProperty("deviceID", deviceID);
            deviceDetails.addProperty("deviceToken", fcmToken);
            deviceDetails.addProperty("appVersion", appVersion);
            deviceDetails.addProperty("deviceType", deviceType);
            deviceDetails.addProperty("os", os);
            deviceDetails.addProperty("osVersion", osVersion);
            deviceDetails.addProperty("brand", brand);
            deviceDetails.addProperty("model", model);

             jsonObject = new JsonObject();
             jsonObject.add("deviceDetails",deviceDetails);
             // A missing user_id is sent as an empty string.
             jsonObject.addProperty("userID",pref.getString("user_id",""));

             jsonObject.addProperty("userType","driver");



        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // If this conversion throws, jsonBody stays null and the request is sent with no body.
            jsonBody = new JSONObject(new Gson().toJson(jsonObject));
            Constant.printMsg("Fcm posting device details" + jsonBody.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonBody;
    }
}
