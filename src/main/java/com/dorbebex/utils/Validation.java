package com.dorbebex.utils;

import android.widget.EditText;

public class Validation {

    /**
     * True if the field holds something other than blanks.
     */
    public static boolean hasText(EditText editText) {
        return editText.getText().toString().trim().length() > 0;
    }
}
