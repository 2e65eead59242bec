/*
 * Splits recharge history into a data side, which takes request strings for the full history or
 * for a search, and a view side, which receives either the response text with its API name or a
 * failure message.
 */
package com.dorbebex.rechargehistory;

import com.dorbebex.networkmanager.APINames;

public interface IRechargeHistoryContract {
    interface iRechargeHistoryData {
        void rechargeHistory(String requestApiData);

        void rechargeHistorySearch(String requestApiData);
    }

    interface iRechargeHistoryView {
        /**
         * apiNames tells the view which request answered, since both requests report through this
         * one method.
         */
        void rechargeHistoryResponseSuccess(String responseData, APINames apiNames);

        void rechargeHistoryResponseFailure(String responseFailure);
    }
}
