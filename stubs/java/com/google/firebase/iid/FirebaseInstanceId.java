// Stand-in for Firebase Instance ID (firebase-iid), which is not to be had here. The token is made
// and kept on the device; no Firebase server is asked.
package com.google.firebase.iid;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Gives the app's instance token. The first call makes one, keeps it, and tells the app's
 * FirebaseInstanceIdService (action com.google.firebase.INSTANCE_ID_EVENT), as a new token does.
 */
public class FirebaseInstanceId {

    private static final String PREFS = "firebase_instance_id";
    private static final String TOKEN = "token";

    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    public static FirebaseInstanceId getInstance() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return new FirebaseInstanceId((Application) app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No application to keep the token in", e);
        }
    }

    public String getToken() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(TOKEN, token).commit();
            try {
                context.startService(new Intent(FirebaseInstanceIdService.ACTION).setPackage(context.getPackageName()));
            } catch (RuntimeException e) {
                // The app may not start services from the background; the token is kept anyway.
            }
        }
        return token;
    }
}
