/*
 * Turns a latitude and longitude into a one-line address with Android's Geocoder, asking for a
 * single result.
 */
package com.dorbebex.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

public class CommonData {

    /**
     * The device geocoder's first address line for the point, or "" when it has none.
     */
    public static String getAddressForLocation(Context context, double latitude, double longitude) {
        try {
            // Geocoder throws IOException when its look-up service can't be reached and
            // IllegalArgumentException for out-of-range coordinates; both end in the catch, and
            // the method returns the empty string.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
