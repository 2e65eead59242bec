/*
 * Shows the dummy_trip_details layout and closes itself when slideImg is tapped, through a
 * ButterKnife click binding.
 */
package com.dorbebex;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class EarningHistoryDetail extends DorbeBexBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dummy_trip_details);
        ButterKnife.bind(this);
    }

    /**
     * Called through the ButterKnife binding and returns to the previous screen.
     */
    @OnClick(R.id.slideImg)
    public void OnTripHistoryBack() {
        onBackPressed();
    }
}
