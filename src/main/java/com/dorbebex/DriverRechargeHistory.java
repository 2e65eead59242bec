/*
 * Lists a driver's recharges between two dates and shows the total credited amount. On create the
 * activity fetches today's range. The submit, reset and date-picker handlers change the two date
 * text views, and every request reads its start and end dates from those views. Requests go
 * through the presenter, which calls back rechargeHistoryResponseSuccess or
 * rechargeHistoryResponseFailure. The success path keeps only records whose status is Success, and
 * loadRechargeHistoryData sums them and binds them to the list. Tapping a row opens the details
 * screen with that record's raw JSON, taken from the list that the search response fills.
 */
package com.dorbebex;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorbebex.networkmanager.APINames;
import com.dorbebex.rechargehistory.IRechargeHistoryContract;
import com.dorbebex.rechargehistory.OnRechargeItemClick;
import com.dorbebex.rechargehistory.RechargeHistoryAdapter;
import com.dorbebex.rechargehistory.RechargeHistoryModelNew;
import com.dorbebex.rechargehistory.RechargeHistoryPresenter;
import com.dorbebex.sessionmanager.SessionSave;
import com.dorbebex.utils.CommonMethods;
import com.dorbebex.utils.Constant;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The activity is passed as this to both the presenter and the adapter, and it implements the view
 * callbacks and the row-click callback they report to.
 */
