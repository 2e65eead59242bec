/*
 * Shows one day's earnings breakdown. onCreate reads the date from the "earning_date" extra, finds
 * the views by hand and asks EarningHistoryPresenter for earnings from that date to the same date.
 * On a valid JSON reply, Gson fills the static earningDatewiseDetailModel, and
 * loadEarningDWDetailDataOnline turns its amounts into rupee text and reveals the three drill-down
 * icons whose totals are nonzero. Those icons open EarningTripList, or EarningDeductionDetail with
 * "other_earnings" or "other_deductions" as deduction_type.
 */
package com.dorbebex;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorbebex.earninghistory.EarningDatewiseDetailModel;
import com.dorbebex.earninghistory.EarningHistoryPresenter;
import com.dorbebex.earninghistory.IEarningHistoryContract;
import com.dorbebex.networkmanager.APINames;
import com.dorbebex.sessionmanager.SessionSave;
import com.dorbebex.utils.CommonMethods;
import com.dorbebex.utils.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The presenter reports back through earningHistoryViewSuccess or earningHistoryViewError from the
 * view contract.
 */
public class EarningDatewiseDetail extends DorbeBexBaseActivity implements IEarningHistoryContract.IEarningHistoryView {


    /**
     * These views are found with findViewById in initEarningDetail; ButterKnife here wires only
     * the back click, so the fields stay null until that method runs.
     */
    ImageView imgTripEarningDWDetailExpColl;
    ImageView imgTripOtherEarningDWDetailExpColl;
    ImageView imgTripDeductionDWDetailExpColl;

    TextView tvEarningDWDetailDate;
    TextView tvEarningDWDetailAmt;
    TextView tvEarningDWDetailTripFare;
    TextView tvEarningDWDetailOneTripFare;
    TextView tvEarningDWDetailOneGst;
    TextView tvEarningDWDetailOneTaxiFee;
    TextView tvEarningDWDetailOneDeduction;
    TextView tvEarningDWDetailOtherEarnings;
    TextView tvEarningDWDetailDeduction;
    TextView tvTotalDWDetailMainEarningAmt;


    CommonMethods commonMethods;

    EarningHistoryPresenter earningHistoryPresenter;

    /**
     * The display strings start null and are filled section by section on each load; a section
     * that throws keeps its earlier value, and a null one shows as empty text.
     */
    String userId = null, requestSearchUrl = "", earningSearchDate = null, symbol_rupee = null, earningDWDetailDate = null, earningDWDetailAmt = null, earningDWDetailTripTotal = null, earningDWDetailTripFare = null, earningDWDetailGst = null, earningDWDetailTaxiFee = null, earningDWDetailDeduction = null, earningDWDetailOtherEarning = null, earningDWDetailOtherDeduction = null, earningDWDetailTotalAmt = null;
    Gson gsonEarningHistory;

    /**
     * Static, so the parsed reply outlives this activity and each successful response replaces it.
     */
    public static EarningDatewiseDetailModel earningDatewiseDetailModel;

