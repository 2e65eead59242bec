// Stand-in for Google Play services base (play-services-base works only through the Google Play
// services app, which is missing here): written from this app's calls, not the library's.
package com.google.android.gms.common;

/** Why a connection failed; this stand-in's client never fails. */
public final class ConnectionResult {
}
