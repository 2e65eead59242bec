/*
 * Shows the earnings of the user whose id is read from the session, either for a date range on the
 * Today tab or for one Monday-to-Sunday week on the Weekly tab. When the device is online, tab,
 * search, reset and week-arrow taps all go through earningHistorySearch, which builds a range URL
 * and hands it to EarningHistoryPresenter; replies come back through earningHistoryViewSuccess or
 * earningHistoryViewError. A valid reply is parsed with Gson into the static earningHistoryModel,
 * then read by setEarningHistoryChartData (weekly tab only) and by loadEarningDataOnline, which
 * fills the breakdown. On the weekly tab a Calendar cursor, newCalendar, stays on the Monday of
 * the shown week, with two parallel seven-entry lists of dates and amounts that the chart fills;
 * isCurrentWeek stops the Next arrow at today's week. initEarningHistoryScreen must run before
 * anything touches a view, which is why onCreate calls it before setting the date fields or the
 * panel listeners.
 */
package com.dorbebex;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorbebex.earninghistory.EarningHistoryModel;
import com.dorbebex.earninghistory.EarningHistoryPresenter;
import com.dorbebex.earninghistory.IEarningHistoryContract;
import com.dorbebex.earninghistorychart.DayAxisValueFormatter;
import com.dorbebex.earninghistorychart.EarningGraphItem;
import com.dorbebex.earninghistorychart.MyAxisValueFormatter;
import com.dorbebex.earninghistorychart.XYMarkerView;
import com.dorbebex.networkmanager.APINames;
import com.dorbebex.sessionmanager.SessionSave;
import com.dorbebex.utils.CommonMethods;
import com.dorbebex.utils.Constant;
import com.dorbebex.utils.DriverConfig;
import com.dorbebex.utils.FontHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EarningHistory extends DorbeBexBaseActivity implements IEarningHistoryContract.IEarningHistoryView,View.OnClickListener, OnChartValueSelectedListener {
    /**
     * userId is read from the session in onCreate and spliced into every request URL built in this
     * class; requestUrl is built from it once in onCreate.
     */
    String userId = null,requestUrl=null;
    //Global variable
    String earningAmount = "";
    /**
     * Display strings built from a sign, the currency symbol in earningRupee and a formatted
     * number (the total has no sign); loadEarningDataOnline rebuilds them from each valid reply
     * and loadEarningDataOffline resets them to zero amounts.
     */
    String earningRupee,earningTripFare,earningDeduction,earningOtherEarning,earningTotalEarning;
    /**
     * Raw JSON of the last reply that passed isJSONValid, written to the log after parsing.
     */
    String earningResponse;
    /**
     * Line texts for the three expandable panels: One is the trip-earnings panel, Two the
     * other-earnings panel and Three the other-deductions panel, each set by
     * loadEarningDataOnline.
     */
    String earningOneTripFare,earningOneGst,earningOneTaxiFee,earningOneDeduction,earningTwoKmBonus,earningTwoReferral,earningTwoPromotional,earningThreeMobileRent,earningThreeCancelFee;
    //Data Intilzaion
    Gson gsonEarningHistory;

    /**
     * This activity implements IEarningHistoryView, and its two callbacks,
     * earningHistoryViewSuccess and earningHistoryViewError, are where this presenter's results
     * are consumed.
     */
    EarningHistoryPresenter earningHistoryPresenter;
    /**
     * Static, so one parsed reply is shared by every instance of this class; it is replaced on
     * each valid reply and read by the chart and breakdown builders, which must run only after it
     * is assigned.
     */
    public static EarningHistoryModel earningHistoryModel;
    /**
     * URL of the latest range request; earningHistorySearch rebuilds it on every online call.
     */
    String requestSearchUrl = "";
    /**
     * True while the Weekly tab is active. It decides whether a GET_EARNINGS reply also rebuilds
     * the chart, and whether the failure and no-data paths hide the chart.
     */
    boolean isEarningHistoryWeekly = false;
    /**
     * Chart rows of day label and amount, rebuilt from scratch by setEarningHistoryChartData for
     * each reply.
     */
    ArrayList<EarningGraphItem> mEarningGraphItemm =new ArrayList<>();
    /**
     * Parallel lists indexed 0 for Monday to 6 for Sunday: the week's dates in yyyy-MM-dd form and
     * their amounts, which start as "0" and are overwritten by matching dateWise entries from the
     * reply.
     */
    ArrayList<String> earningWeeklyDate = new ArrayList<>();
    ArrayList<String> earningWeeklyAmount = new ArrayList<>();
    /**
     * newCalendar is the week cursor moved by the week methods; calendarToday keeps the last date
     * chosen in the picker, shared by the From and To fields; calendarDefault captures the moment
     * onCreate ran and supplies currentDate.
     */
    Calendar newCalendar,calendarToday,calendarDefault;
    /**
     * Today's date in yyyy-MM-dd form, set by CurrentWeek from calendarDefault; ForwardWeek
     * compares each day it builds with it to detect the week that contains today.
     */
    String currentDate = "";
    /**
     * currentDateFormat (yyyy-MM-dd, Locale.US) produces request parameters and the keys matched
     * against reply dates; changedDateFormat (dd/MM) produces the week header; dateFormatCalc
     * (dd-M-yyyy) round-trips the cursor's Monday in PreviousWeek and ForwardWeek.
     */
    SimpleDateFormat currentDateFormat,changedDateFormat,dateFormatToday,dateFormatCalc;
    /**
     * The date field that the open picker writes into; onClick assigns it before every call to
     * DatePicker, and returnDate dereferences it.
     */
    TextView selectedDate;
    /**
     * isCurrentWeek blocks the Next arrow; isEarningWeeklyScreen stops a repeat Weekly tap from
     * rebuilding the week; the three ExpCol flags record which breakdown panel the listeners treat
     * as open.
     */
    boolean isCurrentWeek = false,isEarningWeeklyScreen = false,isTripEarningExpCol=false,isTripOtherEarningExpCol=false,isTripOtherDeduction=false;

    //View Initialization
    TextView tvEarningHistoryToday,tvEarningHistoryWeekly,tvEarningHistoryWeekDate,tvTotalEarningAmt,tvEarningHistoryTodayFrom,tvEarningHistoryTodayTo,tvEarningHistoryTodaySearch,tvEarningHistoryTodayReset,tvEarningTripFare,tvEarningDeduction,tvEarningOtherEarnings,tvEarningHistoryEarningAmt,tvEarningHistoryNoData;
    TextView tvEarningOneTripFare,tvEarningOneGst,tvEarningOneTaxiFee,tvEarningOneDeduction,tvEarningTwoKmBonus,tvEarningTwoReferral,tvEarningTwoPromotional,tvEarningThreeMobileRent,tvEarningThreeCancelFee;
    LinearLayout linearEarningHistoryWeekNext,linearEarningHistoryWeekPrevious,linearTotalEarningMain;
    View includeEarningToday,includeEarningWeekly,includeEarningData;
    ImageView imgEarningHistoryTodayFrom,imgEarningHistoryTodayTo,imgTripEarningExpColl,imgTripOtherEarningExpColl,imgTripDeductionExpColl;
    BarChart barChartWeeklyEarning;
    LinearLayout linearEarningDataSet,linearTripEarningDetail,linearTripOtherEarningDetail,linearTripOtherDeductionDetail;

    /**
     * Sum of the per-trip total amounts, set back to zero before each summation so repeated loads
     * do not pile up.
     */
    double totalFareAmt = 0.0;
    /**
     * Helper whose calls below build the red snackbars, animate the breakdown panels, check JSON,
     * compute date differences and format amounts.
     */
    CommonMethods commonMethods;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife binds, because the @OnClick back handler
        // refers to a view inside it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earning_history);
        ButterKnife.bind(this);

        commonMethods = new CommonMethods(this);
        earningHistoryPresenter = new EarningHistoryPresenter(EarningHistory.this,this);

        // The currency symbol is read once and prefixed to every amount string built later.
        earningRupee = getString(R.string.rupee_symbol);
        //Getting Value from Session for Earning History
        userId = SessionSave.getSession("user_id",EarningHistory.this);
        requestUrl =DriverConfig.GET_EARNINGS+userId;

        // Assigns every view field and registers the click listeners. It must come before
        // SetCurrentDate and the panel listeners below, which dereference the fields it sets.
        initEarningHistoryScreen();

        // The week cursor starts at the current moment; CurrentWeek resets it to now whenever the
        // Weekly tab is opened.
        newCalendar = Calendar.getInstance();
        calendarToday = Calendar.getInstance();
        // calendarDefault pins "today" for the life of the activity, so the week that blocks Next
        // does not change while the screen stays open.
        calendarDefault = Calendar.getInstance();

        // Locale.US keeps the digits ASCII whatever the device locale, because these strings are
        // sent as request parameters and compared with the dates in the reply.
        currentDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        changedDateFormat = new SimpleDateFormat("dd/MM", Locale.getDefault());

        dateFormatToday = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        dateFormatCalc = new SimpleDateFormat("dd-M-yyyy", Locale.getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("dd-M-yyyy", Locale.getDefault());
        Date date1 = null;
        String dateInString = dateFormatToday.toString();
        try {
            date1 = sdf.parse(dateInString);
            newCalendar = dateToCalendar(date1);
            Constant.printMsg("Week :: 02 "+dateInString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The screen opens on the range tab, with both date fields set to today by SetCurrentDate.
        includeEarningToday.setVisibility(View.VISIBLE);
        includeEarningWeekly.setVisibility(View.GONE);
        SetCurrentDate();

        // Online, the two fields just set to today are read back and that one-day range is
        // requested. Offline, the zeroed breakdown and a network snackbar are shown instead.
        if(isOnline()){
            showProgressDialog(this);

            fromDateSelected = tvEarningHistoryTodayFrom.getText().toString();
            toDateSelected = tvEarningHistoryTodayTo.getText().toString();
            if(isOnline()){
                earningHistorySearch(fromDateSelected,toDateSelected);
            }else{
                commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(),getString(R.string.check_net_connection)).show();
            }
        }else{
            loadEarningDataOffline();
            commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(),getString(R.string.check_net_connection)).show();
        }

        // Applies the bold font helper to the no-data text.
        FontHelper.applyFontBold(EarningHistory.this, tvEarningHistoryNoData);

        // The three expand icons follow one accordion pattern. Tapping an open panel closes it;
        // tapping a closed one makes it visible before it animates, marks its icon selected, and
        // closes whichever of the other two is visible. The flags record the state so that the
        // next tap knows which way to toggle.
        imgTripEarningExpColl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isTripEarningExpCol){
                    isTripEarningExpCol = false;
                    imgTripEarningExpColl.setSelected(false);
                    commonMethods.closeTheView(linearTripEarningDetail);
                }else{
                    isTripEarningExpCol = true;
                    linearTripEarningDetail.setVisibility(View.VISIBLE);
                    imgTripEarningExpColl.setSelected(true);
                    commonMethods.expandTheView(linearTripEarningDetail);

                    if(linearTripOtherEarningDetail.getVisibility() == View.VISIBLE){
                        isTripOtherEarningExpCol =false;
                        imgTripOtherEarningExpColl.setSelected(false);
                        commonMethods.closeTheView(linearTripOtherEarningDetail);
                    }
                    if(linearTripOtherDeductionDetail.getVisibility() == View.VISIBLE){
                        isTripOtherDeduction =false;
                        imgTripDeductionExpColl.setSelected(false);
                        commonMethods.closeTheView(linearTripOtherDeductionDetail);
                    }
                }
            }
        });
        // Same toggle for the other-earnings panel; opening it closes the trip-earnings and
        // deductions panels if they are visible.
        imgTripOtherEarningExpColl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isTripOtherEarningExpCol){
                    isTripOtherEarningExpCol = false;
                    imgTripOtherEarningExpColl.setSelected(false);
                    commonMethods.closeTheView(linearTripOtherEarningDetail);
                }else{
                    isTripOtherEarningExpCol=true;
                    linearTripOtherEarningDetail.setVisibility(View.VISIBLE);
                    imgTripOtherEarningExpColl.setSelected(true);
                    commonMethods.expandTheView(linearTripOtherEarningDetail);

                    if(linearTripEarningDetail.getVisibility() == View.VISIBLE){
                        isTripEarningExpCol =false;
                        imgTripEarningExpColl.setSelected(false);
                        commonMethods.closeTheView(linearTripEarningDetail);
                    }
                    if(linearTripOtherDeductionDetail.getVisibility() == View.VISIBLE){
                        isTripOtherDeduction =false;
                        imgTripDeductionExpColl.setSelected(false);
                        commonMethods.closeTheView(linearTripOtherDeductionDetail);
                    }
                }
            }
        });
        // Same toggle for the deductions panel; opening it closes the two earnings panels if they
        // are visible.
        imgTripDeductionExpColl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isTripOtherDeduction){
                    isTripOtherDeduction = false;
                    imgTripDeductionExpColl.setSelected(false);
                    commonMethods.closeTheView(linearTripOtherDeductionDetail);
                }else{
                    isTripOtherDeduction = true;
                    linearTripOtherDeductionDetail.setVisibility(View.VISIBLE);
                    imgTripDeductionExpColl.setSelected(true);
                    commonMethods.expandTheView(linearTripOtherDeductionDetail);

                    if(linearTripEarningDetail.getVisibility() == View.VISIBLE){
                        isTripEarningExpCol =false;
                        imgTripEarningExpColl.setSelected(false);
                        commonMethods.closeTheView(linearTripEarningDetail);
                    }
                    if(linearTripOtherEarningDetail.getVisibility() == View.VISIBLE){
                        isTripOtherEarningExpCol =false;
                        imgTripOtherEarningExpColl.setSelected(false);
                        commonMethods.closeTheView(linearTripOtherEarningDetail);
                    }
                }
            }
        });
    }

    /**
     * Back icon bound through ButterKnife; it behaves exactly like the system back action.
     */
    @OnClick(R.id.imgBackEarnings)
    void onBackClickEarnings(){
        onBackPressed();
    }

    /**
     * Children of each included layout are looked up through that include's root view. The method
     * then hides every result area and registers this activity as the click handler for the tabs,
     * arrows, total row, date fields, their icons, and the search and reset buttons, all of which
     * onClick dispatches by id.
     */
    public void initEarningHistoryScreen(){
        tvEarningHistoryToday =(TextView)findViewById(R.id.tvEarningHistoryToday);
        tvEarningHistoryWeekly =(TextView)findViewById(R.id.tvEarningHistoryWeekly);
        tvTotalEarningAmt =(TextView)findViewById(R.id.tvTotalEarningAmt);
        includeEarningToday = findViewById(R.id.includeEarningToday);
        includeEarningWeekly = findViewById(R.id.includeEarningWeekly);
        includeEarningData = findViewById(R.id.includeEarningData);
        linearTotalEarningMain = (LinearLayout) findViewById(R.id.linearTotalEarningMain);

        tvEarningHistoryWeekDate = (TextView)includeEarningWeekly.findViewById(R.id.tvEarningHistoryWeekDate);
        linearEarningHistoryWeekPrevious = (LinearLayout)includeEarningWeekly.findViewById(R.id.linearEarningHistoryWeekPrevious);
        linearEarningHistoryWeekNext = (LinearLayout)includeEarningWeekly.findViewById(R.id.linearEarningHistoryWeekNext);
        barChartWeeklyEarning = (BarChart)includeEarningWeekly.findViewById(R.id.barChartWeeklyEarning);

         //Include Earning Today
        tvEarningHistoryTodayFrom =(TextView)includeEarningToday.findViewById(R.id.tvEarningHistoryTodayFrom);
        tvEarningHistoryTodayTo =(TextView)includeEarningToday.findViewById(R.id.tvEarningHistoryTodayTo);
        tvEarningHistoryTodaySearch =(TextView)includeEarningToday.findViewById(R.id.tvEarningHistoryTodaySearch);
        tvEarningHistoryTodayReset=(TextView)includeEarningToday.findViewById(R.id.tvEarningHistoryTodayReset);
        imgEarningHistoryTodayFrom = (ImageView)includeEarningToday.findViewById(R.id.imgEarningHistoryTodayFrom);
        imgEarningHistoryTodayTo = (ImageView)includeEarningToday.findViewById(R.id.imgEarningHistoryTodayTo);


        //Include Earning Data Today Layout
        tvEarningTripFare = (TextView)includeEarningData.findViewById(R.id.tvEarningTripFare);
        tvEarningDeduction = (TextView)includeEarningData.findViewById(R.id.tvEarningDeduction);
        tvEarningOtherEarnings = (TextView)includeEarningData.findViewById(R.id.tvEarningOtherEarnings);
        tvEarningHistoryEarningAmt = (TextView)includeEarningData.findViewById(R.id.tvEarningHistoryEarningAmt);
        tvEarningHistoryNoData = (TextView)includeEarningData.findViewById(R.id.tvEarningHistoryNoData);
        imgTripEarningExpColl = (ImageView)includeEarningData.findViewById(R.id.imgTripEarningExpColl);
        imgTripOtherEarningExpColl = (ImageView)includeEarningData.findViewById(R.id.imgTripOtherEarningExpColl);
        imgTripDeductionExpColl  = (ImageView)includeEarningData.findViewById(R.id.imgTripDeductionExpColl);
        linearTripEarningDetail = (LinearLayout)includeEarningData.findViewById(R.id.linearTripEarningDetail);
        linearTripOtherEarningDetail = (LinearLayout)includeEarningData.findViewById(R.id.linearTripOtherEarningDetail);
        linearTripOtherDeductionDetail = (LinearLayout)includeEarningData.findViewById(R.id.linearTripOtherDeductionDetail);

        linearEarningDataSet = (LinearLayout)includeEarningData.findViewById(R.id.linearEarningDataSet);

        //Expandable Text View
        tvEarningOneTripFare = (TextView)includeEarningData.findViewById(R.id.tvEarningOneTripFare);
        tvEarningOneGst = (TextView)includeEarningData.findViewById(R.id.tvEarningOneGst);
        tvEarningOneTaxiFee = (TextView)includeEarningData.findViewById(R.id.tvEarningOneTaxiFee);
        tvEarningOneDeduction = (TextView)includeEarningData.findViewById(R.id.tvEarningOneDeduction);

        tvEarningTwoKmBonus = (TextView)includeEarningData.findViewById(R.id.tvEarningTwoKmBonus);
        tvEarningTwoReferral = (TextView)includeEarningData.findViewById(R.id.tvEarningTwoReferral);
        tvEarningTwoPromotional = (TextView)includeEarningData.findViewById(R.id.tvEarningTwoPromotional);

        tvEarningThreeMobileRent = (TextView)includeEarningData.findViewById(R.id.tvEarningThreeMobileRent);
        tvEarningThreeCancelFee = (TextView)includeEarningData.findViewById(R.id.tvEarningThreeCancelFee);

        // Every area that shows amounts starts hidden; loadEarningDataOnline reveals it only when
        // a reply has a non-zero total.
        linearTotalEarningMain.setVisibility(View.GONE);
        linearEarningDataSet.setVisibility(View.GONE);
        linearTripEarningDetail.setVisibility(View.GONE);
        linearTripOtherEarningDetail.setVisibility(View.GONE);
        linearTripOtherDeductionDetail.setVisibility(View.GONE);

        tvEarningHistoryToday.setOnClickListener(this);
        tvEarningHistoryWeekly.setOnClickListener(this);
        linearEarningHistoryWeekPrevious.setOnClickListener(this);
        linearEarningHistoryWeekNext.setOnClickListener(this);
        linearTotalEarningMain.setOnClickListener(this);
        tvEarningHistoryTodayFrom.setOnClickListener(this);
        tvEarningHistoryTodayTo.setOnClickListener(this);
        tvEarningHistoryTodaySearch.setOnClickListener(this);
        tvEarningHistoryTodayReset.setOnClickListener(this);
        imgEarningHistoryTodayFrom.setOnClickListener(this);
        imgEarningHistoryTodayTo.setOnClickListener(this);
    }

    /**
     * Switches to the range tab. It clears the weekly guard so a later Weekly tap rebuilds the
     * week, highlights Today, hides the results and the weekly view, and resets both fields to
     * today.
     */
    public void EarningHistoryTodayOnLoad(){
        isEarningWeeklyScreen = false;
        tvEarningHistoryToday.setTextColor(getResources().getColor(R.color.header_color));
        tvEarningHistoryWeekly.setTextColor(getResources().getColor(R.color.black));
        includeEarningToday.setVisibility(View.VISIBLE);
        linearTotalEarningMain.setVisibility(View.GONE);
        linearEarningDataSet.setVisibility(View.GONE);
        includeEarningWeekly.setVisibility(View.GONE);
        SetCurrentDate();
    }

    /**
     * Writes today into both fields in yyyy-MM-dd form with Locale.US, so the default search
     * covers a single day and uses the same text shape that returnDate writes.
     */
    public void SetCurrentDate(){
        tvEarningHistoryTodayFrom.setText("");
        tvEarningHistoryTodayTo.setText("");

        Calendar calendar = Calendar.getInstance();

        SimpleDateFormat apiDtfmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        System.out.println(apiDtfmt.format(new Date()));

        tvEarningHistoryTodayFrom.setText(apiDtfmt.format(calendar.getTime()));
        tvEarningHistoryTodayTo.setText(apiDtfmt.format(calendar.getTime()));
    }

    /**
     * Opens a picker seeded from calendarToday, which holds the last choice made in either field.
     * The chosen year, month and day are stored back; DatePicker and Calendar both count months
     * from 0, so the month needs no shift. returnDate then writes the date into selectedDate.
     */
    public void DatePicker(){
        DatePickerDialog datePicker = new DatePickerDialog(EarningHistory.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                calendarToday.set(Calendar.YEAR, year);
                calendarToday.set(Calendar.MONTH, month);
                calendarToday.set(Calendar.DAY_OF_MONTH, day);
                returnDate();
            }
        },
                calendarToday.get(Calendar.YEAR),
                calendarToday.get(Calendar.MONTH),
                calendarToday.get(Calendar.DAY_OF_MONTH));

        // Setting the maximum to one second before now means no future day can be chosen.
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        datePicker.show();
    }

    /**
     * Uses the same Locale.US yyyy-MM-dd pattern as SetCurrentDate, so Search parses and sends
     * picked dates in the same shape as the defaults.
     */
    private void returnDate() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        selectedDate.setText(sdf.format(calendarToday.getTime()));
    }

    /**
     * Switches to the weekly tab: highlights Weekly and hides the range inputs and the results.
     * The chart is INVISIBLE, keeping its layout space, until setEarningHistoryChartData makes it
     * visible.
     */
    public void EarningHistoryWeeklyOnLoad(){
        tvEarningHistoryToday.setTextColor(getResources().getColor(R.color.black));
        tvEarningHistoryWeekly.setTextColor(getResources().getColor(R.color.header_color));
        linearTotalEarningMain.setVisibility(View.GONE);
        linearEarningDataSet.setVisibility(View.GONE);
        includeEarningToday.setVisibility(View.GONE);
        includeEarningWeekly.setVisibility(View.VISIBLE);
        barChartWeeklyEarning.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the week that contains today, requests it, and leaves newCalendar on that week's
     * Monday for PreviousWeek and ForwardWeek. Setting isCurrentWeek means Next is refused
     * straight away.
     */
    private void CurrentWeek(){

        // The cursor restarts at now, whichever week was shown before.
        newCalendar = Calendar.getInstance();
         dateFormatToday = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("dd-M-yyyy", Locale.getDefault());
        Date date1 = null;
        String dateInString = dateFormatToday.toString();
        try {
            date1 = sdf.parse(dateInString);
            newCalendar = dateToCalendar(date1);
            Constant.printMsg("Week :: 02 "+dateInString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The header is blanked first and rewritten once the seven days are built.
        tvEarningHistoryWeekDate.setText("");
        // Marks the shown week as today's week; the Next handler in onClick checks this flag.
        isCurrentWeek = true;
        String startDate = "", endDate = "",sDate = "",eDate="";
        // currentDate comes from calendarDefault, the time onCreate ran, not from the clock at
        // this call.
        currentDate = currentDateFormat.format(calendarDefault.getTime());
        // Fresh lists each time, so the chart sees exactly the seven days of this week, all
        // starting at "0".
        earningWeeklyDate = new ArrayList<>();
        earningWeeklyAmount = new ArrayList<>();
        // Each pass snaps back to Monday of the cursor's week and then adds i, so pass i yields
        // Monday + i; i = 3 gives Thursday. The cursor's weeks start on Monday whatever the
        // locale's first day of week, so a Sunday snaps back to the Monday before it.
        newCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        for (int i = 0; i < 7; i++) {
            newCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            newCalendar.add(Calendar.DAY_OF_MONTH, i);
            earningWeeklyDate.add(String.valueOf(currentDateFormat.format(newCalendar.getTime())));
            earningWeeklyAmount.add( "0");

            String day = changedDateFormat.format(newCalendar.getTime());
            // Pass 0 is the Monday and supplies the header start (dd/MM) and the request start
            // (yyyy-MM-dd); pass 6 is the Sunday and supplies both ends.
            if (i == 0){
                sDate = day;
                startDate = currentDateFormat.format(newCalendar.getTime());
            }else if (i==6) {
                eDate = day;
                endDate = currentDateFormat.format(newCalendar.getTime());
            }
        }
        Constant.printMsg("Week Current :: "+startDate+ " "+endDate+ " "+isCurrentWeek);
        // The header reads start and end as "dd/MM - dd/MM", Monday to Sunday.
        tvEarningHistoryWeekDate.setText(sDate + " - " + eDate);
        // Requests Monday through Sunday using the two yyyy-MM-dd strings captured in the loop.
        earningHistorySearch(startDate,endDate);
        // The loop leaves the cursor on Monday + 6. This steps it back to Monday, where
        // PreviousWeek and ForwardWeek leave it, before any Previous or Next tap moves it again.
        newCalendar.add(Calendar.DATE, -6);
    }

    /**
     * Moves the cursor back one week, rebuilds the seven dates, requests them, and re-anchors the
     * cursor on the new Monday.
     */
    private void PreviousWeek() {
        tvEarningHistoryWeekDate.setText("");
        // Any earlier week cannot contain today, so Next is allowed again.
        isCurrentWeek = false;
        String startDate = "", endDate = "",sDate = "",eDate="";
        String intermediateDate = "";

        // From a Monday, going back 7 lands on the previous Monday. For example, if the cursor is
        // on the Monday of today's week, pass 0 gives the Monday before it and pass 6 the Sunday
        // just before the old Monday.
        newCalendar.add(Calendar.DATE, -7);
        earningWeeklyDate = new ArrayList<>();
        earningWeeklyAmount = new ArrayList<>();

        for (int i = 0; i < 7; i++) {
            newCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            newCalendar.add(Calendar.DAY_OF_MONTH, i);
            earningWeeklyDate.add(String.valueOf(currentDateFormat.format(newCalendar.getTime())));
            earningWeeklyAmount.add( "0");

            String day = changedDateFormat.format(newCalendar.getTime());
            if (i == 0){
                sDate = day;
                startDate = currentDateFormat.format(newCalendar.getTime());
                // The Monday is also kept in dd-M-yyyy form so that the cursor can be rebuilt from
                // it after the loop.
                intermediateDate = dateFormatCalc.format(newCalendar.getTime());
            }else if (i==6) {
                eDate = day;
                endDate = currentDateFormat.format(newCalendar.getTime());
            }
        }
        // Logs the new range and the flag.
        Constant.printMsg("Week Previous :: "+startDate+ " "+endDate+ " "+isCurrentWeek);
        tvEarningHistoryWeekDate.setText(sDate + " - " + eDate);
        // Requests the earlier week; the reply fills the chart because the weekly flag is still
        // set.
        earningHistorySearch(startDate,endDate);

        // Parsing the Monday string through dateToCalendar moves the cursor off the Sunday where
        // the loop left it, onto that Monday at midnight with Monday-first weeks. That is the
        // state both arrow methods start from.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-M-yyyy", Locale.getDefault());
        Date date1 = null;
        String dateInString = intermediateDate;
        try {
            date1 = sdf.parse(dateInString);
            newCalendar = dateToCalendar(date1);
            Constant.printMsg("Week :: 01 "+dateInString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of PreviousWeek one week ahead; it also detects when the week it builds contains
     * currentDate.
     */
    private void ForwardWeek() {
        tvEarningHistoryWeekDate.setText("");
        String startDate = "", endDate = "",sDate = "",eDate="";
        String intermediateDate = "";

        // From the Monday, going forward 7 gives the next Monday.
        newCalendar.add(Calendar.DATE, +7);
        earningWeeklyDate = new ArrayList<>();
        earningWeeklyAmount = new ArrayList<>();

        for (int i = 0; i < 7; i++) {
            newCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            newCalendar.add(Calendar.DAY_OF_MONTH, i);
            earningWeeklyDate.add(String.valueOf(currentDateFormat.format(newCalendar.getTime())));
            earningWeeklyAmount.add( "0");

            String day = changedDateFormat.format(newCalendar.getTime());
            // If any of the seven days equals today's date string, isCurrentWeek becomes true and
            // the next Next tap is refused. The flag is never cleared here; in this class only
            // PreviousWeek sets it back to false.
            if(String.valueOf(currentDate).equals(currentDateFormat.format(newCalendar.getTime()))){
                isCurrentWeek = true;
            }
            if (i == 0){
                sDate = day;
                startDate = currentDateFormat.format(newCalendar.getTime());
                intermediateDate = dateFormatCalc.format(newCalendar.getTime());
            }else if (i==6) {
                eDate = day;
                endDate = currentDateFormat.format(newCalendar.getTime());
            }
        }
        Constant.printMsg("Week Forward :: "+startDate+ " "+endDate+ " "+isCurrentWeek);
        tvEarningHistoryWeekDate.setText(sDate + " - " + eDate);

        // The request for the later week goes out before the cursor is re-anchored.
        earningHistorySearch(startDate,endDate);

        // Same re-anchoring as in PreviousWeek: the cursor returns to the Monday of the week just
        // shown.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-M-yyyy", Locale.getDefault());
        Date date1 = null;
        String dateInString = intermediateDate;
        try {
            date1 = sdf.parse(dateInString);
            newCalendar = dateToCalendar(date1);
            Constant.printMsg("Week :: 01 "+dateInString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    // Convert from java.util.Date to Calendar, its weeks starting on Monday
    private Calendar dateToCalendar(Date date) {
        // Dates parsed from dd-M-yyyy strings carry midnight, so the calendar returned starts at
        // the beginning of that day.
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(date);
        return calendar;
    }

    /**
     * The range last requested from the Today tab, Search or Reset; it is copied from the field
     * texts just before each request.
     */
    String fromDateSelected;
    String toDateSelected;
    @Override
    public void onClick(View v) {
        // Single dispatcher for every view registered in initEarningHistoryScreen.
        switch (v.getId()){
            // Today tab online: resets both fields to today and requests that day. Offline: zeroed
            // breakdown and a snackbar.
            case R.id.tvEarningHistoryToday:
                if(isOnline()){
                    showProgressDialog(this);
                    // Functionality for Today OnClick
                    EarningHistoryTodayOnLoad();

                     fromDateSelected = tvEarningHistoryTodayFrom.getText().toString();
                     toDateSelected = tvEarningHistoryTodayTo.getText().toString();

                    // Cleared before the request so that the reply refreshes only the breakdown
                    // and does not rebuild the chart.
                    isEarningHistoryWeekly = false;
                    if(isOnline()){
                        earningHistorySearch(fromDateSelected,toDateSelected);
                    }else{
                        commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(),getString(R.string.check_net_connection)).show();
                    }
                }else{
                    loadEarningDataOffline();
                    commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(),getString(R.string.check_net_connection)).show();
                }
                break;

            case R.id.tvEarningHistoryWeekly:
                // Ignored while the weekly tab is already showing; EarningHistoryTodayOnLoad
                // clears this guard.
                if(isEarningWeeklyScreen == false) {
                    isEarningWeeklyScreen = true;
                    // Functionality for Weekly OnClick
                    EarningHistoryWeeklyOnLoad();
                    // Set before CurrentWeek issues its request, so the reply path knows to build
                    // the chart.
                    isEarningHistoryWeekly = true;
                    if(isOnline()){
                        CurrentWeek();
                    }
                    else{
                        // The week is built offline too, so Next still stops at it once back online.
                        CurrentWeek();
                        loadEarningDataOffline();
                        commonMethods.getRedSnackBar(v,getString(R.string.check_network)).show();
                    }
                }
                break;

            // Search needs both fields non-empty and then a non-negative date difference; equal
            // dates give a one-day range.
            case R.id.tvEarningHistoryTodaySearch:
                if(!tvEarningHistoryTodayFrom.getText().toString().equals("")){
                    if(!tvEarningHistoryTodayTo.getText().toString().equals("")){

                         fromDateSelected = tvEarningHistoryTodayFrom.getText().toString();
                         toDateSelected = tvEarningHistoryTodayTo.getText().toString();

                        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        // Both texts are parsed with the yyyy-MM-dd pattern that SetCurrentDate
                        // and returnDate write; a result below zero is reported as an invalid
                        // range.
                        long dateDiff = commonMethods.DateDiff(myFormat,fromDateSelected,toDateSelected);
                        Constant.showLogMsg("Date Diff :: "+dateDiff);

                        if(dateDiff >= 0){
                            if(isOnline()){
                                earningHistorySearch(fromDateSelected,toDateSelected);
                            }else{
                                commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(),getString(R.string.check_net_connection)).show();
                            }
                        }else{
                            commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(),getString(R.string.valid_from_to_date)).show();
                        }
                    }else{
                        commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(),getString(R.string.choose_to_date)).show();
                    }
                }else{
                    commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(),getString(R.string.choose_from_date)).show();
                }

                break;

            case R.id.linearEarningHistoryWeekNext:
                // Once the shown week contains today, Next is refused with a snackbar, so no week
                // after today's is ever requested.
                if(isCurrentWeek == false){
                    if(isOnline()){
                        ForwardWeek();
                    }else{
                        loadEarningDataOffline();
                        commonMethods.getRedSnackBar(v,getString(R.string.check_network)).show();
                    }
                }else{
                    Constant.printMsg("Week Forward :: "+isCurrentWeek);
                    commonMethods.getRedSnackBar(v,"End of the Week").show();
                }
                break;

            // Previous has no lower bound; each tap moves one more week back.
            case R.id.linearEarningHistoryWeekPrevious:
                if(isOnline()){
                    PreviousWeek();
                }else{
                    loadEarningDataOffline();
                    commonMethods.getRedSnackBar(v,getString(R.string.check_network)).show();
                }
                break;

            // The total row opens EarningDateWise; the parsed reply stays in the static
            // earningHistoryModel.
            case R.id.linearTotalEarningMain:
                startActivity(new Intent(EarningHistory.this, EarningDateWise.class));
                break;

            // Both the field and its icon open the picker for that field; selectedDate decides
            // which field returnDate fills.
            case R.id.tvEarningHistoryTodayFrom:
            case R.id.imgEarningHistoryTodayFrom:
                selectedDate = tvEarningHistoryTodayFrom;
                DatePicker();
                break;

            case R.id.tvEarningHistoryTodayTo:
            case R.id.imgEarningHistoryTodayTo:
                selectedDate = tvEarningHistoryTodayTo;
                DatePicker();
                break;

            // Reset does what SetCurrentDate does, setting both fields to today, and then requests
            // that day at once.
            case R.id.tvEarningHistoryTodayReset:
                Calendar calendar = Calendar.getInstance();

                SimpleDateFormat apiDtfmt = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                System.out.println(apiDtfmt.format(new Date()));

                tvEarningHistoryTodayFrom.setText(apiDtfmt.format(calendar.getTime()));
                tvEarningHistoryTodayTo.setText(apiDtfmt.format(calendar.getTime()));

                fromDateSelected = tvEarningHistoryTodayFrom.getText().toString();
                toDateSelected = tvEarningHistoryTodayTo.getText().toString();

                if(isOnline()){
                    earningHistorySearch(fromDateSelected,toDateSelected);
                }else{
                    commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(),getString(R.string.check_net_connection)).show();
                }
                break;
        }
    }

    @Override
    public void earningHistoryViewSuccess(APINames apiNames, String responseData) {

        // The no-data text is cleared first; each failure path below shows it again.
        tvEarningHistoryNoData.setVisibility(View.GONE);

        if(apiNames.equals(APINames.GET_EARNINGS)){
            if(commonMethods.isJSONValid(responseData)){
                Constant.printMsg("Earnings :: "+responseData);
                earningResponse=responseData;
                gsonEarningHistory = new GsonBuilder().create();
                earningHistoryModel = gsonEarningHistory.fromJson(responseData,EarningHistoryModel.class);

                // The chart is built before the breakdown, and only for GET_EARNINGS while weekly
                // is active; GET_EARNINGS_SEARCH replies refresh only the breakdown.
                if(isEarningHistoryWeekly){
                    setEarningHistoryChartData();
                }
                loadEarningDataOnline();
                Constant.printMsg("Earning Response :: "+earningResponse);
                hideProgressDialog();
            }else{
                // Invalid JSON: hide the results and the chart, show the no-data text, dismiss the
                // progress dialog and show the went_wrong message.
                linearEarningDataSet.setVisibility(View.INVISIBLE);
                if(isEarningHistoryWeekly){
                    barChartWeeklyEarning.setVisibility(View.INVISIBLE);
                }

                tvEarningHistoryNoData.setVisibility(View.VISIBLE);
                hideProgressDialog();
                commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(),getString(R.string.went_wrong)).show();
            }
        }else if(apiNames.equals(APINames.GET_EARNINGS_SEARCH)){
            if(commonMethods.isJSONValid(responseData)){
                Constant.printMsg("Earnings Search :: "+responseData);
                earningResponse=responseData;
                gsonEarningHistory = new GsonBuilder().create();
                earningHistoryModel = gsonEarningHistory.fromJson(responseData,EarningHistoryModel.class);

                loadEarningDataOnline();
                Constant.printMsg("Earning Response :: "+earningResponse);
                hideProgressDialog();
            }else{
                // The search branch's invalid-JSON path shows the no-data text and the message,
                // but leaves the data set and chart as they were.
                tvEarningHistoryNoData.setVisibility(View.VISIBLE);
                hideProgressDialog();
                commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(),getString(R.string.went_wrong)).show();
            }
        }

    }

    @Override
    public void earningHistoryViewError(String responseData) {
        if(isEarningHistoryWeekly){
            barChartWeeklyEarning.setVisibility(View.INVISIBLE);
        }

        linearEarningDataSet.setVisibility(View.INVISIBLE);
        tvEarningHistoryNoData.setVisibility(View.VISIBLE);
        hideProgressDialog();
        commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(),responseData).show();
    }


    /*Requests the earnings for the given date range*/
    public void earningHistorySearch(String searchStartDate , String searchEndDate ){
        // Each online request shows the progress dialog; the success and error handlers above
        // dismiss it.
        if(isOnline()){
            showProgressDialog(this);
            // For example, with userId "u7" and both dates the same yyyy-MM-dd day D, the URL is
            // EARNING_HISTORY + "u7/?startDate=D&endDate=D".
            requestSearchUrl = DriverConfig.EARNING_HISTORY+userId+"/?startDate="+searchStartDate+"&endDate="+searchEndDate;
            earningHistoryPresenter.earningHistoryTodayData(requestSearchUrl);
        }else{
            commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(),getString(R.string.check_network)).show();
        }
    }

    /**
     * Offline view: collapses all three panels, hides the data set and the chart, shows the
     * no-data text, and writes zero amounts into the summary labels. The expand icons are hidden
     * because there is nothing to break down.
     */
    public void loadEarningDataOffline(){

        linearTripEarningDetail.setVisibility(View.GONE);
        linearTripOtherEarningDetail.setVisibility(View.GONE);
        linearTripOtherDeductionDetail.setVisibility(View.GONE);

        linearEarningDataSet.setVisibility(View.GONE);
        if(isEarningHistoryWeekly){
            barChartWeeklyEarning.setVisibility(View.INVISIBLE);
        }
        tvEarningHistoryNoData.setVisibility(View.GONE);
        tvEarningHistoryNoData.setVisibility(View.VISIBLE);


        // The summary label is the earning string, the currency symbol and the amt_zero_double
        // resource, separated by spaces.
        earningAmount = getString(R.string.earning)+" "+earningRupee+" "+getString(R.string.amt_zero_double);
        earningTripFare = "+ "+earningRupee+" 0.00";
        earningDeduction = "- "+earningRupee+" 0.00";
        earningOtherEarning = "+ "+earningRupee+" 0.00";

        earningTotalEarning = earningRupee+" 0.00";

        // Only the summary labels are written here; the panel lines keep whatever the last online
        // load put in them.
        tvEarningHistoryEarningAmt.setText(earningAmount);
        tvEarningTripFare.setText(earningTripFare);
        tvEarningDeduction.setText(earningDeduction);
        tvEarningOtherEarnings.setText(earningOtherEarning);

        imgTripEarningExpColl.setVisibility(View.INVISIBLE);
        imgTripOtherEarningExpColl.setVisibility(View.INVISIBLE);
        imgTripDeductionExpColl.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the breakdown from earningHistoryModel, so it must run only after a reply has been
     * parsed into it. Both overall totals at zero show the no-data text; any other value fills
     * every label and reveals the totals row.
     */
    public void loadEarningDataOnline(){
        linearTotalEarningMain.setVisibility(View.GONE);
        tvEarningHistoryNoData.setVisibility(View.GONE);

        // This is a string test: the data counts as empty only if both totals are exactly "0.00",
        // so "0" or "0.0" takes the detailed path.
        if(earningHistoryModel.getData().getOverallEarnings().equalsIgnoreCase("0.00") && earningHistoryModel.getData().getOverallDeduction().equalsIgnoreCase("0.00")){
            if(isEarningHistoryWeekly){
                barChartWeeklyEarning.setVisibility(View.INVISIBLE);
            }
            tvEarningHistoryNoData.setVisibility(View.VISIBLE);
            linearEarningDataSet.setVisibility(View.GONE);
        }else{
            // Any exception inside this block, such as a non-numeric amount in Double.valueOf, is
            // caught and printed. Labels written before the failure keep their new text and later
            // ones keep the old text, while the data set is already visible.
            try{
                linearEarningDataSet.setVisibility(View.VISIBLE);
                linearTotalEarningMain.setVisibility(View.VISIBLE);

                //Summing up the other earnings
                double kmFare = Double.valueOf(earningHistoryModel.getData().getOtherEarnings().getKmBasedBonus());
                double referralBonus = Double.valueOf(earningHistoryModel.getData().getOtherEarnings().getReferralReward());
                double promotional = Double.valueOf(earningHistoryModel.getData().getOtherEarnings().getPromotional());

                double otherEarnings = kmFare+referralBonus+promotional;

                //Setting Up Trip Earnings
                totalFareAmt =0.0;
                for(int trip = 0 ; trip < earningHistoryModel.getData().getTripsList().size() ; trip++){
                    if(earningHistoryModel.getData().getTripsList().get(trip).getTripDetails().getFareDetails().getTotalAmount() != null){
                        totalFareAmt += Double.valueOf(earningHistoryModel.getData().getTripsList().get(trip).getTripDetails().getFareDetails().getTotalAmount());
                    }
                }

                earningOneTripFare = "+ "+earningRupee+" "+commonMethods.StringToDecimal(String.valueOf(totalFareAmt));
                // The GST, commission and trip deductions appear only in this first panel; none of
                // them goes into the summary deduction line.
                earningOneGst = "- "+earningRupee+" "+commonMethods.StringToDecimal(earningHistoryModel.getData().getTripDeductions().getGstDeduction());
                earningOneTaxiFee = "- "+earningRupee+" "+commonMethods.StringToDecimal(earningHistoryModel.getData().getTripDeductions().getCommissionDeduction());
                earningOneDeduction = "- "+earningRupee+" "+commonMethods.StringToDecimal(earningHistoryModel.getData().getTripDeductions().getTripDeduction());

                tvEarningOneTripFare.setText(earningOneTripFare);
                tvEarningOneGst.setText(earningOneGst);
                tvEarningOneTaxiFee.setText(earningOneTaxiFee);
                tvEarningOneDeduction.setText(earningOneDeduction);


                //Setting Up Other Earnings
                earningTwoKmBonus = "+ "+earningRupee+" "+commonMethods.StringToDecimal(earningHistoryModel.getData().getOtherEarnings().getKmBasedBonus());
                earningTwoReferral = "+ "+earningRupee+" "+commonMethods.StringToDecimal(earningHistoryModel.getData().getOtherEarnings().getReferralReward());
                earningTwoPromotional = "+ "+earningRupee+" "+commonMethods.StringToDecimal(earningHistoryModel.getData().getOtherEarnings().getPromotional());

                tvEarningTwoKmBonus.setText(earningTwoKmBonus);
                tvEarningTwoReferral.setText(earningTwoReferral);
                tvEarningTwoPromotional.setText(earningTwoPromotional);

                //Setting Up Other Deduction
                earningThreeMobileRent = "- "+earningRupee+" "+commonMethods.StringToDecimal(earningHistoryModel.getData().getOtherDeductions().getMobileRentFee());
                earningThreeCancelFee = "- "+earningRupee+" "+commonMethods.StringToDecimal(earningHistoryModel.getData().getOtherDeductions().getCancellationFee());

                tvEarningThreeMobileRent.setText(earningThreeMobileRent);
                tvEarningThreeCancelFee.setText(earningThreeCancelFee);


                // The summary trip line takes getTripEarnings from the reply, not totalFareAmt.
                earningTripFare = "+ "+earningRupee+" "+commonMethods.StringToDecimal(String.valueOf(earningHistoryModel.getData().getTripEarnings()));

                // The summary deduction line is mobile rent plus cancellation fee only, e.g. "30"
                // and "20" give 50.0.
                Double totalOtherDeduction = Double.valueOf(earningHistoryModel.getData().getOtherDeductions().getMobileRentFee()) + Double.valueOf(earningHistoryModel.getData().getOtherDeductions().getCancellationFee());
                earningDeduction =  "- "+earningRupee+" "+commonMethods.StringToDecimal(String.valueOf(totalOtherDeduction));
                earningOtherEarning = "+ "+earningRupee+" "+commonMethods.StringToDecimal(String.valueOf(otherEarnings));

                earningTotalEarning = earningRupee+" "+commonMethods.StringToDecimal(String.valueOf(earningHistoryModel.getData().getOverallEarnings()));

                // The header label pads the earning text with spaces before the symbol and the
                // overall amount; the bottom total row shows the same amount without the text.
                earningAmount = getString(R.string.earning)+"       "+earningRupee+" "+commonMethods.StringToDecimal(String.valueOf(earningHistoryModel.getData().getOverallEarnings()));
                String totalEarningBottom = earningRupee+" "+commonMethods.StringToDecimal(String.valueOf(earningHistoryModel.getData().getOverallEarnings()));

                // All three icons are hidden first and then shown only for sections that have
                // something to expand.
                imgTripEarningExpColl.setVisibility(View.INVISIBLE);
                imgTripOtherEarningExpColl.setVisibility(View.INVISIBLE);
                imgTripDeductionExpColl.setVisibility(View.INVISIBLE);

                Constant.printMsg("Earning :: "+earningHistoryModel.getData().getTripEarnings()+" "+earningHistoryModel.getData().getOverallDeduction()+" "+otherEarnings);

                if(!earningHistoryModel.getData().getTripEarnings().equalsIgnoreCase("0.00")){
                    imgTripEarningExpColl.setVisibility(View.VISIBLE);
                }
                // A Double zero prints as "0.0", so that is the string compared here. Rent "0.00"
                // plus fee "0" gives 0.0, and the deductions icon stays hidden.
                if(!String.valueOf(totalOtherDeduction).equalsIgnoreCase("0.0")){
                    imgTripDeductionExpColl.setVisibility(View.VISIBLE);
                }
                // A numeric test here, so any non-zero sum, even a negative one, shows the
                // other-earnings icon.
                if(otherEarnings != 0){
                    imgTripOtherEarningExpColl.setVisibility(View.VISIBLE);
                }

                tvTotalEarningAmt.setText(totalEarningBottom);
                tvEarningHistoryEarningAmt.setText(earningAmount);
                tvEarningTripFare.setText(earningTripFare);
                tvEarningDeduction.setText(earningDeduction);
                tvEarningOtherEarnings.setText(earningOtherEarning);

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * Reused rectangle that onValueSelected fills with a tapped bar's bounds, so no new one is
     * allocated per tap.
     */
    protected RectF mOnValueSelectedRectF = new RectF();
    /*Chart Data Load in Weekly Tab*/
    private void setEarningHistoryChartData(){

        barChartWeeklyEarning.setOnChartValueSelectedListener(this);
        barChartWeeklyEarning.setDrawBarShadow(false);
        barChartWeeklyEarning.setDrawValueAboveBar(true);
        barChartWeeklyEarning.getDescription().setEnabled(false);
        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        barChartWeeklyEarning.setMaxVisibleValueCount(60);
        // scaling can now only be done on x- and y-axis separately
        barChartWeeklyEarning.setPinchZoom(false);
        barChartWeeklyEarning.setDrawGridBackground(false);

        mEarningGraphItemm = new ArrayList<>();

        String dayAmount = "",dayOfWeek="";

        // Matching is case-insensitive string equality between the yyyy-MM-dd list entries and the
        // dateWise dates. Days missing from the reply keep "0", and a date listed twice keeps its
        // last value; a reply with one entry, for that week's Wednesday, fills index 2 only.
        for(int weeklyDate = 0 ; weeklyDate < earningWeeklyDate.size() ; weeklyDate++){
            String weeklyDateValue = earningWeeklyDate.get(weeklyDate);
            for (int graphDate = 0 ; graphDate < earningHistoryModel.getData().getDateWise().size() ; graphDate++){
                String weeklyGraphDate = earningHistoryModel.getData().getDateWise().get(graphDate).getDate();
                if(weeklyDateValue.equalsIgnoreCase(weeklyGraphDate)){
                    earningWeeklyAmount.set(weeklyDate,String.valueOf(earningHistoryModel.getData().getDateWise().get(graphDate).getEarnings()));
                }
            }
        }

        // Each day becomes a label in the "EEE dd" pattern of the default locale (weekday
        // abbreviation and day of month), paired with its amount string.
        for (int i = 0; i < earningWeeklyDate.size(); i++) {
            Constant.showLogMsg("Earning Current Week Data 001 :: "+earningWeeklyDate.get(i)+" "+earningWeeklyAmount.get(i));
            dayAmount = earningWeeklyAmount.get(i);

            try {
                SimpleDateFormat sdfsource = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                SimpleDateFormat sdf = new SimpleDateFormat("EEE dd", Locale.getDefault());

                Date date = null;
                try {
                    date = sdfsource.parse(earningWeeklyDate.get(i));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String formattedDate = sdfsource.format(date);

                dayOfWeek = sdf.format(sdfsource.parse(formattedDate));

            }catch (Exception e){
                e.printStackTrace();
            }

            mEarningGraphItemm.add(new EarningGraphItem(dayOfWeek,dayAmount));
        }

        // Clears the chart's previous data before the axes and the new data are set.
        barChartWeeklyEarning.clear();

        // The same formatter labels the x axis and the marker, mapping a bar index to its day
        // label.
        IAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(barChartWeeklyEarning,mEarningGraphItemm);

        XAxis xAxis = barChartWeeklyEarning.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // only intervals of 1 day
        // One x label per day, seven for a full week, with a granularity of one so that no label
        // falls between bars.
        xAxis.setLabelCount(mEarningGraphItemm.size());
        xAxis.setValueFormatter(xAxisFormatter);

        IAxisValueFormatter custom = new MyAxisValueFormatter();

        // The left axis starts at zero and leaves 15 percent of headroom above the tallest bar.
        YAxis leftAxis = barChartWeeklyEarning.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setLabelCount(mEarningGraphItemm.size(), false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

        // The right axis is disabled, so the left axis alone carries the values.
        YAxis rightAxis = barChartWeeklyEarning.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(mEarningGraphItemm.size(), false);
        rightAxis.setValueFormatter(custom);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

        // The legend is styled here; it is switched off below when a new data set is created.
        Legend l = barChartWeeklyEarning.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);


        // The marker pops up over a tapped bar, using the x formatter for its day text, and is
        // bound to this chart for its bounds.
        XYMarkerView mv = new XYMarkerView(this, xAxisFormatter);
        mv.setChartView(barChartWeeklyEarning); // For bounds control
        barChartWeeklyEarning.setMarker(mv); // Set the marker to the chart

        ArrayList<BarEntry> yVals1 = new ArrayList<>();

        // Bar x is the day index 0 to 6 and y is the amount string parsed as a double and narrowed
        // to float, so every amount must parse as a number.
        for (int i = 0; i < mEarningGraphItemm.size(); i++) {
            float val = (float) Double.parseDouble(mEarningGraphItemm.get(i).getAmount());
            System.out.println("mEarningGraphItemm : " + val);
            yVals1.add(new BarEntry(i, val));
        }

        // If the chart already holds a data set, its values are swapped and both the data and the
        // chart are told to refresh. Otherwise a single set is created in header_color with a bar
        // width of 0.5 (half of each day's slot) and the legend off.
        if (barChartWeeklyEarning.getData() != null && barChartWeeklyEarning.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChartWeeklyEarning.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            barChartWeeklyEarning.getData().notifyDataChanged();
            barChartWeeklyEarning.notifyDataSetChanged();
        } else {

            BarDataSet set1;
            set1 = new BarDataSet(yVals1, "");
            set1.setColors(new int[]{getResources().getColor(R.color.header_color)});

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.5f);

            barChartWeeklyEarning.getAxisLeft().setDrawLabels(true);
            barChartWeeklyEarning.getAxisRight().setDrawLabels(false);
            barChartWeeklyEarning.getXAxis().setDrawLabels(true);
            barChartWeeklyEarning.getLegend().setEnabled(false);

            barChartWeeklyEarning.setData(data);
        }

        // The chart becomes visible only now that data is set; EarningHistoryWeeklyOnLoad and the
        // failure paths leave it invisible.
        barChartWeeklyEarning.setVisibility(View.VISIBLE);

    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;

        barChartWeeklyEarning.getBarBounds((BarEntry) e, mOnValueSelectedRectF);

        MPPointF position = barChartWeeklyEarning.getPosition(e, YAxis.AxisDependency.LEFT);

        MPPointF.recycleInstance(position);
    }

    @Override
    public void onNothingSelected() {

    }

}
