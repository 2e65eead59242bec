/*
 * Robolectric tests for the trip, transaction and recharge history screens, each opened from its
 * entry on the home screen after login. A test waits for the screen's list adapter, then reads
 * rows only after forcing a layout at a fixed size, since a RecyclerView or ExpandableListView
 * creates row views only for positions it has laid out. Some tests add bookings or recharges to
 * the backend Store, then refresh or open the screen to check how those entries are sorted,
 * labelled or left out. Date helpers pick days relative to the current Calendar and format them as
 * yyyy-MM-dd with ASCII digits.
 */
package com.dorbebex;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import backend.Json;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Trip, transaction and recharge history, from the home screen's entries, against the seed data
 * (stubs/backend/seed: bookings, transactions, recharges of the seed driver).
 */
public class HistoryTest extends AppTestBase {

    @Test
    public void tripHistoryListsOngoingThenPastTripsAndRefreshReadsAgain() {
        TripHistory trips = openTripHistory();
        RecyclerView list = trips.findViewById(R.id.history_listView);
        // The screen opens on the ongoing trips, and the adapter is set once they load.
        idleUntil("the ongoing trips", () -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("OnGoing", text(row(list, 0), R.id.tvListTripHistoryStatus));
        assertEquals("Adyar Signal, Chennai", text(row(list, 0), R.id.tvListTripHistoryPickUpLocation));
        // One seed booking is ongoing and is shown with its fare.
        assertEquals("₹ 320.00", text(row(list, 0), R.id.tvListTripHistoryPrice));

        // Past bookings reuse the same list, now with four trips.
        trips.findViewById(R.id.btnPastBooking).performClick();
        assertEquals(4, list.getAdapter().getItemCount());
        // Newest first; the price is what the driver keeps (total minus deduction).
        assertEquals("₹ 225.00", text(row(list, 0), R.id.tvListTripHistoryPrice));
        assertEquals("Completed", text(row(list, 0), R.id.tvListTripHistoryStatus));
        // Where the passenger was really picked up, not the booked point.
        assertEquals("14, Anna Salai, Teynampet, Chennai", text(row(list, 1), R.id.tvListTripHistoryPickUpLocation));
        assertEquals("Cancelled", text(row(list, 2), R.id.tvListTripHistoryStatus));

        // A copy of TRIP1004, without its _id and with a new trip id and status 8, is stored as
        // another booking.
        JsonObject extra = Json.copy(Store.collection("bookings").findOne("uniqueTripID", "TRIP1004"));
        extra.remove("_id");
        extra.addProperty("uniqueTripID", "TRIP1006");
        extra.addProperty("bookingStatusID", "8");
        Store.collection("bookings").insert(extra);
        trips.findViewById(R.id.refresh_btn).performClick();
        // Refresh reloads and shows the ongoing list, which now counts the new booking as well (2
        // rows); the past trips stay at 4.
        idleUntil("the trips read again", () -> list.getAdapter().getItemCount() == 2);
        trips.findViewById(R.id.btnPastBooking).performClick();
        assertEquals(4, list.getAdapter().getItemCount());

        // Scrolled a row at a time, the ongoing trips whose status has no label (10: fare shown)
        // show none, even in a row that labelled another trip before.
        for (int i = 0; i < 4; i++) {
            // Each of the four copies drops its _id before the insert and gets status 10.
            JsonObject fareShown = Json.copy(extra);
            fareShown.remove("_id");
            fareShown.addProperty("bookingStatusID", "10");
            Store.collection("bookings").insert(fareShown);
        }
        trips.findViewById(R.id.refresh_btn).performClick();
        // The ongoing list now holds 2 + 4 = 6 trips.
        idleUntil("the trips read again", () -> list.getAdapter().getItemCount() == 6);
        // The list is sized to one row's height, so each scroll step binds one new row, reusing
        // the view that scrolled off.
        int height = row(list, 0).getHeight();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        for (int p = 1; p < 6; p++) {
            list.scrollBy(0, height);
            // Positions 0 and 1 are labelled ongoing trips; positions 2 to 5 are the status-10
            // copies and must read empty.
            assertEquals(p < 2 ? "OnGoing" : "", text(list.getLayoutManager().findViewByPosition(p), R.id.tvListTripHistoryStatus));
        }
    }

    @Test
    public void pastTripOpensItsDetailsAndCancelledTripSaysSo() {
        TripHistory trips = openTripHistory();
        RecyclerView list = trips.findViewById(R.id.history_listView);
        idleUntil("the trips", () -> list.getAdapter() != null);
        trips.findViewById(R.id.btnPastBooking).performClick();

        // Row 1 is TRIP1001: 450 total, 45 deducted (36 taxi fee + 9 GST), 405 kept.
        row(list, 1).performClick();
        DriverTripDetails details = next(trips, DriverTripDetails.class);
        idleUntil("the trip details", () -> text(details, R.id.tvTripDetailsPassengerName).length() > 0);
        assertEquals("Meena Raghavan", text(details, R.id.tvTripDetailsPassengerName));
        assertEquals("TRIP1001", text(details, R.id.tvTripDetailsTripId));
        assertEquals("14, Anna Salai, Teynampet, Chennai", text(details, R.id.tvTripDetailsPickupLocation));
        assertEquals("Chennai International Airport, Meenambakkam, Chennai", text(details, R.id.tvTripDetailsDropLocation));
        assertEquals("₹ 450.00", text(details, R.id.tvTripDetailsTotalFare));
        assertEquals("₹ 45.00", text(details, R.id.tvTripDetailsDeductionFare));
        assertEquals("₹ 405.00", text(details, R.id.tvTripDetailsFare));
        assertEquals("09:25 AM", text(details, R.id.tvTripDetailStartTime));
        assertEquals("10:05 AM", text(details, R.id.tvTripDetailEndTime));

        // The cancelled trip at row 2 opens no details screen, only a message.
        row(list, 2).performClick();
        idleUntil("the cancelled message", () -> shows(trips, "Trip Cancelled"));
        assertNull(shadowOf(trips).getNextStartedActivity());
    }

    @Test
    public void transactionsGroupUnderAllCreditDebitAndExpandToTheirLines() {
        HomeScreenActivity home = logIn(PHONE, PASSWORD);
        home.findViewById(R.id.txtdeduction_history).performClick();
        com.dorbebex.main.TransactionHistory history = next(home, com.dorbebex.main.TransactionHistory.class);
        ExpandableListView list = history.findViewById(R.id.transactionHistoryExpandableListView);
        // The All tab holds 7 transactions (4 credits and 3 debits), with a recharge on top.
        idleUntil("the transactions", () -> list.getExpandableListAdapter().getGroupCount() == 7);
        assertEquals("₹ 200.00", texts(list, R.id.transactionHistoryAdapter_amount).get(0));
        assertEquals("Recharge : RCH1004", texts(list, R.id.transactionHistoryAdapter_reason).get(0));
        // The balance before and after the recharge: 2250.50 + 200 = 2450.50.
        assertEquals("Previous Bal : ₹ 2250.50", texts(list, R.id.transactionHistoryAdapter_previousBalance).get(0));
        assertEquals("Current Bal : ₹ 2450.50", texts(list, R.id.transactionHistoryAdapter_currentBalance).get(0));

        TabLayout tabs = history.findViewById(R.id.tabTransactionHistory);
        // Tab 1 lists only credits and tab 2 only debits.
        tabs.getTabAt(1).select();
        assertEquals(4, list.getExpandableListAdapter().getGroupCount());
        assertEquals("Referral Bonus : TXN2004", texts(list, R.id.transactionHistoryAdapter_reason).get(2));
        tabs.getTabAt(2).select();
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        // Each debit is one trip's taxi fee plus its GST: 20 + 5, 36 + 9 and 48 + 12.
        assertEquals("[₹ 25.00, ₹ 45.00, ₹ 60.00]", texts(list, R.id.transactionHistoryAdapter_amount).toString());

        // Clicking a group expands it into its lines; each line's amount starts with a space and
        // its trip id is prefixed with #.
        clickRow(list, 1);
        assertEquals("[Taxi Taxi Fee, GST]", texts(list, R.id.transactionHistoryDetailsAdapter_reason).toString());
        assertEquals("[ ₹ 36.00,  ₹ 9.00]", texts(list, R.id.transactionHistoryDetailsAdapter_amount).toString());
        assertEquals("#TRIP1001", texts(list, R.id.transactionHistoryDetailsAdapter_tripId).get(0));
        // Expanding group 0 collapses group 1, so one group is open at a time.
        clickRow(list, 0);
        assertTrue(list.isGroupExpanded(0));
        assertFalse(list.isGroupExpanded(1));

        // A line of a transaction without a trip names no trip, even in a row used before.
        tabs.getTabAt(0).select();
        // On the All tab, group 2 is the TRIP1002 debit and group 3 the referral credit.
        clickRow(list, 2);
        assertEquals("#TRIP1002", texts(list, R.id.transactionHistoryDetailsAdapter_tripId).get(0));
        clickRow(list, 3);
        assertEquals("[Referral Bonus]", texts(list, R.id.transactionHistoryDetailsAdapter_reason).toString());
        // The trip id view stays visible but empty, so texts still lists it, as an empty string.
        assertEquals("", texts(list, R.id.transactionHistoryDetailsAdapter_tripId).get(0));
    }

    @Test
    public void rechargeHistoryShowsTodayAndSearchesDateRanges() {
        // A recharge listed without a status is left out, as a failed one is; a Persian device
        // asks for its days in ASCII digits all the same.
        Store.collection("recharges").insert(Json.obj("driverID", "5e0f00000000000000000d01", "rechargeAmount", 300));
        // Under a Persian default, day() below still formats with Locale.US.
        Locale.setDefault(PERSIAN);
        DriverRechargeHistory recharges = openRechargeHistory();
        RecyclerView list = recharges.findViewById(R.id.rvRechargeHistory);
        // Today's two recharges are 200 in cash and 980 credited from a 1000 recharge less its 2%
        // fee, totalling 1180.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Total Recharge : ₹ 1180.00", text(recharges, R.id.tvRechargeHistoryTotal));
        assertEquals("Cash at Office", text(row(list, 0), R.id.tvListRechargeType));
        assertEquals("₹ 980.00", text(row(list, 1), R.id.tvListRechargeAmount));

        // Going seven days back adds one more recharge: 1670 − 1180 = 490.
        pickDate(recharges, R.id.cvRechargeHistoryFromDate, -7);
        recharges.findViewById(R.id.btRechargeHistorySubmit).performClick();
        idleUntil("a week of recharges", () -> list.getAdapter().getItemCount() == 3);
        assertEquals("Total Recharge : ₹ 1670.00", text(recharges, R.id.tvRechargeHistoryTotal));

        // A to date eight days back falls before the from date, so the message shows and the list
        // keeps its three rows.
        pickDate(recharges, R.id.imgRechargeHistoryToDate, -8);
        recharges.findViewById(R.id.btRechargeHistorySubmit).performClick();
        idleUntil("the date message", () -> shows(recharges, recharges.getString(R.string.valid_from_to_date)));
        assertEquals(3, list.getAdapter().getItemCount());

        // Reset sets both dates to today and reloads the two rows and their total.
        recharges.findViewById(R.id.btRechargeHistoryReset).performClick();
        idleUntil("today's recharges again", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(day(0), text(recharges, R.id.tvRechargeHistoryFromDate));
        assertEquals(day(0), text(recharges, R.id.tvRechargeHistoryToDate));
        assertEquals("Total Recharge : ₹ 1180.00", text(recharges, R.id.tvRechargeHistoryTotal));
    }

    @Test
    public void rechargeRowOpensItsAmountDeductionAndCreditedAmount() {
        DriverRechargeHistory recharges = openRechargeHistory();
        RecyclerView list = recharges.findViewById(R.id.rvRechargeHistory);
        row(list, 1).performClick();
        DriverRechargeHistoryDetails details = next(recharges, DriverRechargeHistoryDetails.class);
        // The gateway fee is 2% of 1000, which is 20, so 980 is credited.
        assertEquals("+ ₹ 1000.00", text(details, R.id.tvRechargeAmount));
        assertEquals("Payment Gateway Fee (2%)", text(details, R.id.tvLabelRechargeServiceTax));
        assertEquals("- ₹ 20.00", text(details, R.id.tvRechargeServiceTax));
        assertEquals("Credited Amount     ₹ 980.00", text(details, R.id.tvTotalCreditedAmount));
        assertTrue(details.findViewById(R.id.linearRechargeServiceTax).isShown());

        // The cash recharge carries no fee, so its fee row is not shown.
        row(list, 0).performClick();
        DriverRechargeHistoryDetails cash = next(recharges, DriverRechargeHistoryDetails.class);
        assertEquals("  ₹ 200.00", text(cash, R.id.tvRechargeCreditedAmt));
        assertFalse(cash.findViewById(R.id.linearRechargeServiceTax).isShown());
    }

    private TripHistory openTripHistory() {
        HomeScreenActivity home = logIn(PHONE, PASSWORD);
        home.findViewById(R.id.txtmyjobs).performClick();
        return next(home, TripHistory.class);
    }

    private DriverRechargeHistory openRechargeHistory() {
        HomeScreenActivity home = logIn(PHONE, PASSWORD);
        home.findViewById(R.id.txtrecharge_history).performClick();
        DriverRechargeHistory recharges = next(home, DriverRechargeHistory.class);
        RecyclerView list = recharges.findViewById(R.id.rvRechargeHistory);
        // The adapter is set once today's recharges load, so its presence means the rows can be
        // read.
        idleUntil("today's recharges", () -> list.getAdapter() != null);
        return recharges;
    }

    /** Opens the date picker from the given view and picks the day so many days from today. */
    private void pickDate(Activity activity, int opener, int days) {
        activity.findViewById(opener).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.add rolls across month and year ends, so -7 from the 3rd lands in the previous
        // month.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        // Calendar months start at zero like DatePicker's, so they pass through unchanged.
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the queued main-thread work lets the picked date reach the field before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        // Any opener other than the from-date card is checked against the to-date text.
        assertEquals(day(days), text(activity, opener == R.id.cvRechargeHistoryFromDate
                ? R.id.tvRechargeHistoryFromDate : R.id.tvRechargeHistoryToDate));
    }

    private static String day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        // Locale.US keeps ASCII digits whatever the default locale is, which matches the fields
        // under a Persian default.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }


    /** A list row as laid out on a tall screen. */
    private static View row(RecyclerView list, int position) {
        // findViewByPosition returns null for a row that is not laid out, so the list is first
        // laid out tall enough for all rows.
        layOut(list);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The texts of the views with this id in the list's rows, top to bottom. */
    private static List<String> texts(ExpandableListView list, int id) {
        layOut(list);
        List<String> out = new ArrayList<>();
        // The children include group rows and the rows of any expanded group; children without the
        // id, and hidden views, are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    private static void clickRow(ExpandableListView list, int group) {
        layOut(list);
        // A group's flat position also counts the child rows of expanded groups above it;
        // subtracting the first visible position gives the child view's index.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        // performItemClick acts like a user tap on the group, expanding or collapsing it.
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, list.getItemIdAtPosition(flat));
    }

    private static void layOut(View v) {
        // At 1080 by 5000 px every row fits, so every row gets a view.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 5000);
    }

    /** Whether a text view showing exactly this text is on the activity's window (a snackbar, say). */
    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

}
