/*
 * Binds trip rows for one earnings day. Each row shows the unique trip id, the creation time
 * converted from UTC to the device's zone on a 12-hour clock, and the net amount with the rupee
 * symbol. The hosting context must be an EarningTripList, since a row tap is forwarded to it with
 * the row view and position. Time and amount pass through shared adapter fields on each bind.
 */
package com.dorbebex.earninghistory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbebex.EarningTripList;
import com.dorbebex.R;
import com.dorbebex.utils.CommonMethods;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/*
 * RecyclerView Adapter for load data to activity contents
 * Load Data from the arrayList.
 * */

public class EarningTripListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<EarningDatewiseDetailModel.TripsList> earningTripList;
    String earningCreatedDate = null;
    String earningTotalAmt = null;
    CommonMethods commonMethods;
    EarningTripList tripList;

    public EarningTripListAdapter(Context context, ArrayList<EarningDatewiseDetailModel.TripsList> earningTripList) {
        this.context = context;
        this.earningTripList = earningTripList;
        commonMethods = new CommonMethods(context);
        // Throws ClassCastException here if the context does not implement EarningTripList.
        tripList = (EarningTripList) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewEarningTripList = LayoutInflater.from(context).inflate(R.layout.list_earning_trip_list, parent, false);
        return new EarningTripListHolder(viewEarningTripList);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        EarningDatewiseDetailModel.TripsList tripsList = earningTripList.get(position);
        EarningTripListHolder earningTripListHolder = (EarningTripListHolder) holder;
        try {
            SimpleDateFormat receivedFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            // Locale.US keeps the AM and PM markers in English whatever the device language.
            SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
            // df reads createdAt as UTC, then is switched to the device zone and formats the same
            // instant as local wall time in the same pattern. receivedFormat, in the default zone,
            // parses that string back, so the literal Z no longer forces UTC. For a time part of
            // 18:30:00.000Z on a device at UTC+5:30, the string becomes 00:00:00.000Z of the next
            // day and the row shows 12:00 AM.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = null;
            try {
                date = df.parse(tripsList.getCreatedAt());
            } catch (ParseException e) {
                // A bad createdAt leaves date null, so df.format throws and the outer catch blanks
                // the time.
                e.printStackTrace();
            }
            df.setTimeZone(TimeZone.getDefault());
            String formattedDate = df.format(date);
            earningCreatedDate = dateFormat.format(receivedFormat.parse(formattedDate));
        } catch (Exception e) {
            e.printStackTrace();
            earningCreatedDate = "";
        }
        // Net amount is totalAmount minus others.totalDeduction, both parsed with Double.valueOf:
        // 250 and 30 give 220.0 before StringToDecimal formats it. This runs outside the try, so a
        // null or non-numeric value throws out of onBindViewHolder.
        Double earningTripListTotal = (Double.valueOf(tripsList.getTripDetails().getFareDetails().getTotalAmount()) - (Double.valueOf(tripsList.getTripDetails().getFareDetails().getOthers().getTotalDeduction())));
        earningTotalAmt = context.getString(R.string.rupee_symbol) + " " + commonMethods.StringToDecimal(String.valueOf(earningTripListTotal));
        earningTripListHolder.tvTripId.setText(tripsList.getUniqueTripID());
        earningTripListHolder.tvEarningTripListDate.setText(earningCreatedDate);
        earningTripListHolder.tvEarningTripListAmt.setText(earningTotalAmt);

        earningTripListHolder.linearEarningTripList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the bind-time index captured by this listener.
                tripList.onTripListClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return earningTripList.size();
    }

    class EarningTripListHolder extends RecyclerView.ViewHolder {
        TextView tvEarningTripListDate, tvEarningTripListAmt, tvTripId;
        LinearLayout linearEarningTripList;

        public EarningTripListHolder(View itemView) {
            super(itemView);
            tvEarningTripListDate = (TextView) itemView.findViewById(R.id.tvEarningTripListDate);
            tvEarningTripListAmt = (TextView) itemView.findViewById(R.id.tvEarningTripListAmt);
            tvTripId = (TextView) itemView.findViewById(R.id.tvEarningTripListTripId);
            linearEarningTripList = (LinearLayout) itemView.findViewById(R.id.linearEarningTripList);
        }
    }
}
