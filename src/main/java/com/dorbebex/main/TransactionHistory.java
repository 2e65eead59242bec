/*
 * Screen that loads the stored user's transaction history and shows it in an expandable list under
 * three tabs: all, credit and debit. onCreate sets up the views and tabs, then requests the list
 * of transaction status names. The transactions are requested only when that call succeeds, so
 * each one can be labelled by matching its status id. Each parsed transaction becomes one summary
 * object with its non-zero credit and debit lines as children, and it is added to the all list and
 * to either the credit or the debit list. Selecting a tab attaches a new adapter over the matching
 * list, and a failed request hides the list and shows a no-data message.
 */
package com.dorbebex.main;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dorbebex.R;
import com.dorbebex.DorbeBexApplication;
import com.dorbebex.DorbeBexBaseActivity;
import com.dorbebex.pojo.TransactionHistoryDetailsPojo;
import com.dorbebex.pojo.TransactionHistoryPojo;
import com.dorbebex.pojo.TransactionHistoryReasonPojo;
import com.dorbebex.utils.CommonMethods;
import com.dorbebex.utils.Constant;
import com.dorbebex.utils.DriverConfig;
import com.dorbebex.utils.FontHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity whose state lives in fields that the network callbacks write to: the reason lookup
 * list, the three transaction lists and the adapter currently attached to the expandable list.
 */
public class TransactionHistory extends DorbeBexBaseActivity {


