/*
 * Drives the home screen through Robolectric from a login. The tests check its views, the session
 * values it saves and the records in the backend Store after each driver action: choosing a
 * vehicle, going online and offline, going home and resetting, the balance bar, map centring,
 * device-token registration, update prompts and location reporting. Each test starts from logIn
 * and moves on by clicking views and dialog buttons, found by their tv_notify text, then waits
 * with idleUntil or moves the clock with advance. The helpers must run in order: takeVehicle needs
 * the map's location, goOnline needs a vehicle, and reset needs a goHome before it.
 */
package com.dorbebex;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.dorbebex.database.DaoHandler;
import com.dorbebex.pojo.CurrentLocation;
import com.dorbebex.service.LocationService;
import com.dorbebex.sessionmanager.SessionSave;
import com.dorbebex.utils.DriverConfig;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import backend.Json;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen and the vehicle choice, from login on, against the backend stand-in. */
public class HomeTest extends AppTestBase {

    /**
     * Id of the driver record that driver() and the access-history lookup read; the tests expect
     * logIn(PHONE, PASSWORD) to act as this driver.
     */
    private static final String DRIVER_ID = "5e0f00000000000000000d01";
    /**
     * Id of the vehicle on row TN 10 CD 5678, which the tests choose and then expect in the
     * session and in the access history.
     */
    private static final String SWIFT_ID = "5e0f00000000000000000e02";

    /** The app is in front. */
    @Before
    public void appInFront() {
        // Registers one running-process entry for this package and pid with foreground importance,
        // so any check of the running app processes finds the app in front.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
    }

    @Test
    public void opensFirstScreenWithoutVehicle() {
        HomeScreenActivity home = logIn(PHONE, PASSWORD);

        // Before a vehicle is chosen, the selection panel shows, the shift box is hidden, go-home
        // is visible and the saved status is "1".
        assertEquals(View.VISIBLE, home.selectVehicleParentRelativeLayout.getVisibility());
        assertEquals(View.GONE, home.shiftCheckBox.getVisibility());
        assertEquals(View.VISIBLE, home.go_home.getVisibility());
        assertEquals("1", SessionSave.getSession("driver_status_id", app));
    }

    @Test
    public void choosesVehicleAndOpensSecondScreen() {
        HomeScreenActivity home = logIn(PHONE, PASSWORD);
        home.selectvehicleButton.performClick();
        ChooseVehicleActivity choose = next(home, ChooseVehicleActivity.class);
        // rows returns -1 while no adapter is set, so this waits until the list has loaded its
        // three vehicles.
        idleUntil("the vehicle list", () -> rows(choose) == 3);

        // TN 07 EF 9012 is expected to be the inactive vehicle: its select button is hidden and
        // the inactive marker is shown in its place.
        View inactive = row(choose, "TN 07 EF 9012");
        assertEquals(View.GONE, inactive.findViewById(R.id.select_btn_id).getVisibility());
        assertEquals(View.VISIBLE, inactive.findViewById(R.id.select_btn_inactive).getVisibility());

        // Search by model, then by registration; emptying the text brings the whole list back.
        search(choose, "swift");
        assertEquals(1, rows(choose));
        search(choose, "9012");
        assertEquals(1, rows(choose));
        // Searching by registration leaves only that row, and its model text shows the match came
        // from the registration field and not the model.
        assertEquals("Innova", ((TextView) row(choose, "TN 07 EF 9012").findViewById(R.id.vehicle_name_tv_id)).getText().toString());
        choose.mVehicleSearch.setText("");
        assertEquals(3, rows(choose));

        // Choosing the vehicle finishes the chooser once the server answers; returnResult then
        // hands its result to home as the system would, which moves home to the second screen.
        row(choose, "TN 10 CD 5678").findViewById(R.id.select_btn_id).performClick();
        idleUntil("the vehicle to be taken", choose::isFinishing);
        returnResult(choose, home);

        // After the result, the panel hides and the shift box shows unchecked, the vehicle is
        // saved in the session and the server status becomes "5". An access-history row records
        // the vehicle with the test location's latitude, 13.0418, as its start.
        assertEquals(View.GONE, home.selectVehicleParentRelativeLayout.getVisibility());
        assertEquals(View.VISIBLE, home.shiftCheckBox.getVisibility());
        assertFalse(home.shiftCheckBox.isChecked());
        assertEquals(SWIFT_ID, SessionSave.getSession("vehicle_id", app));
        assertEquals("Maruti", SessionSave.getSession("vehicle_brand", app));
        assertEquals("5", driver("driverStatusID"));
        JsonObject access = Store.collection("vehicleAccessedHistory").findOne("driverID", DRIVER_ID);
        assertEquals(SWIFT_ID, Json.str(access, "vehicleID"));
        assertEquals("13.0418", Json.str(access, "accessLocation.start.latitude"));
    }

