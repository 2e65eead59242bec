/*
 * Feeds an expandable list of wallet transactions: each group row is one TransactionHistoryPojo,
 * and its children are the entries of that item's details list. The list view asks getGroupCount
 * and getChildrenCount for sizes and then calls getGroupView and getChildView to fill rows. Both
 * view methods reuse a recycled row when one is passed and inflate a new one only when it is null.
 * They size widths, padding and text from the screen size held in Constant, and then copy the
 * item's fields into the row. The message given to the constructor decides which transaction types
 * a group row fills in.
 */
package com.dorbebex.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbebex.R;
import com.dorbebex.pojo.TransactionHistoryDetailsPojo;
import com.dorbebex.pojo.TransactionHistoryPojo;
import com.dorbebex.utils.Constant;

import java.util.List;

public class TransactionHistoryListAdapter extends BaseExpandableListAdapter {

    /**
     * Used only to get the layout inflater when a row must be created.
     */
    private Context context;
    /**
     * Filter mode compared without regard to case against "Credit" and "Debit" in getGroupView;
     * any other value shows every type.
     */
    private String message;
    /**
     * Shared list that backs all counts and lookups; its order gives group positions, and each
     * item's details list gives its child positions.
     */
    private List<TransactionHistoryPojo> transactionHistoryList;

