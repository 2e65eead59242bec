/*
 * Fetches driver statistics for the view and routes the outcome back to it. Each request method
 * first checks connectivity, then starts an APIServiceTask GET with no body and this object as the
 * listener, and the task's result arrives in notifyPositiveResponse or notifyNegativeResponse.
 * Both requests end in the same two view methods and apiName is not read, so the view cannot tell
 * a default fetch from a search result.
 */
package com.dorbebex.driverstatistics;

import android.content.Context;

import com.dorbebex.R;
import com.dorbebex.networkmanager.APINames;
import com.dorbebex.networkmanager.APIServiceTask;
import com.dorbebex.networkmanager.IApiResponse;
import com.dorbebex.networkmanager.NetworkStatus;
import com.dorbebex.sessionmanager.SessionSave;
import com.dorbebex.utils.CommonMethods;
import com.dorbebex.utils.DriverConfig;

public class StatisticsPresenter implements IStatisticsContract.IStatisticsPresenter, IApiResponse {

    Context context;
    IStatisticsContract.IStatisticsView iStatisticsView;
    CommonMethods commonMethods;

    public StatisticsPresenter(Context context,
                               IStatisticsContract.IStatisticsView iStatisticsView) {
        this.context = context;
        this.iStatisticsView = iStatisticsView;
        this.commonMethods = new CommonMethods(context);
    }

    @Override
    public void notifyPositiveResponse(APINames apiName, String response) {
        // Only a body that passes the JSON check reaches the view; anything else is replaced by
        // the localized went_wrong text.
        if (commonMethods.isJSONValid(response)) {
            iStatisticsView.driverStatisticsSuccess(response);
        } else {
            iStatisticsView.driverStatisticsFailure(context.getString(R.string.went_wrong));
        }
    }

    @Override
    public void notifyNegativeResponse(APINames apiName, String errorResponse) {
        // The error text from the network layer is handed to the view unchanged.
        iStatisticsView.driverStatisticsFailure(errorResponse);
    }

    @Override
    public void statisticsDataApi() {
        if (NetworkStatus.isOnline(context)) {
            try {
                // The stored user_id session value is appended straight onto STATISTICS_URL with
                // no separator added, so the base address must already end where the id goes.
                String requestApi = DriverConfig.STATISTICS_URL + SessionSave.getSession("user_id", context);
                new APIServiceTask(context, "GET", null, APINames.GET_STATISTICS, requestApi, this).execute();
            } catch (Exception e) {
                e.printStackTrace();
                iStatisticsView.driverStatisticsFailure(context.getString(R.string.went_wrong));
            }
        } else {
            // When offline, no request is made and the view is told at once to check its
            // connection.
            iStatisticsView.driverStatisticsFailure(context.getString(R.string.check_net_connection));
        }
    }

    @Override
    public void statisticsDataSearchApi(String searchRequestApi) {
        if (NetworkStatus.isOnline(context)) {
            try {
                // The caller supplies the whole search URL; it is sent as given, with no user id
                // appended.
                new APIServiceTask(context, "GET", null, APINames.GET_STATISTICS_SEARCH, searchRequestApi, this).execute();
            } catch (Exception e) {
                e.printStackTrace();
                iStatisticsView.driverStatisticsFailure(context.getString(R.string.went_wrong));
            }
        } else {
            iStatisticsView.driverStatisticsFailure(context.getString(R.string.check_net_connection));
        }
    }
}
