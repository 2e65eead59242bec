/*
 * Declares the profile screen's two sides: a presenter with three server calls, profile details,
 * logout and a secondary number change, and a view that receives their parsed results or error
 * text.
 */
package com.dorbebex.myprofile;

import org.json.JSONObject;

public interface IMyProfileContract
{
    interface IMyProfilePresenter
    {
        void driverProfileDetailsApiCall();

        void driverLogoutApiCall();

        void driverChangeSecondaryNumber(JSONObject changeSecondaryNumberObject);
    }

    interface IMyProfileView
    {
        void driverProfileDetailResponse(DriverDetailModel driverDetailModel);

        void driverLogoutApiResponse(String driverLogoutResposne);

        void driverSecondaryErrorResponse(String driverSecondaryErrorResponse);

        void driverSecondaryNumberResponse(JSONObject changeSecondaryNumberObject);
    }



}
