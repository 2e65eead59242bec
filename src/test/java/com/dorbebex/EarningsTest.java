/*
 * Robolectric tests that drive the earnings, day-by-day and statistics screens through clicks,
 * checking the shown text against sums of the seed amounts plus the transactions and shifts each
 * test adds to the backend Store. The tests add their data before opening a screen. Each test logs
 * in, opens a screen from the home screen, and waits with idleUntil for the loaded figures before
 * it asserts. Helpers pick dates through the latest DatePickerDialog, wait for the weekly chart to
 * show a given week, and format days in the current default locale, so the expected texts follow
 * any Locale.setDefault a test makes first.
 */
package com.dorbebex;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DecimalStyle;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

import backend.Json;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Earnings and statistics, from the home screen, against the seed trips and transactions (moved to
 * today): today TRIP1002 (250 less 20 commission and 5 GST), yesterday TRIP1001 (450 less 36 and
 * 9) and a 100 referral bonus, five days ago TRIP1005 (600 less 48 and 12).
 */
public class EarningsTest extends AppTestBase {

    /**
     * Every transaction and shift added here carries this driver id, so the screens of the
     * logged-in seed driver count them.
     */
    private static final String DRIVER = "5e0f00000000000000000d01";
    /**
     * Every expected date, and the Monday of the week, is derived from this one value.
     */
    private final LocalDate today = LocalDate.now();

    // ------------------------------------------------------------------ earnings

    @Test
    public void todaysEarningsShowTheSummaryAndOpenEachNonZeroBreakdown() {
        // Today's figures come only from TRIP1002: a fare of 250, less the 20 taxi fee and 5 GST,
        // leaves 225, with no other earnings or deductions.
        EarningHistory e = openEarnings();
        assertEquals("Earnings       ₹ 225.00", text(e, R.id.tvEarningHistoryEarningAmt));
        assertEquals("+ ₹ 225.00", text(e, R.id.tvEarningTripFare));
        assertEquals("+ ₹ 0.00", text(e, R.id.tvEarningOtherEarnings));
        assertEquals("- ₹ 0.00", text(e, R.id.tvEarningDeduction));
        // Only a row with a non-zero amount shows its arrow; the two zero rows keep theirs
        // INVISIBLE, so they still hold their place in the layout.
        assertEquals(View.VISIBLE, e.findViewById(R.id.imgTripEarningExpColl).getVisibility());
        assertEquals(View.INVISIBLE, e.findViewById(R.id.imgTripOtherEarningExpColl).getVisibility());
        assertEquals(View.INVISIBLE, e.findViewById(R.id.imgTripDeductionExpColl).getVisibility());

        // The arrow toggles the trip breakdown: the first click shows it, and the second click
        // hides it with GONE rather than INVISIBLE.
        e.findViewById(R.id.imgTripEarningExpColl).performClick();
        assertEquals(View.VISIBLE, e.findViewById(R.id.linearTripEarningDetail).getVisibility());
        // The breakdown shows the gross fare and each cut on its own line, unlike the net 225 in
        // the summary.
        assertEquals("+ ₹ 250.00", text(e, R.id.tvEarningOneTripFare));
        assertEquals("- ₹ 5.00", text(e, R.id.tvEarningOneGst));
        assertEquals("- ₹ 20.00", text(e, R.id.tvEarningOneTaxiFee));
        assertEquals("- ₹ 0.00", text(e, R.id.tvEarningOneDeduction));
        e.findViewById(R.id.imgTripEarningExpColl).performClick();
        assertEquals(View.GONE, e.findViewById(R.id.linearTripEarningDetail).getVisibility());
    }

