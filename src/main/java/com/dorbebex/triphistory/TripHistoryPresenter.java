/*
 * Requests the trip history for the user_id saved in SessionSave and forwards the server reply to
 * the view. driverTripHistory appends that id to TRIP_HISTORY_URL and starts a GET APIServiceTask
 * with this presenter as its callback. Only TRIP_HISTORY results are passed on: success goes
 * through as received, and failure goes through as the error text.
 */
package com.dorbebex.triphistory;

import android.content.Context;

import com.dorbebex.networkmanager.APINames;
import com.dorbebex.networkmanager.APIServiceTask;
import com.dorbebex.networkmanager.IApiResponse;
import com.dorbebex.sessionmanager.SessionSave;
import com.dorbebex.utils.DriverConfig;

public class TripHistoryPresenter implements IApiResponse, ITripHistoryContract.ITripHistoryPresenter
{

    Context context;
    ITripHistoryContract.ITripHistoryView iTripHistoryView;

    public TripHistoryPresenter(Context context, ITripHistoryContract.ITripHistoryView iTripHistoryView)
    {
        this.context = context;
        this.iTripHistoryView = iTripHistoryView;
    }

    @Override
    public void notifyPositiveResponse(APINames apiName, String responseJSON)
    {
        try
        {
            // Unlike the trip details presenter, this one forwards the reply without checking that
            // it is valid JSON.
            if (apiName.equals(APINames.TRIP_HISTORY))
            {
                iTripHistoryView.driverTripHistoryReceived(responseJSON);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void notifyNegativeResponse(APINames apiName, String responseJSON)
    {
        if (apiName.equals(APINames.TRIP_HISTORY))
            iTripHistoryView.driverTripHistoryNotReceived(responseJSON);
    }

    @Override
    public void driverTripHistory()
    {
        try
        {
            // A session without a stored user_id still sends the request, with whatever getSession
            // returns appended to the URL.
            new APIServiceTask(context, "GET", null, APINames.TRIP_HISTORY, DriverConfig.TRIP_HISTORY_URL + SessionSave.getSession("user_id", context), this).execute("");
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