    public TransactionHistoryListAdapter(Context context, List<TransactionHistoryPojo> transactionHistoryList, String message) {
        this.context = context;
        this.message = message;
        this.transactionHistoryList = transactionHistoryList;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {

        // An index outside either list throws from List.get rather than returning null.
        return transactionHistoryList.get(groupPosition).getTransactionHistoryDetailsList().get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The position doubles as the id, so ids change when the list changes; hasStableIds
        // reports false to match.
        return childPosition;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Reads the data first so the row below can be a recycled one holding another item's text.
        TransactionHistoryDetailsPojo itemDetailsPojos = (TransactionHistoryDetailsPojo) getChild(groupPosition, childPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing no parent means the root's layout params from XML are dropped; the code
            // below sets fresh params on each child view anyway.
            convertView = infalInflater.inflate(R.layout.transaction_history_details_adapter, null);
        }

        Constant.printMsg("Alex check data getChild>>>>>>");
        /********** Bind resource Id for child view **********/
        View mDividerView = convertView.findViewById(R.id.transactionHistoryDetailsAdapter_divider);
        TextView mAmount = (TextView) convertView.findViewById(R.id.transactionHistoryDetailsAdapter_amount);
        TextView mReason = (TextView) convertView.findViewById(R.id.transactionHistoryDetailsAdapter_reason);
        TextView mColon = (TextView) convertView.findViewById(R.id.transactionHistoryDetailsAdapter_colon);

        TextView mTitle = (TextView) convertView.findViewById(R.id.transactionHistoryDetailsAdapter_detailsTitle);
        TextView mTripId = (TextView) convertView.findViewById(R.id.transactionHistoryDetailsAdapter_tripId);

        /********** Bind resource Id for child view End**********/

        int height = Constant.screeHeight;
        int width = Constant.screeWidth;

        // Column widths are fixed shares of screen width: reason 40%, colon 5%, amount 15%. At
        // width 480 that gives 192, 24 and 72 px.
        LinearLayout.LayoutParams reasonParama = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        reasonParama.width = width * 40 / 100;
        mReason.setLayoutParams(reasonParama);
        mReason.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // Top padding is 0.4% of screen height, cut to an int; height 800 gives 3.2, so 3 px.
        mReason.setPadding(0, (int) ((height * 0.4) / 100), 0, 0);

        LinearLayout.LayoutParams colonParama = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        colonParama.width = width * 5 / 100;
        mColon.setLayoutParams(colonParama);
        mColon.setGravity(Gravity.CENTER);
        mColon.setPadding(0, (int) ((height * 0.4) / 100), 0, 0);


        LinearLayout.LayoutParams amountParama = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        amountParama.width = width * 15 / 100;
        mAmount.setLayoutParams(amountParama);
        mAmount.setPadding(0, (int) ((height * 0.4) / 100), 0, 0);
        mAmount.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);


        LinearLayout.LayoutParams dividerParama = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // A thin rule of 0.1% of height with a 0.7% top gap; height 1000 gives 1 px with a 7 px
        // margin, while height 800 cuts 0.8 down to 0.
        dividerParama.height = (int) (height * 0.1 / 100);
        dividerParama.topMargin = (int) (height * .7 / 100);
        mDividerView.setLayoutParams(dividerParama);

        // The four ranges cover every width: 600 and up, 502 to 599, 261 to 501, and 260 or less.
        // A width of 501 falls in the third branch. Sizes go to setTextSize(float) and so are in
        // sp.
        if (width >= 600) {
            mTitle.setTextSize(14);
            mAmount.setTextSize(12);
            mReason.setTextSize(12);
            mColon.setTextSize(12);
        } else if (width > 501 && width < 600) {
            mTitle.setTextSize(13);
            mAmount.setTextSize(11);
            mReason.setTextSize(11);
            mColon.setTextSize(11);
        } else if (width > 260 && width < 502) {
            mTitle.setTextSize(12);
            mAmount.setTextSize(10);
            mReason.setTextSize(10);
            mColon.setTextSize(10);
        } else if (width <= 260) {
            mTitle.setTextSize(10);
            mAmount.setTextSize(9);
            mReason.setTextSize(9);
            mColon.setTextSize(9);
        }


        // The title and trip id appear only on the first child, so they head the block of details
        // under a group.
        if (childPosition == 0) {
            mTitle.setVisibility(View.VISIBLE);
            mTripId.setVisibility(View.VISIBLE);
        } else {
            mTitle.setVisibility(View.GONE);
            mTripId.setVisibility(View.GONE);
        }

        // The divider appears only under the last child, closing off the group's detail block;
        // with three details, only childPosition 2 shows it.
        if (childPosition + 1 == transactionHistoryList.get(groupPosition).getTransactionHistoryDetailsList().size()) {
            mDividerView.setVisibility(View.VISIBLE);
        } else {
            mDividerView.setVisibility(View.GONE);
        }

        // The "Commission Amount" check runs first, so a reason holding both phrases shows the fee
        // label and not "GST". The match is by substring and is case-sensitive.
        if (itemDetailsPojos.getReason().contains("Commission Amount")) {
            mReason.setText("Taxi Taxi Fee");
        } else if (itemDetailsPojos.getReason().contains("GST Amount")) {
            mReason.setText("GST");
        } else {
            mReason.setText(itemDetailsPojos.getReason());
        }

        // The rupee sign goes before the amount as given, with no number formatting.
        mAmount.setText(" ₹ " + itemDetailsPojos.getAmount());

        // A blank trip id clears the text a recycled row may still hold.
        if (itemDetailsPojos.getUniqueTripID() != null && itemDetailsPojos.getUniqueTripID().trim().length() > 0) {
            mTripId.setText("#"+itemDetailsPojos.getUniqueTripID());
        } else {
            mTripId.setText("");
        }


        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Called by the list view to size the group; an empty details list gives no children.
        return transactionHistoryList.get(groupPosition).getTransactionHistoryDetailsList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return transactionHistoryList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return transactionHistoryList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Same inflate-once pattern as the child rows, using the group layout.
            convertView = infalInflater.inflate(R.layout.transaction_history_adapter, null);
        }