    @Test
    public void otherEarningsAndDeductionsOpenOneBreakdownAtATime() {
        // These are added before login, so the first load counts them: 225 + 30 − 50 − 15 = 190.
        addTransaction(today, "credit", "Km Based Bonus", 30);
        addTransaction(today, "debit", "Mobile Rent", 50);
        addTransaction(today, "debit", "Cancellation Fee", 15);
        EarningHistory e = openEarnings();
        assertEquals("₹ 190.00", text(e, R.id.tvTotalEarningAmt));
        assertEquals("+ ₹ 30.00", text(e, R.id.tvEarningOtherEarnings));
        // Both debits fall under one deduction line: 50 + 15 = 65.
        assertEquals("- ₹ 65.00", text(e, R.id.tvEarningDeduction));

        // The trip details are opened first so the next click can be seen closing them.
        e.findViewById(R.id.imgTripEarningExpColl).performClick();
        // Opening the other earnings closes the open trip breakdown, so only one breakdown is open
        // at a time.
        e.findViewById(R.id.imgTripOtherEarningExpColl).performClick();
        assertEquals(View.GONE, e.findViewById(R.id.linearTripEarningDetail).getVisibility());
        assertEquals(View.VISIBLE, e.findViewById(R.id.linearTripOtherEarningDetail).getVisibility());
        assertEquals("+ ₹ 30.00", text(e, R.id.tvEarningTwoKmBonus));
        assertEquals("+ ₹ 0.00", text(e, R.id.tvEarningTwoReferral));

        // The deductions follow the same rule and close the other earnings; each debit reason gets
        // its own line.
        e.findViewById(R.id.imgTripDeductionExpColl).performClick();
        assertEquals(View.GONE, e.findViewById(R.id.linearTripOtherEarningDetail).getVisibility());
        assertEquals(View.VISIBLE, e.findViewById(R.id.linearTripOtherDeductionDetail).getVisibility());
        assertEquals("- ₹ 50.00", text(e, R.id.tvEarningThreeMobileRent));
        assertEquals("- ₹ 15.00", text(e, R.id.tvEarningThreeCancelFee));
    }

    @Test
    public void aDateRangeIsSearchedCheckedAndResetToToday() {
        // Under a Persian default locale, the date fields are still expected in the ISO form that
        // LocalDate.toString gives, with ASCII digits.
        Locale.setDefault(PERSIAN);
        EarningHistory e = openEarnings();
        pickDate(e, R.id.tvEarningHistoryTodayFrom, today.minusDays(5));
        assertEquals(today.minusDays(5).toString(), text(e, R.id.tvEarningHistoryTodayFrom));
        e.findViewById(R.id.tvEarningHistoryTodaySearch).performClick();
        // Five days back to today covers all three seed trips: net 225 + 405 + 540 = 1170, plus
        // the 100 referral, gives 1270.
        idleUntil("the range's earnings", () -> text(e, R.id.tvTotalEarningAmt).equals("₹ 1270.00"));
        assertEquals("+ ₹ 1170.00", text(e, R.id.tvEarningTripFare));
        assertEquals("+ ₹ 100.00", text(e, R.id.tvEarningOtherEarnings));
        // The breakdown sums the gross fares, 250 + 450 + 600 = 1300, and the taxi fees, 20 + 36 +
        // 48 = 104.
        assertEquals("+ ₹ 1300.00", text(e, R.id.tvEarningOneTripFare));
        assertEquals("- ₹ 104.00", text(e, R.id.tvEarningOneTaxiFee));

        // A to date before the from date is refused with a message instead of being searched.
        pickDate(e, R.id.tvEarningHistoryTodayTo, today.minusDays(6));
        e.findViewById(R.id.tvEarningHistoryTodaySearch).performClick();
        assertShows(e, e.getString(R.string.valid_from_to_date));
        ((TextView) e.findViewById(R.id.tvEarningHistoryTodayTo)).setText("");
        // With only the to date blank, the screen asks for it; once both are blank below, the
        // from-date message shows, so the from date is checked first.
        e.findViewById(R.id.tvEarningHistoryTodaySearch).performClick();
        assertShows(e, e.getString(R.string.choose_to_date));
        ((TextView) e.findViewById(R.id.tvEarningHistoryTodayFrom)).setText("");
        e.findViewById(R.id.tvEarningHistoryTodaySearch).performClick();
        assertShows(e, e.getString(R.string.choose_from_date));

        // Reset puts both fields back to today and reloads, so the total returns to 225.
        e.findViewById(R.id.tvEarningHistoryTodayReset).performClick();
        assertEquals(today.toString(), text(e, R.id.tvEarningHistoryTodayFrom));
        assertEquals(today.toString(), text(e, R.id.tvEarningHistoryTodayTo));
        idleUntil("today's earnings again", () -> text(e, R.id.tvTotalEarningAmt).equals("₹ 225.00"));
    }

