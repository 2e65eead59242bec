/*
 * Presenter that fetches service locations with a GET request through APIServiceTask, passing
 * itself as the response callback.
 */
package com.dorbebex.servicelocations;

import android.content.Context;

import com.dorbebex.networkmanager.APINames;
import com.dorbebex.networkmanager.APIServiceTask;
import com.dorbebex.networkmanager.IApiResponse;

public class ServiceLocationsPresenter implements IServiceLocationsContract.IServiceLocationsPresenter,
        IApiResponse {

    Context context;

    public ServiceLocationsPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void doApiCallForServiceLocaitons() {
        try {
            // Sends no body. Any exception raised while building or starting the task is printed
            // and swallowed, so the caller gets no failure signal.
            new APIServiceTask(context, "GET", null,
                    APINames.SERVICELOCATIONAPI, "api/serviceLocations/", ServiceLocationsPresenter.this).
                    execute("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty, so the response is received and dropped.
     */
    @Override
    public void notifyPositiveResponse(APINames apiName, String response) {

    }

    @Override
    public void notifyNegativeResponse(APINames apiName, String response) {

    }

}