    @Test
    public void goesOnlineAndOffline() {
        HomeScreenActivity home = withVehicle();

        // Cancel puts the box back and sends nothing.
        tapShift(home);
        click(dialogSaying("Are you sure you want to go online?"), R.id.btnCancelTrip);
        assertFalse(home.shiftCheckBox.isChecked());
        assertEquals("5", driver("driverStatusID"));

        // The network goes before the confirm, so the request fails: the box goes back and
        // takes taps again.
        tapShift(home);
        Dialog confirm = dialogSaying("Are you sure you want to go online?");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // Removing the active network makes the confirmed request fail; the saved NetworkInfo is
        // put back afterwards so that goOnline below can reach the server.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(confirm, R.id.btnAcceptTrip);
        idleUntil("the box to go back", () -> !home.shiftCheckBox.isChecked());
        assertTrue(home.shiftCheckBox.isClickable());
        shadowOf(cm).setActiveNetworkInfo(network);

        goOnline(home);
        // The shift record's id is saved under the session key swift_id, so the test waits for
        // that key and then reads the shift record by it.
        idleUntil("the shift to start", () -> SessionSave.getSession("swift_id", app) != null);
        String shiftId = SessionSave.getSession("swift_id", app);
        assertEquals("Shift In", Json.str(Store.collection("shiftHistory").byId(shiftId), "shiftType"));
        assertEquals("13.0418", driver("currentLocation.latitude"));

        // The trip-check poll runs every three seconds while online, starting the location service.
        lastStartedService();
        // The drain above clears earlier start requests so the one after the tick can be told
        // apart; home.queue stays null until the first 3000 ms tick sends a check.
        assertNull(home.queue);
        advance(3000);
        assertNotNull("trip check sent", home.queue);
        assertEquals(LocationService.class.getName(), lastStartedService().getComponent().getClassName());

        // Cancelling the way offline keeps the driver online, still checking for trips.
        tapShift(home);
        click(dialogSaying("Are you sure you want to go offline?"), R.id.btnCancelTrip);
        assertTrue(home.shiftCheckBox.isChecked());
        // Counting starts after the cancel, so one 3000 ms tick must queue exactly one request; a
        // second poll still running would make the count 2.
        int[] checks = tripChecks(home);
        advance(3000);
        assertEquals(1, checks[0]);

        tapShift(home);
        click(dialogSaying("Are you sure you want to go offline?"), R.id.btnAcceptTrip);
        // Going offline waits for the server status to return to "5" and for the shift record to
        // get an endTime, then for the session to follow.
        idleUntil("the driver to go offline", () -> "5".equals(driver("driverStatusID"))
                && Json.str(Store.collection("shiftHistory").byId(shiftId), "endTime") != null);
        idleUntil("the app to note it", () -> "5".equals(SessionSave.getSession("driver_status_id", app)));
        assertFalse(home.shiftCheckBox.isChecked());
        // The shift record opened by going online is the one now marked Shift Out.
        assertEquals("Shift Out", Json.str(Store.collection("shiftHistory").byId(shiftId), "shiftType"));
    }

