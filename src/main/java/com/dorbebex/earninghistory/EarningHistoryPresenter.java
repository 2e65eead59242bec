/*
 * Sends earnings requests for the view and reports the results back to it. Each of the three
 * request methods starts an APIServiceTask GET with the caller's full URL, no body and this object
 * as the listener; an exception while starting the task is only printed, and no view callback
 * follows. Valid JSON goes to the success callback together with the apiName, while invalid JSON
 * or a network error goes to the error callback.
 */
package com.dorbebex.earninghistory;

import android.content.Context;

import com.dorbebex.networkmanager.APINames;
import com.dorbebex.networkmanager.APIServiceTask;
import com.dorbebex.networkmanager.IApiResponse;
import com.dorbebex.utils.CommonMethods;

public class EarningHistoryPresenter implements IEarningHistoryContract.IEarningHistoryData, IApiResponse {

    Context context;
    IEarningHistoryContract.IEarningHistoryView iEarningHistoryView;
    CommonMethods commonMethods;

    public EarningHistoryPresenter(Context context,
                                   IEarningHistoryContract.IEarningHistoryView iEarningHistoryView) {
        this.context = context;
        this.iEarningHistoryView = iEarningHistoryView;
        this.commonMethods = new CommonMethods(context);
    }

    @Override
    public void notifyPositiveResponse(APINames apiName, String response) {
        if (commonMethods.isJSONValid(response)) {
            iEarningHistoryView.earningHistoryViewSuccess(apiName, response);
        } else {
            // The raw non-JSON body itself is passed as the error message.
            iEarningHistoryView.earningHistoryViewError(response);
        }
    }

    @Override
    public void notifyNegativeResponse(APINames apiName, String errorResponse) {
        iEarningHistoryView.earningHistoryViewError(errorResponse);
    }

    @Override
    public void earningHistoryTodayData(String requestUrl) {
        try {
            new APIServiceTask(context, "GET", null, APINames.GET_EARNINGS, requestUrl, this).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void earningHistoryWeekelyData(String requestUrl) {
        try {
            // Weekly and search requests share GET_EARNINGS_SEARCH, so the view cannot tell those
            // two responses apart by apiName; only the today request uses GET_EARNINGS.
            new APIServiceTask(context, "GET", null, APINames.GET_EARNINGS_SEARCH, requestUrl, this).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void earningHistorySearchData(String requestUrl) {
        try {
            new APIServiceTask(context, "GET", null, APINames.GET_EARNINGS_SEARCH, requestUrl, this).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
