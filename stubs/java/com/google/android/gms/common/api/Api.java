// Stand-in for Google Play services base (play-services-base works only through the Google Play
// services app, which is missing here): written from this app's calls, not the library's.
package com.google.android.gms.common.api;

/** An API a client is built with. */
public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
