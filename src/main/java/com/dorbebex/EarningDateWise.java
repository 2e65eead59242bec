/*
 * Lists the driver's earnings by date, copying the date-wise entries from the static
 * EarningHistory.earningHistoryModel into a RecyclerView. Tapping an entry opens
 * EarningDatewiseDetail with that entry's date in the "earning_date" extra. The static model must
 * already hold data when this activity is created, or onCreate fails while reading it.
 */
package com.dorbebex;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbebex.earninghistory.EarningDatewiseAdapter;
import com.dorbebex.earninghistory.EarningDatewiseClick;
import com.dorbebex.earninghistory.EarningHistoryModel;
import com.dorbebex.utils.CommonMethods;
import com.dorbebex.utils.Constant;

import java.util.ArrayList;

public class EarningDateWise extends DorbeBexBaseActivity implements EarningDatewiseClick {

    @BindView(R.id.rvEarningDateWise)
    RecyclerView rvEarningDateWise;

    CommonMethods commonMethods;
    EarningDatewiseAdapter earningDatewiseAdapter;
    LinearLayoutManager linearLayoutManager;
    ArrayList<EarningHistoryModel.DateWise> dateWises = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earning_date_wise);
        ButterKnife.bind(this);

        commonMethods = new CommonMethods(this);
        linearLayoutManager = new LinearLayoutManager(this);
        rvEarningDateWise.setLayoutManager(linearLayoutManager);

        // The entries are copied once at creation, so items added to the model's list later do not
        // appear here.
        dateWises.addAll(EarningHistory.earningHistoryModel.getData().getDateWise());
        earningDatewiseAdapter = new EarningDatewiseAdapter(this, dateWises);
        rvEarningDateWise.setAdapter(earningDatewiseAdapter);


    }

    @OnClick({R.id.slideImg})
    void onBackClickEarnings() {
        onBackPressed();
    }

    @Override
    public void onDatewiseItemClick(View v, int pos) {

        // pos indexes dateWises, the same list handed to the adapter, so a position maps to the
        // entry shown at that row.
        startActivity(new Intent(EarningDateWise.this, EarningDatewiseDetail.class).putExtra("earning_date", dateWises.get(pos).getDate()));

        Constant.showLogMsg("Earning Date Click :: "+dateWises.get(pos).getDate());

    }
}
