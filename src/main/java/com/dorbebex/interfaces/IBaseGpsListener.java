/*
 * Combines the platform's LocationListener and GpsStatus.Listener into one type, redeclaring their
 * callbacks so one implementer gets location, provider and GPS status events.
 */
package com.dorbebex.interfaces;

import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public interface IBaseGpsListener extends LocationListener, GpsStatus.Listener
{
	void onLocationChanged(Location location);
	
	void onProviderEnabled(String provider);
	
	void onProviderDisabled(String provider);
	
	void onStatusChanged(String provider, int status, Bundle extras);
	
	void onGpsStatusChanged(int event);
}
