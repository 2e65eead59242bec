/*
 * Drives the wallet recharge from the home screen's recharge button, through the payment screen,
 * to the success or failure screen, and checks the recharges collection and the driver's
 * accountBalance in the Store. Before each test the record count and the balance are noted, so the
 * new record is read at index seeded and balance changes are measured from startBalance.
 * PayuPayment.setAnswer scripts the payment reply for a test, and it is cleared to null after each
 * test.
 */
package com.dorbebex;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorbebex.payment_gateway.PaymentGatewayActivity;
import com.google.gson.JsonObject;
import com.payu.payment.PayuPayment;
import com.payu.payuui.Activity.SuccessFailureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.List;

import backend.Json;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recharging the wallet from the home screen's recharge button. */
public class RechargeTest extends AppTestBase {

    /**
     * Number of recharge records before the test; onlyRecharge expects exactly one more and reads
     * it at this index.
     */
    private int seeded;
    /**
     * The driver's accountBalance before the test, the base for the unchanged and plus-1000
     * checks.
     */
    private double startBalance;

    @Before
    public void seeded() {
        seeded = Store.collection("recharges").size();
        startBalance = balance();
    }

    @After
    public void unpaid() {
        // With no answer set the payment comes back unpaid, as in the first test, so a success
        // answer must not carry over.
        PayuPayment.setAnswer(null);
    }

