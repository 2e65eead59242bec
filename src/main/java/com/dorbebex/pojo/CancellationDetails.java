/*
 * Holds the same two charge rules as Cancellation, AfterBooking and AfterDriverArrival, plus a
 * boolean isApplicable. Data exposes it through getCancellationDetails.
 */
package com.dorbebex.pojo;

public class CancellationDetails {
    private AfterBooking afterBooking;

    public AfterBooking getAfterBooking() {
        return afterBooking;
    }

    public void setAfterBooking(AfterBooking afterBooking) {
        this.afterBooking = afterBooking;
    }

    public AfterDriverArrival getAfterDriverArrival() {
        return afterDriverArrival;
    }

    public void setAfterDriverArrival(AfterDriverArrival afterDriverArrival) {
        this.afterDriverArrival = afterDriverArrival;
    }

    /**
     * The boolean field defaults to false, so an instance whose setter never ran reads as not
     * applicable.
     */
    public boolean getIsApplicable() {
        return isApplicable;
    }

    public void setIsApplicable(boolean isApplicable) {
        this.isApplicable = isApplicable;
    }

    private AfterDriverArrival afterDriverArrival;

    private boolean isApplicable;
}
