/*
 * Keeps one location fix, taken from CommonMethods when the object is built and never refreshed
 * afterwards. With no fix, canGetLocation returns false and both coordinates read 0.0.
 */
package com.dorbebex.utils;

import android.content.Context;
import android.location.Location;

/**
 * The device's last known position, read once when made.
 */
public class GPSTracker {

    private final Location location;

    public GPSTracker(Context context) {
        location = new CommonMethods(context).getLocation();
    }

    public boolean canGetLocation() {
        return location != null;
    }

    public double getLatitude() {
        return location == null ? 0.0 : location.getLatitude();
    }

    public double getLongitude() {
        return location == null ? 0.0 : location.getLongitude();
    }
}