    @Test
    public void theWeeklyChartDrawsMondayToSundayMovesByWeeksAndMarksATappedBar() {
        Locale.setDefault(PERSIAN);
        EarningHistory e = openEarnings();
        BarChart chart = e.findViewById(R.id.barChartWeeklyEarning);
        // The Monday of today's ISO week; on a Sunday it is six days back, so the expected week
        // runs Monday to Sunday around today.
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        e.findViewById(R.id.tvEarningHistoryWeekly).performClick();
        // The chart fills in asynchronously, and waiting on its first axis label makes sure the
        // bars belong to this week.
        drawn(chart, monday);
        assertWeek(e, chart, monday);

        IBarDataSet bars = chart.getData().getDataSetByIndex(0);
        // Entries start on Monday, so getValue() − 1 maps Monday (1) to index 0 and Sunday (7) to
        // index 6.
        BarEntry todaysBar = bars.getEntryForIndex(today.getDayOfWeek().getValue() - 1);
        RectF bounds = new RectF();
        chart.getBarBounds(todaysBar, bounds);
        // The tap needs a bar with positive width to land on; today's bar holds 225.
        assertTrue(bounds.width() > 0);
        // A tap at the bar's centre selects it and shows the marker with the day and its amount on
        // two lines.
        tap(chart, bounds.centerX(), bounds.centerY());
        TextView marker = e.findViewById(R.id.tvEarningsMarkerContent);
        assertNotNull(marker);
        assertEquals(day(today, "EEE dd") + "\n₹ 225.00", marker.getText().toString());

        // Previous moves back exactly seven days; the bar values still come from the same dated
        // amounts, so days outside that week read 0.
        e.findViewById(R.id.linearEarningHistoryWeekPrevious).performClick();
        drawn(chart, monday.minusDays(7));
        assertWeek(e, chart, monday.minusDays(7));

        e.findViewById(R.id.linearEarningHistoryWeekNext).performClick();
        drawn(chart, monday);
        assertWeek(e, chart, monday);
        // Next beyond the current week is refused with a message, and the chart stays on this
        // week.
        e.findViewById(R.id.linearEarningHistoryWeekNext).performClick();
        assertShows(e, "End of the Week");
        assertWeek(e, chart, monday);

        // Going back to Today swaps the included layouts and reloads today's total.
        e.findViewById(R.id.tvEarningHistoryToday).performClick();
        assertEquals(View.VISIBLE, e.findViewById(R.id.includeEarningToday).getVisibility());
        assertEquals(View.GONE, e.findViewById(R.id.includeEarningWeekly).getVisibility());
        idleUntil("today's earnings again", () -> text(e, R.id.tvTotalEarningAmt).equals("₹ 225.00"));
    }

