/*
 * Asks the fused location provider for the device's last known location and, when one exists,
 * passes its latitude and longitude to an optional callback. Both constructors start the request
 * at once, so building an instance is enough to trigger a lookup. The result arrives later on the
 * Task listeners, not as a return value.
 */
package com.dorbebex.locationupdate;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class GetDeviceOwnLocation {
    IGotTheLocation iGotTheLocation;
    Context context;
    FusedLocationProviderClient fusedLocationProviderClient;

    // Constructor
    public GetDeviceOwnLocation(Context context, IGotTheLocation iGotTheLocation) {
        this.context = context;
        this.iGotTheLocation = iGotTheLocation;
        getCurrentLocation();
    }

    /**
     * Without a callback the location is only logged, since onSuccess skips the callback when
     * iGotTheLocation is null.
     */
    public GetDeviceOwnLocation(Context context) {
        this.context = context;
        getCurrentLocation();
    }

    // get last known location
    public void getCurrentLocation() {

        try {
            // A new client is made on each call, and the method does not wait for the lookup to
            // finish.
            fusedLocationProviderClient = new FusedLocationProviderClient(context);
            fusedLocationProviderClient.getLastLocation()
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            e.printStackTrace();
                        }
                    })
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // getLastLocation can yield null when no fix is recorded; then nothing
                            // is reported or logged.
                            if (location != null) {
                                if (iGotTheLocation != null){
                                    // interface call to update the Location
                                    iGotTheLocation.iGotTheLocationCallback(location.getLatitude(), location.getLongitude(),null);
                                }
                                Log.e("Latest Location", location.getLongitude() + "############" + location.getLatitude());
                            }
                        }
                    });
        } catch (SecurityException e) {
            // Reached when location permission is not granted; the lookup is then dropped with no
            // callback.
            e.printStackTrace();
        }
    }
}
