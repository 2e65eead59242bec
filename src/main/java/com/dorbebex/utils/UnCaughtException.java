/*
 * Logs each uncaught exception, tagged with the simple class name of the Context it was built
 * with, then passes the crash on to the handler that was the default when this object was made.
 */
package com.dorbebex.utils;

import android.content.Context;
import android.util.Log;

/**
 * Logs a crash, then hands it to the handler that was in place before.
 */
public class UnCaughtException implements Thread.UncaughtExceptionHandler {

    private final Context context;
    private final Thread.UncaughtExceptionHandler previousHandler;

    public UnCaughtException(Context context) {
        this.context = context;
        // Captured at construction, so the object must be built before it is installed as the
        // default handler; otherwise the chain would be lost.
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("UnCaughtException", "Crash in " + context.getClass().getSimpleName(), throwable);
        // When no handler was installed before this one, the crash is only logged and nothing
        // further is done with it.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
