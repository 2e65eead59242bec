/*
 * Shows recharge history records in a RecyclerView, one row per Datum in the list it is given. A
 * row whose status is Success shows three things: a local date and time converted from the UTC
 * createdAt, a type name looked up in the recharge type master JSON kept in the session, and the
 * credited amount after a rupee sign. Tapping such a row calls back the DriverRechargeHistory
 * context with the row position. Rows with any other status show none of these and take no tap,
 * and refresh swaps in a new list and redraws every row.
 */
package com.dorbebex.rechargehistory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorbebex.DriverRechargeHistory;
import com.dorbebex.R;
import com.dorbebex.sessionmanager.SessionSave;
import com.dorbebex.utils.CommonMethods;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class RechargeHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<RechargeHistoryModelNew.Datum> datumArrayList;
    CommonMethods commonMethods;
    DriverRechargeHistory driverRechargeHistory;
    RechargeHistoryTypeMaster rechargeHistoryTypeMaster;
    Gson gsonTypeMaster;
    /**
     * Both are fields written on every bind, so one row's values stay in them until the next bind
     * overwrites them.
     */
    String rechargeCreatedDate = null;
    String rechargeHistoryType;


    /**
     * The context must be a DriverRechargeHistory, because it is cast to one for row clicks, and
     * any other context makes the constructor throw. The list must not be null, since its size is
     * read here.
     */
    public RechargeHistoryAdapter(Context context, ArrayList<RechargeHistoryModelNew.Datum> datumArrayList) {
        this.context = context;
        this.datumArrayList = datumArrayList;
        System.out.println("RechargeHistoryAdapter success recharge history size is " + datumArrayList.size());
        commonMethods = new CommonMethods(context);
        driverRechargeHistory = (DriverRechargeHistory) context;
        gsonTypeMaster = new GsonBuilder().create();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewRechargeHistory = LayoutInflater.from(context).inflate(R.layout.list_recharge_history, parent, false);
        return new RechargeHistoryHolder(viewRechargeHistory);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RechargeHistoryModelNew.Datum datum = datumArrayList.get(position);
        RechargeHistoryHolder rechargeHistoryHolder = (RechargeHistoryHolder) holder;

        System.out.println("RechargeHistoryAdapter success   " + position + " recharge status " + datumArrayList.get(position).getRechargeStatus());

        // The comparison ignores case, so "success" or "SUCCESS" also take this branch.
        if (datumArrayList.get(position).getRechargeStatus().equalsIgnoreCase("Success")) {
            try {
                // df reads createdAt as UTC, then switches to the device zone and writes the same
                // pattern back out, so the literal Z in formattedDate no longer means UTC.
                // receivedFormat stays in the device zone, reads that text as local time, and
                // dateFormat prints it. On a device at UTC+05:30, 10:30:00.000Z becomes 16:00
                // local and shows as 04:00 PM after the month, day and year.
                SimpleDateFormat receivedFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd yyyy hh:mm aa", Locale.US);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                df.setTimeZone(TimeZone.getTimeZone("UTC"));

                Date date = null;
                try {
                    date = df.parse(datum.getCreatedAt());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // This must come after the parse and before the format, because parsing in UTC and
                // formatting in the device zone is what shifts the time.
                df.setTimeZone(TimeZone.getDefault());

                String formattedDate = df.format(date);
                System.out.println("RechargeHistoryAdapter success   " + position + " date " + formattedDate);
                // rechargeCreatedDate is a field, so it is cleared when this block fails rather
                // than keep the previous row's date.
                rechargeCreatedDate = dateFormat.format(receivedFormat.parse(formattedDate));
            } catch (Exception pe) {
                pe.printStackTrace();
                rechargeCreatedDate = "";
            }
            rechargeHistoryType = SessionSave.getSession("recharge_type_master", context);
            // The label is cleared first so that a recycled row shows an empty type, not the last
            // row's, when the session JSON is invalid or no ID matches.
            rechargeHistoryHolder.tvListRechargeType.setText("");
            System.out.println("sdsadasdasdasasd    " + rechargeHistoryType + "     " + datum.getRechargeTypeID());
            if (commonMethods.isJSONValid(rechargeHistoryType)) {
                rechargeHistoryTypeMaster = gsonTypeMaster.fromJson(rechargeHistoryType, RechargeHistoryTypeMaster.class);

                // Every entry is compared, so if IDs repeat the last match wins. With no match,
                // the label stays empty.
                for (int type = 0; type < rechargeHistoryTypeMaster.getData().size(); type++) {

                    if (rechargeHistoryTypeMaster.getData().get(type).getRechargeTypeID().equalsIgnoreCase(datum.getRechargeTypeID())) {
                        rechargeHistoryHolder.tvListRechargeType.setText(rechargeHistoryTypeMaster.getData().get(type).getName());

                    }

                }
            }


            // String.valueOf turns a null creditedAmount into the text "null" before
            // StringToDecimal sees it.
            String rechargeAmount = (context.getString(R.string.rupee_symbol) + " " +
                    commonMethods.StringToDecimal(String.valueOf(datum.getOtherDetails().getCreditedAmount())));
            rechargeHistoryHolder.tvListRechargeDateTime.setText(rechargeCreatedDate);
            rechargeHistoryHolder.tvListRechargeAmount.setText(rechargeAmount);
            // A recycled row may have been hidden by the branch below.
            rechargeHistoryHolder.tvListRechargeDateTime.setVisibility(View.VISIBLE);
            rechargeHistoryHolder.tvListRechargeAmount.setVisibility(View.VISIBLE);
            rechargeHistoryHolder.tvListRechargeType.setVisibility(View.VISIBLE);
            // position is fixed when the row is bound, so the callback receives the bind-time
            // index into this list.
            rechargeHistoryHolder.linearListRechargeHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    driverRechargeHistory.onItemClick(v, position);
                }
            });
        } else {
            // Other statuses hide the three text views and take away the click a recycled row
            // had; the success branch shows them again.
            rechargeHistoryHolder.tvListRechargeDateTime.setVisibility(View.GONE);
            rechargeHistoryHolder.tvListRechargeAmount.setVisibility(View.GONE);
            rechargeHistoryHolder.tvListRechargeType.setVisibility(View.GONE);
            rechargeHistoryHolder.linearListRechargeHistory.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        // Counts the current list, so after refresh the count follows the new list.
        return datumArrayList.size();
    }

    /**
     * Caches the row's container and its three text views so that binding does not look them up
     * again.
     */
    class RechargeHistoryHolder extends RecyclerView.ViewHolder {

        LinearLayout linearListRechargeHistory;
        TextView tvListRechargeDateTime, tvListRechargeType, tvListRechargeAmount;
        public RechargeHistoryHolder(View itemView) {
            super(itemView);
            linearListRechargeHistory = itemView.findViewById(R.id.linearListRechargeHistory);
            tvListRechargeDateTime = itemView.findViewById(R.id.tvListRechargeDateTime);
            tvListRechargeType = itemView.findViewById(R.id.tvListRechargeType);
            tvListRechargeAmount = itemView.findViewById(R.id.tvListRechargeAmount);
        }
    }

    /**
     * Keeps the caller's list as it is, without copying, and redraws every row; later edits to
     * that list show only after another notify.
     */
    public void refresh(ArrayList<RechargeHistoryModelNew.Datum> datumArrayList) {
        this.datumArrayList = datumArrayList;
        notifyDataSetChanged();
    }

}
