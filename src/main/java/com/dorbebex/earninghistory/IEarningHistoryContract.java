/*
 * The view's success callback receives the apiName so it can tell responses apart, and the data
 * side offers three fetches, each taking a full request URL.
 */
package com.dorbebex.earninghistory;

import com.dorbebex.networkmanager.APINames;

public interface IEarningHistoryContract {

    interface IEarningHistoryView {
        void earningHistoryViewSuccess(APINames apiName, String response);

        void earningHistoryViewError(String errorMessage);
    }

    interface IEarningHistoryData {
        void earningHistoryTodayData(String requestUrl);

        void earningHistoryWeekelyData(String requestUrl);

        void earningHistorySearchData(String requestUrl);
    }
}