    @Test
    public void dayByDayOpensADayItsTripsAndItsOtherEarningsAndDeductions() {
        // A debit yesterday makes yesterday's row 405 + 100 − 50 = 455, and the range total 225 +
        // 455 = 680.
        addTransaction(today.minusDays(1), "debit", "Mobile Rent", 50);
        EarningDateWise days = daysSince(today.minusDays(1), "₹ 680.00");
        // Rows run newest first, so today is position 0 and yesterday position 1.
        View yesterdayRow = row(days, R.id.rvEarningDateWise, 1);
        assertEquals(day(today.minusDays(1), "dd, MMM yy"), text(yesterdayRow, R.id.tvEarningDatewiseDate));
        assertEquals("₹ 455.00", text(yesterdayRow, R.id.tvEarningDatewiseAmt));
        // Clicking the row opens that day's detail screen, which loads its own figures.
        yesterdayRow.performClick();

        EarningDatewiseDetail detail = next(days, EarningDatewiseDetail.class);
        idleUntil("the day's earnings", () -> text(detail, R.id.tvTotalDWDetailMainEarningAmt).equals("₹ 455.00"));
        assertEquals(day(today.minusDays(1), "dd, MMM yy"), text(detail, R.id.tvEarningDWDetailDate));
        assertEquals("+ ₹ 405.00", text(detail, R.id.tvEarningDWDetailTripFare));
        assertEquals("+ ₹ 450.00", text(detail, R.id.tvEarningDWDetailOneTripFare));
        assertEquals("- ₹ 36.00", text(detail, R.id.tvEarningDWDetailOneTaxiFee));
        assertEquals("+ ₹ 100.00", text(detail, R.id.tvEarningDWDetailOtherEarnings));
        assertEquals("- ₹ 50.00", text(detail, R.id.tvEarningDWDetailDeduction));

        // Each arrow in the day detail opens a separate screen instead of expanding in place.
        detail.findViewById(R.id.imgTripEarningDWDetailExpColl).performClick();
        EarningTripList trips = next(detail, EarningTripList.class);
        // The trip screens put no space after the rupee sign, unlike the summary screens.
        assertEquals("₹405.00", text(trips, R.id.tvTotalTripListEarningAmt));
        View tripRow = row(trips, R.id.rvEarningTripList, 0);
        assertEquals("TRIP1001", text(tripRow, R.id.tvEarningTripListTripId));
        tripRow.performClick();
        EarningTripListDetail trip = next(trips, EarningTripListDetail.class);
        assertEquals("Trip Id : TRIP1001", text(trip, R.id.tvTripListDetailTripId));
        assertEquals("+ ₹450.00", text(trip, R.id.tvTripListDetailTripFare));
        // The trip's net 405 is 450 less the 36 taxi fee and 9 GST.
        assertEquals("- ₹9.00", text(trip, R.id.tvTripListDetailGst));
        assertEquals("₹405.00", text(trip, R.id.tvTripDetailDetailTotalEarning));

        // Other earnings and other deductions share one screen class; the header and the visible
        // sections tell which one opened.
        detail.findViewById(R.id.imgTripOtherEarningDWDetailExpColl).performClick();
        EarningDeductionDetail other = next(detail, EarningDeductionDetail.class);
        assertEquals("Other Earnings", text(other, R.id.tvEarningDeductionHeader));
        assertEquals("+ ₹100.00", text(other, R.id.tvEarningDeductionReferral));
        assertEquals("₹100.00", text(other, R.id.tvEarningDeductionTotal));
        // With only a referral that day, the other-deductions section is hidden.
        assertEquals(View.GONE, other.findViewById(R.id.linearDeductionOtherDeductions).getVisibility());

        detail.findViewById(R.id.imgTripDeductionDWDetailExpColl).performClick();
        EarningDeductionDetail deductions = next(detail, EarningDeductionDetail.class);
        assertEquals("Other Deductions", text(deductions, R.id.tvEarningDeductionHeader));
        assertEquals("- ₹50.00", text(deductions, R.id.tvEarningDeductionMobileRent));
        assertEquals("₹50.00", text(deductions, R.id.tvEarningDeductionTotal));
    }

    @Test
    public void aDayWithoutTripsOffersNoTripList() {
        // The credit falls on a day with no trips: the range total is 225 + 505 + 40 = 770.
        addTransaction(today.minusDays(2), "credit", "Promotional Bonus", 40);
        EarningDateWise days = daysSince(today.minusDays(2), "₹ 770.00");
        // Position 2 is two days ago, so a day is listed even when it has no trips.
        row(days, R.id.rvEarningDateWise, 2).performClick();
        EarningDatewiseDetail detail = next(days, EarningDatewiseDetail.class);
        idleUntil("the day's earnings", () -> text(detail, R.id.tvTotalDWDetailMainEarningAmt).equals("₹ 40.00"));
        // That day has no trips and no deductions, so only the other-earnings arrow is VISIBLE.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.imgTripEarningDWDetailExpColl).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.imgTripOtherEarningDWDetailExpColl).getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.imgTripDeductionDWDetailExpColl).getVisibility());
    }

    // ------------------------------------------------------------------ statistics

