/*
 * Shows a breakdown screen for either the other earnings or the other deductions of one day,
 * chosen by the "deduction_type" intent extra. onCreate binds the views through ButterKnife and
 * reads the extra. It then shows the matching layout, hides the other one and calls otherEarnings
 * or otherDeductions. Both methods read the static
 * EarningDatewiseDetail.earningDatewiseDetailModel, so that model must be filled before this
 * activity starts. Each method formats the date of the first date-wise entry, builds signed amount
 * strings for its rows, sums the raw amounts into a total and writes the results into the bound
 * text views.
 */
package com.dorbebex;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbebex.earninghistory.EarningDatewiseDetailModel;
import com.dorbebex.utils.CommonMethods;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EarningDeductionDetail extends DorbeBexBaseActivity {

    @BindView(R.id.linearDeductionOtherEarnings)
    LinearLayout linearDeductionOtherEarnings;
    @BindView(R.id.linearDeductionOtherDeductions)
    LinearLayout linearDeductionOtherDeductions;
    @BindView(R.id.tvEarningDeductionHeader)
    TextView tvEarningDeductionHeader;
    @BindView(R.id.tvLabelEarningDeductionTotal)
    TextView tvLabelEarningDeductionTotal;
    @BindView(R.id.tvEarningDeductionTotal)
    TextView tvEarningDeductionTotal;
    @BindView(R.id.tvDeductionDetailDate)
    TextView tvDeductionDetailDate;
    @BindView(R.id.tvEarningDeductionKmBonus)
    TextView tvEarningDeductionKmBonus;
    @BindView(R.id.tvEarningDeductionReferral)
    TextView tvEarningDeductionReferral;
    @BindView(R.id.tvEarningDeductionPromotional)
    TextView tvEarningDeductionPromotional;
    @BindView(R.id.tvEarningDeductionMobileRent)
    TextView tvEarningDeductionMobileRent;
    @BindView(R.id.tvEarningDeductionCancelFee)
    TextView tvEarningDeductionCancelFee;

    /**
     * Row texts built by otherEarnings and otherDeductions; each stays null if an exception stops
     * its build step, and its view is then given that null text.
     */
    String earningDeductionKmBonus, earningDeductionReferral,
            earningDeductionPromotional, earningDeductionMobileRent,
            earningDeductionCancelFee;
    /**
     * The empty default means the trim and comparisons below never run on null when the extra is
     * absent; if neither type matches, no branch runs and no layout visibility changes.
     */
    String deductionType = "";
    String deductionHeaderTitle = null;
    String deductionTypeTotal = null;
    String deductionTypeDate = null;

    CommonMethods commonMethods;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earning_deduction_detail);
        // Must run before any bound view is used, since the view fields stay null until the
        // binding assigns them.
        ButterKnife.bind(this);

        commonMethods = new CommonMethods(this);

        if (getIntent().getExtras().containsKey("deduction_type")){
            deductionType = getIntent().getExtras().getString("deduction_type");
        }

        // The comparison trims and ignores case, so " Other_Earnings " also selects this branch.
        if (deductionType.trim().equalsIgnoreCase("other_earnings")){

            deductionHeaderTitle = getString(R.string.earning_deduction_other_earn);
            tvEarningDeductionHeader.setText(deductionHeaderTitle);
            // The label is built from the same title as the header, so the header and the total
            // line always name the same category.
            tvLabelEarningDeductionTotal.setText("Total "+deductionHeaderTitle);

            linearDeductionOtherEarnings.setVisibility(View.VISIBLE);
            linearDeductionOtherDeductions.setVisibility(View.GONE);
            otherEarnings();
        }

        if (deductionType.trim().equalsIgnoreCase("other_deductions")){

            deductionHeaderTitle = getString(R.string.earning_deduction_other_deduction);
            tvEarningDeductionHeader.setText(deductionHeaderTitle);
            tvLabelEarningDeductionTotal.setText("Total "+deductionHeaderTitle);

            linearDeductionOtherDeductions.setVisibility(View.VISIBLE);
            linearDeductionOtherEarnings.setVisibility(View.GONE);
            otherDeductions();
        }

    }

    @OnClick(R.id.slideImg)
    void onBackClickEarnings(){
        onBackPressed();
    }


    /**
     * Stays 0.0 if any of the three amounts fails to parse, because the sum is assigned only after
     * all three Double.valueOf calls succeed.
     */
    double totalOtherEarnings = 0.0;
    public void otherEarnings(){
        try {
            // Turns the stored yyyy-MM-dd value into day, abbreviated month and four-digit year;
            // month names follow the device locale.
            SimpleDateFormat receivedFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd, MMM yyyy", Locale.getDefault());

            Date date = null;
            try {
                // Only the first element of getDateWise is read; if parsing fails, date stays
                // null, the format call below throws, the outer catch swallows it and
                // deductionTypeDate keeps its earlier value.
                date = receivedFormat.parse(EarningDatewiseDetail.earningDatewiseDetailModel.getData().getDateWise().get(0).getDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String formattedDate = receivedFormat.format(date);
            deductionTypeDate = dateFormat.format(receivedFormat.parse(formattedDate));
        }catch (Exception e) {e.printStackTrace();}

        try {
            // Each row is "+ " plus commonMethods.symbolRupee plus the StringToDecimal result of
            // the raw value; an exception on one row leaves that row and the rows after it
            // unbuilt.
            earningDeductionKmBonus = "+ "+commonMethods.symbolRupee+
                    commonMethods.StringToDecimal(EarningDatewiseDetail.earningDatewiseDetailModel.
                            getData().getOtherEarnings().getKmBasedBonus());

            earningDeductionReferral = "+ "+commonMethods.symbolRupee+
                    commonMethods.StringToDecimal(EarningDatewiseDetail.earningDatewiseDetailModel.
                    getData().getOtherEarnings().getReferralReward());

            earningDeductionPromotional = "+ "+commonMethods.symbolRupee+
                    commonMethods.StringToDecimal(EarningDatewiseDetail.earningDatewiseDetailModel.
                    getData().getOtherEarnings().getPromotinal());
        }catch (Exception e){e.printStackTrace();}

        try {
            // Worked example: a km bonus of "10", a referral of "5.5" and a promotional value of
            // "0" sum to 15.5, which becomes "15.5" before StringToDecimal formats it for the
            // total view.
            totalOtherEarnings = Double.valueOf(EarningDatewiseDetail.earningDatewiseDetailModel.
                    getData().getOtherEarnings().getKmBasedBonus())+
                    Double.valueOf(EarningDatewiseDetail.earningDatewiseDetailModel.
                            getData().getOtherEarnings().getReferralReward())+
                    Double.valueOf(EarningDatewiseDetail.earningDatewiseDetailModel.
                            getData().getOtherEarnings().getPromotinal());
        }catch (NumberFormatException e){e.printStackTrace();}
        // Runs even when parsing failed, so the total view then shows the starting 0.0 or an
        // earlier sum instead of staying empty.
        deductionTypeTotal = commonMethods.symbolRupee+commonMethods.StringToDecimal(String.valueOf(totalOtherEarnings));

        tvEarningDeductionTotal.setText(deductionTypeTotal);
        tvDeductionDetailDate.setText(deductionTypeDate);
        tvEarningDeductionKmBonus.setText(earningDeductionKmBonus);
        tvEarningDeductionReferral.setText(earningDeductionReferral);
        tvEarningDeductionPromotional.setText(earningDeductionPromotional);
    }

    /**
     * Follows the same rule as totalOtherEarnings: it changes only when both fees parse.
     */
    double totalOtherDeductions = 0.0;
    public void otherDeductions(){
        try {
            SimpleDateFormat receivedFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd, MMM yyyy", Locale.getDefault());

            Date date = null;
            try {
                date = receivedFormat.parse(EarningDatewiseDetail.earningDatewiseDetailModel.getData().getDateWise().get(0).getDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String formattedDate = receivedFormat.format(date);
            deductionTypeDate = dateFormat.format(receivedFormat.parse(formattedDate));
        }catch (Exception e) {e.printStackTrace();}

        try {
            // Deduction rows use a "- " prefix, while the total below carries no sign.
            earningDeductionMobileRent = "- "+commonMethods.symbolRupee+
                    commonMethods.StringToDecimal(EarningDatewiseDetail.earningDatewiseDetailModel.
                            getData().getOtherDeductions().getMobileRentFee());

            earningDeductionCancelFee = "- "+commonMethods.symbolRupee+
                    commonMethods.StringToDecimal(EarningDatewiseDetail.earningDatewiseDetailModel.
                            getData().getOtherDeductions().getCancellationFee());

        }catch (Exception e){e.printStackTrace();}

        try {
            // Example: a mobile rent of "50" and a cancellation fee of "25.5" give 75.5.
            totalOtherDeductions = Double.valueOf(EarningDatewiseDetail.earningDatewiseDetailModel.
                    getData().getOtherDeductions().getMobileRentFee())+
                    Double.valueOf(EarningDatewiseDetail.earningDatewiseDetailModel.
                            getData().getOtherDeductions().getCancellationFee());


        }catch (NumberFormatException e){e.printStackTrace();}
        deductionTypeTotal = commonMethods.symbolRupee+commonMethods.StringToDecimal(String.valueOf(totalOtherDeductions));

        tvEarningDeductionTotal.setText(deductionTypeTotal);
        tvDeductionDetailDate.setText(deductionTypeDate);
        tvEarningDeductionMobileRent.setText(earningDeductionMobileRent);
        tvEarningDeductionCancelFee.setText(earningDeductionCancelFee);

    }

}
