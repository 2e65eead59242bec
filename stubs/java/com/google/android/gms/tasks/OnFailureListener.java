// Stand-in for Google Play services tasks (play-services-tasks, part of what the maps and location
// stand-ins replace): written from this app's calls, not the library's.
package com.google.android.gms.tasks;

import android.support.annotation.NonNull;

public interface OnFailureListener {
    void onFailure(@NonNull Exception e);
}
