/*
 * Drives a logged-in driver through the app's trip screens against a running backend, checking
 * both the screens and the stored bookings and drivers. Each test builds its own state with
 * onlineHome and book, so the driver is online before the passenger's booking arrives; accept,
 * step and endedNorthOf then walk the trip one screen at a time. Screens are built one by one from
 * the intents the previous screen started, and results for requests 101, 1001 and 1003 are handed
 * back by returnResult. Bookings are made and changed over HTTP through request, and the store is
 * read directly to check what the server recorded.
 */
package com.dorbebex;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorbebex.service.FloatingWindow;
import com.dorbebex.sessionmanager.SessionSave;
import com.dorbebex.utils.Constant;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Scanner;

import backend.Json;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A trip from offer to payment: the home screen of an online driver is handed a passenger's
 * booking, which the driver accepts or declines, drives and ends; the fare screen collects the
 * payment.
 */
public class TripTest extends AppTestBase {

    /**
     * Store id of the driver that logIn(PHONE, PASSWORD) signs in as; the accepted booking's
     * driverID is compared with it.
     */
    private static final String DRIVER_ID = "5e0f00000000000000000d01";
    /**
     * Location id sent with every booking; fares below are worked out for a Sedan in this
     * location.
     */
    private static final String CHENNAI = "5e0f00000000000000000a01";

    @Test
    public void onlineDriverIsOfferedTheBooking() {
        HomeScreenActivity home = onlineHome();
        String id = book();
        // The offer screen comes from home's own trip-check poll, not from a push.
        TripAcceptOrDeclineActivity offer = offer(home);

        assertEquals("Spencer Plaza, Anna Salai, Chennai", text(offer, R.id.tripOfferPickupTxt));
        assertEquals("Marina Beach, Chennai", text(offer, R.id.tripOfferDropTxt));
        assertEquals("Lakshmi N (2)", text(offer, R.id.tripOfferPassengerTxt));
        // The offered booking's id is kept in the session as the trip id.
        assertEquals(id, SessionSave.getTripId(app));
    }

    @Test
    public void declinedBookingGoesBackAndTheDriverIsAvailable() {
        HomeScreenActivity home = onlineHome();
        String id = book();
        TripAcceptOrDeclineActivity offer = offer(home);

        // Declining records status 3 on the booking and adds this driver to its rejection list,
        // while the driver's own status stays 3, online.
        offer.findViewById(R.id.tripOfferDeclineBtn).performClick();
        idleUntil("the offer to close", offer::isFinishing);
        JsonObject booking = Store.collection("bookings").byId(id);
        assertEquals("3", Json.str(booking, "bookingStatusID"));
        assertTrue(booking.getAsJsonArray("rejection").contains(Json.of(DRIVER_ID)));
        assertEquals("3", driverStatus());

        assertEquals("Declined", shadowOf(offer).getResultIntent().getStringExtra("result"));
        // 101 is the request code offer checks, so home handles the "Declined" result as an answer
        // to the offer.
        returnResult(home, offer, 101);
        assertEquals("3", SessionSave.getSession("driver_status_id", app));
        assertNull(SessionSave.getSession("current_booking_id", app));
    }

    @Test
    public void acceptedBookingIsTrackedAndOpensTheTrip() {
        HomeScreenActivity home = onlineHome();
        String id = book();
        OnGoingActivity ongoing = accept(home).get();

        JsonObject booking = Store.collection("bookings").byId(id);
        assertEquals("2", Json.str(booking, "bookingStatusID"));
        assertEquals(DRIVER_ID, Json.str(booking, "driverID"));
        // The vehicle saved in the session when the vehicle was chosen is the one copied onto the
        // booking.
        assertEquals(SessionSave.getSession("vehicle_id", app), Json.str(booking, "vehicleDetails.vehicleID"));
        assertEquals(app.getString(R.string.trip_ongoing_arrived), text(ongoing, R.id.onGoingActionBtn));
        advance(3000);
        // Only after the clock moves 3 s does home-side tracking update the driver's status in the
        // session.
        idleUntil("tracking to follow the booking", () -> "8".equals(SessionSave.getSession("driver_status_id", app)));
    }

