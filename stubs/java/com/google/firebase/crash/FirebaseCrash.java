// Stand-in for Firebase Crash Reporting (firebase-crash), which is not to be had here: reports go
// to the device log only.
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {

    public static void report(Throwable throwable) {
        Log.e("FirebaseCrash", "Non-fatal report", throwable);
    }
}
