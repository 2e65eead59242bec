/*
 * Ties the home screen presenter, which submits the driver's online or offline status, to the view
 * callbacks that receive each result or failure.
 */
package com.dorbebex.homescreenone;

import com.dorbebex.networkmanager.APINames;

public interface IHomeScreenContract {

    interface IHomePresenter {
        void submitDriverStatusToApi(boolean isGotoOnlineOffline);
    }

    interface IHomeScreenView {
        void driverOnlineApiSuccess(String response);
        void driverOfflineApiSuccess(String response);
        void apiRequestFailed(APINames apiNames, String message);
    }

}
