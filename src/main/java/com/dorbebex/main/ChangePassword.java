/*
 * Runs a password screen inside the shared MainActivity layout, in one of two modes chosen by the
 * "changePassword" intent extra. With "OtpVerification" the current-password field is hidden, and
 * saving sends a reset request keyed by the stored tempID. Otherwise saving sends the old and new
 * passwords to the user's endpoint with a bearer token. Text watchers keep three has-text flags
 * that decide whether the save button is shown, and the eye icons switch each field between masked
 * and plain input. A save click checks the network, reads and validates the fields, compares new
 * and confirm, and then queues a Volley PUT whose reply message decides where the app navigates.
 */
package com.dorbebex.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorbebex.DorbeBexApplication;
import com.dorbebex.HomeScreenActivity;
import com.dorbebex.LoginActivity;
import com.dorbebex.MyProfileActivity;
import com.dorbebex.R;
import com.dorbebex.utils.CommonMethods;
import com.dorbebex.utils.Connectivity;
import com.dorbebex.utils.Constant;
import com.dorbebex.utils.DriverConfig;
import com.dorbebex.utils.Validation;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePassword extends MainActivity implements View.OnClickListener,View.OnFocusChangeListener {

    private TextView     mCurrentPasswordTitle,mNewPasswordTitle,mConfirmNewPasswordTitle;
    private EditText     mCurrentPasswordEdit,mNewPasswordEdit,mConfirmNewPasswordEdit;
    private Button       mSaveButton;
    private FrameLayout  mCurrentPasswordLayout,mNewPasswordLayout,mConfirmNewPasswordLayout;
    private ImageView    mPasswordRemoveEye,mPasswordEnableEye,mConfirmPasswordRemoveEye,mConfirmPasswordEnableEye,mTopImageView;
    private ImageView    mNewPasswordRemoveEye,mNewPasswordEnableEye;
    private View         mTopView;
    private CommonMethods commonMethods;
    /**
     * Filled from the three fields only when save is clicked, so they hold the text as of that
     * click and not live values.
     */
    private String       confirmNewPassword,newPassword,oldPassword;
    /**
     * Each flag is true while its field holds at least one character. The text watchers set them
     * and the save-button methods read them.
     */
    private boolean      hasOldPassword,hasNewPassword,hasConfirmNewPassword;
    private SharedPreferences sharedPreferences;
    /**
     * The "changePassword" extra read in onCreate. "OtpVerification" selects reset mode, and
     * "MyProfileActivity" picks where a successful change returns to. Null or any other value
     * means normal change mode with a return to the home screen.
     */
    private String intentValue;
    /**
     * True while that field shows plain text. The eye click handlers set it, and it is reset to
     * false when the field empties or gains or loses focus with text in it.
     */
    private boolean isConfirmPasswordEyeEnable,isNewPasswordEyeEnable,isPasswordEyeEnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This screen's layout is inflated into MainActivity's content container, so
        // mActionBarTitle and mProgressBar, used below, are the base activity's shared views.
        ViewGroup content = (ViewGroup) findViewById(R.id.main_activity_Layout);
        View.inflate(this, R.layout.change_password, content);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        commonMethods        = new CommonMethods(this);
        // This preferences file supplies user_id, authorization_token and tempID to the two
        // request methods. A missing key falls back to an empty string.
        sharedPreferences    = getSharedPreferences("driver_prefference", MODE_PRIVATE);
        mActionBarTitle.setText(getResources().getString(R.string.title_activity_change_password));

        // initialization must run first, because screenArrange and the listeners below use the
        // views it looks up.
        initialization();
        screenArrange();
        intentValue = getIntent().getStringExtra("changePassword");
        Constant.printMsg("Alex Check Intent Valuie >>>>" + intentValue);

        // In reset mode only the title and the edit box are hidden. The watcher for this field
        // then never fires, so hasOldPassword stays false, and reset mode checks the save button
        // with enableSaveButtonForForget instead.
        if(intentValue != null && intentValue.equalsIgnoreCase("OtpVerification"))
        {
            mCurrentPasswordTitle.setVisibility(View.GONE);
            mCurrentPasswordEdit.setVisibility(View.GONE);
        }

        // On every edit this watcher records whether the field has text and shows the single eye
        // that matches the current eye state. It then recomputes the save button. Emptying the
        // field resets it to masked input and hides both eyes.
        mCurrentPasswordEdit.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                if(s.length() != 0)
                {
                    hasOldPassword = true;

                    // With the text shown, the "hide" eye is offered. With the text masked, the
                    // "show" eye is offered. Only one of the pair is ever visible.
                    if(isPasswordEyeEnable)
                    {
                        mPasswordEnableEye.setVisibility(View.GONE);
                        mPasswordRemoveEye.setVisibility(View.VISIBLE);
                    }else
                    {
                        mPasswordEnableEye.setVisibility(View.VISIBLE);
                        mPasswordRemoveEye.setVisibility(View.GONE);
                    }
                } else
                {
                    hasOldPassword    = false;
                    isPasswordEyeEnable = false;
                    // Re-masking here keeps the input type in step with isPasswordEyeEnable being
                    // cleared, so the next character typed starts out hidden.
                    mCurrentPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mPasswordEnableEye.setVisibility(View.GONE);
                    mPasswordRemoveEye.setVisibility(View.GONE);
                }
                enableSaveButton();
            }
            public void beforeTextChanged(CharSequence s, int start, int count,  int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Same pattern as the current-password watcher, except that the save rule depends on the
        // mode: in reset mode only the new and confirm fields count.
        mNewPasswordEdit.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                if(s.length() != 0)
                {
                    hasNewPassword = true;
                    if(isNewPasswordEyeEnable)
                    {
                        mNewPasswordEnableEye.setVisibility(View.GONE);
                        mNewPasswordRemoveEye.setVisibility(View.VISIBLE);
                    }else
                    {
                        mNewPasswordEnableEye.setVisibility(View.VISIBLE);
                        mNewPasswordRemoveEye.setVisibility(View.GONE);
                    }
                }else
                {
                    hasNewPassword    = false;
                    isNewPasswordEyeEnable = false;
                    mNewPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mNewPasswordEnableEye.setVisibility(View.GONE);
                    mNewPasswordRemoveEye.setVisibility(View.GONE);
                }
                // intentValue is read on each callback rather than captured, so it must already be
                // set before the first edit. onCreate assigns it before attaching these watchers.
                if(intentValue != null && intentValue.equalsIgnoreCase("OtpVerification"))
                {
                    enableSaveButtonForForget();
                }else
                {
                    enableSaveButton();
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count,  int after) {
            }

            public void onTextChanged(CharSequence s, int start,int before, int count) {
            }
        });

        // Mirrors the new-password watcher for the confirm field, with the same mode-dependent
        // save rule.
        mConfirmNewPasswordEdit.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                if(s.length() != 0)
                {
                    hasConfirmNewPassword = true;
                    if(isConfirmPasswordEyeEnable)
                    {
                        mConfirmPasswordEnableEye.setVisibility(View.GONE);
                        mConfirmPasswordRemoveEye.setVisibility(View.VISIBLE);
                    }else
                    {
                        mConfirmPasswordEnableEye.setVisibility(View.VISIBLE);
                        mConfirmPasswordRemoveEye.setVisibility(View.GONE);
                    }
                }else
                {
                    hasConfirmNewPassword    = false;
                    isConfirmPasswordEyeEnable = false;
                    mConfirmNewPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mConfirmPasswordEnableEye.setVisibility(View.GONE);
                    mConfirmPasswordRemoveEye.setVisibility(View.GONE);
                }
                if(intentValue != null && intentValue.equalsIgnoreCase("OtpVerification"))
                {
                    enableSaveButtonForForget();
                }else
                {
                    enableSaveButton();
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count,  int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    // This method is developed for Initialize the views
    private void initialization()
    {
        // Plain view lookups. Every reference later in the class depends on these ids existing in
        // the change_password layout inflated in onCreate.
        mTopView                  = findViewById(R.id.changePassword_topView);
        mTopImageView             = (ImageView) findViewById(R.id.changePassword_topImageView);
        mCurrentPasswordTitle     = (TextView) findViewById(R.id.changePassword_currentPassword);
        mNewPasswordTitle         = (TextView) findViewById(R.id.changePassword_newPassword);
        mConfirmNewPasswordTitle  = (TextView) findViewById(R.id.changePassword_confirmNewPassword);
        mCurrentPasswordEdit      = (EditText) findViewById(R.id.changePassword_currentPasswordEidt);
        mNewPasswordEdit          = (EditText) findViewById(R.id.changePassword_newPasswordEidt);
        mConfirmNewPasswordEdit   = (EditText) findViewById(R.id.changePassword_confirmNewPasswordEidt);
        mSaveButton               = (Button) findViewById(R.id.changePassword_saveButton);
        mCurrentPasswordLayout    = (FrameLayout) findViewById(R.id.changePassword_currentPasswordEidtLayout);
        mNewPasswordLayout        = (FrameLayout) findViewById(R.id.changePassword_newPasswordEidtLayout);
        mConfirmNewPasswordLayout = (FrameLayout) findViewById(R.id.changePassword_confirmNewPasswordLayout);

        mConfirmPasswordRemoveEye = (ImageView) findViewById(R.id.changePassword_confirmPasswordViewRemove);
        mConfirmPasswordEnableEye = (ImageView) findViewById(R.id.changePassword_confirmPasswordViewEnable);

        mNewPasswordRemoveEye     = (ImageView) findViewById(R.id.changePassword_newPasswordViewRemove);
        mNewPasswordEnableEye     = (ImageView) findViewById(R.id.changePassword_newPasswordViewEnable);

        mPasswordRemoveEye        = (ImageView) findViewById(R.id.changePassword_passwordViewRemove);
        mPasswordEnableEye        = (ImageView) findViewById(R.id.changePassword_passwordViewEnable);

        // The activity is the single click listener for the save button and all six eye icons, and
        // onClick tells them apart by view id.
        mSaveButton.setOnClickListener(this);
        mConfirmPasswordRemoveEye.setOnClickListener(this);
        mConfirmPasswordEnableEye.setOnClickListener(this);

        mNewPasswordRemoveEye.setOnClickListener(this);
        mNewPasswordEnableEye.setOnClickListener(this);

        mPasswordRemoveEye.setOnClickListener(this);
        mPasswordEnableEye.setOnClickListener(this);

        // All three edit boxes report focus changes to onFocusChange, which resets the eye icons
        // for whichever field changed focus.
        mCurrentPasswordEdit.setOnFocusChangeListener(this);
        mNewPasswordEdit.setOnFocusChangeListener(this);
        mConfirmNewPasswordEdit.setOnFocusChangeListener(this);
    }

    @Override
    public void onClick(View view) {

        // Each eye pair has a "Remove" case that masks the text and an "Enable" case that unmasks
        // it. Each case swaps which icon of the pair is visible and records the state in that
        // field's eye flag.
        switch (view.getId())
        {
            // here handle remove eye click and hide the password
            case R.id.changePassword_confirmPasswordViewRemove:
                isConfirmPasswordEyeEnable = false;
                mConfirmPasswordRemoveEye.setVisibility(View.GONE);
                mConfirmPasswordEnableEye.setVisibility(View.VISIBLE);
                mConfirmNewPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // After the input type change the cursor is moved to the end of the text, so the
                // user keeps typing where they left off.
                mConfirmNewPasswordEdit.setSelection(mConfirmNewPasswordEdit.length());

                break;
            // here handle enable eye click and unhide the password
            case R.id.changePassword_confirmPasswordViewEnable:
                isConfirmPasswordEyeEnable = true;
                mConfirmPasswordEnableEye.setVisibility(View.GONE);
                mConfirmPasswordRemoveEye.setVisibility(View.VISIBLE);
                mConfirmNewPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mConfirmNewPasswordEdit.setSelection(mConfirmNewPasswordEdit.length());
                break;

            // New-password eye pair, handled the same way as the confirm pair above.
            case R.id.changePassword_newPasswordViewRemove:
                isNewPasswordEyeEnable = false;
                mNewPasswordRemoveEye.setVisibility(View.GONE);
                mNewPasswordEnableEye.setVisibility(View.VISIBLE);
                mNewPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mNewPasswordEdit.setSelection(mNewPasswordEdit.length());
                break;

            case R.id.changePassword_newPasswordViewEnable:
                isNewPasswordEyeEnable = true;
                mNewPasswordEnableEye.setVisibility(View.GONE);
                mNewPasswordRemoveEye.setVisibility(View.VISIBLE);
                mNewPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mNewPasswordEdit.setSelection(mNewPasswordEdit.length());
                break;

            // Current-password eye pair. Its icons are only shown by the watcher or the focus
            // handler while that field has text.
            case R.id.changePassword_passwordViewRemove:
                isPasswordEyeEnable = false;
                mPasswordRemoveEye.setVisibility(View.GONE);
                mPasswordEnableEye.setVisibility(View.VISIBLE);
                mCurrentPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mCurrentPasswordEdit.setSelection(mCurrentPasswordEdit.length());
                break;

            case R.id.changePassword_passwordViewEnable:
                isPasswordEyeEnable = true;
                mPasswordEnableEye.setVisibility(View.GONE);
                mPasswordRemoveEye.setVisibility(View.VISIBLE);
                mCurrentPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mCurrentPasswordEdit.setSelection(mCurrentPasswordEdit.length());
                break;

            case R.id.changePassword_saveButton:
                // Nothing is validated or sent while offline; only the network snackbar is shown.
                if(Connectivity.isConnected(this))
                {
                    commonMethods.closeKeyboard(mCurrentPasswordEdit, mNewPasswordEdit, mConfirmNewPasswordEdit);
                    // All three fields are read in both modes. In reset mode oldPassword is read
                    // from the hidden field but never sent.
                    oldPassword        = mCurrentPasswordEdit.getText().toString();
                    newPassword        = mNewPasswordEdit.getText().toString();
                    confirmNewPassword = mConfirmNewPasswordEdit.getText().toString();
                    if(intentValue != null && intentValue.equalsIgnoreCase("OtpVerification"))
                    {
                        // Validation returns the literal "Success" or a localized error text.
                        // Example: new "abc12" (5 chars) returns the new_password_minimum_six
                        // message, which is shown and stops the request.
                        String validationMessage = forgetPasswordValitation();
                        if(validationMessage.equalsIgnoreCase("Success"))
                        {
                            // The match check runs only after both lengths pass and is
                            // case-sensitive. For example, "Secret1" and "secret1" produce the
                            // mismatch snackbar.
                            if(newPassword.equals(confirmNewPassword))
                            {
                                // confirmNewPassword equals newPassword here, so passing either
                                // one sends the same value.
                                forgetPasswordUsingVolley(view,confirmNewPassword);
                            }else
                            {
                                Snackbar.make(view, getResources().getString(R.string.confirm_password_mismatched), Snackbar.LENGTH_SHORT).show();
                            }
                        }else
                        {
                            Snackbar.make(view, validationMessage, Snackbar.LENGTH_SHORT).show();
                        }
                    }else
                    {
                        // Change mode also requires the current password to be non-empty and at
                        // least six characters long.
                        String validationMessage = changePasswordValitation();
                        if(validationMessage.equalsIgnoreCase("Success"))
                        {
                            if(newPassword.equals(confirmNewPassword))
                            {
                                changePasswordUsingVolley(view,oldPassword,confirmNewPassword);
                            }else
                            {
                                Snackbar.make(view, getResources().getString(R.string.confirm_password_mismatched), Snackbar.LENGTH_SHORT).show();
                            }
                        }else
                        {
                            Snackbar.make(view, validationMessage, Snackbar.LENGTH_SHORT).show();
                        }
                    }

                }else
                {
                    Snackbar.make(view, getResources().getString(R.string.check_network), Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }

    // this method is developed for back button click to close this activity
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Returns true for the Up/Home item, which has been handled by finishing. Any other item's
        // result comes from the superclass.
        boolean returnStatus = true;

        switch (item.getItemId())
        {
            // Respond to the action bar's Up/Home button
            case android.R.id.home: {
                finish();
                break;
            }
            default:
                returnStatus = super.onOptionsItemSelected(item) ;
        }
        return returnStatus;
    }

    // this method is developed for focus the views
    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        // hasFocus is not read, so the same branch runs both when the field gains focus and when
        // it loses it. Every branch hides the other two fields' eyes, so at most one eye is
        // visible across the form.
        switch (view.getId())
        {
            case R.id.changePassword_currentPasswordEidt:

                // With text present, the "show" eye appears and the field is masked, and its eye
                // state is reset to match, whatever it was before.
                if(Validation.hasText(mCurrentPasswordEdit)){

                    mPasswordEnableEye.setVisibility(View.VISIBLE);
                    mPasswordRemoveEye.setVisibility(View.GONE);

                    mNewPasswordEnableEye.setVisibility(View.GONE);
                    mNewPasswordRemoveEye.setVisibility(View.GONE);

                    mConfirmPasswordEnableEye.setVisibility(View.GONE);
                    mConfirmPasswordRemoveEye.setVisibility(View.GONE);
                    mCurrentPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isPasswordEyeEnable = false;
                }else
                {
                    mPasswordEnableEye.setVisibility(View.GONE);
                    mPasswordRemoveEye.setVisibility(View.GONE);

                    mNewPasswordEnableEye.setVisibility(View.GONE);
                    mNewPasswordRemoveEye.setVisibility(View.GONE);

                    mConfirmPasswordEnableEye.setVisibility(View.GONE);
                    mConfirmPasswordRemoveEye.setVisibility(View.GONE);
                }
                break;

            case R.id.changePassword_newPasswordEidt:
                // With text, only this field's "show" eye stays visible, and the field is
                // re-masked with its eye flag cleared to match. Without text, every eye is hidden.
                if(Validation.hasText(mNewPasswordEdit)){

                    mPasswordEnableEye.setVisibility(View.GONE);
                    mPasswordRemoveEye.setVisibility(View.GONE);

                    mNewPasswordEnableEye.setVisibility(View.VISIBLE);
                    mNewPasswordRemoveEye.setVisibility(View.GONE);

                    mConfirmPasswordEnableEye.setVisibility(View.GONE);
                    mConfirmPasswordRemoveEye.setVisibility(View.GONE);

                    mNewPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isNewPasswordEyeEnable = false;
                }else
                {
                    mPasswordEnableEye.setVisibility(View.GONE);
                    mPasswordRemoveEye.setVisibility(View.GONE);

                    mNewPasswordEnableEye.setVisibility(View.GONE);
                    mNewPasswordRemoveEye.setVisibility(View.GONE);

                    mConfirmPasswordEnableEye.setVisibility(View.GONE);
                    mConfirmPasswordRemoveEye.setVisibility(View.GONE);
                }
                break;

            case R.id.changePassword_confirmNewPasswordEidt:

                // Same rule for the confirm field: its own "show" eye is shown only when it holds
                // text, and its masking and eye flag are reset.
                if(Validation.hasText(mConfirmNewPasswordEdit))
                {
                    mPasswordEnableEye.setVisibility(View.GONE);
                    mPasswordRemoveEye.setVisibility(View.GONE);

                    mNewPasswordEnableEye.setVisibility(View.GONE);
                    mNewPasswordRemoveEye.setVisibility(View.GONE);

                    mConfirmPasswordEnableEye.setVisibility(View.VISIBLE);
                    mConfirmPasswordRemoveEye.setVisibility(View.GONE);

                    mConfirmNewPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isConfirmPasswordEyeEnable = false;
                }else
                {
                    mPasswordEnableEye.setVisibility(View.GONE);
                    mPasswordRemoveEye.setVisibility(View.GONE);

                    mNewPasswordEnableEye.setVisibility(View.GONE);
                    mNewPasswordRemoveEye.setVisibility(View.GONE);

                    mConfirmPasswordEnableEye.setVisibility(View.GONE);
                    mConfirmPasswordRemoveEye.setVisibility(View.GONE);
                }
                break;
        }
    }

    // This method is developed for enable and disable save button
    private void enableSaveButton()
    {
        // Each flag is true when its field holds text, so the save button shows only when all
        // three fields are filled. Any field becoming empty hides it again.
        if(hasOldPassword && hasNewPassword && hasConfirmNewPassword)
        {
            mSaveButton.setVisibility(View.VISIBLE);
        }else
        {
            mSaveButton.setVisibility(View.GONE);
        }
    }

    /**
     * Used only in reset mode, where the current-password field is hidden, so its flag is left out
     * of the check.
     */
    private void enableSaveButtonForForget()
    {
        if(hasNewPassword && hasConfirmNewPassword)
        {
            mSaveButton.setVisibility(View.VISIBLE);
        }else
        {
            mSaveButton.setVisibility(View.GONE);
        }
    }

    // This method is developed for validating the password fields
    private String changePasswordValitation()
    {
        // The checks run top to bottom and the first failure wins. Example: old "12345" with new
        // left empty returns old_password_minimum_six and never reaches the new-password checks.
        // All six characters or more everywhere returns "Success".
        String status = "Success";

        if(oldPassword.isEmpty())
        {
            status = getResources().getString(R.string.old_password_not_empty);
        }else if(oldPassword.length() < 6)
        {
            status = getResources().getString(R.string.old_password_minimum_six);
        }else if(newPassword.isEmpty())
        {
            status = getResources().getString(R.string.new_password_not_empty);
        }else if(newPassword.length() < 6)
        {
            status = getResources().getString(R.string.new_password_minimum_six);
        }else if(confirmNewPassword.isEmpty())
        {
            status = getResources().getString(R.string.confirm_new_password_not_empty);
        }else if(confirmNewPassword.length() < 6)
        {
            status = getResources().getString(R.string.confirm_new_password_minimum_six);
        }
        return status;
    }


    /**
     * Same ordered checks as changePasswordValitation without the old-password rules. Six is the
     * minimum length for both the new and the confirm field.
     */
    private String forgetPasswordValitation()
    {
        String status = "Success";

        if(newPassword.isEmpty())
        {
            status = getResources().getString(R.string.new_password_not_empty);
        }else if(newPassword.length() < 6)
        {
            status = getResources().getString(R.string.new_password_minimum_six);
        }else if(confirmNewPassword.isEmpty())
        {
            status = getResources().getString(R.string.confirm_new_password_not_empty);
        }else if(confirmNewPassword.length() < 6)
        {
            status = getResources().getString(R.string.confirm_new_password_minimum_six);
        }
        return status;
    }

    /*
     * This method is developed for Server Connection to change the password
     */
    public void changePasswordUsingVolley(final View view, final String oldPassword, final String newPassword)

    {
        // The progress bar shown here is hidden again at the end of the success listener and in
        // the error listener, so each finished request clears it once.
        mProgressBar.setVisibility(View.VISIBLE);
        // Both values default to "", which would still build a URL and a "Bearer " header with
        // nothing after it.
        String  userId         = sharedPreferences.getString("user_id", "");
        String  token          = sharedPreferences.getString("authorization_token", "");

        JSONObject jsonBody = new JSONObject();

        try
        {
            // A JSONException is only logged, so the request could go out with a partial body.
            jsonBody.put("oldPassword", oldPassword);
            jsonBody.put("newPassword", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The user id goes into the path. For user_id "42" the URL is CHANGE_PASSWORD +
        // "42/password".
        final String url = DriverConfig.CHANGE_PASSWORD+userId+"/password";
        Constant.printMsg("login request. URL......." + url);

        // PUT with the JSON body. Volley delivers the reply to the listeners on the main thread,
        // which is why they can touch views directly.
        final JsonObjectRequest jsonObjReq= new JsonObjectRequest(Request.Method.PUT,url,jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response)
                    {
                        Constant.printMsg("reponse of Get login  ........"+response);

                        // A null or empty JSON object counts as a failure and shows the generic
                        // error.
                        if(response != null && response.length() > 0)
                        {
                            try
                            {
                                if(commonMethods.isJSONValid(response.toString()))
                                {

                                    String message = null;

                                    try {
                                        message = response.getString("message");

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // Success is recognised only by this case-sensitive substring
                                    // of the server's "message". Any other message is shown to the
                                    // user as is, and a missing "message" shows the generic error.
                                    if(message != null && message.contains("Password updated Successfully"))
                                    {
                                        // The intent extra decides the return screen:
                                        // "MyProfileActivity" (any case) opens the profile, and
                                        // anything else opens the home screen. In both cases this
                                        // activity finishes.
                                        if(intentValue != null && intentValue.equalsIgnoreCase("MyProfileActivity"))
                                        {
                                            startActivity(new Intent(ChangePassword.this,MyProfileActivity.class));
                                            finish();
                                        }else
                                        {
                                            startActivity(new Intent(ChangePassword.this,HomeScreenActivity.class));
                                            finish();
                                        }

                                        // The toast uses this activity as context and is queued
                                        // after finish, so it still shows over the next screen.
                                        Toast.makeText(ChangePassword.this, message, Toast.LENGTH_SHORT).show();
                                    }else if(message != null)
                                    {
                                        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
                                    }else
                                    {
                                        Snackbar.make(view, getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
                                    }
                                }else
                                {
                                    Snackbar.make(view, getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
                                }
                            }catch (Exception e)
                            {
                                // Any exception thrown while handling the reply is caught here, so
                                // a bad reply ends in the generic snackbar and the progress bar is
                                // still hidden below.
                                e.printStackTrace();
                                Snackbar.make(view, getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
                            }

                        }else
                        {
                            Snackbar.make(view, getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
                        }
                        mProgressBar.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener()

        {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors, timeouts and HTTP error statuses from Volley all end here with
                // the same generic message. The server's error body is not shown.
                mProgressBar.setVisibility(View.GONE);
                Constant.printMsg( "alex Error >>>>.>>>>>>>>>>>>>" +error);
                Snackbar.make(view, getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();

            }
        }) {

            //This is for Headers If You Needed
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The bearer token from preferences is added to each request. Volley calls
                // getHeaders when it sends, and again on a retry.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer "+token);
                Constant.printMsg("alex header Called>>>>>>>");
                return headers;
            }
        };

        // The app-wide request queue serves every call.
        RequestQueue queue = DorbeBexApplication.getInstance().getRequestQueue();
        // Ten-second initial timeout, one retry and a backoff multiplier of 1.0, so the retry's
        // timeout grows by one times the current timeout.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10000,1,1.0f));
        // Caching is disabled and any cached entry for this URL is dropped, so the reply always
        // comes from the server.
        jsonObjReq.setShouldCache(false);
        queue.getCache().remove(url);
        queue.add(jsonObjReq);
    }



    public void forgetPasswordUsingVolley(final View view, final String newPassword)

    {
        // Same request flow as changePasswordUsingVolley, keyed by the stored tempID instead of
        // the user id and sent without a token.
        mProgressBar.setVisibility(View.VISIBLE);
        String  tempId         = sharedPreferences.getString("tempID", "");

        JSONObject jsonBody = new JSONObject();

        try
        {
            // The body carries the tempID, the new password and a fixed "driver" role.
            jsonBody.put("tempID", tempId);
            jsonBody.put("newPassword", newPassword);
            jsonBody.put("role", "driver");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // tempID appears in both the path and the body. An empty tempID leaves the path as
        // FORGET_CHANGE_PASSWORD + "/password".
        final String url = DriverConfig.FORGET_CHANGE_PASSWORD+tempId+"/password";
        Constant.printMsg("login request. URL......." + url);

        final JsonObjectRequest jsonObjReq= new JsonObjectRequest(Request.Method.PUT,url,jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response)
                    {
                        Constant.printMsg("reponse of forgetPasswordUsingVolley change password  ........"+response);

                        if(response != null && response.length() > 0)
                        {
                            try
                            {
                                if(commonMethods.isJSONValid(response.toString()))
                                {

                                    String message = null;

                                    try {
                                        message = response.getString("message");

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // This endpoint's success text differs from the change
                                    // endpoint's ("Changed" versus "updated"), and the match is
                                    // case-sensitive.
                                    if(message != null && message.contains("Password Changed Successfully"))
                                    {
                                        // Clearing first fires the text watchers, which hide the
                                        // save button before the login screen opens and this
                                        // activity finishes.
                                        clearPassword();
                                        Toast.makeText(ChangePassword.this, message, Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(ChangePassword.this,LoginActivity.class));
                                        finish();

                                    }else if(message != null)
                                    {
                                        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
                                    }else
                                    {
                                        Snackbar.make(view, getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
                                    }
                                }else
                                {
                                    Snackbar.make(view, getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
                                }
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                                Snackbar.make(view, getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
                            }

                        }else
                        {
                            Snackbar.make(view, getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
                        }
                        mProgressBar.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener()

        {
            @Override
            public void onErrorResponse(VolleyError error) {
                mProgressBar.setVisibility(View.GONE);
                Constant.printMsg( "alex Error >>>>.>>>>>>>>>>>>>" +error);
                Snackbar.make(view, getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();

            }
        }) {

            //This is for Headers If You Needed
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Only Content-Type is sent; this request carries no Authorization header.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                Constant.printMsg("alex header Called>>>>>>>");
                return headers;
            }
        };

        // Same queue, retry and no-cache setup as the change request.
        RequestQueue queue = DorbeBexApplication.getInstance().getRequestQueue();
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10000,1,1.0f));
        jsonObjReq.setShouldCache(false);
        queue.getCache().remove(url);
        queue.add(jsonObjReq);
    }

    // This method is developed for clear the password
    private void clearPassword()
    {
        // setText(null) leaves each field empty, so each watcher clears its flags, re-masks its
        // field and hides its eyes.
        mCurrentPasswordEdit.setText(null);
        mNewPasswordEdit.setText(null);
        mConfirmNewPasswordEdit.setText(null);
    }

    // This method is developed for arrange the layout to all devices
    private void screenArrange()
    {
        // Every size below is a percentage of the display's pixel height or width, taken once when
        // the screen is created.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        // The measured size is also stored in Constant's static fields, where other code can read
        // it.
        Constant.screeHeight = height;
        Constant.screeWidth  = width;

        FrameLayout.LayoutParams topViewParama = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Example for a 1080x1920 display: the top band is 1920*20/100 = 384 px tall.
        topViewParama.height = (height*20)/100;
        mTopView.setLayoutParams(topViewParama);

        FrameLayout.LayoutParams topImageParama = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        // The image is square and sized from the height on both sides. At 1920 px that is 480x480
        // px with a 57 px top margin (5760/100 truncated).
        topImageParama.height    = (height*25)/100;
        topImageParama.width     = (height*25)/100;
        topImageParama.topMargin = (height*3)/100;
        topImageParama.gravity   = Gravity.CENTER_HORIZONTAL;
        mTopImageView.setLayoutParams(topImageParama);

        LinearLayout.LayoutParams titleParama = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParama.gravity = Gravity.CENTER_VERTICAL;
        // The top margin is 2.5% of the height in integer steps: 1920*5 = 9600, /2 = 4800, /100 =
        // 48 px. The side margins are 5% of the width, 54 px at 1080.
        titleParama.setMargins((width*5)/100,(height*5/2)/100,(width*5)/100,0);
        mCurrentPasswordTitle.setLayoutParams(titleParama);
        mNewPasswordTitle.setLayoutParams(titleParama);
        mConfirmNewPasswordTitle.setLayoutParams(titleParama);


        // One params object is shared by the three field containers, so all three get the same 3%
        // top margin.
        LinearLayout.LayoutParams editParama1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        editParama1.setMargins(0,(height*3)/100,0,0);
        mCurrentPasswordLayout.setLayoutParams(editParama1);
        mNewPasswordLayout.setLayoutParams(editParama1);
        mConfirmNewPasswordLayout.setLayoutParams(editParama1);


        FrameLayout.LayoutParams editParama = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Each edit box is 6% of the height (115 px at 1920), with a 4% left and 5% right inset.
        editParama.height = (height*6)/100;
        editParama.setMargins((width*4)/100,0,(width*5)/100,0);
        mCurrentPasswordEdit.setLayoutParams(editParama);
        mNewPasswordEdit.setLayoutParams(editParama);
        mConfirmNewPasswordEdit.setLayoutParams(editParama);


        FrameLayout.LayoutParams confirmPassEyeImageParama = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The eye icons are 2.5% of the height square (48 px at 1920). The top margin is cast to
        // int after the floating-point math: 1920*0.8/100 = 15.36 becomes 15. A 7% right margin
        // keeps the icons inside the edit box.
        confirmPassEyeImageParama.height    = (height*5/2)/100;
        confirmPassEyeImageParama.width     = (height*5/2)/100;
        confirmPassEyeImageParama.gravity   = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        confirmPassEyeImageParama.setMargins(0,(int) ((height*0.8)/100),(width*7)/100,0);
        mConfirmPasswordEnableEye.setLayoutParams(confirmPassEyeImageParama);
        mConfirmPasswordRemoveEye.setLayoutParams(confirmPassEyeImageParama);

        mPasswordEnableEye.setLayoutParams(confirmPassEyeImageParama);
        mPasswordRemoveEye.setLayoutParams(confirmPassEyeImageParama);

        mNewPasswordEnableEye.setLayoutParams(confirmPassEyeImageParama);
        mNewPasswordRemoveEye.setLayoutParams(confirmPassEyeImageParama);


        LinearLayout.LayoutParams saveButtonParama = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // At 1080x1920 the button is 115 px tall and 432 px wide, with a 96 px top gap.
        saveButtonParama.height = (height*6)/100;
        saveButtonParama.width  = (width*40)/100;
        saveButtonParama.setMargins(0,(height*5)/100,0,0);
        saveButtonParama.gravity   = Gravity.CENTER_HORIZONTAL;
        mSaveButton.setLayoutParams(saveButtonParama);
        mSaveButton.setGravity(Gravity.CENTER);

        // Set the Text Size
        if(width >= 600)
        {
            mCurrentPasswordTitle.setTextSize(16.0f);
            mNewPasswordTitle.setTextSize(16.0f);
            mConfirmNewPasswordTitle.setTextSize(16.0f);
            mCurrentPasswordEdit.setTextSize(16.0f);
            mNewPasswordEdit.setTextSize(16.0f);
            mConfirmNewPasswordEdit.setTextSize(16.0f);
            mSaveButton.setTextSize(16.0f);

        }else if(width > 501 && width < 600)
        {
            mCurrentPasswordTitle.setTextSize(14.0f);
            mNewPasswordTitle.setTextSize(14.0f);
            mConfirmNewPasswordTitle.setTextSize(14.0f);
            mCurrentPasswordEdit.setTextSize(14.0f);
            mNewPasswordEdit.setTextSize(14.0f);
            mConfirmNewPasswordEdit.setTextSize(14.0f);
            mSaveButton.setTextSize(14.0f);

        }else if(width > 260 && width < 502)
        {
            mCurrentPasswordTitle.setTextSize(12.0f);
            mNewPasswordTitle.setTextSize(12.0f);
            mConfirmNewPasswordTitle.setTextSize(12.0f);
            mCurrentPasswordEdit.setTextSize(12.0f);
            mNewPasswordEdit.setTextSize(12.0f);
            mConfirmNewPasswordEdit.setTextSize(12.0f);
            mSaveButton.setTextSize(12.0f);

        }else if(width <= 260)
        {
            mCurrentPasswordTitle.setTextSize(10.0f);
            mNewPasswordTitle.setTextSize(10.0f);
            mConfirmNewPasswordTitle.setTextSize(10.0f);
            mCurrentPasswordEdit.setTextSize(10.0f);
            mNewPasswordEdit.setTextSize(10.0f);
            mConfirmNewPasswordEdit.setTextSize(10.0f);
            mSaveButton.setTextSize(10.0f);
        }
    }
}
