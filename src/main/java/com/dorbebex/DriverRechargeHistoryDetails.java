/*
 * Shows one recharge record that the list screen passes as a JSON string in the "recharge_detail"
 * extra. loadRechargeDetailData turns that JSON into display strings held in fields. onCreate then
 * copies those fields into the views, so the fields must be filled before those setText calls.
 * Without the extra, onCreate fills the fields with zero amounts and an empty date. The
 * service-tax row starts hidden and is shown only when the first deduction carries a percentage.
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

import com.dorbebex.utils.CommonMethods;
import com.dorbebex.utils.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class DriverRechargeHistoryDetails extends DorbeBexBaseActivity {

    @BindView(R.id.tvRechargeAmount)
    TextView tvRechargeAmount;
    @BindView(R.id.tvLabelRechargeServiceTax)
    TextView tvLabelRechargeServiceTax;
    @BindView(R.id.tvRechargeServiceTax)
    TextView tvRechargeServiceTax;
    @BindView(R.id.linearRechargeServiceTax)
    LinearLayout linearRechargeServiceTax;
    @BindView(R.id.tvRechargeCreditedAmt)
    TextView tvRechargeCreditedAmt;
    @BindView(R.id.tvTotalCreditedAmount)
    TextView tvTotalCreditedAmount;
    @BindView(R.id.tvRechargeDate)
    TextView tvRechargeDate;

    /**
     * Each display string starts as null. Any string that parsing does not reach stays null, and
     * its view shows no text.
     */
    String rechargeDetailData = null, rupeeSymbol = null;

    String rechargeAmount = null, serviceTaxLabel = null, serviceTaxAmt = null, rechargeCredit = null, creditedTotalAmount = null, rechargeDate = null;

    CommonMethods commonMethods;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recharge_details);
        ButterKnife.bind(this);

        commonMethods = new CommonMethods(this);

        rupeeSymbol = (getString(R.string.rupee_symbol) + " ");
        linearRechargeServiceTax.setVisibility(View.GONE);
        // The extra is checked before it is read; the else block fills in zero placeholders when
        // it is absent.
        if (getIntent().getExtras().containsKey("recharge_detail")) {
            rechargeDetailData = getIntent().getExtras().getString("recharge_detail");
            loadRechargeDetailData(rechargeDetailData);
        } else {
            creditedTotalAmount = "Credited Amount     " + rupeeSymbol + "0";
            rechargeAmount = "+" + rupeeSymbol + "0";
            serviceTaxLabel = getString(R.string.service_tax_amt) + " (" + "0" + "%)";
            serviceTaxAmt = "-" + rupeeSymbol + "0";
            rechargeCredit = "+" + rupeeSymbol + "0";
            rechargeDate = "";
        }
        tvRechargeAmount.setText(rechargeAmount);
        tvLabelRechargeServiceTax.setText(serviceTaxLabel);
        tvRechargeServiceTax.setText(serviceTaxAmt);
        tvRechargeCreditedAmt.setText(rechargeCredit);
        tvTotalCreditedAmount.setText(creditedTotalAmount);
        tvRechargeDate.setText(rechargeDate);
    }


    public void loadRechargeDetailData(String rechargeDetailData) {
        try {
            JSONObject objectDetailData = new JSONObject(rechargeDetailData);

            Constant.printMsg("Recharge Detail :: " + rechargeDetailData);

            JSONObject objectOtherDetail = objectDetailData.getJSONObject("otherDetails");
            // org.json's getString returns the text "null" for a JSON null value. This test
            // catches that case and uses rechargeAmount for both credited strings instead.
            if (!objectOtherDetail.getString("creditedAmount").equalsIgnoreCase("null")) {
                creditedTotalAmount = "Credited Amount     " + rupeeSymbol + commonMethods.StringToDecimal(objectOtherDetail.getString("creditedAmount"));
                rechargeCredit = "  " + rupeeSymbol + commonMethods.StringToDecimal(objectOtherDetail.getString("creditedAmount"));
            } else {
                creditedTotalAmount = "Credited Amount     " + rupeeSymbol + commonMethods.StringToDecimal(objectDetailData.getString("rechargeAmount"));
                rechargeCredit = "  " + rupeeSymbol + commonMethods.StringToDecimal(objectDetailData.getString("rechargeAmount"));
            }

            rechargeAmount = "+ " + rupeeSymbol + commonMethods.StringToDecimal(objectDetailData.getString("rechargeAmount"));
            // Only the first deduction is shown. If "deductions" is absent, getJSONArray throws,
            // and the outer catch skips the rest of the parsing, including the date.
            JSONArray arrayDeduction = objectDetailData.getJSONArray("deductions");
            if (arrayDeduction.length() != 0) {
                linearRechargeServiceTax.setVisibility(View.VISIBLE);
                // Without deductionPercentage the row is hidden again, although serviceTaxAmt is
                // still set below.
                if (arrayDeduction.getJSONObject(0).has("deductionPercentage")) {
                    serviceTaxLabel = arrayDeduction.getJSONObject(0).getString("deductionTitle") + " (" + arrayDeduction.getJSONObject(0).getString("deductionPercentage") + "%)";
                } else {
                    linearRechargeServiceTax.setVisibility(View.GONE);
                }
                serviceTaxAmt = "- " + rupeeSymbol + commonMethods.StringToDecimal(arrayDeduction.getJSONObject(0).getString("deductionAmount"));
            } else {
                linearRechargeServiceTax.setVisibility(View.GONE);
            }

            try {
                // receivedFormat has no time zone set, so it reads the re-formatted string as
                // local time, and its literal 'Z' causes no conversion. dateFormat then prints the
                // result on a 12-hour clock. For example, a UTC time of 10:30 on a device five and
                // a half hours ahead shows as 04:00 PM.
                SimpleDateFormat receivedFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.US);

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                // createdAt is parsed as UTC. If parsing fails, date stays null, the format call
                // below throws, and the inner catch leaves rechargeDate null.
                df.setTimeZone(TimeZone.getTimeZone("UTC"));

                Date date = null;
                try {
                    date = df.parse(objectDetailData.getString("createdAt"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Re-format the UTC timestamp in the device's time zone
                df.setTimeZone(TimeZone.getDefault());
                String formattedDate = df.format(date);

                System.out.println("sdsadasd    " + formattedDate);

                rechargeDate = dateFormat.format(receivedFormat.parse(formattedDate));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.imgBack)
    public void OnTripHistoryBack() {
        onBackPressed();

    }
}