    private RecyclerView mHistoryRecyclerView;
    private TextView mNoDataAlertTextView;
    private ExpandableListView mHistoryExpandableListView;
    private TextView mBackText;
    private TabLayout tabTransactionHistory;
    private SharedPreferences sharedPreferences;
    private CommonMethods commonMethods;
    /**
     * Replaced by a new instance on each tab selection. The history response notifies whichever
     * instance is attached when the data arrives.
     */
    private TransactionHistoryListAdapter transactionHistoryListAdapter;
    /**
     * Every parsed transaction in server order. The same objects also sit in the credit or debit
     * list, so a change to one object shows under both tabs.
     */
    private List<TransactionHistoryPojo> transactionHistoryList = new ArrayList<>();
    /**
     * Transactions whose server type string contains "credit".
     */
    private List<TransactionHistoryPojo> transactionHistoryListCredit = new ArrayList<>();
    /**
     * Every other transaction, including one with an empty or unrecognised type.
     */
    private List<TransactionHistoryPojo> transactionHistoryListDebit = new ArrayList<>();
    /**
     * Status id and name pairs from the reason request. These must be filled before
     * getTransactionHistory parses, because each transaction's label is looked up here.
     */
    private List<TransactionHistoryReasonPojo> transactionHistoryReasonList = new ArrayList<>();
    private static final String TAG = TransactionHistory.class.getName();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_history);
        ButterKnife.bind(this);
        commonMethods = new CommonMethods(this);
        sharedPreferences = getSharedPreferences(
                "driver_prefference", MODE_PRIVATE);
        // Must run before screenArrange and the tab code, which use the views it looks up.
        initialization();
        // Stores the screen width in Constant, which createTabIcons reads to size icons and
        // margins, so this call has to come first.
        screenArrange();
        // Three tabs are added before createTabIcons because it fetches them by index 0 to 2, and
        // getTabAt would return null for a missing tab.
        tabTransactionHistory.addTab(tabTransactionHistory.newTab());
        tabTransactionHistory.addTab(tabTransactionHistory.newTab());
        tabTransactionHistory.addTab(tabTransactionHistory.newTab());
        createTabIcons();
        // Reads the selected position rather than the tab argument. Position 0 shows the all list
        // with a dark grey indicator, 1 the credit list in green and 2 the debit list in red. The
        // indicator height of 6 is in pixels.
        tabTransactionHistory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tabTransactionHistory.getSelectedTabPosition() == 0) {
                    // The lists are not filtered here. The split was done while parsing, so
                    // switching tabs just wraps an existing list in a fresh adapter.
                    transactionHistoryListAdapter = new TransactionHistoryListAdapter(TransactionHistory.this,transactionHistoryList,"all");
                    mHistoryExpandableListView.setAdapter(transactionHistoryListAdapter);
                    transactionHistoryListAdapter.notifyDataSetChanged();
                    tabTransactionHistory.setSelectedTabIndicatorColor(getResources().getColor(R.color.dark_gray));
                    tabTransactionHistory.setSelectedTabIndicatorHeight(6);

                } else if (tabTransactionHistory.getSelectedTabPosition() == 1) {
                    transactionHistoryListAdapter = new TransactionHistoryListAdapter(TransactionHistory.this,transactionHistoryListCredit,"all");
                    mHistoryExpandableListView.setAdapter(transactionHistoryListAdapter);
                    transactionHistoryListAdapter.notifyDataSetChanged();
                    tabTransactionHistory.setSelectedTabIndicatorColor(getResources().getColor(R.color.green));
                    tabTransactionHistory.setSelectedTabIndicatorHeight(6);

                } else if (tabTransactionHistory.getSelectedTabPosition() == 2) {
                    transactionHistoryListAdapter = new TransactionHistoryListAdapter(TransactionHistory.this, transactionHistoryListDebit,"all");
                    mHistoryExpandableListView.setAdapter(transactionHistoryListAdapter);
                    transactionHistoryListAdapter.notifyDataSetChanged();
                    tabTransactionHistory.setSelectedTabIndicatorColor(getResources().getColor(R.color.red));
                    tabTransactionHistory.setSelectedTabIndicatorHeight(6);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Initial adapter over the all list, matching tab 0. It stays empty until the history
        // response fills the list and calls notifyDataSetChanged.
        transactionHistoryListAdapter = new TransactionHistoryListAdapter(this,transactionHistoryList,"all");
        mHistoryExpandableListView.setAdapter(transactionHistoryListAdapter);
        // Starts the request chain: reasons first, then the history from inside the reason
        // callback. The root view is only used to anchor error snackbars.
        getTransactionHistoryReason(getWindow().getDecorView().getRootView());
        mBackText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Keeps at most one group expanded by collapsing the previously opened one whenever
        // another group expands.
        mHistoryExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Holds -1 until the first group has been opened.
            int previousItem = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                Constant.printMsg("Dev check position>>>>>>>>>> "+groupPosition);
                // Example: open group 2 and then group 5, and group 2 is collapsed while
                // previousItem becomes 5. Re-expanding the same group skips the collapse.
                if(groupPosition != previousItem ) {
                    mHistoryExpandableListView.collapseGroup(previousItem);
                }
                previousItem = groupPosition;
            }
        });

    }


    /**
     * Looks up the views from activity_transaction_history that the rest of the class uses.
     */
    private void initialization() {
        tabTransactionHistory = (TabLayout) findViewById(R.id.tabTransactionHistory);
        mHistoryRecyclerView = (RecyclerView) findViewById(R.id.transactionHistoryRecyclerView);
        mHistoryExpandableListView = (ExpandableListView) findViewById(R.id.transactionHistoryExpandableListView);
        mNoDataAlertTextView = (TextView) findViewById(R.id.transactionHistory_noDataAlert);
        mBackText = (TextView) findViewById(R.id.slideImg);
        // Null indicators remove the default expand and collapse arrows from both groups and
        // children.
        mHistoryExpandableListView.setChildIndicator(null);
        mHistoryExpandableListView.setGroupIndicator(null);

    }

    /**
     * Multiplies the value by the display density and adds 0.5 before truncating, which rounds to
     * the nearest whole pixel for positive input. Example: 7 at density 1.5 gives 10.5 + 0.5 = 11.
     */
    public int GetDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }

    /**
     * Gives each of the three tabs a custom view of a label and an icon, sized from
     * Constant.screeWidth with integer percentages. The first tab uses larger icon parameters than
     * the other two.
     */
    private void createTabIcons() {
        LinearLayout.LayoutParams imageParama = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Example: at a width of 1080 px the first icon is 1080 * 8 / 100 = 86 px square, and the
        // margins are 54 px. Integer division drops the fraction.
        imageParama.width = (Constant.screeWidth * 8 / 100);
        imageParama.height = (Constant.screeWidth * 8 / 100);
        imageParama
                .setMargins((Constant.screeWidth * 5 / 100), (Constant.screeWidth * 5 / 100), 0,
                        (Constant.screeWidth * 5 / 100));
        LinearLayout.LayoutParams imageoneParama = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The credit and debit icons use 6 percent, which is 64 px at a width of 1080, so they
        // render smaller than the all icon.
        imageoneParama.width = (Constant.screeWidth * 6 / 100);
        imageoneParama.height = (Constant.screeWidth * 6 / 100);
        imageoneParama
                .setMargins((Constant.screeWidth * 5 / 100), (Constant.screeWidth * 5 / 100), 0,
                        (Constant.screeWidth * 5 / 100));
        // Each tab inflates its own custom_tab layout, since one view instance cannot be the
        // custom view of several tabs.
        LinearLayout ll1 = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.custom_tab, null);

        TextView tvOne = (TextView) ll1.findViewById(R.id.tvTabView);
        ImageView imgOne = (ImageView) ll1.findViewById(R.id.imgTabView);
        FontHelper.applyFont(this, tvOne);
        tvOne.setText("All");
        imgOne.setLayoutParams(imageParama);
        imgOne.setImageDrawable(getResources().getDrawable(R.drawable.ic_up_down_arrow));
        // Depends on the tabs already added in onCreate. With fewer than three tabs, getTabAt
        // returns null here or below.
        tabTransactionHistory.getTabAt(0).setCustomView(ll1);
        tabTransactionHistory.setSelectedTabIndicatorHeight(6);

        LinearLayout ll2 = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.custom_tab, null);

        TextView tvTwo = (TextView) ll2.findViewById(R.id.tvTabView);
        ImageView imgTwo = (ImageView) ll2.findViewById(R.id.imgTabView);
        FontHelper.applyFont(this, tvTwo);
        tvTwo.setText("Credit");
        imgTwo.setLayoutParams(imageoneParama);
        imgTwo.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_upward));
        tabTransactionHistory.getTabAt(1).setCustomView(ll2);

        LinearLayout ll3 = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.custom_tab, null);

        TextView tvThree = (TextView) ll3.findViewById(R.id.tvTabView);
        ImageView imgThree = (ImageView) ll3.findViewById(R.id.imgTabView);
        FontHelper.applyFont(this, tvThree);
        tvThree.setText("Debit");
        imgThree.setLayoutParams(imageoneParama);
        imgThree.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_downward));
        tabTransactionHistory.getTabAt(2).setCustomView(ll3);
    }



    /**
     * ButterKnife binding for the slideImg view, bound when ButterKnife.bind runs in onCreate.
     * onCreate also sets a click listener on that same view through mBackText.
     */
    @OnClick(R.id.slideImg)
    void onBackClickEarnings() {
        onBackPressed();
    }

    /**
     * Fetches the user's transactions and splits each into a summary with credit and debit detail
     * rows. It is called from the reason callback so that transactionHistoryReasonList is already
     * filled. The view argument only anchors error snackbars.
     */
    public void getTransactionHistory(final View view) {
        final ProgressDialog progress = commonMethods.createProgressDialog(
                TransactionHistory.this);
        progress.show();
        // The id and token are read once per call. The id is appended directly to the endpoint,
        // and the token is captured for getHeaders.
        final String userId = sharedPreferences.getString("user_id", "");
        final String token = sharedPreferences.getString("authorization_token", "");
        String url = DriverConfig.GET_TRANSACTION_HISTORY + userId;
        Constant.printMsg("history request URL......." + url);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Constant.printMsg("history of Get  response  ........" + response);
                // A null or empty object, JSON that fails isJSONValid, and any exception thrown
                // outside the item loop all lead to the same result: the list is hidden, the
                // no-data text is shown and a snackbar appears.
                if (response != null && response.length() > 0) {
                    try {
                        if (commonMethods.isJSONValid(response.toString())) {
                            String message = null, data = null;
                            try {
                                // optString returns an empty string for a missing key, so a
                                // missing data field reaches new JSONArray and fails inside its
                                // try. An empty list shows the no-data text.
                                message = response.optString("message");
                                data = response.optString("data");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // An empty data array takes the else branch and shows the no-data text
                            // without a snackbar.
                            if (message != null && data != null && !data.equals("[]")) {
                                try {
                                    JSONArray jsonArray = new JSONArray(data);
                                    // The credit and debit totals are reset for each transaction
                                    // so sums never carry over between items.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        double totalCreditAmount = 0.0;
                                        double totalDebitAmount = 0.0;
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        String transactionReferenceID = jsonObject.optString("transactionReferenceID");
                                        String transactionAmount = jsonObject.optString("transactionAmount");
                                        // The display date falls back from completed time to
                                        // initiated time to creation time, taking the first one
                                        // that is not empty.
                                        String transactiondate = jsonObject.optString("transactionCompletedAt");
                                        if (transactiondate.isEmpty()) {
                                            transactiondate = jsonObject.optString("transactionInitiatedAt");
                                        }
                                        if (transactiondate.isEmpty()) {
                                            transactiondate = jsonObject.optString("createdAt");
                                        }
                                        Constant.printMsg("Dev check optstring>>>>>>>"+transactiondate);
                                        String transactionType = jsonObject.optString("type");
                                        String transactionReasonId = jsonObject.optString("transactionStatusID");
                                        // Stays null unless the item has a uniqueTripID key. It is
                                        // copied to the summary and to every detail row.
                                        String  tripUniqueId=null;
                                        if (jsonObject.has("uniqueTripID")) {
                                            tripUniqueId = jsonObject.optString("uniqueTripID");
                                            System.out.println(TAG + " Unique trip id " + tripUniqueId);
                                        }
                                        String transactionReason = "";
                                        Constant.printMsg("Dev check reson id>>>>>>>>" + transactionReasonId);
                                        // Linear scan of the reason list with a case-insensitive
                                        // id match, where the first match wins. With no match the
                                        // reason stays empty and the summary label starts with " :
                                        // ".
                                        for (int k = 0; transactionHistoryReasonList.size() > k; k++) {
                                            if (transactionHistoryReasonList.get(k).getTransactionStatusID().equalsIgnoreCase(transactionReasonId)) {
                                                transactionReason = transactionHistoryReasonList.get(k).getStatusName();
                                                break;
                                            }

                                        }
                                        Constant.printMsg("Dev check reson reason>>>>>>>>" + transactionReason);


                                        // Converts the server's UTC timestamp to device-local time
                                        // for display. df parses the value as UTC, then formats it
                                        // in the default zone with the same pattern, so the
                                        // literal Z now marks local time. receivedFormat then
                                        // reads that back and dateFormat prints it. Example: 18:30
                                        // UTC on a device at UTC+5:30 becomes 00:00 on the
                                        // following day, shown as 12:00 AM.
                                        SimpleDateFormat receivedFormat;
                                        try {
                                            receivedFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                                            SimpleDateFormat dateFormat = new SimpleDateFormat("E, dd MMM yyyy hh:mm aa", Locale.US);
                                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                                            df.setTimeZone(TimeZone.getTimeZone("UTC"));
                                            Date date = null;
                                            try {
                                                // If parsing fails, date stays null and the format
                                                // call below throws. The outer catch then leaves
                                                // transactiondate as the raw server string.
                                                date = df.parse(transactiondate);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            // The zone switch on the same formatter is what shifts
                                            // the printed time into local time.
                                            df.setTimeZone(TimeZone.getDefault());
                                            String formattedDate = df.format(date);
                                            System.out.println("dev form date    " + formattedDate);
                                            transactiondate = dateFormat.format(receivedFormat.parse(formattedDate));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }


                                        // getJSONObject and getString throw when accountBalance,
                                        // opening or closing is missing. That exception leaves the
                                        // item loop, so later items are skipped while earlier ones
                                        // stay in the lists.
                                        String tempPreviousBalance = jsonObject.getJSONObject("accountBalance").getString("opening");
                                        String tempCurrentBalance = jsonObject.getJSONObject("accountBalance").getString("closing");
                                        List<TransactionHistoryDetailsPojo> transactionHistoryDetailsList = new ArrayList<>();
                                        JSONArray creditArray = jsonObject.getJSONArray("credit");
                                        // Each credit entry becomes a detail row. Every amount
                                        // counts toward the total, even when its row is dropped
                                        // below.
                                        for (int j = 0; creditArray.length() > j; j++) {
                                            String amount = creditArray.getJSONObject(j).getString("amount");
                                            TransactionHistoryDetailsPojo transactionHistoryDetailsPojo = new TransactionHistoryDetailsPojo();
                                            transactionHistoryDetailsPojo.setAmount(commonMethods.StringToDecimal(amount));
                                            transactionHistoryDetailsPojo.setType("credit");
                                            transactionHistoryDetailsPojo.setUniqueTripID(tripUniqueId);
                                            transactionHistoryDetailsPojo.setReason(creditArray.getJSONObject(j).getString("reason"));
                                            // Double.valueOf throws on a non-numeric amount, which
                                            // ends the item loop the same way a missing field
                                            // does.
                                            totalCreditAmount = totalCreditAmount + Double.valueOf(amount);
                                            // Only the exact string "0" is filtered out, so a
                                            // value such as "0.00" still produces a row.
                                            if(!amount.equalsIgnoreCase("0")){
                                                transactionHistoryDetailsList.add(transactionHistoryDetailsPojo);
                                            }

                                        }

                                        // Same handling as the credit loop, reading the debits key
                                        // and tagging the rows as debit.
                                        JSONArray debitsArray = jsonObject.getJSONArray("debits");
                                        for (int j = 0; debitsArray.length() > j; j++) {
                                            String amount = debitsArray.getJSONObject(j).getString("amount");
                                            TransactionHistoryDetailsPojo transactionHistoryDetailsPojo = new TransactionHistoryDetailsPojo();
                                            transactionHistoryDetailsPojo.setAmount(commonMethods.StringToDecimal(amount));
                                            transactionHistoryDetailsPojo.setType("debit");
                                            transactionHistoryDetailsPojo.setUniqueTripID(tripUniqueId);
                                            transactionHistoryDetailsPojo.setReason(debitsArray.getJSONObject(j).getString("reason"));
                                            totalDebitAmount = totalDebitAmount + Double.valueOf(amount);
                                            if(!amount.equalsIgnoreCase("0")) {
                                                transactionHistoryDetailsList.add(transactionHistoryDetailsPojo);
                                            }

                                        }

                                        TransactionHistoryPojo transactionHistoryPojo = new TransactionHistoryPojo();
                                        transactionHistoryPojo.setUniqueTripID(tripUniqueId);
                                        transactionHistoryPojo.setCurrentBalance(commonMethods.StringToDecimal(tempCurrentBalance));
                                        transactionHistoryPojo.setPreviousBalance(commonMethods.StringToDecimal(tempPreviousBalance));
                                        transactionHistoryPojo.setDate(transactiondate);
                                        // The label is the matched status name, then " : ", then
                                        // the reference id. For example, name N and reference R
                                        // give "N : R".
                                        transactionHistoryPojo.setReason(transactionReason + " : " + transactionReferenceID);
                                        transactionHistoryPojo.setTransactionHistoryDetailsList(transactionHistoryDetailsList);
                                        // The type test is a substring check, and everything not
                                        // containing "credit" is treated as debit. The shown
                                        // amount is the sum of the matching detail amounts. When
                                        // that sum is not positive, as with an empty array or all
                                        // zeros, the top-level transactionAmount is used instead.
                                        // Example: credits "10" and "5.5" give 15.5.
                                        if (transactionType.contains("credit")) {
                                            transactionHistoryPojo.setType("credit");
                                            if (totalCreditAmount > 0) {
                                                transactionHistoryPojo.setAmount(commonMethods.StringToDecimal(String.valueOf(totalCreditAmount)));
                                            } else {
                                                transactionHistoryPojo.setAmount(commonMethods.StringToDecimal(transactionAmount));
                                            }
                                            transactionHistoryListCredit.add(transactionHistoryPojo);

                                        } else {
                                            transactionHistoryPojo.setType("debit");
                                            if (totalDebitAmount > 0) {
                                                transactionHistoryPojo.setAmount(commonMethods.StringToDecimal(String.valueOf(totalDebitAmount)));
                                            } else {
                                                transactionHistoryPojo.setAmount(commonMethods.StringToDecimal(transactionAmount));
                                            }
                                            transactionHistoryListDebit.add(transactionHistoryPojo);
                                        }
                                        // Added to the all list after its typed list, so both
                                        // lists keep server order.
                                        transactionHistoryList.add(transactionHistoryPojo);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Notifies the adapter attached at this moment. If the user
                                // switched tabs during loading, that adapter wraps the list of
                                // that tab, which has also been filled.
                                transactionHistoryListAdapter.notifyDataSetChanged();
                            } else {
                                mHistoryExpandableListView.setVisibility(View.GONE);
                                mNoDataAlertTextView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mHistoryExpandableListView.setVisibility(View.GONE);
                            mNoDataAlertTextView.setVisibility(View.VISIBLE);
                            commonMethods.getRedSnackBar(view,
                                    getResources().getString(R.string.something_went_wrong)).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mHistoryExpandableListView.setVisibility(View.GONE);
                        mNoDataAlertTextView.setVisibility(View.VISIBLE);
                        commonMethods.getRedSnackBar(view,
                                getResources().getString(R.string.something_went_wrong)).show();
                    }

                } else {
                    mHistoryExpandableListView.setVisibility(View.GONE);
                    mNoDataAlertTextView.setVisibility(View.VISIBLE);

                    commonMethods.getRedSnackBar(view,
                            getResources().getString(R.string.something_went_wrong)).show();
                }
                // The dialog is dismissed after every success-path branch, including the ones that
                // show errors.
                progress.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors and timeouts, after the one retry, end here with the same no-data
                // state as a bad response.
                progress.dismiss();
                mHistoryExpandableListView.setVisibility(View.GONE);
                mNoDataAlertTextView.setVisibility(View.VISIBLE);
                Constant.printMsg("dev Error >>>>.>>>>>>>>>>>>>" + error);
                commonMethods.getRedSnackBar(view,
                        getResources().getString(R.string.something_went_wrong)).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + token);
                Constant.printMsg("dev header Called>>>>>>>");
                return headers;
            }
        };

        // Each call uses the app-wide request queue. The request times out after 10 s and is retried
        // once. Caching is off and any cached entry for the URL is dropped, so every call goes to
        // the server.
        RequestQueue requestQueue = DorbeBexApplication.getInstance().getRequestQueue();
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10000,
                1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjReq.setShouldCache(false);
        requestQueue.getCache().remove(url);
        requestQueue.add(jsonObjReq);

    }

    /**
     * Loads status id and name pairs into transactionHistoryReasonList, and then starts the
     * history request. The history is never requested when this call fails, so the screen stays on
     * the no-data message.
     */
    public void getTransactionHistoryReason(final View view) {
        final ProgressDialog progress = commonMethods.createProgressDialog(
                TransactionHistory.this);
        progress.show();
        final String token = sharedPreferences.getString("authorization_token", "");
        String url = DriverConfig.GET_TRANSACTION_HISTORY_REASON;
        Constant.printMsg("history reason URL......." + url);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Constant.printMsg("res[ponse of reason ........" + response);
                if (response != null && response.length() > 0) {
                    try {
                        if (commonMethods.isJSONValid(response.toString())) {
                            String message = null, data = null;
                            try {
                                message = response.optString("message");
                                data = response.optString("data");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // optString never returns null. A missing data key therefore yields an
                            // empty string, which makes new JSONArray throw, and the outer catch
                            // shows the no-data state.
                            if (message != null && data != null) {
                                JSONArray jsonArray = new JSONArray(data);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // getString throws on a missing statusName or
                                    // transactionStatusID, which abandons the whole reason list
                                    // and skips the history request.
                                    String statusName = jsonObject.getString("statusName");
                                    String transactionStatusID = jsonObject.getString("transactionStatusID");
                                    TransactionHistoryReasonPojo transactionHistoryReasonPojo = new TransactionHistoryReasonPojo();
                                    transactionHistoryReasonPojo.setStatusName(statusName);
                                    transactionHistoryReasonPojo.setTransactionStatusID(transactionStatusID);
                                    transactionHistoryReasonList.add(transactionHistoryReasonPojo);
                                    Constant.printMsg("Dev check statusName>>>>>>>>>>" + statusName);
                                }
                                // Reasons are loaded first so transactions can be labelled with them
                                getTransactionHistory(getWindow().getDecorView().getRootView());

                            } else {
                                mHistoryExpandableListView.setVisibility(View.GONE);
                                mNoDataAlertTextView.setVisibility(View.VISIBLE);
                                commonMethods.getRedSnackBar(view,
                                        getResources().getString(R.string.something_went_wrong)).show();
                            }


                        } else {
                            mHistoryExpandableListView.setVisibility(View.GONE);
                            mNoDataAlertTextView.setVisibility(View.VISIBLE);
                            commonMethods.getRedSnackBar(view,
                                    getResources().getString(R.string.something_went_wrong)).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mHistoryExpandableListView.setVisibility(View.GONE);
                        mNoDataAlertTextView.setVisibility(View.VISIBLE);
                        commonMethods.getRedSnackBar(view,
                                getResources().getString(R.string.something_went_wrong)).show();
                    }
                } else {
                    mHistoryExpandableListView.setVisibility(View.GONE);
                    mNoDataAlertTextView.setVisibility(View.VISIBLE);
                    commonMethods.getRedSnackBar(view,
                            getResources().getString(R.string.something_went_wrong)).show();
                }
                // Runs after getTransactionHistory has already shown its own progress dialog, so
                // only this call's dialog is closed here.
                progress.dismiss();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progress.dismiss();
                mHistoryExpandableListView.setVisibility(View.GONE);
                mNoDataAlertTextView.setVisibility(View.VISIBLE);
                Constant.printMsg("dev Error >>>>.>>>>>>>>>>>>>" + error);
                commonMethods.getRedSnackBar(view,
                        getResources().getString(R.string.something_went_wrong)).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + token);
                Constant.printMsg("dev header Called>>>>>>>");
                return headers;
            }
        };

        RequestQueue requestQueue = DorbeBexApplication.getInstance().getRequestQueue();
        // Same queue settings as the history request. With Volley's default backoff multiplier of
        // 1, the retry's timeout doubles to 20 s.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10000,
                1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjReq.setShouldCache(false);
        requestQueue.getCache().remove(url);
        requestQueue.add(jsonObjReq);

    }


    /**
     * Records the display size in the static Constant fields used by createTabIcons, then sets
     * margins and text size on the no-data text from the width.
     */
    private void screenArrange() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Constant.screeHeight = displayMetrics.heightPixels;
        Constant.screeWidth = displayMetrics.widthPixels;
        LinearLayout.LayoutParams noDataParama = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Example: a width of 1080 px gives a 54 px margin on each side.
        noDataParama.setMargins((Constant.screeWidth * 5 / 100), (Constant.screeWidth * 5 / 100),
                (Constant.screeWidth * 5 / 100), (Constant.screeWidth * 5 / 100));
        mNoDataAlertTextView.setLayoutParams(noDataParama);
        mNoDataAlertTextView.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        // The width bands are 600 and above, 502 to 599, 261 to 501, and 260 or less, so every
        // width gets one size. The values are in scaled pixels. Example: 1080 gives 14.
        if (Constant.screeWidth >= 600) {
            mNoDataAlertTextView.setTextSize(14.0f);
        } else if (Constant.screeWidth > 501 && Constant.screeWidth < 600) {
            mNoDataAlertTextView.setTextSize(12.0f);
        } else if (Constant.screeWidth > 260 && Constant.screeWidth < 502) {
            mNoDataAlertTextView.setTextSize(10.0f);
        } else if (Constant.screeWidth <= 260) {
            mNoDataAlertTextView.setTextSize(8.0f);
        }

    }


    /**
     * FragmentPagerAdapter backed by two parallel lists of fragments and titles.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        private ViewPagerAdapter(FragmentManager manager) {
            super(manager);

        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from the title list, which stays in step with the fragment list
            // because addFragment appends to both.
            return mFragmentTitleList.size();
        }

        /**
         * Appends the fragment and its title together so that one index refers to the matching
         * pair in both lists.
         */
        private void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }


}