    @Test
    public void shiftStaysAsItIsDuringATrip() throws Exception {
        HomeScreenActivity home = withVehicle();
        // Saving a trip id in the session puts the driver in a trip, so confirming online is
        // expected only to show a message and change no status.
        SessionSave.saveTripId("2", "5e0f00000000000000000b01", app);

        tapShift(home);
        click(dialogSaying("Are you sure you want to go online?"), R.id.btnAcceptTrip);
        idleUntil("the trip message", () -> shows(home.getWindow().getDecorView(), "You are already in a trip"));
        // The real sleep gives background threads time to finish, and the tick lets any poll run,
        // before the test checks that both statuses stay at "5".
        Thread.sleep(500);
        advance(3000);
        assertEquals("5", driver("driverStatusID"));
        assertEquals("5", SessionSave.getSession("driver_status_id", app));
    }

    @Test
    public void homeScreenStopsCleanly() {
        logIn(PHONE, PASSWORD);
        // A second home screen is built through its controller so the test can drive its pause,
        // stop and destroy.
        ActivityController<HomeScreenActivity> again = Robolectric.buildActivity(HomeScreenActivity.class,
                new Intent(app, HomeScreenActivity.class)).setup();
        // A set mDriverMaker shows the map is ready before the activity result is delivered.
        idleUntil("its map", () -> again.get().mDriverMaker != null);
        // A trip taken up from the history starts the upcoming-trip poll.
        shadowOf(again.get()).callOnActivityResult(1003, 1003, null);
        // After pause, stop and destroy, the activity must no longer be a location listener, and
        // the upcoming-trip handler must hold no pending runnable.
        again.pause().stop().destroy();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        assertFalse(shadowOf(lm).getLocationUpdateListeners().contains(again.get()));
        assertFalse(again.get().handlerUpcoming.hasCallbacks(again.get().runnableUpcoming));
    }

    @Test
    public void opensAgainWithLocationOff() {
        logIn(PHONE, PASSWORD);
        // Location goes off while the app is away; its home screen is made again on return.
        setLocation(false, 13.0418, 80.2341);
        // A new home screen is made with location off, and after a one-second tick it must not
        // have finished itself.
        HomeScreenActivity again = start(HomeScreenActivity.class, new Intent(app, HomeScreenActivity.class));
        advance(1000);
        assertFalse(again.isFinishing());
    }

