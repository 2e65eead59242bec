/*
 * Sends recharge history requests as GET calls through APIServiceTask and passes each answer on to
 * the view. Both rechargeHistory and rechargeHistorySearch name this object as the callback, so
 * replies to the two requests arrive in the same notify methods. On success the APINames value
 * passed along is the only thing that tells them apart.
 */
package com.dorbebex.rechargehistory;

import android.content.Context;

import com.dorbebex.R;
import com.dorbebex.networkmanager.APINames;
import com.dorbebex.networkmanager.APIServiceTask;
import com.dorbebex.networkmanager.IApiResponse;
import com.dorbebex.sessionmanager.SessionSave;
import com.dorbebex.utils.CommonMethods;

public class RechargeHistoryPresenter implements IRechargeHistoryContract.iRechargeHistoryData, IApiResponse {
    Context context;
    IRechargeHistoryContract.iRechargeHistoryView iRechargeHistoryView;
    CommonMethods commonMethods;

    public RechargeHistoryPresenter(Context context, IRechargeHistoryContract.iRechargeHistoryView iRechargeHistoryView) {
        this.context = context;
        this.iRechargeHistoryView = iRechargeHistoryView;
        commonMethods = new CommonMethods(context);
    }

    @Override
    public void notifyPositiveResponse(APINames apiNames, String response) {

        // A body that is not valid JSON is reported to the view as a failure.
        if (commonMethods.isJSONValid(response)) {
            iRechargeHistoryView.rechargeHistoryResponseSuccess(response, apiNames);

        } else {
            iRechargeHistoryView.rechargeHistoryResponseFailure(context.getString(R.string.went_wrong));
        }

    }

    @Override
    public void notifyNegativeResponse(APINames apiNames, String response) {
        // The response text goes to the view unchanged, and the API name is dropped.
        iRechargeHistoryView.rechargeHistoryResponseFailure(response);
    }

    @Override
    public void rechargeHistorySearch(String requestApiData) {
        // If building or starting the task throws, the error is only printed and the view gets no
        // callback.
        try {
            new APIServiceTask(
                    context,
                    "GET",
                    null,
                    APINames.REGHARGE_HISTORY_SEARCH,
                    requestApiData,
                    this
            ).execute("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void rechargeHistory(String requestApiData) {
        try {
            // The stored user_id is appended directly with no separator, so requestApiData must
            // end where the ID belongs: "p/" with the ID "42" sends "p/42". The search call sends
            // its string as given.
            new APIServiceTask(
                    context,
                    "GET",
                    null,
                    APINames.RECHARGE_HISTORY,
                    requestApiData + SessionSave.getSession("user_id", context),
                    this
            ).execute("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
