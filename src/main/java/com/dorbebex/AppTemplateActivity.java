/*
 * Checks location permission on every resume and applies the saved language. If neither coarse nor
 * fine location is granted, it requests both and returns early; otherwise it goes on to setLocale.
 * The language is kept in the session under "Lang" and "Lang_Country". setLocale stores English
 * (en, en_GB) when Lang is empty, then builds a Locale from Lang_Country. changeLanguageLocale
 * switches between English and Tamil and then calls setLocale again. Subclasses also get slide
 * transitions, a snackbar that opens Settings, and a one-button alert.
 */
package com.dorbebex;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.dorbebex.sessionmanager.SessionSave;

import java.util.Locale;

abstract public class AppTemplateActivity extends FragmentActivity {
    public static Dialog mgpsDialog;

    Bundle bundleSavedInstanceState;


    public static Dialog mshowDialog;
    /**
     * Request code sent with the location permission request, so the result delivered for it can
     * be matched back to this request.
     */
    private static final int MY_PERMISSIONS_REQUEST_GPS = 123;


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // The request is made only when both permissions are missing; holding either one is
            // enough to go on to the locale step.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                System.out.println("Driver\u00a0service\u00a0response: Main onResume PERMISSION NOT GRANTED ");

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_GPS);
                // Returning here skips setLocale for this resume, so the locale is applied on a
                // later resume once a permission has been granted.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



         setLocale();



    }


    /*
    For activity Exit and Enter Animition
     */
    protected void overridePendingTransitionEnter() {
        // Like any overridePendingTransition call, this only takes effect when made right after
        // startActivity or finish; the new screen slides in from the right.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    protected void overridePendingTransitionExit() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }


    public void showSnackBarNetwork(View _view, String _msg, String _action) {
        // The bar stays until dismissed, and its action opens the system Settings screen; the "" +
        // prefix turns a null message or action into the text "null" rather than throwing.
        Snackbar snackbar = Snackbar.make(_view, "" + _msg, Snackbar.LENGTH_INDEFINITE).setAction("" + _action, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
            }
        });

        // The message view is looked up by the design library's own id so its text can be
        // recoloured white.
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        snackbar.show();

    }


    public enum ValidateAction {
        isValueNULL,
        isValidPassword,
        isValidFirstname,
        isValidLastname,
        isValidCard,
        isValidExpiry,
        isValidMail,
        isValidConfirmPassword,
    }


    public void alertView(Context context, String alertTitle, String alertMessage, String alertPositiveButton, String alertNegative) {
        try {


            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);

            builder.setTitle("" + alertTitle);

            builder.setTitle("" + alertTitle);

            builder.setMessage("" + alertMessage);


            // Only a positive button is set, and with a null listener it simply closes the dialog.
            builder.setPositiveButton("" + alertPositiveButton, null);
            builder.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setLocale(){

        // An empty Lang is treated as English and stored with en_GB, so the split below finds two
        // parts.
        if(SessionSave.getSession("Lang",AppTemplateActivity.this).equals("")){
            SessionSave.saveSession("Lang", "en", AppTemplateActivity.this);
            SessionSave.saveSession("Lang_Country", "en_GB", AppTemplateActivity.this);
        }
        System.out.println("Lang"+SessionSave.getSession("Lang",AppTemplateActivity.this));
        System.out.println("Lang_Country"+SessionSave.getSession("Lang_Country",AppTemplateActivity.this));

        // To set language locale
        Configuration config = new Configuration();
        // Splitting "en_GB" gives ["en","GB"] for language and country; a stored value without "_"
        // leaves one element, and arry[1] throws.
        String[] arry = SessionSave.getSession("Lang_Country",AppTemplateActivity.this).split("_");
        config.locale = new Locale(arry[0],arry[1]);
        Locale.setDefault(new Locale(arry[0],arry[1]));
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

    }

    public void changeLanguageLocale(Context context){

        try {
            String lang = SessionSave.getSession("Lang", context);
            // Toggle: en becomes ta/ta_IN, and any other value, including an empty one, becomes
            // en/en_GB.
            if (lang.equals("en")) {
                SessionSave.saveSession("Lang", "ta", context);
                SessionSave.saveSession("Lang_Country", "ta_IN", context);
            }
            else{
                SessionSave.saveSession("Lang", "en", context);
                SessionSave.saveSession("Lang_Country", "en_GB", context);
            }


            setLocale();

        }catch (Exception e){
            e.printStackTrace();
        }
    }



}
