/*
 * Pairs a view side that receives a raw response or an error message with a data side that takes
 * the request address.
 */
package com.dorbebex.deductionhistory;

public interface IDeductionHistoryContract {
    interface iDeductionHistoryView {
        void deductionHistorySuccess(String response);

        void deductionHistoryFailure(String errorMessage);
    }

    interface iDeductionHistoryData {
        void deductionHistoryApiData(String requestApi);
    }
}
