/*
 * Sends login credentials to the backend and turns the reply into session data and a view
 * callback. loginApiCall posts the given JSON to the auth path with this object as listener. A
 * success reply is parsed with Gson into LoginModel, its token and user details are saved under
 * fixed session keys, and the view gets loginSuccess. Error replies, and exceptions while handling
 * a reply, end in loginFailure with a message from the reply or a generic string.
 */
package com.dorbebex.login;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorbebex.R;
import com.dorbebex.networkmanager.APINames;
import com.dorbebex.networkmanager.APIServiceTask;
import com.dorbebex.networkmanager.IApiResponse;
import com.dorbebex.sessionmanager.SessionSave;
import com.dorbebex.utils.CommonMethods;

import org.json.JSONObject;

public class LoginPresenter implements ILoginContract.ILoginPresenter, IApiResponse {
    public Context context;
    public ILoginContract.ILoginView  iLoginView;
    CommonMethods commonMethods;

    public LoginPresenter(Context context, ILoginContract.ILoginView  iLoginView)
    {
        this.context = context;
        this.iLoginView = iLoginView;
        commonMethods = new CommonMethods(context);
    }

    /**
     * Login Api method Implementation
     * @param jsonObject
     */
    @Override
    public void loginApiCall(JSONObject jsonObject) {
        // The outcome is delivered to this presenter's notify methods, tagged APINames.LOGIN.
        new APIServiceTask(context, "POST", jsonObject, APINames.LOGIN
                , "auth/local", this).execute("");
    }

    @Override
    public void notifyPositiveResponse(APINames apiNames, String response) {
        try
        {
            // Only the reply's name is logged, never its body with the token and personal details.
            Log.e("Login Api Response","fsfasfasf>>>>>"+apiNames);
            Gson gson = new GsonBuilder().create();
            // Gson maps the JSON reply onto LoginModel; fields absent from the reply stay null.
            LoginModel loginModel = gson.fromJson(response, LoginModel.class);
            // A reply that parses but has no data object counts as a failure, and the server's
            // message goes to the view.
            if(loginModel!=null &&loginModel.getData()!=null)
            {
                // The logged-in flag is set only after every field is saved; an exception in any
                // save skips both the flag and loginSuccess, and the catch reports the failure.
                SessionSave.saveSession("authorization_token", loginModel.getData().getToken(), context);
                SessionSave.saveSession("user_id", loginModel.getData().getUserDetails().getDriverID(), context);
                SessionSave.saveSession("firstname", loginModel.getData().getUserDetails().getFirstName(), context);
                SessionSave.saveSession("lastname", loginModel.getData().getUserDetails().getLastname(), context);
                SessionSave.saveSession("middlename", loginModel.getData().getUserDetails().getMiddlename(), context);
                SessionSave.saveSession("useremail", loginModel.getData().getUserDetails().getEmail(), context);
                SessionSave.saveSession("userphone", loginModel.getData().getUserDetails().getPhone(), context);
                SessionSave.saveSession("referralcode", loginModel.getData().getUserDetails().getReferralCode(), context);
                SessionSave.saveSession("role", loginModel.getData().getUserDetails().getRole(), context);
                SessionSave.saveSession("secondary", loginModel.getData().getUserDetails().getAlternateContact(), context);
                SessionSave.saveSession("rating", loginModel.getData().getUserDetails().getRating(), context);
                SessionSave.saveSession("userBalance", loginModel.getData().getUserDetails().getAccountBalance(), context);
                SessionSave.storeLoggedInStatus(true,context);
                SessionSave.saveFcmSentStatus(true,context);
                iLoginView.loginSuccess();

            }else
                iLoginView.loginFailure(loginModel.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            // Parse failures and missing fields end here, and the view gets the generic string
            // resource.
            iLoginView.loginFailure(context.getResources().getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void notifyNegativeResponse(APINames apiNames, String response) {
        try {
            // Replies tagged with any other API name are ignored, so the view gets no callback for
            // them.
            if(apiNames.equals(APINames.LOGIN))
            {
                // When isJSONValid accepts the body it is parsed for its message; otherwise the
                // raw response text goes to the view.
                if(commonMethods.isJSONValid(response)){

                    Gson gson = new GsonBuilder().create();
                    LoginModel loginModel = gson.fromJson(response, LoginModel.class);
                    Log.e(">>>>>>>>>>>>",""+loginModel.getMessage());
                    iLoginView.loginFailure(loginModel.getMessage());
                }
                else
                    iLoginView.loginFailure(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
            iLoginView.loginFailure(context.getResources().getString(R.string.something_went_wrong));
        }
    }
}
