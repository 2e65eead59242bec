/*
 * Date-range screen that lets the user pick a from date and a to date, validates them and reports
 * the outcome with toasts. Each of the four date click handlers first stores the TextView to fill
 * in selectedDate and then calls DatePicker. The picker writes the chosen day into the shared
 * calendar, and returnDate prints it into that TextView as yyyy-MM-dd. Submit reads both TextViews
 * back, widens them into a whole-day range and compares them with CommonMethods.DateDiff. It then
 * shows a message for a missing date, an invalid range, no connection or an accepted range.
 */
package com.dorbebex;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbebex.deductionhistory.DeductionHistoryPresenter;
import com.dorbebex.deductionhistory.IDeductionHistoryContract;
import com.dorbebex.utils.CommonMethods;
import com.dorbebex.utils.Constant;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DeductionHistory extends DorbeBexBaseActivity implements IDeductionHistoryContract.iDeductionHistoryView {
    @BindView(R.id.tvDeductionHistoryFromDate)
    TextView tvDeductionHistoryFromDate;
    @BindView(R.id.tvDeductionHistoryToDate)
    TextView tvDeductionHistoryToDate;
    @BindView(R.id.tvDeductionHistoryNoData)
    TextView tvDeductionHistoryNoData;
    @BindView(R.id.rvDeductionHistoryList)
    RecyclerView rvDeductionHistoryList;
    /**
     * Filled only by submit: the picked day text with a start-of-day or end-of-day time appended.
     */
    String fromDateSelected, toDateSelected;
    /**
     * Shared by both pickers: it keeps the last chosen day, so the next dialog opens on that day
     * whichever field it is for.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * TextView that the next picker result goes into; it must be set before DatePicker is called,
     * or returnDate has no target.
     */
    TextView selectedDate;
    CommonMethods commonMethods;
    DeductionHistoryPresenter deductionHistoryPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deduction_history);
        ButterKnife.bind(this);
        commonMethods = new CommonMethods(this);
        deductionHistoryPresenter = new DeductionHistoryPresenter(this, this);
        // The no-data label is shown from the start, before any range has been submitted.
        tvDeductionHistoryNoData.setVisibility(View.VISIBLE);
    }

    /**
     * The card and the icon beside each date do the same thing, so four handlers cover two fields.
     */
    @OnClick(R.id.cvDeductionHistoryFromDate)
    void onClickDeductionFromDate() {
        selectedDate = tvDeductionHistoryFromDate;
        DatePicker();
    }

    @OnClick(R.id.cvDeductionHistoryToDate)
    void onClickDeductionToDate() {
        selectedDate = tvDeductionHistoryToDate;
        DatePicker();
    }

    @OnClick(R.id.imgDeductionHistoryFromDate)
    void onClickImageDeductionFrom() {
        selectedDate = tvDeductionHistoryFromDate;
        DatePicker();
    }

    @OnClick(R.id.imgDeductionHistoryToDate)
    void onClickImageDeductionTo() {
        selectedDate = tvDeductionHistoryToDate;
        DatePicker();
    }

    @OnClick(R.id.btDeductionHistorySubmit)
    void onClickDeductionSubmit() {
        // An empty TextView means that date was never picked or was cleared by reset; the from
        // date is checked before the to date.
        if (!tvDeductionHistoryFromDate.getText().toString().equals("")) {
            if (!tvDeductionHistoryToDate.getText().toString().equals("")) {
                // The times stretch the range over whole days, so picking the same day for both
                // gives 00:00:01 to 23:59:59, two distinct instants.
                fromDateSelected = tvDeductionHistoryFromDate.getText().toString() + " 00:00:01";
                toDateSelected = tvDeductionHistoryToDate.getText().toString() + " 23:59:59";

                // The pattern matches the text built above: yyyy-MM-dd from returnDate plus the
                // appended HH:mm:ss.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                long diff = commonMethods.DateDiff(sdf, fromDateSelected, toDateSelected);

                // Only a positive difference is accepted; zero or a negative value shows the
                // valid_from_to_date message.
                if (diff > 0) {
                    if (isOnline()) {
                        Constant.showToast(this, "From :: " + fromDateSelected + " " + toDateSelected);
                    } else {
                        Constant.showToast(this, getString(R.string.check_net_connection));
                    }
                } else {
                    Constant.showToast(this, getString(R.string.valid_from_to_date));
                }
            } else {
                Constant.showToast(this, getString(R.string.choose_to_date));
            }
        } else {
            Constant.showToast(this, getString(R.string.choose_from_date));
        }
    }

    /**
     * Reset only clears the displayed text; the calendar keeps the last picked day and the
     * selected strings keep their old values.
     */
    @OnClick(R.id.btDeductionHistoryReset)
    void onClickDeductionReset() {
        tvDeductionHistoryFromDate.setText("");
        tvDeductionHistoryToDate.setText("");
    }

    @OnClick(R.id.slideImg)
    public void OnTripHistoryBack() {
        onBackPressed();
    }

    @Override
    public void deductionHistorySuccess(String responseData) {

    }

    @Override
    public void deductionHistoryFailure(String responseData) {

    }

    /**
     * Opens a date dialog that starts on the calendar's current day and reports the choice through
     * returnDate.
     */
    public void DatePicker() {
        final DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The dialog's monthOfYear is zero-based, the same as Calendar.MONTH, so it is
                // stored without adjustment.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                returnDate();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The maximum is one second before now, which blocks future days in the dialog.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    private void returnDate() {
        String myFormat = "yyyy-MM-dd";
        // Locale.US keeps the formatted digits and separators in plain ASCII form, so submit can
        // later read the text back as yyyy-MM-dd.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        selectedDate.setText(sdf.format(calendar.getTime()));
    }
}