    @Test
    public void balanceBarTakesTheColourOfItsBand() {
        HomeScreenActivity home = logIn(PHONE, PASSWORD);
        // This driver's balance text is 2450.50; the bar's progress is its whole-number part,
        // 2450, in green, with no banner and no alert.
        idleUntil("the balance", () -> "2450.50".equals(home.driverBalanceTextView.getText().toString()));

        assertEquals(2450, home.driverBalanceSeekbar.getProgress());
        assertEquals(R.drawable.progress_bar_bg_green, shadowOf(home.driverBalanceSeekbar.getProgressDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, home.driverBalanceAlert.getVisibility());
        assertNull(home.alert);
    }

    @Test
    public void lowBalanceShowsRedBarBannerAndAlert() {
        // Sets the device location before logging in as the second driver, whose balance reads
        // 250.00.
        setLocation(true, 12.9784, 77.6408);
        HomeScreenActivity home = logIn("9988776655", "secret456");
        idleUntil("the balance", () -> "250.00".equals(home.driverBalanceTextView.getText().toString()));

        // At or under the minimum the bar is full and red.
        assertEquals(2500, home.driverBalanceSeekbar.getProgress());
        // The progress is 2500 and not the balance of 250, so the bar is pinned full and red.
        assertEquals(R.drawable.progress_bar_bg_red, shadowOf(home.driverBalanceSeekbar.getProgressDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, home.driverBalanceAlert.getVisibility());
        // The alert appears later than the bar, so the test waits for it before reading its
        // android.R.id.message text.
        idleUntil("the low-balance alert", () -> home.alert != null && home.alert.isShowing());
        assertEquals("You have low balance in your Account. Please Recharge.",
                ((TextView) home.alert.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void showsOwnPositionAndCentresMap() {
        HomeScreenActivity home = logIn(PHONE, PASSWORD);
        // The own-position marker is titled Your Location and is placed at the test location
        // 13.0418, 80.2341, with the camera at zoom 16.
        idleUntil("the own-position marker", () -> home.mDriverMaker != null
                && "Your Location".equals(home.mDriverMaker.getTitle()));

        assertEquals(13.0418, home.mDriverMaker.getPosition().latitude, 1e-9);
        assertEquals(80.2341, home.mDriverMaker.getPosition().longitude, 1e-9);
        assertEquals(16f, home.mMap.getCameraPosition().zoom, 0);
        // The city name reaches the session only some time after login, so the test waits for it.
        idleUntil("the city name", () -> "chennai".equals(SessionSave.getSession("city_name", app)));

        // The driver pans away; the locate button brings the map back.
        home.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(12.0, 79.0), 8));
        // Tapping locate must restore both the target and zoom 16 after the pan to 12.0, 79.0 at
        // zoom 8.
        home.locateDriverRelativeLayout.performClick();
        CameraPosition camera = home.mMap.getCameraPosition();
        assertEquals(13.0418, camera.target.latitude, 1e-9);
        assertEquals(80.2341, camera.target.longitude, 1e-9);
        assertEquals(16f, camera.zoom, 0);
    }

    @Test
    public void goesHomeResetsAndHitsTheDailyLimit() {
        HomeScreenActivity home = withVehicle();
        goOnline(home);

        // Going home hides the go-home button and sets the server status to "6"; goHome itself
        // waits for the reset text to show.
        goHome(home);
        assertEquals(View.GONE, home.go_home.getVisibility());
        assertEquals("6", driver("driverStatusID"));

        // Reset brings the driver back to "3", shows go-home again and hides the reset text.
        reset(home);
        assertEquals(View.VISIBLE, home.go_home.getVisibility());
        assertEquals(View.GONE, home.mTxtReset.getVisibility());
        // The poll the reset starts takes the place of the one before: one trip check a tick.
        advance(3000);
        // Counting starts after one tick; three more ticks of 3000 ms (9000 ms) must queue exactly
        // 3 checks, so only one poll runs after the reset.
        int[] checks = tripChecks(home);
        advance(9000);
        assertEquals(3, checks[0]);

        // A second go-home and reset use both allowed times. The third confirm is refused with the
        // limit toast, which leaves go-home visible and the status at "3".
        goHome(home);
        reset(home);
        home.go_home.performClick();
        click(dialogSaying("Are you sure you want to go Home?"), R.id.btnAcceptTrip);
        idleUntil("the limit message", () -> "You can go home only 2 times a day".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, home.go_home.getVisibility());
        assertEquals(View.GONE, home.mTxtReset.getVisibility());
        assertEquals("3", driver("driverStatusID"));
    }

    @Test
    public void registersDeviceTokenOnce() throws Exception {
        HomeScreenActivity home = logIn(PHONE, PASSWORD);
        // The token counts as registered once the session's FCM-sent flag is true, and the server
        // record must then hold that same token.
        idleUntil("the token to be registered", () -> SessionSave.getFcmSentStatus(app));
        String token = SessionSave.getFcmToken(app);
        assertEquals(token, driver("deviceDetails.deviceToken"));

        // Opened again, the screen does not send it again.
        Store.collection("drivers").update(DRIVER_ID, Json.obj("deviceDetails", null));
        // With deviceDetails cleared on the server, any resend would show. After the new screen's
        // map is up, a real sleep and a tick, the field must still be null.
        HomeScreenActivity again = start(HomeScreenActivity.class, new Intent(app, HomeScreenActivity.class));
        idleUntil("its map", () -> again.mDriverMaker != null && "Your Location".equals(again.mDriverMaker.getTitle()));
        Thread.sleep(500);
        advance(100);
        assertNull(driver("deviceDetails"));
    }

    @Test
    public void offersUpdateWhenStoreHasNewerVersion() {
        // Setting the store's softwareVersion to 1.1 makes the update dialog appear at login.
        Store.collection("storeApps").update("com.dorbebex", Json.obj("softwareVersion", "1.1"));
        HomeScreenActivity home = logIn(PHONE, PASSWORD);

        click(dialogSaying("Please update your app!"), R.id.btnAcceptTrip);
        // Accepting starts an ACTION_VIEW intent to the store page with the package as id, and the
        // home screen stays open.
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(DriverConfig.STORE_PAGE_URL + "?id=com.dorbebex", store.getDataString());
        assertFalse(home.isFinishing());

        // Declining closes the screen.
        HomeScreenActivity again = start(HomeScreenActivity.class, new Intent(app, HomeScreenActivity.class));
        click(dialogSaying("Please update your app!"), R.id.btnCancelTrip);
        assertTrue(again.isFinishing());

        // A version of three parts is no number: nothing is offered, and the screen stays.
        Store.collection("storeApps").update("com.dorbebex", Json.obj("softwareVersion", "1.2.3"));
        // Background tasks run inline here, so the version check completes within the 100 ms tick
        // before isFinishing is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        HomeScreenActivity third = start(HomeScreenActivity.class, new Intent(app, HomeScreenActivity.class));
        advance(100);
        assertFalse(third.isFinishing());
    }

    @Test
    public void reportsLocationWhileOnline() {
        HomeScreenActivity home = logIn(PHONE, PASSWORD);
        // The location service the home screen starts runs until the vehicle choice stops it with
        // its timers; going online starts it again.
        Intent started = lastStartedService();
        // The service is created and started from the intent the home screen sent, so its timers
        // are live while takeVehicle runs; it is destroyed once the vehicle choice has asked it to
        // stop.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        takeVehicle(home);
        // The next stop request must name the same component the home screen started.
        assertEquals(started.getComponent(), shadowOf(app).getNextStoppedService().getComponent());
        service.destroy();
        // The row the home screen keeps of where it started.
        List<CurrentLocation> rows = new DaoHandler(app).queryDriverLocationList();
        // Exactly one stored location row is expected at this point.
        assertEquals(1, rows.size());

        goOnline(home);
        advance(3000);
        // After going online, the first 3000 ms poll starts the location service again, and that
        // intent is used to run a new service.
        Intent intent = lastStartedService();
        assertEquals(LocationService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(LocationService.class, intent).create().startCommand(0, 1);

        // The service's timer sends each new position with the status the app holds.
        setLocation(true, 13.0850, 80.2101);
        // The server holds the latitude as text, so 13.0850 arrives as "13.085"; the longitutde
        // field must read 80.2101, and the status stays "3".
        idleUntil("the new position at the server", () -> "13.085".equals(driver("currentLocation.latitude")));
        assertEquals("80.2101", driver("currentLocation.longitutde"));
        assertEquals("3", driver("driverStatusID"));
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in and takes the Swift Dzire, as the driver would; back on the second home screen. */
    private HomeScreenActivity withVehicle() {
        return takeVehicle(logIn(PHONE, PASSWORD));
    }

    /**
     * Waits for the static HomeScreenActivity.location before choosing, since the access history
     * records a start latitude, then takes TN 10 CD 5678 and hands the result back to home.
     */
    private HomeScreenActivity takeVehicle(HomeScreenActivity home) {
        idleUntil("the map", () -> HomeScreenActivity.location != null);
        home.selectvehicleButton.performClick();
        ChooseVehicleActivity choose = next(home, ChooseVehicleActivity.class);
        idleUntil("the vehicle list", () -> rows(choose) == 3);
        row(choose, "TN 10 CD 5678").findViewById(R.id.select_btn_id).performClick();
        idleUntil("the vehicle to be taken", choose::isFinishing);
        returnResult(choose, home);
        return home;
    }

    /**
     * Confirms going online and waits until both the server and the session show status "3", then
     * checks that the box is checked.
     */
    private void goOnline(HomeScreenActivity home) {
        tapShift(home);
        click(dialogSaying("Are you sure you want to go online?"), R.id.btnAcceptTrip);
        idleUntil("the driver to go online", () -> "3".equals(driver("driverStatusID"))
                && "3".equals(SessionSave.getSession("driver_status_id", app)));
        assertTrue(home.shiftCheckBox.isChecked());
    }

    /**
     * Confirms going home and waits for the reset text and a session status of "6", the state that
     * reset needs.
     */
    private void goHome(HomeScreenActivity home) {
        home.go_home.performClick();
        click(dialogSaying("Are you sure you want to go Home?"), R.id.btnAcceptTrip);
        idleUntil("go home to be on", () -> home.mTxtReset.getVisibility() == View.VISIBLE
                && "6".equals(SessionSave.getSession("driver_status_id", app)));
    }

    /**
     * Taps reset and waits for status "3" on both the server and the session.
     */
    private void reset(HomeScreenActivity home) {
        home.mTxtReset.performClick();
        idleUntil("the driver to be online again", () -> "3".equals(driver("driverStatusID"))
                && "3".equals(SessionSave.getSession("driver_status_id", app)));
    }

    /** Counts the trip checks the home screen sends from now on. */
    private static int[] tripChecks(HomeScreenActivity home) {
        // A one-element array lets the listener lambda change the count. Only REQUEST_QUEUED
        // events count, so each sent request adds one however it ends, and home.queue must already
        // exist when this is called.
        int[] sent = {0};
        home.queue.addRequestEventListener((request, event) -> sent[0] += event == RequestQueue.RequestEvent.REQUEST_QUEUED ? 1 : 0);
        return sent;
    }

    /** The last service the app asked to start (null if none since the last call). */
    private Intent lastStartedService() {
        // getNextStartedService pops one intent per call, so looping until null empties the list
        // and keeps the last; a later call sees only newer starts.
        Intent last = null;
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            last = i;
        }
        return last;
    }

    /** A driver's tap on the shift box: the touch, then the click. */
    private void tapShift(HomeScreenActivity home) {
        // The ACTION_DOWN touch is dispatched first so the box's touch handling sees a tap before
        // performClick fires the click.
        home.shiftCheckBox.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        home.shiftCheckBox.performClick();
    }

    /** Waits for a shown dialog whose tv_notify text is this one. */
    private Dialog dialogSaying(String text) {
        // The array carries the match out of the lambda; only showing dialogs count, so a
        // dismissed one with the same text from an earlier step is skipped.
        final Dialog[] found = new Dialog[1];
        idleUntil("a dialog saying " + text, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView notify = d.findViewById(R.id.tv_notify);
                if (d.isShowing() && notify != null && text.equals(notify.getText().toString())) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }


    /**
     * Clicks a dialog button, then runs 100 ms of the clock so the work the click posts can run.
     */
    private void click(Dialog dialog, int buttonId) {
        dialog.findViewById(buttonId).performClick();
        advance(100);
    }

    /**
     * Types the text, presses search and lets 100 ms pass so the list can filter again.
     */
    private void search(ChooseVehicleActivity choose, String text) {
        choose.mVehicleSearch.setText(text);
        choose.mSearchButton.performClick();
        advance(100);
    }

    private static int rows(ChooseVehicleActivity choose) {
        Adapter adapter = choose.vehicleListView.getAdapter();
        return adapter == null ? -1 : adapter.getCount();
    }

    /** The list row showing this registration number. */
    private static View row(ChooseVehicleActivity choose, String registration) {
        // Builds each row anew through getView with no recycled view and matches on its
        // registration text; if no row matches, the AssertionError fails the test.
        Adapter adapter = choose.vehicleListView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, choose.vehicleListView);
            if (registration.equals(((TextView) row.findViewById(R.id.vehicle_number_tv_id)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("No row for " + registration);
    }

    /** Hands the finished activity's result back to the one that started it, as the system does. */
    private static void returnResult(Activity from, Activity to) {
        // The finished activity's starting intent identifies the request, and its result code and
        // result intent are passed along with it.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /**
     * Reads a field of the test driver's record by a dotted path such as currentLocation.latitude;
     * the value comes back as a String, so numbers are compared as text.
     */
    private static String driver(String path) {
        return Json.str(Store.collection("drivers").byId(DRIVER_ID), path);
    }
}
