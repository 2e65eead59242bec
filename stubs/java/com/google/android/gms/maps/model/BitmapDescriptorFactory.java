// Stand-in for Google Play services maps (play-services-maps; the versions that fit the support
// library are not served here): written from this app's calls, not the library's. The map keeps
// its markers and camera and shows a plain placeholder view.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
