/*
 * Shows the fare breakdown for one trip, taken from the trip list in the static
 * `EarningDatewiseDetail.earningDatewiseDetailModel`, so that model must be loaded before this
 * activity starts. `onCreate` reads the list index from the "earning_detail" extra. It then builds
 * each display string from that trip's fare details in its own try block, and fills the views at
 * the end. A failure reading one value gives a blank date or a zero amount for that line only,
 * rather than ending the activity.
 */
package com.dorbebex;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import java.util.TimeZone;

public class EarningTripListDetail extends DorbeBexBaseActivity {

    /**
     * Used only as the prefix of the trip id printed to standard output.
     */
    private static final String TAG = EarningTripListDetail.class.getName();
    @BindView(R.id.tvTripListDetailDate)
    TextView tvTripListDetailDate;
    @BindView(R.id.tvTripListDetailTripId)
    TextView tvTripListDetailTripId;
    @BindView(R.id.tvTripListDetailTotal)
    TextView tvTripListDetailTotal;
    @BindView(R.id.tvTripListDetailTripFare)
    TextView tvTripListDetailTripFare;
    @BindView(R.id.tvTripListDetailGst)
    TextView tvTripListDetailGst;
    @BindView(R.id.tvTripListDetailTaxiFee)
    TextView tvTripListDetailTaxiFee;
    @BindView(R.id.tvTripListDetailTripDeduction)
    TextView tvTripListDetailTripDeduction;
    @BindView(R.id.tvTripDetailDetailTotalEarning)
    TextView tvTripDetailDetailTotalEarning;

    /**
     * Created in `onCreate`; supplies the currency symbol and the `StringToDecimal` formatting
     * used for every amount.
     */
    CommonMethods commonMethods;
    /**
     * Index into the model's trip list; stays 0 when the launching intent has no "earning_detail"
     * extra.
     */
    int tripListDetailPosition = 0;
    String earningTripListDetailDate, earningTripListDetailTotal, earningTripListDetailTripFare, earningTripListDetailGst, earningTripListDetailTaxiFee,
    earningTripListDetailDeduction, earningTripListDetailTotalEarning;
    /**
     * Sign prefixes: the fare is shown as added, while GST, taxi fee and deduction are shown as
     * subtracted.
     */
    String earningDetailPlus, earningDetailMinus;

