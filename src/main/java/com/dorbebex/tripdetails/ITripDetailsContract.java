/*
 * Contract pairing a presenter that requests one booking's trip details with a view that receives
 * the reply or error text.
 */
package com.dorbebex.tripdetails;

public interface ITripDetailsContract
{
    interface ITripDetailsPresenter
    {
        void driverTripDetails(String bookingId);
    }

    interface ITripDetailsView
    {
        void tripDetailsReceived(String response);

        void tripDetailsError(String response);
    }
}
