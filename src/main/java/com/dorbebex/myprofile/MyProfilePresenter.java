/*
 * Connects the profile screen to the network layer: each of the three calls builds an
 * APIServiceTask for a path that carries the stored user id and passes itself as the callback.
 * Results come back through notifyPositiveResponse or notifyNegativeResponse, which branch on the
 * request type and forward to the matching view method. Profile details are parsed from JSON with
 * Gson into a DriverDetailModel, and logout text is passed through as is. The secondary number
 * reply is forwarded only as a JSONObject, and every failure reaches the view through
 * driverSecondaryErrorResponse.
 */
package com.dorbebex.myprofile;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorbebex.networkmanager.APINames;
import com.dorbebex.networkmanager.APIServiceTask;
import com.dorbebex.networkmanager.IApiResponse;
import com.dorbebex.sessionmanager.SessionSave;
import com.dorbebex.utils.CommonMethods;

import org.json.JSONException;
import org.json.JSONObject;

public class MyProfilePresenter implements IMyProfileContract.IMyProfilePresenter, IApiResponse
{
    Context context;
    IMyProfileContract.IMyProfileView myProfileView;
    CommonMethods commonMethods;

    public MyProfilePresenter(Context context, IMyProfileContract.IMyProfileView myProfileView)
    {
        this.context = context;
        this.myProfileView = myProfileView;
        // Used only to check that the secondary number reply is valid JSON before it is parsed.
        commonMethods=new CommonMethods(context);
    }

    @Override
    public void driverProfileDetailsApiCall()
    {
        try
        {
            // GET with no body to a path built from the session's user_id, such as "api/users/42".
            // The task never reads the string given to execute. An exception while creating or
            // starting the task is printed, and the view is not told.
            new APIServiceTask(context, "GET", null, APINames.GET_DRIVER_DETAILS, "api/users/" + SessionSave.getSession("user_id", context), this).execute("");
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void driverLogoutApiCall()
    {
        try
        {
            // PUT with no body to the logout path for the stored user id; the reply arrives later
            // through notifyPositiveResponse.
            new APIServiceTask(context, "PUT", null, APINames.LOG_OUT, "auth/local/logout/" + SessionSave.getSession("user_id", context), this).execute("");
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void driverChangeSecondaryNumber(JSONObject changeSecondaryNumberObject)
    {
        try
        {
            // Sends the caller's JSON as the PUT body to the same user path as the details
            // request, so only the type tag tells the two replies apart.
            new APIServiceTask(context, "PUT", changeSecondaryNumberObject, APINames.CHANGE_DRIVER_SECONDARY_PHONE_NUMBER, "api/users/" + SessionSave.getSession("user_id", context), this).execute();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyPositiveResponse(APINames requestType, String response)
    {
        System.out.println("sklasldlasd   "+response);

        // requestType is the tag given when the task was built, and it picks which view method
        // gets the reply.
        if (requestType.equals(APINames.GET_DRIVER_DETAILS))
        {
            Gson gson = new GsonBuilder().create();
            // Gson maps the response fields onto DriverDetailModel.
            DriverDetailModel driverDetailModel = gson.fromJson(response, DriverDetailModel.class);

            myProfileView.driverProfileDetailResponse(driverDetailModel);
        } else if (requestType.equals(APINames.LOG_OUT))
        {
            Log.e("",">>>>>>"+response);
            myProfileView.driverLogoutApiResponse(response);
        }
        else if (requestType.equals(APINames.CHANGE_DRIVER_SECONDARY_PHONE_NUMBER))
        {
            // A reply that fails the JSON check, or fails to parse, is dropped, and the view gets
            // no call.
            if (commonMethods.isJSONValid(response))
            {
                try
                {
                    myProfileView.driverSecondaryNumberResponse(new JSONObject(response));
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void notifyNegativeResponse(APINames requestType, String errorResponse)
    {
        // All three request types end in the same view error method, carrying either the message
        // built by APIServiceTask or its offline text.
        if (requestType.equals(APINames.GET_DRIVER_DETAILS))
        {
            Log.e("notifyNegativeResponse", ">>>>>>" + errorResponse);
            myProfileView.driverSecondaryErrorResponse(errorResponse);

        } else if (requestType.equals(APINames.LOG_OUT))
        {
            Log.e("notifyNegativeResponse", ">>>>>>" + errorResponse);
            myProfileView.driverSecondaryErrorResponse(errorResponse);
        } else if (requestType.equals(APINames.CHANGE_DRIVER_SECONDARY_PHONE_NUMBER))
        {
            Log.e("notifyNegativeResponse", ">>>>>>" + errorResponse);
            myProfileView.driverSecondaryErrorResponse(errorResponse);
        }
    }
}