        /********** Bind resource Id for group view **********/
        ImageView mstatusImageView = (ImageView) convertView.findViewById(R.id.transactionHistoryAdapter_Image);
        ImageView mExpandImageView = (ImageView) convertView.findViewById(R.id.transactionHistoryAdapter_expandImage);
        RecyclerView expandRecycler = (RecyclerView) convertView.findViewById(R.id.transactionHistoryAdapter_expandRecycler);
        TextView mAmount = (TextView) convertView.findViewById(R.id.transactionHistoryAdapter_amount);
        TextView mReason = (TextView) convertView.findViewById(R.id.transactionHistoryAdapter_reason);
        TextView previousBalanceTitle = (TextView) convertView.findViewById(R.id.transactionHistoryAdapter_previousBalanceTitle);
        TextView mPreviousBalnce = (TextView) convertView.findViewById(R.id.transactionHistoryAdapter_previousBalance);
        TextView currentBalanceTitle = (TextView) convertView.findViewById(R.id.transactionHistoryAdapter_currentBalanceTitle);
        TextView mCurrentBalance = (TextView) convertView.findViewById(R.id.transactionHistoryAdapter_currentBalance);
        TextView mDate = (TextView) convertView.findViewById(R.id.transactionHistoryAdapter_date);
        /********** Bind resource Id for group view End **********/

        int height = Constant.screeHeight;
        int width = Constant.screeWidth;

        Constant.printMsg("Alex checkkkk value>>> " + height +"  "+ width);

        LinearLayout.LayoutParams imageParama = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The status icon is square because both sides come from height; height 800 gives 24 x 24
        // px, with side margins of 3% of width.
        imageParama.height = (height * 3) / 100;
        imageParama.width = (height * 3) / 100;
        imageParama.setMargins(width * 3 / 100, height * 1 / 100, width * 3 / 100, 0);
        mstatusImageView.setLayoutParams(imageParama);

        FrameLayout.LayoutParams imagedDownParama = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The expand icon is a 4% of height square pinned to the end and centred vertically;
        // height 800 gives 32 x 32 px.
        imagedDownParama.height = (height * 4) / 100;
        imagedDownParama.width = (height * 4) / 100;
        imagedDownParama.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        imagedDownParama.setMargins(width * 3 / 100, height * 1 / 100, width * 8 / 100, 0);
        mExpandImageView.setLayoutParams(imagedDownParama);


        // FrameLayout params get the LinearLayout size constants; both inherit WRAP_CONTENT from
        // ViewGroup.LayoutParams, so the value is the same.
        FrameLayout.LayoutParams textamountParama = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mAmount.setLayoutParams(textamountParama);
        mAmount.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        // The bottom padding is half a percent of height in integer math: height 800 gives 400 /
        // 100 = 4 px.
        mAmount.setPadding(width * 1 / 100, height * 1 / 100, width * 1 / 100, ((height * 1) / 2) / 100);

        // One params object is shared by reason and date, so a change to it affects both views.
        LinearLayout.LayoutParams textParama = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mReason.setLayoutParams(textParama);
        mDate.setLayoutParams(textParama);
        mReason.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        mDate.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        mReason.setPadding(width * 1 / 100, ((height * 1) / 2) / 100, width * 1 / 100, ((height * 1) / 2) / 100);
        mDate.setPadding(width * 1 / 100, ((height * 1) / 2) / 100, width * 1 / 100, height * 1 / 100);


        LinearLayout.LayoutParams balaceParama = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Weight 1 on both balance views makes them split the row's spare width equally.
        balaceParama.weight = 1.0f;

        mCurrentBalance.setLayoutParams(balaceParama);
        mPreviousBalnce.setLayoutParams(balaceParama);

        mCurrentBalance.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        mPreviousBalnce.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        mCurrentBalance.setPadding(width * 1 / 100, ((height * 1) / 2) / 100, width * 3 / 100, ((height * 1) / 2) / 100);
        mPreviousBalnce.setPadding(width * 1 / 100, ((height * 1) / 2) / 100, width * 1 / 100, ((height * 1) / 2) / 100);

