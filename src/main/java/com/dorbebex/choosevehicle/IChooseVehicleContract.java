/*
 * Pairs a presenter that starts the list and selection requests with a view that receives their
 * results; both the adapter and the presenter call into the view.
 */
package com.dorbebex.choosevehicle;

import org.json.JSONObject;

/**
 * <h>IChooseVehicleContract</h>
 */

public interface IChooseVehicleContract {

    interface IChooseVehiclePresenter {

        void getVehicleForDriverApi();

        void selectVehicleForDriverApi(JSONObject vehicleJsonObject);
    }

    interface IChooseVehicleView {

        void gotVehicleList(GetVehicleModel chooseVehicleModel);

        void selectVehicleApiSuccess(SelectVehicleModel selectVehicleModel);

        void selectVehicleApiFailiur(String response);

        /**
         * Called from a list row's select button, not from a network reply.
         */
        void selectedVehicle(GetVehicleModel.Data vehicle);
    }
}
