package com.dorbebex.earninghistory;

import android.view.View;

//Interface for click on a date-wise earning item
public interface EarningDatewiseClick {
    /**
     * Receives the tapped view and its position in the list.
     */
    void onDatewiseItemClick(View view, int pos);
}