    @Test
    public void statisticsShowTodayRereadForThePeriodAndCallSupport() {
        // Two shifts today, 06:00 to 07:00 and 07:30 to 10:00, log 1 h + 2 h 30 = 03:30, with the
        // 30-minute gap counted as break.
        addShift(LocalTime.of(6, 0), LocalTime.of(7, 0));
        addShift(LocalTime.of(7, 30), LocalTime.of(10, 0));
        HomeScreenActivity home = logIn(PHONE, PASSWORD);
        // Persian digits, and a week that starts today (on a Sunday: yesterday), as Android lets a
        // user choose; no setting moves a Monday out of its own week.
        DayOfWeek first = today.getDayOfWeek() == DayOfWeek.SUNDAY ? DayOfWeek.SATURDAY : today.getDayOfWeek();
        // The fw Unicode extension sets the first day of the week from a three-letter lowercase
        // day name, for example fa-IR-u-fw-wed on a Wednesday.
        Locale.setDefault(Locale.forLanguageTag("fa-IR-u-fw-" + first.name().substring(0, 3).toLowerCase(Locale.ROOT)));
        home.findViewById(R.id.txtstatistics).performClick();
        Statistics s = next(home, Statistics.class);
        // Today there are two trips: one completed, none cancelled or rejected.
        idleUntil("today's statistics", () -> text(s, R.id.tvStatisticsTotalTrips).equals("02"));
        assertEquals("01", text(s, R.id.tvStatisticsCompletedTrips));
        assertEquals("00", text(s, R.id.tvStatisticsCancelledTrips));
        assertEquals("00", text(s, R.id.tvStatisticsRejectedTrips));
        assertEquals("03:30", text(s, R.id.tvStatisticsLoginHour));
        assertEquals("00:30", text(s, R.id.tvStatisticsBreakHour));
        assertEquals("00:33", text(s, R.id.tvStatisticsInTrip));
        // Idle time is login time less trip time: 03:30 − 00:33 = 02:57.
        assertEquals("02:57", text(s, R.id.tvStatisticsIdleHour));

        // This week, Monday to Sunday, holds today's two trips and those of 1, 2 and 5 days ago
        // that fall on or after Monday.
        long week = 2 + Stream.of(1, 2, 5).filter(d -> !today.minusDays(d).isBefore(today.with(DayOfWeek.MONDAY))).count();
        ((Spinner) s.findViewById(R.id.sp_statistics)).setSelection(1);
        // Spinner item 1 is this week. On a Wednesday, Monday is two days back: days 1 and 2 count
        // and day 5 does not, so 2 + 2 = 4 reads "04". The count never exceeds five, so one
        // leading zero fits.
        idleUntil("this week's statistics", () -> text(s, R.id.tvStatisticsTotalTrips).equals("0" + week));

        ((Spinner) s.findViewById(R.id.sp_statistics)).setSelection(4);
        // Item 4 covers all time: all five seed trips, three completed and one cancelled.
        idleUntil("all-time statistics", () -> text(s, R.id.tvStatisticsTotalTrips).equals("05"));
        assertEquals("03", text(s, R.id.tvStatisticsCompletedTrips));
        assertEquals("01", text(s, R.id.tvStatisticsCancelledTrips));
        assertEquals("01:39", text(s, R.id.tvStatisticsInTrip));

        assertEquals("Support - 04440001000", text(s, R.id.tvStatisticSupportNumber));
        // Without CALL_PHONE granted, the first tap requests that permission and places no call.
        s.findViewById(R.id.tvStatisticSupportNumber).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(s).getLastRequestedPermission().requestedPermissions[0]);
        assertNotEquals(Intent.ACTION_CALL, shadowOf(s).getNextStartedActivity().getAction());
        // Once the permission is granted, the same tap starts ACTION_CALL with the support number
        // as a tel: URI.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        s.findViewById(R.id.tvStatisticSupportNumber).performClick();
        Intent call = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:04440001000", call.getDataString());
    }

    // ------------------------------------------------------------------ helpers

    private EarningHistory openEarnings() {
        // The wait ends as soon as any total shows, so callers that need specific figures wait
        // again.
        HomeScreenActivity home = logIn(PHONE, PASSWORD);
        home.findViewById(R.id.txtearning).performClick();
        EarningHistory e = next(home, EarningHistory.class);
        idleUntil("today's earnings", () -> text(e, R.id.tvTotalEarningAmt).length() > 0);
        return e;
    }

    /** Searches the earnings from that day to today and, once their total reads so, opens them day by day. */
    private EarningDateWise daysSince(LocalDate from, String total) {
        // Only the from date is picked; the to date keeps the today value the screen opens with.
        EarningHistory e = openEarnings();
        pickDate(e, R.id.tvEarningHistoryTodayFrom, from);
        e.findViewById(R.id.tvEarningHistoryTodaySearch).performClick();
        // Waiting for the exact total makes sure the searched figures, not today's, are loaded
        // before the day-by-day screen opens.
        idleUntil("the earnings since " + from, () -> text(e, R.id.tvTotalEarningAmt).equals(total));
        e.findViewById(R.id.linearTotalEarningMain).performClick();
        return next(e, EarningDateWise.class);
    }

    /** A wallet transaction of the seed driver at noon on the day, with one line. */
    private void addTransaction(LocalDate day, String type, String reason, double amount) {
        // Noon in the system zone leaves twelve hours on either side, so the timestamp stays on
        // that calendar day in that zone.
        String at = Json.isoDate(Date.from(day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant()));
        // A credit keeps its line under "credit" and any other type under "debits"; the single
        // line carries the whole amount.
        Store.collection("transactions").insert(Json.obj("driverID", DRIVER, "type", type, "transactionStatusID", "9",
                "transactionAmount", amount, "transactionCompletedAt", at, "createdAt", at,
                type.equals("credit") ? "credit" : "debits", Json.arr(Json.obj("amount", amount, "reason", reason))));
    }

    /** A shift of the seed driver today, as the home screen records it. */
    private void addShift(LocalTime start, LocalTime end) {
        // The day is padded to two digits, the month is not, and the time uses the 24-hour clock.
        DateTimeFormatter f = DateTimeFormatter.ofPattern("dd/M/yyyy HH:mm:ss");
        Store.collection(backend.Drivers.SHIFTS).insert(Json.obj("userID", DRIVER, "shiftType", "Shift Out",
                "startTime", today.atTime(start).format(f), "endTime", today.atTime(end).format(f)));
    }

    /** Opens the field's date picker and sets the day in it, as the driver would. */
    private void pickDate(Activity a, int field, LocalDate day) {
        // Clicking the field opens its DatePickerDialog, which is then taken as the latest dialog
        // shown.
        a.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run from zero, so the java.time month (1 to 12) is lowered by one.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // The positive button sets the field, and waiting for the dialog to close makes sure the
        // screen has taken the pick.
        idleUntil("the picked date", () -> !picker.isShowing());
    }

    /** Waits for the chart to be drawn for the week of that Monday. */
    private void drawn(BarChart chart, LocalDate monday) {
        // Being visible with data is not enough, since an earlier week may still be drawn; the
        // first label must name the expected Monday.
        idleUntil("the week of " + monday, () -> chart.getVisibility() == View.VISIBLE && chart.getData() != null
                && chart.getXAxis().label(0).equals(day(monday, "EEE dd")));
    }

    /** The bars are this week's days, Monday first, each with its day's net earnings. */
    private void assertWeek(EarningHistory e, BarChart chart, LocalDate monday) {
        // Net per day from the seed: today 225, yesterday 405 + 100 = 505, five days ago 540; any
        // other day defaults to 0.
        Map<LocalDate, Float> earned = new HashMap<>();
        earned.put(today, 225f);
        earned.put(today.minusDays(1), 505f);
        earned.put(today.minusDays(5), 540f);
        // The heading spans Monday to Sunday as dd/MM - dd/MM.
        assertEquals(day(monday, "dd/MM") + " - " + day(monday.plusDays(6), "dd/MM"), text(e, R.id.tvEarningHistoryWeekDate));
        IBarDataSet bars = chart.getData().getDataSetByIndex(0);
        assertEquals(7, bars.getEntryCount());
        for (int i = 0; i < 7; i++) {
            LocalDate d = monday.plusDays(i);
            assertEquals(day(d, "EEE dd"), chart.getXAxis().label(i));
            // The date is passed as the failure message, so a wrong bar reports which day it was.
            assertEquals(d.toString(), earned.getOrDefault(d, 0f), bars.getEntryForIndex(i).getY(), 0.001);
        }
    }

    private void tap(View v, float x, float y) {
        // Down and up share one downTime and one point, 50 ms apart, making a tap with no
        // movement.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idleUntil("the tap", () -> true);
    }

    private View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // Rows bind only after the adapter loads, so the test waits for the view holder before
        // reading it.
        idleUntil("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String day(LocalDate d, String pattern) {
        // Day names and digits follow the current default locale, so a Persian test expects
        // localized labels.
        return d.format(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).withDecimalStyle(DecimalStyle.ofDefaultLocale()));
    }


    /** A message (the code's snackbar) shows on the screen. */
    private void assertShows(Activity a, String message) {
        // The whole decor view is searched, so a snackbar attached anywhere in the window is
        // found.
        idleUntil("\"" + message + "\"", () -> shows(a.getWindow().getDecorView(), message));
    }

}