    /* Earning fixed fare amount */
    double totalFixedFareAmt = 0, otherEarnings = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earning_datewise_detail);
        ButterKnife.bind(this);

        commonMethods = new CommonMethods(this);

        earningHistoryPresenter = new EarningHistoryPresenter(this, this);
        userId = SessionSave.getSession("user_id", this);

        // Expects the launching intent to carry extras; EarningDateWise always adds earning_date.
        // Without the key the date is empty and the request goes out with empty dates.
        if (getIntent().getExtras().containsKey("earning_date")) {
            earningSearchDate = getIntent().getExtras().getString("earning_date");
        } else {
            earningSearchDate = "";
        }

        // Must run before the listeners below are attached, because the image fields are null
        // until it has found them.
        initEarningDetail();
        // The same date is passed as start and end, so the request covers that single day.
        earningHistorySearch(earningSearchDate, earningSearchDate);

        // The icon starts visible and is hidden again when the day's trip earnings are "0.00".
        imgTripEarningDWDetailExpColl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                startActivity(new Intent(EarningDatewiseDetail.this, EarningTripList.class));

            }
        });

        imgTripOtherEarningDWDetailExpColl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                startActivity(new Intent(EarningDatewiseDetail.this, EarningDeductionDetail.class).putExtra("deduction_type", "other_earnings"));

            }
        });

        imgTripDeductionDWDetailExpColl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                startActivity(new Intent(EarningDatewiseDetail.this, EarningDeductionDetail.class).putExtra("deduction_type", "other_deductions"));
            }
        });

    }

    public void initEarningDetail() {
        tvEarningDWDetailDate = (TextView) findViewById(R.id.tvEarningDWDetailDate);
        tvEarningDWDetailAmt = (TextView) findViewById(R.id.tvEarningDWDetailAmt);
        tvEarningDWDetailTripFare = (TextView) findViewById(R.id.tvEarningDWDetailTripFare);
        tvEarningDWDetailOneTripFare = (TextView) findViewById(R.id.tvEarningDWDetailOneTripFare);
        tvEarningDWDetailOneGst = (TextView) findViewById(R.id.tvEarningDWDetailOneGst);
        tvEarningDWDetailOneTaxiFee = (TextView) findViewById(R.id.tvEarningDWDetailOneTaxiFee);
        tvEarningDWDetailOneDeduction = (TextView) findViewById(R.id.tvEarningDWDetailOneDeduction);
        tvEarningDWDetailOtherEarnings = (TextView) findViewById(R.id.tvEarningDWDetailOtherEarnings);
        tvEarningDWDetailDeduction = (TextView) findViewById(R.id.tvEarningDWDetailDeduction);
        tvTotalDWDetailMainEarningAmt = (TextView) findViewById(R.id.tvTotalDWDetailMainEarningAmt);

        imgTripEarningDWDetailExpColl = (ImageView) findViewById(R.id.imgTripEarningDWDetailExpColl);
        imgTripOtherEarningDWDetailExpColl = (ImageView) findViewById(R.id.imgTripOtherEarningDWDetailExpColl);
        imgTripDeductionDWDetailExpColl = (ImageView) findViewById(R.id.imgTripDeductionDWDetailExpColl);

    }

    /* Earning History View */
    @Override
    public void earningHistoryViewSuccess(APINames apiNames, String response) {
        // An invalid body leaves the previous model and text in place and only shows the error
        // snackbar.
        if (commonMethods.isJSONValid(response)) {
            Constant.printMsg("Earnings :: " + response);
            gsonEarningHistory = new GsonBuilder().create();
            earningDatewiseDetailModel = gsonEarningHistory.fromJson(response, EarningDatewiseDetailModel.class);

            // The screen is filled before the progress dialog is hidden.
            loadEarningDWDetailDataOnline();
            hideProgressDialog();
        } else {
            hideProgressDialog();
            commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.went_wrong)).show();
        }
    }

    private void loadEarningDWDetailDataOnline() {

        try {

            symbol_rupee = getString(R.string.rupee_symbol) + " ";

            /* Earning Date */
            try {

                // Reads the first date-wise entry as year-month-day and rewrites it as day,
                // abbreviated month and two-digit year. If parsing fails, convertedDate stays
                // null, format throws, and the outer catch leaves earningDWDetailDate unchanged.
                SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                SimpleDateFormat destFormat = new SimpleDateFormat("dd, MMM yy", Locale.getDefault());
                Date convertedDate = null;

                try {
                    convertedDate = sourceFormat.parse(earningDatewiseDetailModel.getData().getDateWise().get(0).getDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Formatting and parsing again gives back the same Date, so destFormat sees the
                // parsed value.
                String dateString = sourceFormat.format(convertedDate);
                earningDWDetailDate = destFormat.format(sourceFormat.parse(dateString));

            } catch (Exception e) {
                e.printStackTrace();
            }

            /* Set Earning */
            try {

                // The heading and the bottom total both come from the first date-wise entry's
                // earnings; the heading adds spaces between the label and the amount.
                earningDWDetailAmt = getString(R.string.earning) + "       " + symbol_rupee + commonMethods.StringToDecimal(String.valueOf(earningDatewiseDetailModel.getData().getDateWise().get(0).getEarnings()));
                /* Total of Trips and other earning also deduction amount for above amount */
                earningDWDetailTotalAmt = symbol_rupee + commonMethods.StringToDecimal(String.valueOf(earningDatewiseDetailModel.getData().getDateWise().get(0).getEarnings()));

            } catch (Exception e) {
                e.printStackTrace();
            }

            /* Trip Fare */
            try {

                // Reset on each load so a second reply does not add onto the previous sum.
                totalFixedFareAmt = 0;
                // Adds each trip's fare total and skips the null ones, so "120.5", null and "80"
                // give 200.5. A non-numeric total throws and leaves this string and the three
                // deduction strings from before.
                for (int x = 0; x < earningDatewiseDetailModel.getData().getTripsList().size(); x++) {
                    if (earningDatewiseDetailModel.getData().getTripsList().get(x).getTripDetails().getFareDetails().getTotalAmount() != null) {
                        totalFixedFareAmt = totalFixedFareAmt + Double.valueOf(earningDatewiseDetailModel.getData().getTripsList().get(x).getTripDetails().getFareDetails().getTotalAmount());
                    }
                }

                earningDWDetailTripFare = "+ " + symbol_rupee + commonMethods.StringToDecimal(String.valueOf(totalFixedFareAmt));

                // The three deduction amounts are passed to StringToDecimal as the reply gives
                // them and get a minus prefix.
                earningDWDetailGst = "- " + symbol_rupee + commonMethods.StringToDecimal(earningDatewiseDetailModel.getData().getTripDeductions().getGstDeduction());
                earningDWDetailTaxiFee = "- " + symbol_rupee + commonMethods.StringToDecimal(earningDatewiseDetailModel.getData().getTripDeductions().getCommissionDeduction());
                earningDWDetailDeduction = "- " + symbol_rupee + commonMethods.StringToDecimal(earningDatewiseDetailModel.getData().getTripDeductions().getTripDeduction());

            } catch (Exception e) {
                e.printStackTrace();
            }

            /* Other Earnings */
            Double totalKMBonus = 0.0, totalPromoBonus = 0.0, totalReferralBonus = 0.0, totalOtherDeduction = 0.0;

            try {

                // Double.valueOf throws on a null or non-numeric field, and any failure here sends
                // all three strings to the zero text in the catch. KM bonus 10, referral 5 and
                // promotional 0 give otherEarnings 15.0.
                totalKMBonus = Double.valueOf(earningDatewiseDetailModel.getData().getOtherEarnings().getKmBasedBonus());
                totalReferralBonus = Double.valueOf(earningDatewiseDetailModel.getData().getOtherEarnings().getReferralReward());
                totalPromoBonus = Double.valueOf(earningDatewiseDetailModel.getData().getOtherEarnings().getPromotinal());
                otherEarnings = totalKMBonus + totalReferralBonus + totalPromoBonus;
                // The deduction total is the mobile rent fee plus the cancellation fee.
                totalOtherDeduction = Double.valueOf(earningDatewiseDetailModel.getData().getOtherDeductions().getMobileRentFee()) + Double.valueOf(earningDatewiseDetailModel.getData().getOtherDeductions().getCancellationFee());

                // The trip total line shows the reply's trip earnings, not the fare sum computed
                // above.
                earningDWDetailTripTotal = "+ " + symbol_rupee + commonMethods.StringToDecimal(String.valueOf(earningDatewiseDetailModel.getData().getTripEarnings()));
                earningDWDetailOtherDeduction = "- " + symbol_rupee + commonMethods.StringToDecimal(String.valueOf(totalOtherDeduction));
                earningDWDetailOtherEarning = "+ " + symbol_rupee + commonMethods.StringToDecimal(String.valueOf(otherEarnings));

            } catch (Exception e) {
                e.printStackTrace();
                earningDWDetailTripTotal = "+ " + symbol_rupee + "0.00";
                earningDWDetailOtherDeduction = "- " + symbol_rupee + "0.00";
                earningDWDetailOtherEarning = "+ " + symbol_rupee + "0.00";
            }

            // All three icons are hidden first and then each is shown only when its amount is
            // nonzero, so a reload can hide an icon shown before.
            imgTripEarningDWDetailExpColl.setVisibility(View.INVISIBLE);
            imgTripOtherEarningDWDetailExpColl.setVisibility(View.INVISIBLE);
            imgTripDeductionDWDetailExpColl.setVisibility(View.INVISIBLE);

            // If the model's data is null this throws into the outer catch, which skips the tests
            // and the setText calls and leaves all three icons hidden.
            Constant.showLogMsg("Earning Datewise Detail :: " + otherEarnings + " " + earningDatewiseDetailModel.getData().getTripEarnings() + " " + totalOtherDeduction);

            // Trip earnings come as text with two decimals, so a zero is "0.00" (as EarningHistory
            // tests it). The other two tests compare with "0.0", which String.valueOf gives for a
            // double zero. Other spellings such as "0" or "-0.0" count as nonzero.
            if (!String.valueOf(earningDatewiseDetailModel.getData().getTripEarnings()).trim().equalsIgnoreCase("0.00"))
                imgTripEarningDWDetailExpColl.setVisibility(View.VISIBLE);

            if (!String.valueOf(otherEarnings).trim().equalsIgnoreCase("0.0"))
                imgTripOtherEarningDWDetailExpColl.setVisibility(View.VISIBLE);

            if (!String.valueOf(totalOtherDeduction).trim().equalsIgnoreCase("0.0"))
                imgTripDeductionDWDetailExpColl.setVisibility(View.VISIBLE);

            /* Set Value */

            tvTotalDWDetailMainEarningAmt.setText(earningDWDetailTotalAmt);
            // tvEarningDWDetailTripFare gets the reply's trip total, while
            // tvEarningDWDetailOneTripFare gets the summed fares.
            tvEarningDWDetailDate.setText(earningDWDetailDate);
            tvEarningDWDetailAmt.setText(earningDWDetailAmt);
            tvEarningDWDetailOneTripFare.setText(earningDWDetailTripFare);
            tvEarningDWDetailOneGst.setText(earningDWDetailGst);
            tvEarningDWDetailOneTaxiFee.setText(earningDWDetailTaxiFee);
            tvEarningDWDetailOneDeduction.setText(earningDWDetailDeduction);
            tvEarningDWDetailTripFare.setText(earningDWDetailTripTotal);
            tvEarningDWDetailOtherEarnings.setText(earningDWDetailOtherEarning);
            tvEarningDWDetailDeduction.setText(earningDWDetailOtherDeduction);

        } catch (Exception e) {
            // Any failure not caught by a section stops the rest of the method, so the text views
            // keep their earlier values.
            e.printStackTrace();
        }
    }

    @Override
    public void earningHistoryViewError(String message) {
        // Errors only close the dialog and log; the screen keeps what it showed before.
        hideProgressDialog();
        Constant.printMsg("Earnings Detail :: " + message);
    }

    /* Requests the earnings for the given date range */
    public void earningHistorySearch(String startDate, String endDate) {

        // When offline, no request is made and only the network snackbar shows.
        if (isOnline()) {
            showProgressDialog(this);
            // The dates are placed in the query as given; for user u1 and date D the path is
            // "api/transactions/earnings/u1/?startDate=D&endDate=D", and an empty date gives
            // "startDate=&endDate=".
            requestSearchUrl = "api/transactions/earnings/" + userId + "/?startDate=" + startDate + "&endDate=" + endDate;
            earningHistoryPresenter.earningHistorySearchData(requestSearchUrl);
            Constant.showLogMsg("Earning Datewise Detail Url :: " + requestSearchUrl);
        } else {
            hideProgressDialog();
            commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.check_network)).show();
        }
    }

    /* OnBack Click Button to activity close */
    @OnClick({R.id.slideImg})
    void onBackClickEarnings() {
        // Reached through the slideImg listener set up in EarningDatewiseDetail_ViewBinding.
        onBackPressed();
    }
}
