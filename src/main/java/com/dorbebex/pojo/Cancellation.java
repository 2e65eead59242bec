/*
 * Describes cancellation terms: two nested charge rules (AfterBooking and AfterDriverArrival), an
 * applicability flag, and string fields for the cancellation time, who cancelled, the reason, the
 * driver, a declined flag and an _id. Fields are declared between and after the accessors, but all
 * are plain private storage with no logic. FareDetails reaches it through getCancellation.
 */
package com.dorbebex.pojo;

public class Cancellation {
    private AfterBooking afterBooking;
    private String cancellationAt;

    public String getCancellationAt() {
        return cancellationAt;
    }

    public void setCancellationAt(String cancellationAt) {
        this.cancellationAt = cancellationAt;
    }

    /**
     * get_id and set_id keep the underscore, so bean-based tools that derive property names from
     * accessors see the property _id, not id.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCancellationBy() {
        return cancellationBy;
    }

    public void setCancellationBy(String cancellationBy) {
        this.cancellationBy = cancellationBy;
    }

    /**
     * isDeclined and isApplicable are strings here, not booleans, so callers compare text;
     * CancellationDetails holds isApplicable as a boolean instead.
     */
    public String getIsDeclined() {
        return isDeclined;
    }

    public void setIsDeclined(String isDeclined) {
        this.isDeclined = isDeclined;
    }

    public String getDriverID() {
        return driverID;
    }

    public void setDriverID(String driverID) {
        this.driverID = driverID;
    }

    public String getCancellationReason() {
        return cancellationReason;
    }

    public void setCancellationReason(String cancellationReason) {
        this.cancellationReason = cancellationReason;
    }

    private String _id;
    private String cancellationBy;
    private String isDeclined;
    private String driverID;
    private String cancellationReason;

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

    private AfterDriverArrival afterDriverArrival;

    public String getIsApplicable() {
        return isApplicable;
    }

    public void setIsApplicable(String isApplicable) {
        this.isApplicable = isApplicable;
    }

    private String isApplicable;
    /**
     * Reports only afterBooking, afterDriverArrival and isApplicable; the _id, reason, driver,
     * time and declined fields never appear in this text.
     */
    @Override
    public String toString() {
        return "ClassPojo [afterBooking = " + afterBooking + ", afterDriverArrival = " + afterDriverArrival + ", isApplicable = " + isApplicable + "]";
    }
}
