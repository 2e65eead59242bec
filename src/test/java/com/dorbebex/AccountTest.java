/*
 * Drives the driver app's account screens end to end under Robolectric against the local backend
 * that AppTestBase starts, checking both what the screens show and what the backend stores. Each
 * test begins at the splash or login screen and waits on the main looper for network replies
 * through idleUntil. It follows each screen launch with next, so steps must come in the order the
 * app opens its screens. The helpers at the end find login fields, type OTP digits, fill the
 * change-password form, count Volley dispatcher threads and wait for snackbars with an exact text.
 */
package com.dorbebex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;
import com.dorbebex.fcm.FirebaseTokenGenerator;
import com.dorbebex.main.ChangePassword;
import com.dorbebex.main.ForgetPassword;
import com.dorbebex.main.OtpVerification;
import com.dorbebex.service.LocationService;
import com.dorbebex.sessionmanager.SessionSave;
import com.dorbebex.utils.DriverConfig;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.Account;
import backend.Backend;
import backend.Json;
import backend.Store;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start, login, password eye, forgot password, support and service locations; then my profile from
 * the home screen: details, secondary number, change password, log out.
 */
public class AccountTest extends AppTestBase {

    /**
     * Id of the seed driver that PHONE and PASSWORD log in as. It is compared with the saved
     * session and used to read that driver's backend record.
     */
    static final String DRIVER_ID = "5e0f00000000000000000d01";

    @Test
    public void splashOpensLoginWithoutSessionAndHomeWithOne() {
        // With no session, the splash hands over to login once two seconds of app time pass. After
        // logIn has saved a session, a second launch goes straight to home.
        SplashScreenActivity splash = start(SplashScreenActivity.class, new Intent(app, SplashScreenActivity.class));
        advance(2000);
        next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());

