// Stand-in for Google Play services location (play-services-location works only through the Google
// Play services app, which is missing here): written from this app's calls, not the library's.
// Locations are answered from Android's LocationManager.
package com.google.android.gms.location;

public final class LocationRequest {

    public static final int PRIORITY_LOW_POWER = 104;

    private int priority;
    private long interval;
    private long fastestInterval;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    /** Low power asks the network provider, anything else GPS. */
    String provider() {
        return priority == PRIORITY_LOW_POWER ? android.location.LocationManager.NETWORK_PROVIDER
                : android.location.LocationManager.GPS_PROVIDER;
    }

    long interval() {
        return interval;
    }
}
