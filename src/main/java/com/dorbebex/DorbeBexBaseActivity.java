/*
 * Base activity that can gate startup on both the GPS and network location providers being on, and
 * gives subclasses progress-dialog and connectivity helpers. onCreate either shows a
 * non-cancelable location prompt or calls the mGpsEnabled hook. The prompt's positive button opens
 * the system location settings with request code 1000. onActivityResult then rechecks and either
 * finishes or calls the hook. Request id 111 marks the prompt so its negative button closes the
 * activity.
 */
package com.dorbebex;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.dorbebex.taxitaxidialog.OnDorbeBexDialogEventListener;
import com.dorbebex.taxitaxidialog.DorbeBexDialogFragment;

public class DorbeBexBaseActivity extends FragmentActivity implements OnDorbeBexDialogEventListener {

    Dialog mProressDialog;
    /**
     * Only gates the startup check in onCreate; a subclass must set it to true before
     * super.onCreate runs, since the constructor leaves it false.
     */
    boolean shouldICheckLocationServices;

    public DorbeBexBaseActivity()
    {
        shouldICheckLocationServices = false;
    }

    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The non-short-circuit & means the provider check runs even when the flag is false, but
        // the prompt only appears when both sides hold.
        if (shouldICheckLocationServices & !checkAndroidGpsEnabled())
        {
            showGpsAlertDialog();
            return;
        } else
        {
            mGpsEnabled();
            return;
        }
    }

    private boolean checkAndroidGpsEnabled()
    {
        // Both providers must be on; for example GPS on with network off yields false.
        LocationManager locationmanager = (LocationManager)getSystemService("location");
        return locationmanager.isProviderEnabled("gps") && locationmanager.isProviderEnabled("network");
    }

    /**
     * Returns true as soon as any reported network is CONNECTED; a missing ConnectivityManager or
     * a null array both yield false.
     */
    public boolean isOnline()
    {
        ConnectivityManager connectivitymanager = (ConnectivityManager)getSystemService("connectivity");
        NetworkInfo networkInfos[] = null;
        if (connectivitymanager != null)
        {
            networkInfos = connectivitymanager.getAllNetworkInfo();
        }
        if (networkInfos != null)
        {
            for (int i = 0; i < networkInfos.length; i++)
            {
                if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED)
                {
                    return true;
                }
            }

        }
        return false;
    }

    public void showOfflineDialog()
    {
    }

    /**
     * Replaces any dialog still showing, so at most one progress dialog is tracked in
     * mProressDialog; any failure while building or showing it is swallowed without logging.
     */
    public void showProgressDialog(Context context)
    {
        try
        {
            if (mProressDialog != null && mProressDialog.isShowing())
            {
                mProressDialog.dismiss();
            }
            View view = View.inflate(context, R.layout.progress_bar, null);
            mProressDialog = new Dialog(context);
            //set transparent on window background
            mProressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The no-title feature has to be requested before setContentView, which Android
            // rejects afterwards.
            mProressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProressDialog.setContentView(view);
            // Not cancelable, so only hideProgressDialog can remove it.
            mProressDialog.setCancelable(false);
            mProressDialog.show();
        } catch (Exception exception)
        {
            return;
        }
    }

    public void hideProgressDialog()
    {
        try
        {
            if (mProressDialog != null && mProressDialog.isShowing())
            {
                mProressDialog.dismiss();
            }
        } catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public void showGpsAlertDialog()
    {
        DorbeBexDialogFragment dialogFragment = new DorbeBexDialogFragment();
        // Request id 111 is what onNegativeButtonClick matches to finish the activity.
        dialogFragment.setRequiredObjects(this, "Location", "Please enable the Location in device", 111, this);
        dialogFragment.setCancelable(false);
        dialogFragment.show(getFragmentManager(), "DialogFragment");
    }

    public void onPositiveButtonClick(int requestId)
    {
        // Opens the settings screen whatever the requestId; code 1000 is what onActivityResult
        // waits for.
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        startActivityForResult(intent, 1000);
    }

    /**
     * Empty hook, called once location is confirmed or the check is skipped.
     */
    public void mGpsEnabled(){}

    public void onNegativeButtonClick(int requestId)
    {
        if (requestId == 111)
        {
            finish();
            return;
        } else
        {
            return;
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1000)
        {
            return;
        }
        Log.e("onActivityResult", (new StringBuilder()).append("").append(checkAndroidGpsEnabled()).toString());
        // The user may return from settings without enabling both providers, in which case the
        // activity closes rather than re-prompting.
        if (!checkAndroidGpsEnabled())
        {
            finish();
            return;
        } else
        {
            mGpsEnabled();
            return;
        }
    }
}
