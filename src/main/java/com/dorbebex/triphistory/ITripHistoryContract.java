/*
 * Contract pairing a presenter that requests the driver's trip history with a view that receives
 * the reply or failure text.
 */
package com.dorbebex.triphistory;

public interface ITripHistoryContract
{
    interface ITripHistoryPresenter
    {
        void driverTripHistory();
    }

    interface ITripHistoryView
    {
        void driverTripHistoryReceived(String response);

        void driverTripHistoryNotReceived(String response);
    }
}
