// Stand-in for Google Play services places (play-services-places is not served here): written from
// this app's calls, not the library's. The app adds the API to its client and uses nothing of it.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

public final class Places {

    public static final Api GEO_DATA_API = new Api("Places.GEO_DATA_API");

    private Places() {
    }
}