        // Same width ranges as the child rows, with the amount one step larger than the balances
        // and the date.
        if (width >= 600) {
            mAmount.setTextSize(15);
            mReason.setTextSize(11);
            mPreviousBalnce.setTextSize(13);
            mCurrentBalance.setTextSize(13);
            mDate.setTextSize(12);
        } else if (width > 501 && width < 600) {
            mAmount.setTextSize(14);
            mReason.setTextSize(10);
            mPreviousBalnce.setTextSize(12);
            mCurrentBalance.setTextSize(12);
            mDate.setTextSize(11);
        } else if (width > 260 && width < 502) {
            mAmount.setTextSize(13);
            mReason.setTextSize(9);
            mPreviousBalnce.setTextSize(11);
            mCurrentBalance.setTextSize(11);
            mDate.setTextSize(10);
        } else if (width <= 260) {
            mAmount.setTextSize(12);
            mReason.setTextSize(8);
            mPreviousBalnce.setTextSize(10);
            mCurrentBalance.setTextSize(10);
            mDate.setTextSize(9);
        }

        // The expand arrow shows only when there are details to open, so groups with no children
        // show no cue.
        if (transactionHistoryList.get(groupPosition).getTransactionHistoryDetailsList().size() > 0) {
            mExpandImageView.setVisibility(View.VISIBLE);
        } else {
            mExpandImageView.setVisibility(View.GONE);
        }

        // The selected state follows expansion, so a state-aware drawable can flip the arrow
        // without code here.
        mExpandImageView.setSelected(isExpanded);

        // In "Credit" mode only credit rows are filled; a non-credit row keeps the views exactly
        // as they came from inflation or recycling.
        if (message.equalsIgnoreCase("Credit")) {
            if (transactionHistoryList.get(groupPosition).getType().equalsIgnoreCase("credit")) {
                mAmount.setText("₹ " + transactionHistoryList.get(groupPosition).getAmount());
                mReason.setText(transactionHistoryList.get(groupPosition).getReason());
                mPreviousBalnce.setText("Previous Bal : ₹ " + transactionHistoryList.get(groupPosition).getPreviousBalance());
                mCurrentBalance.setText("Current Bal : ₹ " + transactionHistoryList.get(groupPosition).getCurrentBalance());
                mDate.setText(transactionHistoryList.get(groupPosition).getDate());
                // The status arrow is set as a background, and upward marks credit.
                mstatusImageView.setBackgroundResource(R.drawable.ic_arrow_upward);
            }
        } else if (message.equalsIgnoreCase("Debit")) {
            // In "Debit" mode the rule reverses: only debit rows are filled, each with a downward
            // arrow.
            if (transactionHistoryList.get(groupPosition).getType().equalsIgnoreCase("debit")) {
                mAmount.setText("₹ " + transactionHistoryList.get(groupPosition).getAmount());
                mReason.setText(transactionHistoryList.get(groupPosition).getReason());
                mPreviousBalnce.setText("Previous Bal : ₹ " + transactionHistoryList.get(groupPosition).getPreviousBalance());
                mCurrentBalance.setText("Current Bal : ₹ " + transactionHistoryList.get(groupPosition).getCurrentBalance());
                mDate.setText(transactionHistoryList.get(groupPosition).getDate());
                mstatusImageView.setBackgroundResource(R.drawable.ic_arrow_downward);
            }
        } else {
            mAmount.setText("₹ " + transactionHistoryList.get(groupPosition).getAmount());
            mReason.setText(transactionHistoryList.get(groupPosition).getReason());
            mPreviousBalnce.setText("Previous Bal : ₹ " + transactionHistoryList.get(groupPosition).getPreviousBalance());
            mCurrentBalance.setText("Current Bal : ₹ " + transactionHistoryList.get(groupPosition).getCurrentBalance());
            mDate.setText(transactionHistoryList.get(groupPosition).getDate());
            // With no filter, every row is filled; any type other than "credit", matched without
            // regard to case, gets the downward arrow.
            if (transactionHistoryList.get(groupPosition).getType().equalsIgnoreCase("credit")) {
                mstatusImageView.setBackgroundResource(R.drawable.ic_arrow_upward);
            } else {
                mstatusImageView.setBackgroundResource(R.drawable.ic_arrow_downward);
            }

        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False because ids are positions, as in getGroupId and getChildId.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Detail rows accept no taps; only groups respond, by expanding.
        return false;
    }

}
