/*
 * Lists every trip of the chosen day and shows that day's date and net total. onCreate reads the
 * static EarningDatewiseDetail.earningDatewiseDetailModel, which must be filled beforehand. It
 * copies the model's trip list into an adapter on a vertical RecyclerView and sums each trip's
 * total amount minus its total deduction. A click on a trip opens EarningTripListDetail with the
 * clicked position as an extra.
 */
package com.dorbebex;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbebex.earninghistory.EarningDatewiseDetailModel;
import com.dorbebex.earninghistory.EarningTripListAdapter;
import com.dorbebex.earninghistory.EarningTripOnClick;
import com.dorbebex.utils.CommonMethods;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class EarningTripList extends DorbeBexBaseActivity implements EarningTripOnClick {

    @BindView(R.id.rvEarningTripList)
    RecyclerView rvEarningTripList;
    @BindView(R.id.tvEarningTripListTripDate)
    TextView tvEarningTripListTripDate;
    @BindView(R.id.tvTotalTripListEarningAmt)
    TextView tvTotalTripListEarningAmt;

    /**
     * A copy of the model's trips that backs the adapter; its order defines the positions passed
     * on click.
     */
    ArrayList<EarningDatewiseDetailModel.TripsList> earningTripList = new ArrayList<>();

    EarningTripListAdapter earningTripListAdapter;
    LinearLayoutManager linearLayoutManager;

    CommonMethods commonMethods;
    String earningDWDetailTripDate = null;
    String earningTripListTotalMain = null;

    /**
     * Running sum of net trip amounts; if a value fails to parse, the loop stops and the sum of
     * the earlier trips is what gets shown.
     */
    double tripListTotalAmt = 0.0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earning_trip_list);
        ButterKnife.bind(this);

        commonMethods = new CommonMethods(this);
        linearLayoutManager = new LinearLayoutManager(EarningTripList.this);
        rvEarningTripList.setLayoutManager(linearLayoutManager);

        try {
            SimpleDateFormat receivedFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd, MMM yyyy", Locale.getDefault());

            Date date = null;
            try {
                // Uses the same date step as the deduction screen: the first date-wise entry is
                // read as yyyy-MM-dd and shown as day, short month and year; if that fails,
                // earningDWDetailTripDate stays null.
                date = receivedFormat.parse(EarningDatewiseDetail.earningDatewiseDetailModel.getData().getDateWise().get(0).getDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String formattedDate = receivedFormat.format(date);
            earningDWDetailTripDate = dateFormat.format(receivedFormat.parse(formattedDate));
        }catch (Exception e) {e.printStackTrace();}

        // Filled once in onCreate, before the adapter is created, so the adapter starts with all
        // the trips.
        earningTripList.addAll(EarningDatewiseDetail.earningDatewiseDetailModel.getData().getTripsList());

        earningTripListAdapter = new EarningTripListAdapter(EarningTripList.this, earningTripList);
        rvEarningTripList.setAdapter(earningTripListAdapter);

        try {
            for (int i=0; i<EarningDatewiseDetail.earningDatewiseDetailModel.getData().getTripsList().size(); i++){
                // Example: trips with totals "120" and "80" and deductions "20" and "10" give
                // (120-20)+(80-10)=170.
                tripListTotalAmt = tripListTotalAmt +
                        (Double.valueOf(EarningDatewiseDetail.earningDatewiseDetailModel.getData().getTripsList().get(i).getTripDetails().getFareDetails().getTotalAmount())-
                                Double.valueOf(EarningDatewiseDetail.earningDatewiseDetailModel.getData().getTripsList().get(i).getTripDetails().getFareDetails().getOthers().getTotalDeduction()));
            }
        }catch (NumberFormatException e){e.printStackTrace();}

        earningTripListTotalMain = commonMethods.symbolRupee+
                commonMethods.StringToDecimal(String.valueOf(tripListTotalAmt));

        tvEarningTripListTripDate.setText(earningDWDetailTripDate);
        tvTotalTripListEarningAmt.setText(earningTripListTotalMain);

    }

    @OnClick(R.id.slideImg)
    void onBackClickEarnings(){
        onBackPressed();
    }

    /**
     * Only the position travels in the "earning_detail" extra, not the trip itself; it is an index
     * into earningTripList, which keeps the model's order.
     */
    @Override
    public void onTripListClick(View v, int position) {
        startActivity(new Intent(EarningTripList.this, EarningTripListDetail.class)
                .putExtra("earning_detail", position));

    }
}
