/*
 * Presenter for the deduction history screen that keeps the Android context and view callback
 * given to its constructor, and builds a CommonMethods helper from that same context. It is also
 * the IApiResponse listener, so network results for this screen come back through
 * notifyPositiveResponse and notifyNegativeResponse.
 */
package com.dorbebex.deductionhistory;

import android.content.Context;

import com.dorbebex.networkmanager.APINames;
import com.dorbebex.networkmanager.IApiResponse;
import com.dorbebex.utils.CommonMethods;

public class DeductionHistoryPresenter implements IDeductionHistoryContract.iDeductionHistoryData, IApiResponse {

    Context context;
    IDeductionHistoryContract.iDeductionHistoryView iDeductionHistoryView;
    CommonMethods commonMethods;

    public DeductionHistoryPresenter(Context context,
                                     IDeductionHistoryContract.iDeductionHistoryView iDeductionHistoryView)
    {
        this.context=context;
        this.iDeductionHistoryView=iDeductionHistoryView;
        this.commonMethods=new CommonMethods(context);
    }

    @Override
    public void notifyPositiveResponse(APINames apiName, String response) {
        if (commonMethods.isJSONValid(response))
        {
        }
    }

    @Override
    public void notifyNegativeResponse(APINames apiName, String errorResponse) {

    }

    @Override
    public void deductionHistoryApiData(String requestUrl) {
    }
}
