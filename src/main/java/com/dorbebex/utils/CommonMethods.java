/*
 * Instance helpers tied to the context given at construction: the location, keyboard and
 * settings-dialog helpers use that context, while createProgressDialog and the static
 * isAppIsInBackground take their own. The number helpers parse with Double.parseDouble and print
 * with Locale.US, so the decimal mark is always a dot. The date helpers parse with
 * SimpleDateFormat and fall back to the input, or to zero, instead of throwing. getLocation tries
 * GPS first and then the network.
 */
package com.dorbebex.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Helpers the screens share: JSON checks, number and date formats, messages, views, location and
 * permissions.
 */
public class CommonMethods {

    /**
     * Prefix that spannableColor puts in front of the amount; public and not final, so it can be
     * changed on each instance.
     */
    public String symbolRupee = "\u20B9";
    /**
     * Should be an Activity for askUserToOpenGPS, because showing an AlertDialog needs a window
     * token and starting the settings screen needs an activity task.
     */
    private final Context context;

    public CommonMethods(Context context) {
        this.context = context;
    }

    /**
     * True for a JSON object or array; false for null or anything else.
     */
    public boolean isJSONValid(String text) {
        if (text == null) {
            return false;
        }
        // Tries an object first and then an array: "[1,2]" fails the first parse and passes the
        // second, giving true, while "42" fails both and gives false.
        try {
            new JSONObject(text);
        } catch (JSONException ex) {
            try {
                new JSONArray(text);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    public Snackbar getRedSnackBar(View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        // Only the background is recoloured; the caller still has to call show() on the returned
        // bar.
        snackbar.getView().setBackgroundColor(Color.RED);
        return snackbar;
    }

    /**
     * The number with two decimals, "12.5" gives "12.50"; text that is not a number gives "0.00".
     */
    public String StringToDecimal(String value) {
        return formatNumber(value, "%.2f");
    }

    /**
     * One decimal, so "3.14159" gives "3.1" and null gives "0.0".
     */
    public String StringToOneDecimalPoint(String value) {
        return formatNumber(value, "%.1f");
    }

    private String formatNumber(String value, String format) {
        try {
            // Locale.US keeps the decimal mark a dot whatever the device language; "abc" throws
            // NumberFormatException and null throws NullPointerException, and both are caught to
            // format zero.
            return String.format(Locale.US, format, Double.parseDouble(value));
        } catch (NumberFormatException | NullPointerException e) {
            return String.format(Locale.US, format, 0.0);
        }
    }

    /**
     * The date re-written from one pattern into another; the text as it came when it doesn't parse.
     */
    public String changeDateFormat(String inputFormat, String outputFormat, String date) {
        try {
            // Both patterns use the device locale, so month or day names in them follow the device
            // language; a null date or a bad pattern is caught like a parse failure.
            return new SimpleDateFormat(outputFormat, Locale.getDefault())
                    .format(new SimpleDateFormat(inputFormat, Locale.getDefault()).parse(date));
        } catch (Exception e) {
            return date;
        }
    }

    /**
     * The amount after the rupee sign, in green.
     */
    public CharSequence spannableColor(String amount) {
        SpannableString text = new SpannableString(symbolRupee + " " + amount);
        // The span covers the whole text, rupee sign included; a null amount prints as "null"
        // after the sign.
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#2E7D32")), 0, text.length(), 0);
        return text;
    }

    /**
     * Seconds as "HH:mm:ss".
     */
    public String getTripTime(double seconds) {
        // Rounds to whole seconds first, so 3725.6 becomes 3726 and gives 01:02:06; hours are not
        // capped at 24, so 90000 gives 25:00:00.
        long total = Math.round(seconds);
        return String.format(Locale.US, "%02d:%02d:%02d", total / 3600, (total % 3600) / 60, total % 60);
    }

    /**
     * Milliseconds from one date to the other (negative when "to" is earlier), both in the format
     * given; 0 when either doesn't parse.
     */
    public long DateDiff(SimpleDateFormat format, String from, String to) {
        try {
            // Subtracts from from to, so with the pattern HH:mm going from 10:00 to 10:30 gives
            // 1800000.
            return format.parse(to).getTime() - format.parse(from).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public void closeKeyboard(EditText... editTexts) {
        // A null InputMethodManager or a null field is skipped instead of failing, and passing no
        // views does nothing.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (EditText editText : editTexts) {
            if (editText != null && imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    public void closeTheView(View view) {
        // GONE also removes the view from the layout, unlike INVISIBLE, which keeps its space.
        view.setVisibility(View.GONE);
    }

    public void expandTheView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the context passed in, not the stored one; it can't be cancelled, so the caller has to
     * dismiss it.
     */
    public ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * The device geocoder's address line, locality and state for the point. Throws when the
     * geocoder finds no address, so callers fall back to their own look-up.
     */
    public String[] getAddress(String latitude, String longitude) throws Exception {
        // A non-numeric latitude or longitude throws NumberFormatException before the look-up, and
        // an empty result list throws IndexOutOfBoundsException at get(0).
        List<Address> addresses = new Geocoder(context, Locale.getDefault())
                .getFromLocation(Double.parseDouble(latitude), Double.parseDouble(longitude), 1);
        Address address = addresses.get(0);
        // Fixed order: index 0 is the address line, 1 the locality and 2 the admin area; missing
        // parts become empty strings, so callers can join them without null checks.
        return new String[]{nonNull(address.getAddressLine(0)), nonNull(address.getLocality()), nonNull(address.getAdminArea())};
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    public boolean isGPSEnabled() {
        // Reports whether the provider is switched on, not whether it has a fix.
        return locationManager().isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public boolean isNetworkEnabled() {
        return locationManager().isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The last known position from GPS, else from the network; null without one or without the
     * permission.
     */
    public Location getLocation() {
        try {
            Location location = null;
            // A null GPS result, or GPS being off, falls through to the network provider.
            if (isGPSEnabled()) {
                location = locationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (location == null && isNetworkEnabled()) {
                location = locationManager().getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            return location;
        } catch (SecurityException e) {
            return null;
        }
    }

    public void askUserToOpenGPS() {
        // Cancel only closes the dialog; nothing reports back, so callers have to call
        // isGPSEnabled again after the user returns.
        new AlertDialog.Builder(context)
                .setTitle("Location")
                .setMessage("Please enable the Location in device")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    public boolean checkPermission(Activity activity, String permission) {
        // True only for PERMISSION_GRANTED; ContextCompat does the check on every API level.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void permissionRequest(Activity activity, String permission, int requestCode) {
        // Asks for one permission; the answer arrives in the activity's onRequestPermissionsResult
        // with the same requestCode.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * True when no process of this app is in the foreground.
     */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager or a null process list leads to true, the same as being in the
        // background.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Matches on the package name, so only the process named after the package counts;
                // a process of this app with another name is not matched.
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.processName.equals(context.getPackageName())) {
                    return false;
                }
            }
        }
        return true;
    }
}
