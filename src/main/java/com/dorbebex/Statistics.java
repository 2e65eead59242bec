/*
 * Driver statistics screen that lets the driver pick a date range from a spinner, fetches trip
 * counts and hour totals for that range and shows them. Each range helper fills startDate and
 * endDate, and getSearchData turns them into a request URL for the presenter. The presenter
 * reports back through driverStatisticsSuccess or driverStatisticsFailure, and both hide the
 * progress dialog. The support number shown at the bottom comes from the "driver_prefference"
 * preferences filled by the splash screen; tapping it places a call when CALL_PHONE is granted, or
 * else asks for that permission with request code 103.
 */
package com.dorbebex;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorbebex.driverstatistics.IStatisticsContract;
import com.dorbebex.driverstatistics.StatisticsModel;
import com.dorbebex.driverstatistics.StatisticsPresenter;
import com.dorbebex.pojo.RootServiceLocationData;
import com.dorbebex.sessionmanager.SessionSave;
import com.dorbebex.utils.CommonMethods;
import com.dorbebex.utils.Constant;
import com.dorbebex.utils.DriverConfig;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

/**
 * This is the Statistics Screen
 */

public class Statistics extends DorbeBexBaseActivity implements IStatisticsContract.IStatisticsView {

    // Bind the view
    @BindView(R.id.tvStatisticsTotalTrips)
    TextView tvStatisticsTotalTrips;
    @BindView(R.id.tvStatisticsCompletedTrips)
    TextView tvStatisticsCompletedTrips;
    @BindView(R.id.tvStatisticsRejectedTrips)
    TextView tvStatisticsRejectedTrips;
    @BindView(R.id.tvStatisticsCancelledTrips)
    TextView tvStatisticsCancelledTrips;
    @BindView(R.id.tvStatisticsLoginHour)
    TextView tvStatisticsLoginHour;
    @BindView(R.id.tvStatisticsBreakHour)
    TextView tvStatisticsBreakHour;
    @BindView(R.id.tvStatisticsInTrip)
    TextView tvStatisticsInTrip;
    @BindView(R.id.tvStatisticsIdleHour)
    TextView tvStatisticsIdleHour;

    /**
     * Shows the support number read from preferences and dials it when tapped.
     */
    @BindView(R.id.tvStatisticSupportNumber)
    TextView tvStatisticSupportNumber;

    /**
     * Item positions map to today, this week, this month, this year and all time in
     * onSpinnerItemSelected.
     */
    @BindView(R.id.sp_statistics)
    Spinner spStatistics;


    // Date range of the search
    String startDate = "";
    String endDate = "";

    // Variables
    String statisticsTotalTrips, statisticsCompletedTrips, statisticsRejectedTrips,
            statisticsCancelledTrips, statisticsLoginHour, statisticsBreakHour, statisticsInTrip,
            statisticsIdleHour;
    /**
     * statisticsDriverId is the session user id placed in the URL path; statisticsSupportNumber is
     * read by the click listener at tap time, so a later reassignment changes the number dialled.
     */
    String statisticsDriverId, statisticsSupportNumber;
    /**
     * spinnerSelected records a code per range: "1" today, "2" week, "3" month, "4" year, "0" all
     * time. cityName starts empty so GetServiceLocation falls back to the saved city.
     */
    String spinnerSelected = "1", statisticSearchUrl, cityName = "";

    // Presenter
    StatisticsPresenter statisticsPresenter;

    // Calendar
    Calendar calendarStatistics;

    // GSON
    Gson gsonStatistics;
    StatisticsModel statisticsModel;

    // Preferences
    SharedPreferences sharedPreferences;

