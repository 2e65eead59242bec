/*
 * Runs a wallet recharge in two stages. The driver picks a preset amount from the horizontal list
 * or types one; the text field alone holds the amount, shared statically with the adapter. Pay
 * checks for an amount and a connection, then posts the driver id and amount to
 * api/rechargeHistory through APIServiceTask, which answers through one of the two notify methods.
 * On success the returned record id is saved to the session and passed with the amount to PayU,
 * and this screen gives way to the result screen.
 */
package com.dorbebex.payment_gateway;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dorbebex.DorbeBexBaseActivity;
import com.dorbebex.R;
import com.dorbebex.networkmanager.APINames;
import com.dorbebex.networkmanager.APIServiceTask;
import com.dorbebex.networkmanager.IApiResponse;
import com.dorbebex.sessionmanager.SessionSave;
import com.dorbebex.utils.CommonMethods;
import com.dorbebex.utils.Constant;
import com.payu.payment.PayuPayment;
import com.payu.payuui.Activity.PaymentConstant;
import com.payu.payuui.Activity.SuccessFailureActivity;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Recharges the driver's wallet: a preset or typed amount; Pay creates the recharge record on the
 * server, hands the payment to PayU and opens SuccessFailureActivity, which sends the outcome
 * back to the server.
 */
public class PaymentGatewayActivity extends DorbeBexBaseActivity implements IApiResponse {

    /**
     * Static so that PaymentGatewayAdapter can copy a tapped amount into it.
     */
    static EditText mAmountEdit;
    private RecyclerView mAmountRecyclerView;
    private Button mPayButton;
    private PaymentGatewayAdapter paymentGatewayAdapter;
    /**
     * Presets as strings; the text watcher compares typed text with them exactly, so "500" matches
     * but "500.00" or " 500" does not.
     */
    private List<String> amountList = Arrays.asList("500", "1000", "2000");
    private CommonMethods commonMethods;
    /**
     * Kept from the tap so the success callback gives PayU the same trimmed amount that was sent
     * to the server.
     */
    private String amount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_gateway_activity);
        commonMethods = new CommonMethods(this);

        // The adapter's margins are shares of the screen width.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Constant.screeWidth = metrics.widthPixels;
        Constant.screeHeight = metrics.heightPixels;

        mAmountEdit = (EditText) findViewById(R.id.paymentGateway_amountEdit);
        mAmountRecyclerView = (RecyclerView) findViewById(R.id.paymentGateway_amountRecyclerView);
        mPayButton = (Button) findViewById(R.id.paymentGateway_payButton);

        paymentGatewayAdapter = new PaymentGatewayAdapter(amountList, this);
        mAmountRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAmountRecyclerView.setAdapter(paymentGatewayAdapter);

        mAmountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A typed amount that is none of the presets unchecks the preset.
                if (!amountList.contains(s.toString())) {
                    // Text equal to a preset leaves the selection alone, so a tapped preset, whose
                    // value is copied here, stays checked.
                    paymentGatewayAdapter.refresh();
                }
            }
        });

        mPayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePayment();
            }
        });
    }

    /**
     * Creates the recharge record on the server; its reply goes on to PayU.
     */
    private void initiatePayment() {
        // Trimmed first, so input of only spaces counts as empty.
        amount = mAmountEdit.getText().toString().trim();
        if (amount.isEmpty()) {
            commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.recharge_enter_amount)).show();
        } else if (!isOnline()) {
            commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.check_net_connection)).show();
        } else {
            JSONObject rechargeObject = new JSONObject();
            try {
                rechargeObject.put("driverID", SessionSave.getSession(SessionSave.USER_ID, this));
                // The amount goes out as the typed text, e.g. "1000", not as a number.
                rechargeObject.put("rechargeAmount", amount);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            showProgressDialog(this);
            // The reply arrives through notifyPositiveResponse or notifyNegativeResponse; the
            // progress dialog stays up until one of them hides it.
            new APIServiceTask(this, "POST", rechargeObject, APINames.RECHARGE_INITIATE, "api/rechargeHistory", this).execute();
        }
    }

    @Override
    public void notifyPositiveResponse(APINames requestType, String response) {
        hideProgressDialog();
        try {
            // The record id is read from data._id; a reply without it throws JSONException and
            // shows the generic error instead of starting the payment.
            String serverId = new JSONObject(response).getJSONObject("data").getString("_id");
            // SuccessFailureActivity sends the outcome for this record.
            SessionSave.saveSession(PaymentConstant.PAYMENT_INITIATE_ID, serverId, this);

            Intent intent = new Intent(this, SuccessFailureActivity.class);
            // The amount is the one kept from the tap, paired with the server's record id.
            intent.putExtra("base_payment_status", PayuPayment.pay(serverId, amount));
            startActivity(intent);
            // Closed so that back from the result screen does not return to this form.
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
            commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.something_went_wrong)).show();
        }
    }

    @Override
    public void notifyNegativeResponse(APINames requestType, String errorResponse) {
        hideProgressDialog();
        // The error text is shown as APIServiceTask passes it.
        commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), errorResponse).show();
    }
}
