/*
 * Builds an alert dialog from the values handed in through setRequiredObjects and forwards the OK
 * and Cancel clicks to the listener along with the stored request id. setRequiredObjects has to be
 * called before the dialog is shown, because onCreateDialog reads those fields to build the title,
 * message and buttons.
 */
package com.dorbebex.taxitaxidialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * A two-button dialog that reports the button pressed, with its request id, to the listener.
 */
public class DorbeBexDialogFragment extends DialogFragment {

    private Context context;
    private String title;
    private String message;
    /**
     * Passed back unchanged with either button, so one listener can handle several of these
     * dialogs.
     */
    private int requestId;
    private OnDorbeBexDialogEventListener listener;

    public void setRequiredObjects(Context context, String title, String message, int requestId,
                                   OnDorbeBexDialogEventListener listener) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.requestId = requestId;
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds on the stored context, not on the fragment's own activity; the platform's ok and
        // cancel strings label the two buttons.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each button calls exactly one listener method; closing the dialog any
                        // other way calls neither.
                        listener.onPositiveButtonClick(requestId);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNegativeButtonClick(requestId);
                    }
                })
                .create();
    }
}
