// Stand-in for Firebase Crash Reporting (com.google.firebase:firebase-crash, discontinued and not
// to be had here): reports go to the device log instead of a crash-reporting server.
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {

    public static void report(Throwable throwable) {
        Log.e("FirebaseCrash", "report", throwable);
    }
}
