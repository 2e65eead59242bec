/*
 * The view receives a raw statistics response or error text, and the presenter starts either a
 * default fetch or a search using a caller-built URL.
 */
package com.dorbebex.driverstatistics;

public interface IStatisticsContract {
    interface IStatisticsView {
        void driverStatisticsSuccess(String response);

        void driverStatisticsFailure(String errorMessage);
    }

    interface IStatisticsPresenter {
        void statisticsDataApi();

        void statisticsDataSearchApi(String searchRequestApi);
    }
}
