package com.dorbebex.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dorbebex.locationupdate.GetDeviceOwnLocation;
import com.dorbebex.locationupdate.IGotTheLocation;
import com.dorbebex.locationupdate.LocationUpdateTimer;
import com.dorbebex.tripcheck.TripCheckTimer;
import com.dorbebex.utils.CommonData;

/**
 * Reports the driver's position while online: runs the location-update and trip-check timers,
 * which whoever stops this service ends beside it, and keeps the address of the latest fix.
 */
public class LocationService extends Service implements IGotTheLocation {

    public static String mAddress = "";

    @Override
    public void onCreate() {
        super.onCreate();
        LocationUpdateTimer.getInstance(this).startLocationUpdateTimer();
        TripCheckTimer.getInstance(this).startTripCheckTimer();
    }

    /**
     * Each start reads the device's position again for the address.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new GetDeviceOwnLocation(this, this);
        return START_STICKY;
    }

    @Override
    public void iGotTheLocationCallback(double lat, double lon, String address) {
        mAddress = CommonData.getAddressForLocation(this, lat, lon);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