    /**
     * The layout must be set and ButterKnife bound before any view field is touched, because the
     * bound fields are null until then.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_earning_history_detail);
        ButterKnife.bind(this);
        commonMethods = new CommonMethods(this);
        earningDetailPlus = "+ ";
        earningDetailMinus = "- ";

        // Only the key is checked, not the list size. An out-of-range index raises an exception
        // inside the blocks below and yields their fallbacks.
        if (getIntent().getExtras().containsKey("earning_detail")){
            tripListDetailPosition = getIntent().getExtras().getInt("earning_detail");
        }

        try {
            // Input is an ISO-style timestamp with a literal Z, read as UTC. Output uses
            // `Locale.US` for English month names and AM/PM, and with no zone set it prints in the
            // device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            SimpleDateFormat originalFormat = new SimpleDateFormat("dd, MMM yyyy hh:mm aa", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

            // If parsing fails, `myDate` stays null, `sdf.format` then throws, and the outer catch
            // leaves the date blank.
            Date myDate = null;

            try {
                myDate = sdf.parse(EarningDatewiseDetail.earningDatewiseDetailModel.getData().getTripsList().get(tripListDetailPosition).getCreatedAt());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String formattedTime = sdf.format(myDate);
            earningTripListDetailDate = originalFormat.format(sdf.parse(formattedTime));
        } catch (Exception e){
            e.printStackTrace();
            earningTripListDetailDate = "";
        }

        // Net earnings are the fare total minus the total deduction, both held as strings. For
        // example, "500" and "120" give 380.0, passed on as "380.0". If either value is missing or
        // not numeric, both earnings lines show 0.00 and the trip id view is left unset.
        try {
            Double earningDetailTotalAmount = Double.valueOf(EarningDatewiseDetail.earningDatewiseDetailModel.getData().getTripsList().
                    get(tripListDetailPosition).getTripDetails().getFareDetails().getTotalAmount());

            Double earningDetailTotalDeduction = Double.valueOf(EarningDatewiseDetail.earningDatewiseDetailModel.getData().getTripsList().
                    get(tripListDetailPosition).getTripDetails().getFareDetails().getOthers().getTotalDeduction());

            Double total = earningDetailTotalAmount - earningDetailTotalDeduction;
            System.out.println(TAG + " trip id " + EarningDatewiseDetail.earningDatewiseDetailModel.getData().getTripsList().
                    get(tripListDetailPosition).getUniqueTripID());
            tvTripListDetailTripId.setText("Trip Id : " + EarningDatewiseDetail.earningDatewiseDetailModel.getData().getTripsList().
                    get(tripListDetailPosition).getUniqueTripID());
            earningTripListDetailTotal = "Trip Earnings      " + commonMethods.symbolRupee + commonMethods.StringToDecimal(String.valueOf(total));
            earningTripListDetailTotalEarning = commonMethods.symbolRupee + commonMethods.StringToDecimal(String.valueOf(total));
        } catch (Exception e) {
            e.printStackTrace();
            earningTripListDetailTotal = "Trip Earnings      " + commonMethods.symbolRupee + "0.00";
            earningTripListDetailTotalEarning = commonMethods.symbolRupee + "0.00";
        }

        // Formats the raw totalAmount string directly, so the fare line still shows when only the
        // deduction failed above.
        try {
            earningTripListDetailTripFare = earningDetailPlus + commonMethods.symbolRupee + commonMethods.StringToDecimal(EarningDatewiseDetail.earningDatewiseDetailModel.
                    getData().getTripsList().get(tripListDetailPosition).getTripDetails().getFareDetails().getTotalAmount());
        } catch (Exception e) {
            e.printStackTrace();
            earningTripListDetailTripFare = earningDetailPlus + commonMethods.symbolRupee + "0.00";
        }

        try {
            earningTripListDetailGst = earningDetailMinus + commonMethods.symbolRupee + commonMethods.StringToDecimal(EarningDatewiseDetail.earningDatewiseDetailModel.
                    getData().getTripsList().get(tripListDetailPosition).getTripDetails().getFareDetails().getOthers().getGstAmount());
        }  catch (Exception e) {
            e.printStackTrace();
            earningTripListDetailGst = earningDetailMinus + commonMethods.symbolRupee + "0.00";
        }

        // Taxi fee and trip deduction share one try, so a failure reading the deduction also
        // resets an already built taxi fee line to 0.00.
        try {
            earningTripListDetailTaxiFee = earningDetailMinus + commonMethods.symbolRupee + commonMethods.StringToDecimal(EarningDatewiseDetail.earningDatewiseDetailModel.
                    getData().getTripsList().get(tripListDetailPosition).getTripDetails().getFareDetails().getOthers().getCommissionAmount());

            earningTripListDetailDeduction = earningDetailMinus + commonMethods.symbolRupee + commonMethods.StringToDecimal(EarningDatewiseDetail.earningDatewiseDetailModel.
                    getData().getTripsList().get(tripListDetailPosition).getTripDetails().getFareDetails().getOthers().getTripDeduction());
        } catch (Exception e) {
            e.printStackTrace();
            earningTripListDetailTaxiFee = earningDetailMinus + commonMethods.symbolRupee + "0.00";
            earningTripListDetailDeduction  = earningDetailMinus + commonMethods.symbolRupee + "0.00";
        }

        // Views are filled only after every string has a value from its block or its fallback.
        tvTripListDetailDate.setText(earningTripListDetailDate);
        tvTripListDetailTotal.setText(earningTripListDetailTotal);
        tvTripListDetailTripFare.setText(earningTripListDetailTripFare);
        tvTripListDetailGst.setText(earningTripListDetailGst);
        tvTripListDetailTaxiFee.setText(earningTripListDetailTaxiFee);
        tvTripListDetailTripDeduction.setText(earningTripListDetailDeduction);
        tvTripDetailDetailTotalEarning.setText(earningTripListDetailTotalEarning);
    }

    /**
     * Tapping the slideImg control acts like the system back button.
     */
    @OnClick(R.id.slideImg)
    public void OnTripHistoryBack() {
        onBackPressed();
    }
}
