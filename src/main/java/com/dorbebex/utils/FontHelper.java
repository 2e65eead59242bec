package com.dorbebex.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets the app's text faces: the system face, plain or bold.
 */
public class FontHelper {

    public static void applyFont(Context context, TextView textView) {
        textView.setTypeface(Typeface.DEFAULT);
    }

    public static void applyFontBold(Context context, TextView textView) {
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
