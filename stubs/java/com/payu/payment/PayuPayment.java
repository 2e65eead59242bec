// Stand-in for PayU, the online payment service (its SDK and servers) that takes the driver's
// wallet recharge. PayU can't be had here, so this stand-in takes no money and always answers
// unpaid. Only a test may install another answer, with code that lies among the tests.
package com.payu.payment;

/**
 * Pays one recharge and answers its status text, "Success" or "Failure", as the success or failure
 * screen reads it.
 */
public final class PayuPayment {

    /** Decides how a payment ends. */
    public interface Answer {
        String pay(String txnId, String amount);
    }

    private static final Answer UNPAID = new Answer() {
        @Override
        public String pay(String txnId, String amount) {
            return "Failure";
        }
    };

    private static Answer answer = UNPAID;

    private PayuPayment() {
    }

    /** For tests only: null puts the unpaid answer back. */
    public static void setAnswer(Answer testAnswer) {
        answer = testAnswer == null ? UNPAID : testAnswer;
    }

    /** Pays amount (rupees, as typed) for the recharge record txnId. */
    public static String pay(String txnId, String amount) {
        return answer.pay(txnId, amount);
    }
}