public class DriverRechargeHistory extends DorbeBexBaseActivity implements
        IRechargeHistoryContract.iRechargeHistoryView, OnRechargeItemClick {


    @BindView(R.id.rvRechargeHistory)
    RecyclerView rvRechargeHistory;
    @BindView(R.id.tvRechargeHistoryNoData)
    TextView tvRechargeHistoryNoData;
    @BindView(R.id.tvRechargeHistoryTotal)
    TextView tvRechargeHistoryTotal;
    @BindView(R.id.tvRechargeHistoryFromDate)
    TextView tvRechargeHistoryFromDate;
    @BindView(R.id.cvRechargeHistoryFromDate)
    CardView cvRechargeHistoryFromDate;
    @BindView(R.id.imgRechargeHistoryFromDate)
    ImageView imgRechargeHistoryFromDate;
    @BindView(R.id.tvRechargeHistoryToDate)
    TextView tvRechargeHistoryToDate;
    @BindView(R.id.cvRechargeHistoryToDate)
    CardView cvRechargeHistoryToDate;
    @BindView(R.id.imgRechargeHistoryToDate)
    ImageView imgRechargeHistoryToDate;
    @BindView(R.id.btRechargeHistorySubmit)
    TextView btRechargeHistorySubmit;
    @BindView(R.id.btRechargeHistoryReset)
    TextView btRechargeHistoryReset;

    /**
     * Shared by DatePicker and its listener, this calendar keeps the last picked day. The next
     * dialog opens on that day whichever field it is for. The reset button does not touch it,
     * because reset uses its own local Calendar.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Holds the view that the next picked date goes into. Each of the four date click handlers
     * points it at the from or to view before opening the dialog, and returnDate writes into it.
     */
    TextView selectedDate;

    RechargeHistoryModelNew rechargeHistoryModelNew;

    RechargeHistoryPresenter rechargeHistoryPresenter;

    /**
     * fromDateSelected and toDateSelected hold the yyyy-MM-dd strings last sent to the server.
     * totalRechargeAmtZero is the total text shown when the response is an error.
     */
    String driverID, totalRechargeAmtZero,
            fromDateSelected, toDateSelected;

    CommonMethods commonMethods;

    RechargeHistoryAdapter rechargeHistoryAdapter;
    RecyclerView.LayoutManager layoutRechargeHistory;

    Gson gsonRechargeHistory;

    /**
     * Holds the Success-only records from the latest response. Each response replaces it with a
     * fresh list before loadRechargeHistoryData sums and shows it.
     */
    ArrayList<RechargeHistoryModelNew.Datum> datumArrayList = new ArrayList<>();

    /**
     * Running total that loadRechargeHistoryData adds into. Each response resets it to 0.0 first;
     * without that, a second search would add onto the first total.
     */
    double totalRechargeAmtNew = 0.0;
    String rechargeType, rechargeHistoryUrl;

    /**
     * Raw JSON strings of the Success records, filled only when a response arrives under
     * REGHARGE_HISTORY_SEARCH. onItemClick indexes it by adapter position, so it depends on having
     * the same order and filter as datumArrayList.
     */
    ArrayList<String> rechargeHistoryData = new ArrayList<String>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_history);
        ButterKnife.bind(this);

        commonMethods = new CommonMethods(this);
        // Created after ButterKnife.bind and before any request is made, since every request goes
        // through the presenter.
        rechargeHistoryPresenter = new RechargeHistoryPresenter(this, this);

        driverID = SessionSave.getSession("user_id", DriverRechargeHistory.this);
        rechargeType = "nothing";

        // Writes today's date into both fields, so the first request covers only the current day.
        SetCurrentDate();

        if (isOnline()) {
            showProgressDialog(this);
            fromDateSelected = tvRechargeHistoryFromDate.getText().toString();
            toDateSelected = tvRechargeHistoryToDate.getText().toString();
            // The query has the form
            // api/rechargeHistory/getDriverRechargeHistory/<driverID>/?startDate=<from>&endDate=<to>,
            // with both dates as yyyy-MM-dd text taken from the views.
            rechargeHistoryUrl = "api/rechargeHistory/getDriverRechargeHistory/" + driverID + "/?startDate=" + fromDateSelected + "&endDate=" + toDateSelected;
            rechargeHistoryPresenter.rechargeHistorySearch(rechargeHistoryUrl);
        } else {
            commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.check_net_connection)).show();
        }
        // This text is used by the error path of rechargeHistoryResponseSuccess.
        totalRechargeAmtZero = "Total Recharge : " + getString(R.string.rupee_symbol) + " 0.00";
    }

    /**
     * Clears both date fields, then writes today's date into each as yyyy-MM-dd using Locale.US,
     * so the digits sent in the query are ASCII whatever the device locale.
     */
    public void SetCurrentDate() {
        tvRechargeHistoryFromDate.setText("");
        tvRechargeHistoryToDate.setText("");

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat apiDtfmt = new SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.US);
        System.out.println(apiDtfmt.format(new Date()));

        tvRechargeHistoryFromDate.setText(apiDtfmt.format(calendar.getTime()));
        tvRechargeHistoryToDate.setText(apiDtfmt.format(calendar.getTime()));
    }

    @OnClick(R.id.btRechargeHistorySubmit)
    void onRechargeHistorySubmit() {
        // The checks run in order: from date present, to date present, range order, then
        // connectivity. Each failed check shows its own red snackbar and sends nothing.
        if (!tvRechargeHistoryFromDate.getText().toString().equals("")) {
            if (!tvRechargeHistoryToDate.getText().toString().equals("")) {
                fromDateSelected = tvRechargeHistoryFromDate.getText().toString();
                toDateSelected = tvRechargeHistoryToDate.getText().toString();
                long dateDiff = commonMethods.DateDiff(
                        new SimpleDateFormat("yyyy-MM-dd",
                                Locale.getDefault()), fromDateSelected, toDateSelected);

                Constant.showLogMsg("Date Diff :: " + dateDiff);
                // Only a non-negative result from DateDiff sends the request; a negative result
                // shows the valid-range message instead.
                if (dateDiff >= 0) {
                    if (isOnline()) {
                        showProgressDialog(this);
                        rechargeHistoryUrl = "api/rechargeHistory/getDriverRechargeHistory/" + driverID + "/?startDate=" + fromDateSelected + "&endDate=" + toDateSelected;
                        rechargeHistoryPresenter.rechargeHistorySearch(rechargeHistoryUrl);
                    } else {
                        commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.check_net_connection)).show();
                    }
                } else {
                    commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.valid_from_to_date)).show();
                }
            } else {
                commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.choose_to_date)).show();
            }
        } else {
            commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.choose_from_date)).show();
        }

    }

    /**
     * Puts today back in both fields and refetches straight away, unlike a picked date, which
     * waits for submit.
     */
    @OnClick(R.id.btRechargeHistoryReset)
    void onRechargeHistoryReset() {

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat apiDtfmt = new SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.US);
        System.out.println(apiDtfmt.format(new Date()));

        tvRechargeHistoryFromDate.setText(apiDtfmt.format(calendar.getTime()));
        tvRechargeHistoryToDate.setText(apiDtfmt.format(calendar.getTime()));


        if (isOnline()) {
            showProgressDialog(this);
            fromDateSelected = tvRechargeHistoryFromDate.getText().toString();
            toDateSelected = tvRechargeHistoryToDate.getText().toString();
            rechargeHistoryUrl = "api/rechargeHistory/getDriverRechargeHistory/" + driverID + "/?startDate=" + fromDateSelected + "&endDate=" + toDateSelected;
            rechargeHistoryPresenter.rechargeHistorySearch(rechargeHistoryUrl);
        } else {
            commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.check_net_connection)).show();
        }

    }

    /**
     * For each field, the icon and the card open the same picker aimed at that field.
     */
    @OnClick(R.id.imgRechargeHistoryFromDate)
    void onImageFromDate() {
        selectedDate = tvRechargeHistoryFromDate;
        DatePicker();
    }

    @OnClick(R.id.imgRechargeHistoryToDate)
    void onImageToDate() {
        selectedDate = tvRechargeHistoryToDate;
        DatePicker();
    }

    @OnClick(R.id.cvRechargeHistoryFromDate)
    void onCardViewFromDate() {
        selectedDate = tvRechargeHistoryFromDate;
        DatePicker();
    }

    @OnClick(R.id.cvRechargeHistoryToDate)
    void onCardViewToDate() {
        selectedDate = tvRechargeHistoryToDate;
        DatePicker();
    }

    /**
     * Opens a picker seeded from the shared calendar. setMaxDate one second before now stops any
     * day after today from being chosen while keeping today selectable.
     */
    public void DatePicker(){
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Writes the chosen day into the shared calendar before returnDate formats it. The
                // picker's month is zero-based, like Calendar.MONTH, so it is stored unchanged.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                returnDate();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * Formats the shared calendar as yyyy-MM-dd into whichever view selectedDate points to. Only
     * the text changes; no request is sent until submit.
     */
    private void returnDate() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        selectedDate.setText(sdf.format(calendar.getTime()));
    }

    @Override
    public void rechargeHistoryResponseSuccess(String responseData, APINames apiNames) {
        // Both response kinds follow the same pattern. A body with "data" shows the filtered list.
        // A body with "error" shows the empty state and a zero total. Any other body only closes
        // the progress dialog. An exception while parsing closes the dialog and shows the generic
        // error snackbar.
        if (apiNames.equals(APINames.RECHARGE_HISTORY)) {
            try {
                JSONObject objectRechargeHistory = new JSONObject(responseData);

                // Clears the previous result first, so records and totals from an earlier search
                // never carry over.
                totalRechargeAmtNew = 0.0;
                datumArrayList = new ArrayList<>();
                rechargeHistoryModelNew = new RechargeHistoryModelNew();

                if (objectRechargeHistory.has("data")) {
                    rvRechargeHistory.setVisibility(View.VISIBLE);
                    gsonRechargeHistory = new GsonBuilder().create();
                    // Gson maps the whole body onto the model, and getData returns the records in
                    // the order the server sent them.
                    rechargeHistoryModelNew = gsonRechargeHistory.fromJson(responseData, RechargeHistoryModelNew.class);
                    ArrayList<RechargeHistoryModelNew.Datum> listData = rechargeHistoryModelNew.getData();

                    for (int i = 0; i < listData.size(); i++) {
                        // Drops any record whose status is not Success or is missing. The adapter
                        // and the total both see only these records.
                        if ("Success".equalsIgnoreCase(listData.get(i).getRechargeStatus())) {
                            datumArrayList.add(listData.get(i));
                        }
                    }
                    loadRechargeHistoryData();
                    // The server's message is shown in a red snackbar even when the request
                    // succeeds.
                    commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), objectRechargeHistory.getString("message")).show();
                } else {
                    if (objectRechargeHistory.has("error")) {
                        totalRechargeAmtNew = 0.0;
                        datumArrayList = new ArrayList<>();
                        rvRechargeHistory.setVisibility(View.GONE);
                        tvRechargeHistoryNoData.setVisibility(View.VISIBLE);
                        tvRechargeHistoryTotal.setText(totalRechargeAmtZero);
                        commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), objectRechargeHistory.getString("message")).show();
                    }
                }

                hideProgressDialog();

            } catch (Exception e) {
                e.printStackTrace();
                Constant.printMsg("Recharge Exception :: " + e);
                hideProgressDialog();
                commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.went_wrong)).show();
            }
        } else if (apiNames.equals(APINames.REGHARGE_HISTORY_SEARCH)) {
            try {
                JSONObject objectRechargeHistory = new JSONObject(responseData);

                totalRechargeAmtNew = 0.0;
                datumArrayList = new ArrayList<>();
                rechargeHistoryModelNew = new RechargeHistoryModelNew();

                if (objectRechargeHistory.has("data")) {
                    rvRechargeHistory.setVisibility(View.VISIBLE);
                    Constant.printMsg("Msg :: " + objectRechargeHistory.getJSONArray("data").length());
                    rechargeHistoryData = new ArrayList<String>();
                    for (int i = 0; i < objectRechargeHistory.getJSONArray("data").length(); i++) {
                        JSONObject jObj = objectRechargeHistory.getJSONArray("data").getJSONObject(i);
                        if (jObj.has("rechargeStatus")) {
                            if (jObj.getString("rechargeStatus").equalsIgnoreCase("Success")) {
                                rechargeHistoryData.add(objectRechargeHistory.getJSONArray("data").getJSONObject(i).toString());
                                Constant.printMsg("Msg :: " + objectRechargeHistory.getJSONArray("data").getJSONObject(i));
                            }
                        }
                    }
                    Constant.printMsg("Msg :: " + rechargeHistoryData.size());
                    gsonRechargeHistory = new GsonBuilder().create();
                    rechargeHistoryModelNew = gsonRechargeHistory.fromJson(responseData, RechargeHistoryModelNew.class);
                    ArrayList<RechargeHistoryModelNew.Datum> listData = rechargeHistoryModelNew.getData();

                    for (int i = 0; i < listData.size(); i++) {
                        if ("Success".equalsIgnoreCase(listData.get(i).getRechargeStatus())) {
                            datumArrayList.add(listData.get(i));
                        }
                    }
                    loadRechargeHistoryData();
                    commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), objectRechargeHistory.getString("message")).show();
                } else {
                    if (objectRechargeHistory.has("error")) {
                        totalRechargeAmtNew = 0.0;
                        datumArrayList = new ArrayList<>();
                        rvRechargeHistory.setVisibility(View.GONE);
                        tvRechargeHistoryNoData.setVisibility(View.VISIBLE);
                        tvRechargeHistoryTotal.setText(totalRechargeAmtZero);
                        commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), objectRechargeHistory.getString("message")).show();
                    }
                }

                hideProgressDialog();

            } catch (Exception e) {
                e.printStackTrace();
                Constant.printMsg("Recharge Exception :: " + e);
                hideProgressDialog();
                commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.went_wrong)).show();
            }
        }
        // Logs the raw body for either response kind, after the branches have run.
        Constant.printMsg("Recharge Response Data :: " + responseData);

    }

    /**
     * On failure the presenter's message is shown as a toast and both date fields are cleared.
     * Submit then reports a missing from date until a date is picked or reset is pressed.
     */
    @Override
    public void rechargeHistoryResponseFailure(String responseData) {
        Constant.showToast(DriverRechargeHistory.this, responseData);
        tvRechargeHistoryFromDate.setText("");
        tvRechargeHistoryToDate.setText("");
        hideProgressDialog();
    }

    public void loadRechargeHistoryData() {
        try {
            // Adds up creditedAmount over the records, repeating the Success check already applied
            // when the list was built. For example, amounts "100" and "50.5" give 150.5. If an
            // amount is not a valid double, the NumberFormatException ends the loop, and the total
            // keeps only the records before it.
            for (int i = 0; i < datumArrayList.size(); i++) {
                if (datumArrayList.get(i).getRechargeStatus().equalsIgnoreCase("Success")) {
                    totalRechargeAmtNew = totalRechargeAmtNew + Double.valueOf(datumArrayList.get(i).getOtherDetails().getCreditedAmount());
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {


            // A new layout manager and adapter are attached on every load, so the list is rebuilt
            // from datumArrayList each time.
            layoutRechargeHistory = new LinearLayoutManager(this);
            rvRechargeHistory.setLayoutManager(layoutRechargeHistory);

            rechargeHistoryAdapter = new RechargeHistoryAdapter(this, datumArrayList);
            rvRechargeHistory.setAdapter(rechargeHistoryAdapter);
            rechargeHistoryAdapter.refresh(datumArrayList);
            tvRechargeHistoryNoData.setVisibility(View.GONE);
            // The total text is the totalrecharge string, " : ", the rupee symbol and a space,
            // followed by the sum passed through StringToDecimal.
            String totalRechargeAmt = getString(R.string.totalrecharge) + " : " + getString(R.string.rupee_symbol) + " " + commonMethods.StringToDecimal(String.valueOf(totalRechargeAmtNew));
            tvRechargeHistoryTotal.setText(totalRechargeAmt);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.imgBack)
    public void OnTripHistoryBack() {
        onBackPressed();

    }

    /**
     * position indexes rechargeHistoryData, and the string found there is sent to the details
     * screen under the "recharge_detail" extra.
     */
    @Override
    public void onItemClick(View view, int position) {
        Constant.printMsg("Msg :: " + position);
        Constant.printMsg("Msg :: " + rechargeHistoryData.get(position));

        startActivity(new Intent(DriverRechargeHistory.this, DriverRechargeHistoryDetails.class).putExtra("recharge_detail", rechargeHistoryData.get(position)));
    }
}
