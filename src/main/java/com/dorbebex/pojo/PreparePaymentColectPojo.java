/*
 * Pairs a booking status id with a payment-collected value, both strings. The fields are
 * package-private, so classes in this package can read or write them directly without going
 * through the accessors.
 */
package com.dorbebex.pojo;

public class PreparePaymentColectPojo {
    String bookingStatusID;
    String paymentCollected;

    public String getBookingStatusID() {
        return bookingStatusID;
    }

    public void setBookingStatusID(String bookingStatusID) {
        this.bookingStatusID = bookingStatusID;
    }

    public String getPaymentCollected() {
        return paymentCollected;
    }

    public void setPaymentCollected(String paymentCollected) {
        this.paymentCollected = paymentCollected;
    }
}
