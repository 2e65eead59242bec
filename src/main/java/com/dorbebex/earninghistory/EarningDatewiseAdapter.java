/*
 * Binds a list of DateWise earnings to RecyclerView rows, each showing a reformatted date and an
 * amount prefixed with the rupee symbol. The hosting context must be an EarningDateWise, because a
 * row tap is handed to it together with the row view and its adapter position. On every bind the
 * date and amount are computed into adapter fields and then copied into that row's text views.
 */
package com.dorbebex.earninghistory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbebex.EarningDateWise;
import com.dorbebex.R;
import com.dorbebex.utils.CommonMethods;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/*
 * RecyclerView Adapter for load data to activity contents
 * Load Data from the arrayList.
 * */

public class EarningDatewiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<EarningHistoryModel.DateWise> dateWises;
    /**
     * Scratch values rewritten on each bind; they carry no per-row state and only hold the text of
     * the last row bound.
     */
    String earningAmount = null;
    String earningCreatedDate = null;
    CommonMethods commonMethods;
    EarningDateWise earningDateWise;

    //Load data to context and arraylist for this adapter
    public EarningDatewiseAdapter(Context context, ArrayList<EarningHistoryModel.DateWise> dateWises) {
        this.context = context;
        this.dateWises = dateWises;
        commonMethods = new CommonMethods(context);
        // The cast fails with ClassCastException at construction if the context does not implement
        // EarningDateWise.
        earningDateWise = (EarningDateWise) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewEarningDateWise = LayoutInflater.from(context).inflate(R.layout.list_earning_date_wise, parent, false);
        return new EarningDatewiseHolder(viewEarningDateWise);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        EarningHistoryModel.DateWise dateWise = dateWises.get(position);
        EarningDatewiseHolder earningDatewiseHolder = (EarningDatewiseHolder) holder;
        //Amount with rupee symbol and Date with required format
        earningAmount = context.getString(R.string.rupee_symbol) + " " + commonMethods.StringToDecimal(String.valueOf(dateWise.getEarnings()));
        // Reads the date as year-month-day and shows it as day, comma, short month name and
        // two-digit year, with month names in the device locale. The parsed value is formatted
        // back with the input pattern and parsed again before the display pattern is applied.
        try {
            SimpleDateFormat receivedFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd, MMM yy", Locale.getDefault());
            Date date = null;
            try {
                date = receivedFormat.parse(dateWise.getDate());
            } catch (ParseException e) {
                // A parse failure is only logged here and leaves date null; format(null) on the
                // next line then throws, and the outer catch blanks the date.
                e.printStackTrace();
            }
            String formattedDate = receivedFormat.format(date);
            earningCreatedDate = dateFormat.format(receivedFormat.parse(formattedDate));
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting to empty stops a failed row from showing the previous row's date, since
            // this field is shared across binds.
            earningCreatedDate = "";
        }
        earningDatewiseHolder.tvEarningDatewiseDate.setText(earningCreatedDate);
        earningDatewiseHolder.tvEarningDatewiseAmt.setText(earningAmount);

        //Click for item and it is interfaced to activity or fragment
        earningDatewiseHolder.linearEarningDatewise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the index captured when this row was bound, not read again at click
                // time.
                earningDateWise.onDatewiseItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so its current size sets the row count.
        return dateWises.size();
    }

    /*
     * RecyclerView View Holder.
     * Contains all Widgets in the list_earning_date_wise.xml here
     * */
    class EarningDatewiseHolder extends RecyclerView.ViewHolder {
        LinearLayout linearEarningDatewise;
        TextView tvEarningDatewiseDate, tvEarningDatewiseAmt, tvTripId;

        //Init for widgets
        public EarningDatewiseHolder(View itemView) {
            super(itemView);
            linearEarningDatewise = (LinearLayout) itemView.findViewById(R.id.linearEarningDatewise);
            tvEarningDatewiseDate = (TextView) itemView.findViewById(R.id.tvEarningDatewiseDate);
            tvEarningDatewiseAmt = (TextView) itemView.findViewById(R.id.tvEarningDatewiseAmt);
            tvTripId = (TextView) itemView.findViewById(R.id.tvEarningDatewiseTripId);

        }

    }
}
