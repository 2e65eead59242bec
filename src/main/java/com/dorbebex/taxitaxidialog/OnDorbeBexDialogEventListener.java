/*
 * Callback for a dialog's positive and negative button clicks, keyed by id.
 */
package com.dorbebex.taxitaxidialog;

public interface OnDorbeBexDialogEventListener {
    void onPositiveButtonClick(int id);

    void onNegativeButtonClick(int id);
}
