// Stand-in for Google Play services maps (play-services-maps; the versions that fit the support
// library are not served here): written from this app's calls, not the library's. The map keeps
// its markers and camera and shows a plain placeholder view.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Where the camera goes: a point, and a zoom or null to keep the current one. */
public final class CameraUpdate {

    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
