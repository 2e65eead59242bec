// Stand-in for Google Play services maps (play-services-maps; the versions that fit the support
// library are not served here): written from this app's calls, not the library's. The map keeps
// its markers and camera and shows a plain placeholder view.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null);
    }
}
