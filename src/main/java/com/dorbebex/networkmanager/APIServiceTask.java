/*
 * Runs one JSON request through Volley for a caller. doInBackground checks connectivity and
 * returns a message when offline. Otherwise it maps the method name, joins DriverConfig.BASE_URL
 * with the path, adds the session token header, queues the request on the application's shared
 * queue and returns null. The Volley listeners report either the reply or a built error message to
 * the IApiResponse, using the request type given at construction, while onPostExecute reports only
 * the offline case. As with any AsyncTask, each instance can be executed once.
 */
package com.dorbebex.networkmanager;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorbebex.R;
import com.dorbebex.DorbeBexApplication;
import com.dorbebex.sessionmanager.SessionSave;
import com.dorbebex.utils.Constant;
import com.dorbebex.utils.DriverConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class APIServiceTask extends AsyncTask<String, String, String>
{
    private Context context;
    private APINames apiNames;
    private IApiResponse apiResponse;
    private Dialog mDialog, mshowDialog;
    /**
     * May be null, as the presenter passes for its GET and logout calls.
     */
    private JSONObject jsonObject;
    /**
     * requestMethod is matched ignoring case; requestPath is appended to DriverConfig.BASE_URL as
     * is, with no separator added.
     */
    private String requestMethod, requestPath;

    public APIServiceTask(Context context, String requestMethod, JSONObject jsonObject, APINames requestType, String requestPath, IApiResponse apiResponse)
    {
        Log.i("Service", "constructor");
        this.context = context;
        this.apiNames = requestType;
        this.apiResponse = apiResponse;
        this.jsonObject = jsonObject;
        this.requestMethod = requestMethod;
        this.requestPath = requestPath;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings)
    {
        String responseString = null;
        Log.i("Service", "doinBackgroung");
        // When offline no request is queued, and onPostExecute hands the message to the negative
        // callback on the main thread.
        if (NetworkStatus.isOnline(context) == false)
        {
            responseString=context.getResources().getString(R.string.check_net_connection);
        } else
        {

            // This default covers any method name other than GET, POST or PUT, so "DELETE", for
            // example, is sent as GET.
            int method = Request.Method.GET;

            String url = DriverConfig.BASE_URL;
            url = url + requestPath;


            if (requestMethod.equalsIgnoreCase("GET"))
                method = Request.Method.GET;
            else if (requestMethod.equalsIgnoreCase("POST"))
                method = Request.Method.POST;
            else if (requestMethod.equalsIgnoreCase("PUT"))
                method = Request.Method.PUT;

            Constant.printMsg("Alex Login url" + url);
            Constant.printMsg("Alex Login Json Data" + jsonObject);

            // Both listeners run later, after doInBackground has already returned; the task never
            // waits for the reply.
            JsonObjectRequest mJsonRequest = new JsonObjectRequest(method, url, jsonObject, new com.android.volley.Response.Listener<JSONObject>()
            {
                @Override
                public void onResponse(JSONObject response)
                {
                    Log.i("Service", "success response :: " + apiNames);
                    // The parsed JSON object is turned back into a string, so callers always
                    // receive text.
                    apiResponse.notifyPositiveResponse(apiNames, response.toString());
                }
            }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    // The prefix is always kept and at most one cause is appended: a timeout gives
                    // "Please Try Again Request Timeout", and an error of any other type keeps the
                    // prefix alone.
                    String err = "Please Try Again ";
                    if (error instanceof NetworkError) {
                        err += "Network Connection Error ";
                        error.printStackTrace();
                    } else if (error instanceof ServerError) {
                        err += "Server connection Error ";
                    } else if (error instanceof AuthFailureError) {
                        err += "AuthFailureError ";
                    } else if (error instanceof ParseError) {
                        err += "ParseError ";
                    } else if (error instanceof NoConnectionError) {
                        err += "Network Connection Error ";
                    } else if (error instanceof TimeoutError) {
                        err += "Request Timeout";
                    }

                    Log.i("Service", "error response " + err);
                    error.printStackTrace();
                    apiResponse.notifyNegativeResponse(apiNames, err);
                }
            })
            {
                // Only returns the inherited params; the data travels in the JSON body.
                protected Map<String, String> getParams() throws AuthFailureError
                {
                    return super.getParams();
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError
                {
                    // token is set only when the session value is present and not empty, and the
                    // header is "Bearer " followed by it.
                    String token = null;
                    if (SessionSave.getSession("authorization_token", context) != null
                            && !SessionSave.getSession("authorization_token", context).equalsIgnoreCase("")) {
                        token = SessionSave.getSession("authorization_token", context);
                        Constant.printMsg("Alex Login Json Data Token set");
                    }
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("Content-Type", "application/json");
                    params.put("Authorization", "Bearer " + token);

                    return params;
                }
            };

            // Each try first waits 3000 ms, with Volley's default retry count and backoff
            // multiplier.
            mJsonRequest.setRetryPolicy(new DefaultRetryPolicy(3000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Adding to the queue returns at once; Volley performs the request itself.
            DorbeBexApplication.getInstance().addToRequestQueue(mJsonRequest);
        }
        // Null unless offline.
        return responseString;
    }

    @Override
    protected void onPostExecute(String afterresult)
    {
        super.onPostExecute(afterresult);
        if (afterresult != null)
        {
            apiResponse.notifyNegativeResponse(apiNames, afterresult);
        }
    }

    /**
     * This and the two cancel overrides only call the superclass and add no behaviour.
     */
    @Override
    protected void onProgressUpdate(String... values)
    {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onCancelled(String s)
    {
        super.onCancelled(s);
    }

    @Override
    protected void onCancelled()
    {
        super.onCancelled();
    }
}
