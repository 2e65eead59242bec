package com.dorbebex.earninghistory;

import android.view.View;

//Interface for click on a trip list item
public interface EarningTripOnClick {
    /**
     * Receives the tapped trip row's view and its list position.
     */
    void onTripListClick(View view, int pos);
}
