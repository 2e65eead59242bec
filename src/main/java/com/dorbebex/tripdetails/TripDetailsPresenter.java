/*
 * Fetches one booking's trip details with a GET request and routes the result to the view.
 * driverTripDetails starts an APIServiceTask with this presenter as its callback. The task reports
 * back through notifyPositiveResponse or notifyNegativeResponse, and only TRIP_DETAILS results are
 * forwarded. A reply that CommonMethods does not accept as JSON reaches the view as the went_wrong
 * string rather than as the raw text.
 */
package com.dorbebex.tripdetails;

import android.content.Context;

import com.dorbebex.R;
import com.dorbebex.networkmanager.APINames;
import com.dorbebex.networkmanager.APIServiceTask;
import com.dorbebex.networkmanager.IApiResponse;
import com.dorbebex.utils.CommonMethods;
import com.dorbebex.utils.Constant;
import com.dorbebex.utils.DriverConfig;

public class TripDetailsPresenter implements IApiResponse, ITripDetailsContract.ITripDetailsPresenter
{

    Context context;
    ITripDetailsContract.ITripDetailsView iTripDetailsView;
    CommonMethods commonMethods;

    public TripDetailsPresenter(Context context, ITripDetailsContract.ITripDetailsView iTripDetailsView)
    {
        this.context = context;
        this.iTripDetailsView = iTripDetailsView;
        commonMethods = new CommonMethods(context);
    }

    @Override
    public void notifyPositiveResponse(APINames apiName, String responseJSON)
    {

        try
        {
            // Callbacks for any other API name are ignored, so the view hears nothing for them.
            if (apiName.equals(APINames.TRIP_DETAILS))
            {
                if (commonMethods.isJSONValid(responseJSON))
                {
                    iTripDetailsView.tripDetailsReceived(responseJSON);
                    Constant.printMsg("Trip Details Positive Response :: " + responseJSON);
                } else
                {
                    iTripDetailsView.tripDetailsError(context.getString(R.string.went_wrong));
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void notifyNegativeResponse(APINames apiName, String errorMsg)
    {
        if (apiName.equals(APINames.TRIP_DETAILS))
        {
            iTripDetailsView.tripDetailsError(errorMsg);
            Constant.printMsg("Trip Details Positive Response :: " + errorMsg);
        }
    }

    @Override
    public void driverTripDetails(String bookingId)
    {
        try
        {
            // The booking id is appended directly to TRIP_DETAILS_URL, and the request body is
            // null for this GET.
            new APIServiceTask(context, "GET", null, APINames.TRIP_DETAILS, DriverConfig.TRIP_DETAILS_URL + bookingId, this).execute();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
