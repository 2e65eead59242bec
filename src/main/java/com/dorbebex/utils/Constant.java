package com.dorbebex.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Values shared between screens, and the log and toast helpers.
 */
public class Constant {

    public static int screeHeight, screeWidth;

    /**
     * Set when the passenger cancels the trip; empty otherwise.
     */
    public static String CANCELED = "";
    public static String TRIPID = "";
    public static String ONGOING_ID = "";
    public static String TRIP_STATUS = "";

    public static void printMsg(String msg) {
        Log.d("DorbeBex", String.valueOf(msg));
    }

    public static void showLogMsg(String msg) {
        Log.e("DorbeBex", String.valueOf(msg));
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