        logIn(PHONE, PASSWORD);
        SplashScreenActivity again = start(SplashScreenActivity.class, new Intent(app, SplashScreenActivity.class));
        advance(2000);
        next(again, HomeScreenActivity.class);
    }

    @Test
    public void locationOffAsksForLocationAndNoClosesTheApp() {
        // With both providers off, the splash asks through a dialog titled Location. Its negative
        // button finishes the splash, and no activity starts even after the delay has passed.
        setLocation(false, 13.0418, 80.2341);
        SplashScreenActivity splash = start(SplashScreenActivity.class, new Intent(app, SplashScreenActivity.class));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Location", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        advance(2000);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void loginSavesSessionAndOpensHome() {
        logIn(PHONE, PASSWORD);
        assertNotNull(SessionSave.getSession("authorization_token", app));
        assertEquals(DRIVER_ID, SessionSave.getSession("user_id", app));
        assertEquals("Arun", SessionSave.getSession("firstname", app));
        assertEquals("9123456780", SessionSave.getSession("secondary", app));
        assertTrue(SessionSave.getSession("recharge_type_master", app).contains("rechargeTypeID"));
        assertTrue(SessionSave.getLoggedInStatus(app));
        String token = SessionSave.getSession("authorization_token", app);
        // Every captured log line is scanned, so the test fails if the session token was written
        // to the log anywhere during login.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.tag + ": " + item.msg, item.msg.contains(token));
        }
    }

    @Test
    public void loginOpensHomeWhenTheRechargeTypesCannotBeHad() {
        LoginActivity login = openLogin();
        String rechargeTypes = DriverConfig.RECHARGE_TYPE_MASTER;
        // Nothing is expected to answer on port 1, so the recharge-type request fails while login
        // must still reach home. The finally block restores the URL because the field is static
        // and later tests reuse it.
        DriverConfig.RECHARGE_TYPE_MASTER = "http://127.0.0.1:1/api/rechargeTypeMaster/";
        try {
            phone(login).setText(PHONE);
            password(login).setText(PASSWORD);
            login.findViewById(R.id.doneBtn1).performClick();
            next(login, HomeScreenActivity.class);
        } finally {
            DriverConfig.RECHARGE_TYPE_MASTER = rechargeTypes;
        }
    }

    @Test
    public void emptyPhoneAndWrongPasswordShowTheirMessages() {
        LoginActivity login = openLogin();
        // Only the password is filled in, so the click raises the app's alert, whose title asks
        // for the mobile number.
        password(login).setText(PASSWORD);
        login.findViewById(R.id.doneBtn1).performClick();
        idleUntil("the alert", () -> ShadowDialog.getLatestDialog() != null);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle);
        assertEquals(login.getString(R.string.enter_mobile_number), title.getText().toString());

        phone(login).setText(PHONE);
        password(login).setText("wrong-password");
        login.findViewById(R.id.doneBtn1).performClick();
        // The wrong password does reach the server. After its refusal toast appears, the spinner
        // must be hidden, no screen started and no token saved.
        idleUntil("the login reply", () -> "Invalid phone number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, login.mProgressBar.getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(SessionSave.getSession("authorization_token", app));
    }

    @Test
    public void offlineLoginShowsMessageAndNoSpinner() {
        LoginActivity login = openLogin();
        // Going offline after openLogin leaves the service locations loaded, so only the login
        // request meets the missing network.
        offline();
        phone(login).setText(PHONE);
        password(login).setText(PASSWORD);
        login.findViewById(R.id.doneBtn1).performClick();
        idleUntil("the offline message", () -> login.getString(R.string.check_net_connection).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, login.mProgressBar.getVisibility());
    }

    @Test
    public void passwordEyeShowsAndHidesThePassword() {
        LoginActivity login = openLogin();
        EditText password = password(login);
        View show = login.findViewById(R.id.login_passwordViewEnable);
        View hide = login.findViewById(R.id.login_passwordViewRemove);
        password.setText(PASSWORD);
        assertEquals(View.VISIBLE, show.getVisibility());

        // Showing the password switches the input type to visible-password text and drops the
        // masking transformation. Hiding it puts PasswordTransformationMethod back and shows the
        // eye icon again.
        show.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(View.VISIBLE, hide.getVisibility());

        hide.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(View.VISIBLE, show.getVisibility());
    }

    @Test
    public void forgotPasswordWithOtpSetsANewPassword() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.account_forgotPasswordText).performClick();
        ForgetPassword forget = next(login, ForgetPassword.class);
        // The dispatcher count is taken before the reset requests. The equality check after
        // reaching OtpVerification then shows these screens left no extra Volley worker threads
        // running.
        long dispatchers = networkDispatchers();
        ((EditText) forget.findViewById(R.id.forgetPassword_mobileNumberEdit)).setText("9000011111");
        forget.findViewById(R.id.forgetPassword_nextImageView).performClick();
        // An unknown number is refused with a snackbar and the screen stays open, so the field can
        // be retyped and sent again.
        waitForSnackbar(forget, "No account is registered with this phone number");
        ((EditText) forget.findViewById(R.id.forgetPassword_mobileNumberEdit)).setText(PHONE);
        forget.findViewById(R.id.forgetPassword_nextImageView).performClick();
        OtpVerification otp = next(forget, OtpVerification.class);
        assertEquals(dispatchers, networkDispatchers());

        // On the OTP screen this button asks for the code to be sent again.
        otp.findViewById(R.id.otpVerification_nextImageView).performClick();
        waitForSnackbar(otp, "OTP sent to your mobile number");
        // Picks a code certain to differ from the one sent: 1111 when 0000 was sent, otherwise
        // 0000. The refusal is therefore tested whatever OTP was drawn.
        typeOtp(otp, "0000".equals(sentOtp()) ? "1111" : "0000");
        waitForSnackbar(otp, "Invalid OTP");
        // No button is pressed here: filling the four boxes with the sent code is enough to open
        // ChangePassword.
        typeOtp(otp, sentOtp());
        ChangePassword change = next(otp, ChangePassword.class);
        // Reached through a reset, the screen hides the current-password field, since the driver
        // does not know that password.
        assertEquals(View.GONE, change.findViewById(R.id.changePassword_currentPasswordEidt).getVisibility());

        ((EditText) change.findViewById(R.id.changePassword_newPasswordEidt)).setText("fresh789");
        ((EditText) change.findViewById(R.id.changePassword_confirmNewPasswordEidt)).setText("fresh789");
        change.findViewById(R.id.changePassword_saveButton).performClick();
        LoginActivity again = next(change, LoginActivity.class);

        // The old password must now be refused and the new one accepted, which shows the reset
        // reached the backend.
        phone(again).setText(PHONE);
        password(again).setText(PASSWORD);
        again.findViewById(R.id.doneBtn1).performClick();
        idleUntil("the old password refused", () -> "Invalid phone number or password".equals(ShadowToast.getTextOfLatestToast()));
        password(again).setText("fresh789");
        again.findViewById(R.id.doneBtn1).performClick();
        next(again, HomeScreenActivity.class);
    }

    @Test
    public void refusedResendShowsTheReasonAndCanBeTappedAgain() {
        // The OTP screen reads the phone number from the "userphone" preference. Setting an
        // unregistered number there makes the resend fail, and the button must still be clickable
        // afterwards.
        prefs().edit().putString("userphone", "9000011111").commit();
        OtpVerification otp = start(OtpVerification.class, new Intent(app, OtpVerification.class));
        View resend = otp.findViewById(R.id.otpVerification_nextImageView);
        resend.performClick();
        waitForSnackbar(otp, "No account is registered with this phone number");
        assertTrue(resend.isClickable());
    }

    @Test
    public void callSupportDialsTheCitysNumber() {
        LoginActivity login = openLogin();
        // The support number exists only once the city's settings have been stored, so the click
        // waits for them. The city matched is the Chennai point set by AppTestBase.
        idleUntil("the city's support number", () -> prefs().contains("userSupportNumber"));
        login.findViewById(R.id.main_activity_support_call).performClick();
        Intent dial = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:04440001000", dial.getDataString());
    }

    @Test
    public void serviceLocationsAreStoredForTheCity() {
        LoginActivity login = openLogin();
        idleUntil("the city's values", () -> prefs().contains("userSupportNumber"));
        // service_location holds the whole list, which includes other cities. The user*
        // preferences hold only the matched city's values, with balance limits stored as strings.
        assertTrue(SessionSave.getSession("service_location", app).contains("Bengaluru"));
        SharedPreferences prefs = prefs();
        assertEquals("driver.support.chennai@example.com", prefs.getString("userSupportEmail", null));
        assertEquals("500", prefs.getString("userBalanceMin", null));
        assertEquals("1000", prefs.getString("userBalanceMed", null));
        assertEquals("3000", prefs.getString("userBalanceMax", null));
        assertEquals("Support - 04440001000", login.mCallSupport.getText().toString());
    }

    @Test
    public void newTokenIsSentWithTheDeviceDetails() {
        logIn(PHONE, PASSWORD);
        // Starting the token service with the instance-ID event sends the current token. This
        // comes after logIn, so the request goes out with an authorised session.
        Robolectric.buildService(FirebaseTokenGenerator.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);
        // The sent flag becomes true once the backend has answered. The driver's record must then
        // hold the same token together with the device model.
        idleUntil("the device details sent", () -> SessionSave.getFcmSentStatus(app));
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, SessionSave.getFcmToken(app));
        JsonObject driver = Store.collection(Account.DRIVERS).byId(DRIVER_ID);
        assertEquals(token, Json.str(driver, "deviceDetails.deviceToken"));
        assertNotNull(Json.str(driver, "deviceDetails.model"));
    }

    // ------------------------------------------------------------------ my profile

    @Test
    public void profileShowsTheDriversDetails() {
        MyProfileActivity profile = openProfile();
        // The profile loads from the server, so its fields are read only after the name has
        // arrived.
        idleUntil("the profile", () -> "Arun".equals(text(profile, R.id.txtDriverName)));
        assertEquals("arun.kumar@example.com", text(profile, R.id.emailTextViewId));
        assertEquals(PHONE, text(profile, R.id.primary_mobile_tv_id));
        assertEquals("9123456780", text(profile, R.id.secondary_mobile_text));
        assertEquals("ARUN4821", text(profile, R.id.referalcode_tv_id));
        assertEquals("4.6", text(profile, R.id.tvUserRating));
    }

    @Test
    public void offlineProfileShowsTheStoredSession() {
        HomeScreenActivity home = logIn(PHONE, PASSWORD);
        // The stored first name is changed before going offline, so "Stored" can appear only if
        // the screen falls back to the saved session.
        SessionSave.saveSession("firstname", "Stored", app);
        offline();
        home.findViewById(R.id.txtprofile).performClick();
        MyProfileActivity profile = next(home, MyProfileActivity.class);
        assertEquals("Stored", text(profile, R.id.txtDriverName));
        assertEquals("9123456780", text(profile, R.id.secondary_mobile_text));
        assertEquals("4.6", text(profile, R.id.tvUserRating));
    }

    @Test
    public void secondaryNumberOfTenDigitsIsSavedAndOthersRefused() {
        MyProfileActivity profile = openProfile();
        idleUntil("the profile", () -> "9123456780".equals(text(profile, R.id.secondary_mobile_text)));
        profile.findViewById(R.id.secondary_number_edit_img_id).performClick();
        // Advancing the clock runs what the edit click posted before the edit field is read.
        advance(100);
        EditText edit = profile.findViewById(R.id.secondary_mobile_tv_id);
        assertEquals("9123456780", edit.getText().toString());

        // Five digits are refused with the invalid-number snackbar. Ten digits are saved, shown in
        // the text view, hide the edit field and reach the backend's alternateContact.
        edit.setText("98765");
        profile.findViewById(R.id.secondary_number_save_img_id).performClick();
        waitForSnackbar(profile, profile.getString(R.string.invalid_mobile_number));

        edit.setText("9000000001");
        profile.findViewById(R.id.secondary_number_save_img_id).performClick();
        idleUntil("the saved number", () -> "9000000001".equals(text(profile, R.id.secondary_mobile_text)));
        assertEquals(View.GONE, edit.getVisibility());
        assertEquals("9000000001", Json.str(Store.collection(Account.DRIVERS).byId(DRIVER_ID), "alternateContact"));
    }

    @Test
    public void changePasswordFromProfile() {
        ChangePassword change = openChangePassword();
        fill(change, PASSWORD, "newpass1", "newpass1");
        // Saving from the profile's flow returns to the profile, and the backend record then holds
        // the new password.
        next(change, MyProfileActivity.class);
        assertEquals("newpass1", Json.str(Store.collection(Account.DRIVERS).byId(DRIVER_ID), "password"));
    }

    @Test
    public void changePasswordRules() {
        ChangePassword change = openChangePassword();
        // The three cases are checked in turn: a confirmation mismatch, a new password under six
        // characters, and a wrong current password that only the server detects. Afterwards no
        // screen has started and the stored password is unchanged.
        fill(change, PASSWORD, "newpass1", "newpass2");
        waitForSnackbar(change, change.getString(R.string.confirm_password_mismatched));
        fill(change, PASSWORD, "new", "new");
        waitForSnackbar(change, change.getString(R.string.new_password_minimum_six));
        fill(change, "notmypass", "newpass1", "newpass1");
        waitForSnackbar(change, "Old password is incorrect");
        assertNull(shadowOf(change).getNextStartedActivity());
        assertEquals(PASSWORD, Json.str(Store.collection(Account.DRIVERS).byId(DRIVER_ID), "password"));
    }

    @Test
    public void changePasswordOpenedWithoutAFlowReturnsHome() {
        logIn(PHONE, PASSWORD);
        // Opened with a bare intent rather than from the profile or the reset flow, a successful
        // save leads to the home screen.
        ChangePassword change = start(ChangePassword.class, new Intent(app, ChangePassword.class));
        fill(change, PASSWORD, "newpass1", "newpass1");
        next(change, HomeScreenActivity.class);
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() {
        MyProfileActivity profile = openProfile();
        String token = SessionSave.getSession("authorization_token", app);
        // Logging out must clear the local token, make the backend forget it and stop
        // LocationService. A fresh launch then goes to login again.
        profile.findViewById(R.id.btnlogout).performClick();
        next(profile, LoginActivity.class);
        assertNull(SessionSave.getSession("authorization_token", app));
        assertNull(Backend.userForToken(token));
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        SplashScreenActivity splash = start(SplashScreenActivity.class, new Intent(app, SplashScreenActivity.class));
        advance(2000);
        next(splash, LoginActivity.class);
    }

    // ------------------------------------------------------------------ helpers

    /** Starts the app and waits on its login screen until the service locations have answered. */
    LoginActivity openLogin() {
        SplashScreenActivity splash = start(SplashScreenActivity.class, new Intent(app, SplashScreenActivity.class));
        advance(2000);
        LoginActivity login = next(splash, LoginActivity.class);
        // The progress bar is hidden when the service-locations reply arrives, so waiting for it
        // keeps later steps from racing that request.
        idleUntil("the service locations", () -> login.mProgressBar.getVisibility() == View.GONE);
        return login;
    }

    static EditText phone(LoginActivity login) {
        return login.findViewById(R.id.phoneEdt);
    }

    static EditText password(LoginActivity login) {
        return login.findViewById(R.id.login_password);
    }

    SharedPreferences prefs() {
        // The app's shared preferences file, where the city settings and the resend phone number
        // are kept.
        return app.getSharedPreferences("driver_prefference", Context.MODE_PRIVATE);
    }

    /** The OTP the stand-in last texted to the seed driver. */
    static String sentOtp() {
        return Json.str(Store.collection(Account.PASSWORD_RESETS).findOne("phone", PHONE), "otp");
    }

    static void typeOtp(OtpVerification otp, String code) {
        int[] boxes = {R.id.otpVerification_codeOne, R.id.otpVerification_codeTwo, R.id.otpVerification_codeThree, R.id.otpVerification_codeFour};
        // The code needs at least four characters and each box gets one, so "1234" puts "1" in the
        // first box. A shorter code throws from substring.
        for (int i = 0; i < 4; i++) {
            ((EditText) otp.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    /** The live worker threads of every request queue made so far. */
    static long networkDispatchers() {
        // Counts matching threads across the whole JVM, including queues left from earlier tests,
        // so only a before-and-after comparison means anything.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    /** Takes the device off every network. */
    void offline() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the active network info and the network list are cleared, so checks made through
        // either API find no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).clearAllNetworks();
    }

    /** Waits, letting time pass for earlier snackbars to go, until one with this text shows. */
    void waitForSnackbar(Activity activity, String text) {
        idleUntil("the snackbar \"" + text + "\"", () -> {
            // Each poll advances 50 ms so that older snackbars can leave and new ones can appear.
            advance(50);
            ArrayList<View> found = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                // findViewsWithText matches substrings without regard to case, so both the
                // snackbar id and the exact text are checked.
                if (view.getId() == R.id.snackbar_text && ((TextView) view).getText().toString().equals(text)) {
                    return true;
                }
            }
            return false;
        });
    }

    MyProfileActivity openProfile() {
        HomeScreenActivity home = logIn(PHONE, PASSWORD);
        // Goes through a real login and the home screen's profile entry, so the profile opens with
        // a live session.
        home.findViewById(R.id.txtprofile).performClick();
        return next(home, MyProfileActivity.class);
    }

    ChangePassword openChangePassword() {
        MyProfileActivity profile = openProfile();
        profile.findViewById(R.id.change_password_button_id).performClick();
        return next(profile, ChangePassword.class);
    }

    static void fill(ChangePassword change, String current, String fresh, String confirm) {
        ((EditText) change.findViewById(R.id.changePassword_currentPasswordEidt)).setText(current);
        ((EditText) change.findViewById(R.id.changePassword_newPasswordEidt)).setText(fresh);
        ((EditText) change.findViewById(R.id.changePassword_confirmNewPasswordEidt)).setText(confirm);
        // The click comes only after all three fields are set, so each call runs one full round of
        // validation.
        change.findViewById(R.id.changePassword_saveButton).performClick();
    }

}