    @Test
    public void ongoingTripArrivesStartsAndEnds() {
        HomeScreenActivity home = onlineHome();
        String id = book();
        OnGoingActivity ongoing = accept(home).get();

        // Tapping the arrived button records status 8 and the arrival location, and the button
        // then reads start.
        step(ongoing, R.string.trip_ongoing_start);
        assertEquals("8", Json.str(Store.collection("bookings").byId(id), "bookingStatusID"));
        assertEquals("13.0418", Json.str(Store.collection("bookings").byId(id), "tripCompletionDetails.arrivedLocation.latitude"));
        // 30 s on the clock while arrived shows as 00:00:30 of waiting, and later as 30 / 60 = 0.5
        // waiting minutes.
        advance(30000);
        assertEquals("00:00:30", text(ongoing, R.id.onGoingWaitingTxt));
        step(ongoing, R.string.trip_ongoing_end);
        assertEquals("9", Json.str(Store.collection("bookings").byId(id), "bookingStatusID"));
        // The drop point set here is stored as "13.05", the string form of 13.0500.
        setLocation(true, 13.0500, 80.2824);
        ongoing.findViewById(R.id.onGoingActionBtn).performClick();
        next(ongoing, FareCalculationActivity.class);

        JsonObject booking = Store.collection("bookings").byId(id);
        assertEquals("10", Json.str(booking, "bookingStatusID"));
        assertEquals(0.5, Json.num(booking, "tripCompletionDetails.distance.tripDuration.waitingMinutes"), 0);
        assertEquals("13.05", Json.str(booking, "tripCompletionDetails.droppedLocation.latitude"));
        assertTrue(ongoing.isFinishing());
    }

