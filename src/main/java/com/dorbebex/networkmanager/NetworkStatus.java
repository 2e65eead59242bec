/*
 * Tells whether the device is online by handing the check to Connectivity.isConnected.
 */
package com.dorbebex.networkmanager;

import android.content.Context;

import com.dorbebex.utils.Connectivity;

public class NetworkStatus {

    public static boolean isOnline(Context context) {
        return Connectivity.isConnected(context);
    }
}