    //services
    RootServiceLocationData rootServiceLocationData;
    // adapter to get the data and fill the spinner
    ArrayAdapter<CharSequence> adapter;
    // Common Methods Class
    CommonMethods commonMethods;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_statistics);
        ButterKnife.bind(this);

        //Initial setup for the class
        commonMethods = new CommonMethods(this);


        // The activity is passed as both context and view, so results come back to
        // driverStatisticsSuccess and driverStatisticsFailure.
        statisticsPresenter = new StatisticsPresenter(Statistics.this, Statistics.this);
        statisticsDriverId = SessionSave.getSession("user_id", this);

        sharedPreferences = getSharedPreferences("driver_prefference", MODE_PRIVATE);

        // Spinner Load List
        adapter = ArrayAdapter.createFromResource(this,
                R.array.statistics_filter, R.layout.spinner_text_style);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(R.layout.spinner_text_style);
        // Apply the adapter to the spinner
        spStatistics.setAdapter(adapter);

        // Fetch the statistics API Data
        if (isOnline()) {
            // The dialog is shown only when a request is sent here; offline, a toast appears
            // instead and no request is made.
            showProgressDialog(Statistics.this);
            spinnerSelected = "1";
            getTodayDate();
            getSearchData();
        } else {
            Constant.showToast(Statistics.this, getString(R.string.check_net_connection));
        }

        // Falls back to an empty number when the splash screen stored none.
        statisticsSupportNumber = sharedPreferences.getString("userSupportNumber", "");
        Constant.printMsg("Statistics Number :: " + statisticsSupportNumber);
        tvStatisticSupportNumber.setText("Support - " + statisticsSupportNumber);

        tvStatisticSupportNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new CommonMethods is made for each check; the answer to request 103 is handled
                // in onRequestPermissionsResult, which does not repeat the call.
                if (new CommonMethods(Statistics.this).checkPermission(Statistics.this, Manifest.permission.CALL_PHONE)) {
                    Constant.printMsg("Support Number :: " + statisticsSupportNumber);
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + statisticsSupportNumber)));
                } else {
                    new CommonMethods(Statistics.this).permissionRequest(Statistics.this, android.Manifest.permission.CALL_PHONE, 103);
                }
            }
        });


    }


    @Override
    public void driverStatisticsFailure(String msg) {
        // Failure Response
        Constant.showToast(Statistics.this, msg);
        // Hides the dialog shown before the request, also when reached from the success handler's
        // catch.
        hideProgressDialog();
    }

    /**
     * If any getter returns null or parsing fails, the catch reports it as a failure and the
     * views keep their previous text.
     */
    @Override
    public void driverStatisticsSuccess(String msg) {
        try {
            // Success Response
            Constant.printMsg("ssdsdadsd   " + msg);
            gsonStatistics = new GsonBuilder().create();
            statisticsModel = gsonStatistics.fromJson(msg, StatisticsModel.class);
            // Pad single-digit trip counts with a leading zero
            if (statisticsModel.getData().getTotalTrips().length() == 1) {
                statisticsTotalTrips = "0" + statisticsModel.getData().getTotalTrips();
            } else {
                statisticsTotalTrips = "" + statisticsModel.getData().getTotalTrips();
            }

            if (statisticsModel.getData().getCompletedTrips().length() == 1) {
                statisticsCompletedTrips = "0" + statisticsModel.getData().getCompletedTrips();
            } else {
                statisticsCompletedTrips = "" + statisticsModel.getData().getCompletedTrips();
            }

            if (statisticsModel.getData().getRejectedTrips().length() == 1) {
                statisticsRejectedTrips = "0" + statisticsModel.getData().getRejectedTrips();

            } else {
                statisticsRejectedTrips = "" + statisticsModel.getData().getRejectedTrips();
            }

            if (statisticsModel.getData().getCancelledTrips().length() == 1) {
                statisticsCancelledTrips = "0" + statisticsModel.getData().getCancelledTrips();
            } else {
                statisticsCancelledTrips = "" + statisticsModel.getData().getCancelledTrips();
            }

            Constant.printMsg("Cancelled :: " + statisticsModel.getData().getCompletedTrips());

            // Hours are turned into text by concatenation with an empty string and shown without
            // padding.
            statisticsLoginHour = statisticsModel.getData().getLoginHours() + "";
            statisticsBreakHour = statisticsModel.getData().getBreakHours() + "";
            statisticsInTrip = statisticsModel.getData().getInTripHours() + "";
            statisticsIdleHour = statisticsModel.getData().getIdleHours() + "";

            // Set Text to the UI Elements
            tvStatisticsTotalTrips.setText(statisticsTotalTrips);
            tvStatisticsCompletedTrips.setText(statisticsCompletedTrips);
            tvStatisticsRejectedTrips.setText(statisticsRejectedTrips);
            tvStatisticsCancelledTrips.setText(statisticsCancelledTrips);
            tvStatisticsLoginHour.setText(statisticsLoginHour);
            tvStatisticsBreakHour.setText(statisticsBreakHour);
            tvStatisticsInTrip.setText(statisticsInTrip);
            tvStatisticsIdleHour.setText(statisticsIdleHour);

            hideProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
            driverStatisticsFailure(getString(R.string.went_wrong));
        }


    }

    /**
     * call back for spinner selected item
     *
     * @param position the position
     */
    @OnItemSelected(R.id.sp_statistics)
    public void onSpinnerItemSelected(int position) {

        // Each case sets the range and sends a new request at once; unlike the first load in
        // onCreate, no progress dialog is shown for these requests.
        switch (position) {
            case 0:
                spinnerSelected = "1";
                getTodayDate();
                getSearchData();
                break;
            case 1:
                spinnerSelected = "2";
                getStartEndOfWeek();
                getSearchData();
                break;
            case 2:
                spinnerSelected = "3";
                getStartEndOfMonth();
                getSearchData();
                break;
            case 3:
                spinnerSelected = "4";
                getStartEndOfYear();
                getSearchData();
                break;
            case 4:
                spinnerSelected = "0";
                startDate = "";
                endDate = "";
                getSearchData();
                break;
            default:
                spinnerSelected = "1";
                getTodayDate();
                getSearchData();
                break;
        }
    }

    void getSearchData() {
        // The URL is STATISTICS_URL, then the driver id, then "/?startDate=<start>&endDate=<end>",
        // with both dates in yyyy-MM-dd form or both left empty for all time.
        statisticSearchUrl = DriverConfig.STATISTICS_URL + statisticsDriverId + "/" + "?" + "startDate"
                + "=" + startDate + "&" + "endDate" + "=" + endDate;
        Constant.printMsg("Statistics Url : " + statisticSearchUrl);
        statisticsPresenter.statisticsDataSearchApi(statisticSearchUrl);
    }

    /**
     * Start and end are both today, so the range covers a single day.
     */
    void getTodayDate() {
        calendarStatistics = Calendar.getInstance();
        // Locale.US keeps the formatted digits ASCII whatever the device locale.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Today Date
        startDate = dateFormat.format(calendarStatistics.getTime());
        endDate = dateFormat.format(calendarStatistics.getTime());
        Constant.printMsg("Start Date : " + startDate + " :: " + "End Date : " + endDate);
    }

    void getStartEndOfWeek() {
        calendarStatistics = Calendar.getInstance();
        // Weeks start on Monday whatever the default locale's first day of the week, so a Sunday
        // picks the Monday before it.
        calendarStatistics.setFirstDayOfWeek(Calendar.MONDAY);
        calendarStatistics.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        //Monday Date
        startDate = dateFormat.format(calendarStatistics.getTime());
        // Six days after Monday is that week's Sunday, giving a seven-day range that includes both
        // ends.
        calendarStatistics.add(Calendar.DATE, 6);
        //Sunday Date
        endDate = dateFormat.format(calendarStatistics.getTime());
        Constant.printMsg("Start Date : " + startDate + " :: " + "End Date : " + endDate);
    }

    void getStartEndOfMonth() {
        calendarStatistics = Calendar.getInstance();
        calendarStatistics.set(Calendar.DATE, 1);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        //1st Date   of month
        startDate = dateFormat.format(calendarStatistics.getTime());
        // getActualMaximum gives the real month length, e.g. 30 for a 30-day month, or 28 or 29
        // for February.
        calendarStatistics.set(Calendar.DATE, calendarStatistics.getActualMaximum(Calendar.DATE));
        //Last date of month
        endDate = dateFormat.format(calendarStatistics.getTime());
        Constant.printMsg("Start Date : " + startDate + " :: " + "End Date : " + endDate);
    }

    void getStartEndOfYear() {
        calendarStatistics = Calendar.getInstance();
        calendarStatistics.set(Calendar.DAY_OF_YEAR, 1);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        //Start Date of the year
        startDate = dateFormat.format(calendarStatistics.getTime());
        // The same approach for the year: the last day is 365 or 366 depending on whether it is a
        // leap year.
        calendarStatistics.set(Calendar.DAY_OF_YEAR, calendarStatistics.getActualMaximum(Calendar.DAY_OF_YEAR));
        //End Date of the year
        endDate = dateFormat.format(calendarStatistics.getTime());
        Constant.printMsg("Start Date : " + startDate + " :: " + "End Date : " + endDate);
    }

    @OnClick(R.id.statistics_back_icon)
    public void OnTripHistoryBack() {
        onBackPressed();
    }


    /**
     * Reparses the service-location JSON saved by the splash screen. If cityName is empty it loads
     * the saved "city_name", then for each entry whose identity name equals the city, ignoring
     * case, it re-reads userSupportNumber from preferences. A match decides only whether that read
     * happens, not which number is read. A missing session value or bad JSON ends in the outer
     * catch.
     */
    public void GetServiceLocation() {
        try {
            JSONObject objectVehicleType = new JSONObject(SessionSave.getSession("service_location", this));
            if (objectVehicleType.has("data")) {
                rootServiceLocationData = new Gson().fromJson(objectVehicleType.toString(), RootServiceLocationData.class);

                try {
                    if (cityName != null && cityName.length() < 1) {
                        cityName = SessionSave.getSession("city_name", this);
                    }
                    System.out.println("dflkjsdlfsdlkf" + cityName);
                    if (cityName != null) {
                        for (int i = 0; i < rootServiceLocationData.getData().size(); i++) {
                            if (cityName.equalsIgnoreCase(rootServiceLocationData.getData().get(i).getLocationDetails().getIdentityName())) {

                                statisticsSupportNumber = sharedPreferences.getString("userSupportNumber", "");
                                Constant.printMsg("Statistics Number :: " + statisticsSupportNumber);

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only code 103 is handled; a grant does nothing further, so the user must tap the number
        // again, while a denial or a cancelled request shows a toast.
        switch (requestCode) {
            case 103: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Constant.showToast(getApplicationContext(), "Allow Permission To Access");
                }
            }
        }
    }
}
