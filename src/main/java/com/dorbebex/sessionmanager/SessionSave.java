/*
 * Static helpers that persist driver session data in the private SharedPreferences file named by
 * LOGGED_IN_SESSION, plus a distance value in a separate file named DIS. The constants are key
 * names for the generic saveSession, getSession and removeSession. The typed helpers for FCM
 * token, login status, trip id, waiting time and waiting fare speed use fixed keys of their own in
 * the same file. Writes go through apply, which returns before the disk write finishes, or commit,
 * which writes synchronously.
 */
package com.dorbebex.sessionmanager;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionSave {

    /**
     * Name of the preference file, not a key.
     */
    public static final String LOGGED_IN_SESSION = "driver_prefference";
    public static final String USER_ID = "user_id";
    public static final String AUTHORIZATION_TOKEN = "authorization_token";

    public static final String FIRST_NAME = "firstname";
    public static final String LAST_NAME = "lastname";
    public static final String MIDDLE_NAME = "middlename";
    public static final String USER_EMAIL = "useremail";
    public static final String USER_PHONE = "userphone";
    public static final String USER_SECONDARY_NUMBER = "secondary";
    public static final String USER_RATING = "rating";
    public static final String USER_ROLE = "role";
    public static final String USER_REFERRAl_CODE = "referralcode";
    public static final String USER_WALLET = "userBalance";
    public static final String VEHICLEADDED = "vehicle_added";

    public static final String USER_VEHICLE_MODEL = "vehicle_model";
    public static final String USER_VEHICLE_REG_NUMBER = "vehicle_reg_number";

    public static final String DRIVER_STATUS_ID = "driver_status_id";
    public static final String SWIFT_ON = "swift_on";
    public static final String SWIFT_OFF = "swift_off";

    public static final String SWIFT_ID = "swift_id";

    public static final String VEHICLE_TYPE = "vehicle_type";
    public static final String VEHICLE_COLOR = "vehicle_color";
    public static final String VEHICLE_BRAND = "vehicle_brand";
    public static final String VEHICLE_ID = "vehicle_id";
    public static final String SERVICE_LOCATIONS = "service_location";
    public static final String RECHARGE_TYPE_MASTER = "recharge_type_master";
    /**
     * Same string as the fixed key that saveTripId and getTripId use.
     */
    public static final String CURRENT_BOOKING_ID = "current_booking_id";
    /**
     * Same key strings that saveWaitTime and savewaitingFareSpeed use; those methods store the
     * values as long and int rather than as strings.
     */
    public static final String WAITING_TIME = "waitingTime";
    public static final String WAITING_FARE_SPEED = "waitingFareSpeed";
    public static final String TRIP_ID = "trip_id";

    public static void saveSession(String sessionName, String value, Context context) {
        SharedPreferences pref;
        SharedPreferences.Editor editor;

        pref = context.getSharedPreferences(LOGGED_IN_SESSION, Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putString(sessionName, value);
        editor.apply();
    }

    public static String getSession(String sessionName, Context context) {
        SharedPreferences pref;
        pref = context.getSharedPreferences(LOGGED_IN_SESSION, Context.MODE_PRIVATE);
        // Returns null when the key was never saved or has been removed.
        return pref.getString(sessionName, null);
    }

    public static void clearSession(Context context) {
        SharedPreferences pref;
        SharedPreferences.Editor editor;

        pref = context.getSharedPreferences(LOGGED_IN_SESSION, Context.MODE_PRIVATE);
        editor = pref.edit();
        // Removes every key in the session file, including FCM token, sent flag, login status and
        // trip id; the DIS distance file is separate and keeps its value.
        editor.clear();
        editor.apply();
    }

    public static void removeSession(String sessionName, Context context) {
        SharedPreferences pref;
        SharedPreferences.Editor editor;

        pref = context.getSharedPreferences(LOGGED_IN_SESSION, Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.remove(sessionName).apply();
    }

    public static void setDistance(Float value, Context con) {
        // value is unboxed for putFloat, so it must not be null.
        SharedPreferences pref = con.getSharedPreferences("DIS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putFloat("DISTANCE", value);
        editor.apply();
    }

    public static float getDistance(Context con) {
        SharedPreferences preferences = con.getSharedPreferences("DIS", Context.MODE_PRIVATE);
        // 0 when no distance has been stored.
        return preferences.getFloat("DISTANCE", 0);
    }


    public static void saveFcmToken(String token, Context mContext) {
        // Returns without saving when no context is available; the other null-guarded setters
        // below do the same.
        if (mContext == null) {
            return;
        } else {
            SharedPreferences pref;
            SharedPreferences.Editor editor;
            pref = mContext.getSharedPreferences(LOGGED_IN_SESSION, Context.MODE_PRIVATE);
            editor = pref.edit();
            editor.putString("fcm_token", token);
            editor.commit();
            // A newly stored token is marked as not yet sent, so getFcmSentStatus reports false
            // until the send is recorded.
            saveFcmSentStatus(false, mContext);
        }
    }

    public static String getFcmToken(Context mContext) {
        SharedPreferences pref = mContext.getSharedPreferences(LOGGED_IN_SESSION, Context.MODE_PRIVATE);
        // Empty string, not null, when no token is stored.
        return pref.getString("fcm_token", "");
    }

    public static void saveFcmSentStatus(boolean sentStatus, Context mContext) {
        if (mContext == null) {
            return;
        } else {
            SharedPreferences pref;
            SharedPreferences.Editor editor;
            pref = mContext.getSharedPreferences(LOGGED_IN_SESSION, Context.MODE_PRIVATE);
            editor = pref.edit();
            editor.putBoolean("fcm_token_sent_status", sentStatus);
            editor.commit();
        }
    }

    public static boolean getFcmSentStatus(Context mContext) {
        SharedPreferences pref = mContext.getSharedPreferences(LOGGED_IN_SESSION, Context.MODE_PRIVATE);
        return pref.getBoolean("fcm_token_sent_status", false);
    }

    public static boolean storeLoggedInStatus(boolean isLoggedIn,Context mcontext){
        SharedPreferences pref = mcontext.getSharedPreferences(LOGGED_IN_SESSION, Context.MODE_PRIVATE);
        // commit writes synchronously, so the read below sees the new value and the method returns
        // isLoggedIn.
        pref.edit().putBoolean("loginUserStatus", isLoggedIn).commit();
        return pref.getBoolean("loginUserStatus",isLoggedIn);
    }

    /*For getting the logged in user status*/
    public static boolean getLoggedInStatus(Context mContext) {
        SharedPreferences pref = mContext.getSharedPreferences(LOGGED_IN_SESSION, Context.MODE_PRIVATE);
        // false until storeLoggedInStatus has written a value, and again after clearSession.
        return pref.getBoolean("loginUserStatus",false);
    }

    public static void saveTripId(String sessionName,String value, Context context) {
        SharedPreferences pref;
        SharedPreferences.Editor editor;

        if (context == null) {
            return;
        } else {

            pref = context.getSharedPreferences(LOGGED_IN_SESSION, Context.MODE_PRIVATE);
            editor = pref.edit();
            // Always stored under current_booking_id, the CURRENT_BOOKING_ID key, whatever
            // sessionName holds.
            editor.putString("current_booking_id", value);
            editor.commit();
        }
    }

    public static String getTripId(Context mContext) {
        SharedPreferences pref = mContext.getSharedPreferences(LOGGED_IN_SESSION, Context.MODE_PRIVATE);
        // Empty string when no trip id is stored.
        return pref.getString("current_booking_id", "");
    }

    public static void saveWaitTime(long waitTime, Context context) {
        SharedPreferences pref;
        SharedPreferences.Editor editor;

        if (context == null) {
            return;
        } else {

            pref = context.getSharedPreferences(LOGGED_IN_SESSION, Context.MODE_PRIVATE);
            editor = pref.edit();
            // Stored as a long, so reading this key back needs getLong, as in getWaitTime.
            editor.putLong("waitingTime", waitTime);
            editor.commit();
        }
    }

    public static long getWaitTime(Context mContext) {
        SharedPreferences pref = mContext.getSharedPreferences(LOGGED_IN_SESSION, Context.MODE_PRIVATE);
        // 0 when nothing has been saved.
        return pref.getLong("waitingTime", 0);
    }

    public static void savewaitingFareSpeed(int speed, Context context) {
        SharedPreferences pref;
        SharedPreferences.Editor editor;

        if (context == null) {
            return;
        } else {

            pref = context.getSharedPreferences(LOGGED_IN_SESSION, Context.MODE_PRIVATE);
            editor = pref.edit();
            editor.putInt("waitingFareSpeed", speed);
            editor.commit();
        }
    }

    public static int getwaitingFareSpeed(Context mContext) {
        SharedPreferences pref = mContext.getSharedPreferences(LOGGED_IN_SESSION, Context.MODE_PRIVATE);
        // 3 when no speed has been saved.
        return pref.getInt("waitingFareSpeed", 3);
    }

}