    @Test
    public void passengerCancellationClosesTheTrip() {
        HomeScreenActivity home = onlineHome();
        String id = book();
        OnGoingActivity ongoing = accept(home).get();

        // The passenger's cancellation is written straight to the store, so only the app's polling
        // can notice it.
        Store.collection("bookings").update(id, Json.obj("bookingStatusID", "6"));
        advance(3000);
        // The condition reads a static field that tracking sets, so it holds only once a poll has
        // seen status 6.
        idleUntil("tracking to see the cancellation", () -> "Passenger Cancelled".equals(Constant.CANCELED));
        advance(1000);
        HomeScreenActivity back = next(ongoing, HomeScreenActivity.class);
        // The home screen is started with FLAG_ACTIVITY_CLEAR_TASK, so the finished trip screens
        // do not stay behind it.
        assertTrue((back.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(ongoing.isFinishing());
        assertEquals("3", SessionSave.getSession("driver_status_id", app));
        assertNull(SessionSave.getSession("current_booking_id", app));
    }

    @Test
    public void fareScreenShowsTheServersFareAndCallsSupport() {
        String id = book();
        FareCalculationActivity fare = endedTrip(id);
        JsonObject booking = Store.collection("bookings").byId(id);

        // 4 km at 15 a km beyond the 2 km a Sedan's base fare of 80 covers, the travel minutes at
        // 1.5, plus 5% GST.
        double km = Json.num(booking, "tripCompletionDetails.distance.distance");
        // Travel minutes depend on the clock, so the test reads them back from the booking instead
        // of fixing them.
        double minutes = Json.num(booking, "tripCompletionDetails.distance.tripDuration.travelMinutes");
        assertEquals(4.0, km, 0.01);
        // Example: 4 km and 2 minutes give 80 + 2 * 15 + 3 = 113, and 113 * 1.05 = 118.65; the
        // 0.02 tolerance allows for rounding.
        double subTotal = 80 + (km - 2) * 15 + minutes * 1.5;
        assertEquals(subTotal * 1.05, Json.num(booking, "tripDetails.fareDetails.totalAmount"), 0.02);
        // The amount shows as "₹ " followed by the number, so dropping that prefix must give the
        // stored total exactly.
        assertEquals(Json.num(booking, "tripDetails.fareDetails.totalAmount"), Double.valueOf(text(fare, R.id.collectedAmountTxt).replace("₹ ", "")), 0);
        assertEquals(km, Double.valueOf(text(fare, R.id.travelledDistanceTxt).replace(" km", "")), 0);
        assertEquals("00:00:00", text(fare, R.id.customerWaitingTimeTxt));
        // getTripTime is given seconds, hence minutes * 60.
        assertEquals(new com.dorbebex.utils.CommonMethods(app).getTripTime(minutes * 60), text(fare, R.id.travelledMinutesTxt));

        // With CALL_PHONE granted, the support button starts ACTION_CALL directly.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        fare.findViewById(R.id.btn_call_service).performClick();
        Intent call = shadowOf(fare).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:04440001000", call.getDataString());
    }

    @Test
    public void collectedPaymentCompletesTheTrip() {
        String id = book();
        FareCalculationActivity fare = endedTrip(id);

        fare.findViewById(R.id.btn_payment_collected).performClick();
        HomeScreenActivity home = next(fare, HomeScreenActivity.class);
        JsonObject booking = Store.collection("bookings").byId(id);
        // Collecting the payment sets status 12, puts the driver back online and clears the
        // current booking from the session.
        assertEquals("12", Json.str(booking, "bookingStatusID"));
        assertEquals("3", driverStatus());
        assertNull(SessionSave.getSession("current_booking_id", app));
        assertEquals("3", SessionSave.getSession("driver_status_id", app));

        home.findViewById(R.id.txtmyjobs).performClick();
        TripHistory history = next(home, TripHistory.class);
        // A past trip shows the driver's earning, which is the total less the deductions; for
        // example, 118.65 - 11.87 gives "₹ 106.78".
        double earned = Json.num(booking, "tripDetails.fareDetails.totalAmount") - Json.num(booking, "tripDetails.fareDetails.others.totalDeduction");
        // Locale.US keeps the decimal point a dot whatever the default locale is.
        String price = "₹ " + String.format(Locale.US, "%.2f", earned);
        // Each check taps the past-bookings tab again; performClick returns false when the tab has
        // no listener, and then no row is looked up.
        idleUntil("the trip among the past trips", () -> history.findViewById(R.id.btnPastBooking).performClick() && row(history, price) != null);
    }

    @Test
    public void tripResumedFromHistoryOpensTheScreenOfItsStep() {
        HomeScreenActivity home = onlineHome();
        String id = book();
        // The booking is put through statuses 2, 8 and 9 in order, as the driver's own app would
        // send them; startedLocation gives the history row its "Spencer Plaza" text.
        for (String status : new String[]{"2", "8", "9"}) {
            put(id, "{\"bookingStatusID\":\"" + status + "\",\"startedLocation\":{\"formattedAddress\":\"Spencer Plaza\"}}");
        }
        OnGoingActivity ongoing = resume(home, "Spencer Plaza", OnGoingActivity.class);
        assertEquals(app.getString(R.string.trip_ongoing_end), text(ongoing, R.id.onGoingActionBtn));

        // At status 10 with no waiting, resuming the trip opens the fare screen instead of the
        // trip screen.
        put(id, "{\"bookingStatusID\":\"10\",\"waitingSecs\":\"0\"}");
        resume(home, "Spencer Plaza", FareCalculationActivity.class);

        // The seed's ongoing trip, started at Adyar Signal, ends 4 km north of it.
        FareCalculationActivity fare = endedNorthOf(resume(home, "Adyar Signal", OnGoingActivity.class), 13.0067, 80.257);
        assertEquals("4 km", text(fare, R.id.travelledDistanceTxt));
        // Sedan in Chennai: 80 for the first 2 km, 15 a km beyond, 1.5 a minute since its start; 5% GST.
        double minutes = Json.num(Store.collection("bookings").findOne("uniqueTripID", "TRIP1004"), "tripCompletionDetails.distance.tripDuration.travelMinutes");
        // substring(2) drops the "₹" and the space. Example: 2 minutes give 1.05 * (80 + 30 + 3) =
        // 118.65.
        assertEquals(1.05 * (80 + 2 * 15 + minutes * 1.5), Double.parseDouble(text(fare, R.id.collectedAmountTxt).substring(2)), 0.02);
    }

    @Test
    public void floatingWindowLeadsBackToTheTrip() {
        HomeScreenActivity home = onlineHome();
        book();
        ActivityController<OnGoingActivity> ongoing = accept(home);

        // The trip screen is paused and stopped as if the app went to the background, which starts
        // the floating window service.
        ongoing.pause().stop();
        Intent started = service(true);
        // The service gets flags 0 and start id 1; the second start below uses start id 2.
        ServiceController<FloatingWindow> window = Robolectric.buildService(FloatingWindow.class, started).create().startCommand(0, 1);
        assertNotNull(FloatingWindow.overlayView.getParent());
        // Started again while it shows, it keeps its one window.
        View shown = FloatingWindow.overlayView;
        window.startCommand(0, 2);

        // Tapping the overlay restarts OnGoingActivity, and resuming that activity stops the
        // service, which service(false) then finds.
        FloatingWindow.overlayView.performClick();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(OnGoingActivity.class.getName(), back.getComponent().getClassName());
        ongoing.start().resume();
        assertNotNull(service(false));
        window.destroy();
        // After destroy, neither the first overlay view nor the current one is attached to a
        // parent.
        assertNull(shown.getParent());
        assertNull(FloatingWindow.overlayView.getParent());
    }

    // ------------------------------------------------------------------ steps

    /** Logs in, chooses the first vehicle and goes online with the shift box. */
    private HomeScreenActivity onlineHome() {
        HomeScreenActivity home = logIn(PHONE, PASSWORD);
        // The result for request 1001 comes back to home through returnResult.
        home.findViewById(R.id.select_vehicle_button_id).performClick();
        ChooseVehicleActivity choose = next(home, ChooseVehicleActivity.class);
        ListView list = choose.findViewById(R.id.vehicle_list_view_id);
        idleUntil("the vehicles", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // getView builds a fresh, unattached row for the first vehicle; its select button works
        // because the adapter sets its listener in getView.
        list.getAdapter().getView(0, null, list).findViewById(R.id.select_btn_id).performClick();
        idleUntil("the vehicle to be chosen", choose::isFinishing);
        returnResult(home, choose, 1001);

        View box = home.findViewById(R.id.shift_checkbox_id);
        // A bare ACTION_DOWN at (0, 0) with time 0 comes before the click, as it would in a real
        // tap.
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        box.performClick();
        // The dialog that follows is confirmed before the driver's status can change to online.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAcceptTrip).performClick();
        idleUntil("the driver to be online", () -> "3".equals(driverStatus()));
        return home;
    }

    /** The trip-check poll hands the booking to the home screen, which offers it (request 101). */
    private TripAcceptOrDeclineActivity offer(HomeScreenActivity home) {
        idleUntil("a trip check to offer the booking", () -> {
            // Each check moves the clock 1 s so the poll can run; peek leaves the start for next()
            // to take.
            advance(1000);
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        TripAcceptOrDeclineActivity offer = next(home, TripAcceptOrDeclineActivity.class);
        ShadowActivity.IntentForResult request;
        // Earlier start-for-result records are skipped until one whose intent filterEquals the
        // offer's, which compares component, action and data but not extras.
        do {
            request = shadowOf(home).getNextStartedActivityForResult();
        } while (!offer.getIntent().filterEquals(request.intent));
        assertEquals(101, request.requestCode);
        return offer;
    }

    private ActivityController<OnGoingActivity> accept(HomeScreenActivity home) {
        TripAcceptOrDeclineActivity offer = offer(home);
        offer.findViewById(R.id.tripOfferAcceptBtn).performClick();
        // startedBy waits until the offer screen has started something, then takes that intent.
        Intent started = startedBy(offer);
        assertTrue(offer.isFinishing());
        assertEquals(OnGoingActivity.class.getName(), started.getComponent().getClassName());
        // The controller is returned so that a caller can pause, stop and resume the trip screen
        // later.
        return Robolectric.buildActivity(OnGoingActivity.class, started).setup();
    }

    /** Taps the trip's button and waits for the next step's button. */
    private void step(OnGoingActivity ongoing, int nextLabel) {
        ongoing.findViewById(R.id.onGoingActionBtn).performClick();
        idleUntil(app.getString(nextLabel), () -> app.getString(nextLabel).equals(text(ongoing, R.id.onGoingActionBtn)));
    }

    /** The booking driven from its pickup to 4 km north of it, without waiting; the fare screen. */
    private FareCalculationActivity endedTrip(String id) {
        HomeScreenActivity home = onlineHome();
        OnGoingActivity ongoing = accept(home).get();
        // The driver is put at the booking's pickup before arriving there, so the end point is
        // measured from it.
        setLocation(true, 13.0614, 80.2619);
        step(ongoing, R.string.trip_ongoing_start);
        step(ongoing, R.string.trip_ongoing_end);
        return endedNorthOf(ongoing, 13.0614, 80.2619);
    }

    /** Ends the started trip 4 km north of this point; the fare screen, once it shows the fare. */
    private FareCalculationActivity endedNorthOf(OnGoingActivity ongoing, double latitude, double longitude) {
        // One degree of latitude is about 111.195 km, so 4 / 111.195 ≈ 0.036 degrees; for example,
        // 13.0067 becomes about 13.0427.
        setLocation(true, latitude + 4 / 111.195, longitude);
        ongoing.findViewById(R.id.onGoingActionBtn).performClick();
        FareCalculationActivity fare = next(ongoing, FareCalculationActivity.class);
        // The fare screen fills its amount only after the server answers, so the test waits for
        // text there.
        idleUntil("the fare", () -> text(fare, R.id.collectedAmountTxt).length() > 0);
        return fare;
    }

    /** Taps the ongoing trip with this pickup in the trip history; home's upcoming-trip poll opens its screen. */
    private <T extends Activity> T resume(HomeScreenActivity home, String pickup, Class<T> expected) {
        home.findViewById(R.id.txtmyjobs).performClick();
        TripHistory history = next(home, TripHistory.class);
        idleUntil("the ongoing trip", () -> row(history, pickup) != null);
        row(history, pickup).findViewById(R.id.linearTripHistory).performClick();
        // 1003 is the request code under which home opened the history, and a tapped row finishes
        // the history with its result.
        returnResult(home, history, 1003);
        // Once the result is in, home's poll opens the trip's screen only after the clock moves 3
        // s.
        advance(3000);
        return next(home, expected);
    }

    // ------------------------------------------------------------------ helpers

    /** Hands the finished activity's result to the one that started it for a result. */
    private void returnResult(Activity caller, Activity finished, int requestCode) {
        // Only a finishing activity's result code and intent are handed back to the caller.
        assertTrue(finished.isFinishing());
        shadowOf(caller).callOnActivityResult(requestCode, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The next start (or stop) of FloatingWindow, past those of other services. */
    private Intent service(boolean started) {
        Intent intent;
        do {
            // Records are taken in order and each one is used up; assertNotNull fails the test
            // once they run out without a FloatingWindow record.
            intent = started ? shadowOf(app).getNextStartedService() : shadowOf(app).getNextStoppedService();
            assertNotNull(intent);
        } while (intent.getComponent() == null || !intent.getComponent().getClassName().equals(FloatingWindow.class.getName()));
        return intent;
    }

    private Intent startedBy(Activity from) {
        // A one-element array lets the lambda keep the intent it took, since a local it captures
        // must stay effectively final.
        final Intent[] started = new Intent[1];
        idleUntil("an activity to start", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The bound trip-history row showing this text, or null. */
    private View row(TripHistory history, String text) {
        RecyclerView list = history.findViewById(R.id.history_listView);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Each position is bound into a new holder, so rows that are not laid out are found
            // too. The first match is returned, and null is returned when there is no adapter or
            // no match.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (mentions(holder.itemView, text)) {
                return holder.itemView;
            }
        }
        return null;
    }

    private static boolean mentions(View view, String text) {
        // contains, so a pickup or price only needs to appear inside a row's text.
        return anyView(view, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

    private static String driverStatus() {
        // The server's stored status for this driver, read from the store rather than from the
        // session.
        return Json.str(Store.collection("drivers").byId(DRIVER_ID), "driverStatusID");
    }

    private String token() {
        return SessionSave.getSession("authorization_token", app);
    }

    /** A passenger's booking from Spencer Plaza to the Marina, as a passenger app sends it. */
    private static String book() {
        // The call is made with no token, so no Authorization header is sent; data._id in the
        // reply is the new booking's id.
        String reply = post("api/bookings", booking("Spencer Plaza, Anna Salai, Chennai", 13.0614, 80.2619), null);
        return Json.str(Json.parse(reply).getAsJsonObject(), "data._id");
    }

    private static String booking(String pickup, double latitude, double longitude) {
        // Latitude and longitude go into the JSON as Java's text form of a double, such as
        // 13.0614.
        return "{\"passengerID\":\"5e0f00000000000000000c09\",\"locationID\":\"" + CHENNAI + "\","
                + "\"vehichleDetails\":{\"vehicleType\":\"Sedan\"},"
                + "\"travelingPersonDetails\":{\"travelingPersonName\":\"Lakshmi N\",\"travelingPersonPhone\":\"9000000009\",\"noOfPersons\":\"2\",\"selfBooking\":\"true\"},"
                + "\"tripDetails\":{\"pickupLocation\":{\"formattedAddress\":\"" + pickup + "\",\"latitude\":" + latitude + ",\"longitude\":" + longitude + "},"
                + "\"dropLocation\":{\"formattedAddress\":\"Marina Beach, Chennai\",\"latitude\":13.05,\"longitude\":80.2824}}}";
    }

    /** The driver's own call, as the app makes it, on the booking. */
    private void put(String id, String body) {
        // The session token is sent as a Bearer header, so the server acts as if this driver had
        // made the call.
        request("PUT", "api/bookings/" + id, body, token());
    }

    private static String post(String path, String body, String token) {
        return request("POST", path, body, token);
    }

    private static String request(String method, String path, String body, String token) {
        try {
            // The server's base address comes from the dorbebex.server system property; without
            // it, the URL fails to parse and the test fails.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("dorbebex.server") + "/" + path).openConnection();
            c.setRequestMethod(method);
            // setDoOutput must be set before getOutputStream, or the body cannot be written.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            if (token != null) {
                c.setRequestProperty("Authorization", "Bearer " + token);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Status codes from 400 up are read from the error stream, because getInputStream
            // would throw for them; the error body is still returned.
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            // The "\\A" delimiter reads the whole stream as one token; an empty body returns "".
            try (Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return s.hasNext() ? s.next() : "";
            }
        } catch (Exception e) {
            // Any failure, from I/O or a bad URL, becomes an AssertionError so that the test fails
            // at this step.
            throw new AssertionError(e);
        }
    }
}
