/*
 * Shows a list of strings as radio buttons in a RecyclerView and keeps at most one of them
 * checked. The checked row is held as an adapter position in lastCheckedPosition. A click stores
 * the clicked position, copies the button's text into PaymentGatewayActivity.mAmountEdit and
 * rebinds every row, so onBindViewHolder checks only that one. refresh clears the choice the same
 * way.
 */
package com.dorbebex.payment_gateway;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.dorbebex.R;
import com.dorbebex.utils.Constant;

import java.util.List;

public class PaymentGatewayAdapter extends RecyclerView.Adapter<PaymentGatewayAdapter.PaymentGatewayViewHolder>
{
    /**
     * RecyclerView.NO_POSITION means no item is checked; refresh() resets to this.
     */
    private int lastCheckedPosition = RecyclerView.NO_POSITION;
    /**
     * Held by reference, and getItemCount and onBindViewHolder read it directly, so it must not be
     * null.
     */
    private List<String> adapterList;
    Context context;

    public PaymentGatewayAdapter(List<String> adapterList, Context context)
    {
        this.adapterList = adapterList;
        this.context = context;
        Constant.printMsg("Alex PaymentGatewayAdapter constructor ");
    }

    @Override
    public int getItemCount()
    {
        return this.adapterList.size();
    }

    @Override
    public PaymentGatewayViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        View view = View.inflate(parent.getContext(), R.layout.payment_gateway_adapter, null);
        return new PaymentGatewayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentGatewayViewHolder holder, int position)
    {
        // setChecked runs on every bind, so a recycled view that was checked for an old row is
        // cleared.
        holder.amoutRadioButton.setText(adapterList.get(position));
        holder.amoutRadioButton.setChecked(position == lastCheckedPosition);
        // Both branches give the button the 45dp dimension as its pixel height and a weight of 1.
        // They differ only in left margin: 2.5% of Constant.screeWidth for the first row and 5%
        // for the rest, so a width of 1080 gives 27 px and 54 px.
        if (position == 0) {
            int valueInPixels = (int) context.getResources().getDimension(R.dimen.dimen_45dp);
            LinearLayout.LayoutParams radioButtonParama = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            radioButtonParama.height = valueInPixels;
            // Computed as a double and then truncated, so a width of 1000 gives 25.0 and then 25.
            radioButtonParama.leftMargin = (int) ((Constant.screeWidth * 2.5) / 100);
            radioButtonParama.weight = 1;
            holder.amoutRadioButton.setLayoutParams(radioButtonParama);
        } else {
            int valueInPixels = (int) context.getResources().getDimension(R.dimen.dimen_45dp);
            LinearLayout.LayoutParams radioButtonParama = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            radioButtonParama.height = valueInPixels;
            radioButtonParama.weight = 1;
            // Uses integer arithmetic, multiplying before dividing: 1080 * 5 / 100 gives 54, while
            // 1079 gives 53.
            radioButtonParama.leftMargin = (Constant.screeWidth * 5) / 100;
            holder.amoutRadioButton.setLayoutParams(radioButtonParama);
        }

    }

    class PaymentGatewayViewHolder extends RecyclerView.ViewHolder
    {
        RadioButton amoutRadioButton;

        public PaymentGatewayViewHolder(View itemView)
        {
            super(itemView);
            amoutRadioButton = (RadioButton) itemView.findViewById(R.id.paymentAdapter_radioButton);
            amoutRadioButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // getAdapterPosition gives the row this holder shows now, so the stored index
                    // follows recycling.
                    lastCheckedPosition = getAdapterPosition();
                    Constant.printMsg("Alex get Text>>>>>" + amoutRadioButton.getText().toString());
                    // mAmountEdit is a static field of the activity and must hold a view before
                    // any click.
                    PaymentGatewayActivity.mAmountEdit.setText(amoutRadioButton.getText().toString());
                    // The full rebind is what unchecks the previously checked button.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Does not touch mAmountEdit, so any text already copied there stays.
     */
    public void refresh()
    {
        lastCheckedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }
}