    @Test
    public void payUAnswersUnpaid_failureScreenAndRecordFailed() {
        PaymentGatewayActivity pay = openRecharge();
        // Preset 0 is checked by a click; typing 750 must then uncheck it, which shows only after
        // the list rebinds.
        RadioButton preset = preset(pay, 0);
        preset.performClick();
        assertTrue(preset(pay, 0).isChecked());
        // A typed amount replaces the chosen one and unchecks it.
        amountEdit(pay).setText("750");
        idleUntil("rebind", () -> !preset(pay, 0).isChecked());
        pay.findViewById(R.id.paymentGateway_payButton).performClick();

        // Paying finishes the payment screen and opens the result screen in its failure state.
        SuccessFailureActivity result = next(pay, SuccessFailureActivity.class);
        assertTrue(pay.isFinishing());
        assertEquals(View.VISIBLE, result.findViewById(R.id.successFailure_failureImage).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.successFailure_successImage).getVisibility());
        assertEquals("Transaction Failure", text(result, R.id.successFailure_textView));
        // The record holds the typed 750 and is marked Failure later, and the balance does not
        // change.
        JsonObject record = onlyRecharge();
        assertEquals(750, Json.num(record, "rechargeAmount"), 0.001);
        idleUntil("the record marked failed", () -> "Failure".equals(Json.str(record, "rechargeStatus")));
        assertEquals(startBalance, balance(), 0.001);
    }

    @Test
    public void paidRecharge_successScreenBalanceUpAndHomeReadsItAgain() {
        HomeScreenActivity home = logIn(PHONE, PASSWORD);
        // Home must first show the starting balance with two decimals, for example 2450.5 as
        // "2450.50".
        idleUntil("the first balance", () -> money(startBalance).equals(text(home, R.id.seekbar_value)));
        String[] paid = new String[2];
        // The scripted answer keeps the transaction id and amount handed to payment, and reports
        // success.
        PayuPayment.setAnswer((txnId, amount) -> {
            paid[0] = txnId;
            paid[1] = amount;
            return "success";
        });
        home.findViewById(R.id.rechargeButton).performClick();
        PaymentGatewayActivity pay = next(home, PaymentGatewayActivity.class);
        // Choosing preset 1 fills the amount field with 1000.
        preset(pay, 1).performClick();
        assertEquals("1000", amountEdit(pay).getText().toString());
        pay.findViewById(R.id.paymentGateway_payButton).performClick();

        SuccessFailureActivity result = next(pay, SuccessFailureActivity.class);
        assertEquals(View.VISIBLE, result.findViewById(R.id.successFailure_successImage).getVisibility());
        assertEquals("Transaction Success", text(result, R.id.successFailure_textView));
        JsonObject record = onlyRecharge();
        // The transaction id sent to payment is the recharge record's _id, and the amount goes as
        // the string "1000".
        assertEquals(Json.str(record, "_id"), paid[0]);
        assertEquals("1000", paid[1]);
        idleUntil("the record marked successful", () -> "Success".equals(Json.str(record, "rechargeStatus")));
        assertEquals(startBalance + 1000, balance(), 0.001);

        result.findViewById(R.id.successFailure_doneButton).performClick();
        assertTrue(result.isFinishing());
        // onResume is called on home directly, as returning to it would, and home must then read
        // the balance again and show startBalance + 1000.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        idleUntil("home to show the new balance", () -> money(startBalance + 1000).equals(text(home, R.id.seekbar_value)));
    }

    @Test
    public void refusedPayments_messageAndNothingPaid() {
        PaymentGatewayActivity pay = openRecharge();
        // Empty amount: refused on the screen.
        payAndExpect(pay, pay.getString(R.string.recharge_enter_amount));

        // The server refuses a zero amount: the failure is shown and the screen stays.
        amountEdit(pay).setText("0");
        payAndExpect(pay, "Please Try Again");

        // Offline: nothing is sent.
        shadowOf((ConnectivityManager) app.getSystemService(Activity.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        // With no default network active, the 500 attempt must show the connection message and
        // send nothing.
        amountEdit(pay).setText("500");
        payAndExpect(pay, pay.getString(R.string.check_net_connection));

        // None of the three attempts opened a screen, closed the payment screen or added a
        // recharge record.
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(pay.isFinishing());
        assertEquals(seeded, Store.collection("recharges").size());
    }

    private PaymentGatewayActivity openRecharge() {
        HomeScreenActivity home = logIn(PHONE, PASSWORD);
        home.findViewById(R.id.rechargeButton).performClick();
        return next(home, PaymentGatewayActivity.class);
    }

    private RadioButton preset(PaymentGatewayActivity pay, int position) {
        RecyclerView list = pay.findViewById(R.id.paymentGateway_amountRecyclerView);
        // Waits until the RecyclerView has a holder at this position, then returns its radio
        // button; a new lookup on each call picks up the rebound row.
        idleUntil("the preset amounts", () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.paymentAdapter_radioButton);
    }

    private static EditText amountEdit(Activity pay) {
        return pay.findViewById(R.id.paymentGateway_amountEdit);
    }


    /** Whether a snackbar on the screen shows text starting with this. */
    private static boolean snackbarShows(View view, String text) {
        // Looks through the view tree under view for the snackbar text view, and startsWith lets a
        // longer message match.
        return anyView(view, v -> v.getId() == R.id.snackbar_text && ((TextView) v).getText().toString().startsWith(text));
    }

    /** Pays, and waits for the message; the snackbar before it has timed out by then. */
    private void payAndExpect(PaymentGatewayActivity pay, String message) {
        // The 4000 ms advance lets an earlier snackbar time out first, so the match below comes
        // from this click.
        advance(4000);
        pay.findViewById(R.id.paymentGateway_payButton).performClick();
        idleUntil("the message " + message, () -> snackbarShows(pay.getWindow().getDecorView(), message));
    }

    /** The one record this test made. */
    private JsonObject onlyRecharge() {
        // Fails unless exactly one record was added, then reads it at index seeded, the position
        // just after the records that existed before the test.
        List<JsonObject> recharges = Store.collection("recharges").all();
        assertEquals(seeded + 1, recharges.size());
        return recharges.get(seeded);
    }

    private static String money(double amount) {
        // Two decimals in the default locale, the form that the home screen's seekbar_value text
        // is compared against.
        return String.format("%.2f", amount);
    }

    private static double balance() {
        // Reads accountBalance from the driver record whose id HomeTest holds as DRIVER_ID.
        return Json.num(Store.collection("drivers").byId("5e0f00000000000000000d01"), "accountBalance");
    }
}
