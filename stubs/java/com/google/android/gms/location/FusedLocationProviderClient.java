// Stand-in for Google Play services location (play-services-location works only through the Google
// Play services app, which is missing here): written from this app's calls, not the library's.
// Locations are answered from Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;

public class FusedLocationProviderClient {

    private final Context context;

    public FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /** Fails with SecurityException without the location permission; a null result when no fix. */
    public Task<Location> getLastLocation() {
        try {
            return new Task<>(lastLocation(context), null);
        } catch (SecurityException e) {
            return new Task<>(null, e);
        }
    }

    /** The most accurate last known fix among the enabled providers, or null. */
    static Location lastLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getAccuracy() < best.getAccuracy())) {
                best = location;
            }
        }
        return best;
    }
}
