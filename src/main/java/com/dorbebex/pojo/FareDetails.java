/*
 * Collects the fare figures for a trip: base fare, tax, subtotal, total, fixed amount, per-minute
 * and waiting fares, kmFare, minimum distance, discount, fare type and start/end times. It also
 * nests cancellation, peak-hour charge, fare-range distance and Others objects. Every money and
 * distance value except kmFare is a string, so nothing here computes a total or checks that
 * subTotal, tax and totalAmount agree. Fields are declared between the accessors in no particular
 * order, which has no effect.
 */
package com.dorbebex.pojo;

public class FareDetails {
    /**
     * Callers must parse these strings. For example, Double.parseDouble on "12.5" gives 12.5, but
     * on a field never set it throws NullPointerException, because the value is null.
     */
    private String baseFare;

    public String getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(String baseFare) {
        this.baseFare = baseFare;
    }

    /**
     * isFixed is a string flag rather than a boolean, and fixedAmount is only stored. No code in
     * this class chooses between fixedAmount and the rate fields.
     */
    public String getIsFixed() {
        return isFixed;
    }

    public void setIsFixed(String isFixed) {
        this.isFixed = isFixed;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    /**
     * Nests the full Cancellation object, whose AfterBooking and AfterDriverArrival hold int
     * amounts, unlike the string amounts here.
     */
    public Cancellation getCancellation() {
        return cancellation;
    }

    public void setCancellation(Cancellation cancellation) {
        this.cancellation = cancellation;
    }

    private String isFixed;
    private Cancellation cancellation;

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    private String tax;
    public String getFixedAmount() {
        return fixedAmount;
    }

    public void setFixedAmount(String fixedAmount) {
        this.fixedAmount = fixedAmount;
    }

    private String fixedAmount;

    public String getPerMinuteFare() {
        return perMinuteFare;
    }

    public void setPerMinuteFare(String perMinuteFare) {
        this.perMinuteFare = perMinuteFare;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    private String perMinuteFare;
    /**
     * startTime and endTime are plain strings; nothing derives a duration from them, so any
     * per-minute charge must be worked out by callers.
     */
    private String startTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    private String endTime;
    private FareRangeDistance fareRangeDistance;

    public FareRangeDistance getFareRangeDistance() {
        return fareRangeDistance;
    }

    public void setFareRangeDistance(FareRangeDistance fareRangeDistance) {
        this.fareRangeDistance = fareRangeDistance;
    }

    public String getFareType() {
        return fareType;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public String getWaitingFare() {
        return waitingFare;
    }

    public void setWaitingFare(String waitingFare) {
        this.waitingFare = waitingFare;
    }

    public String getMinimumDistance() {
        return minimumDistance;
    }

    public void setMinimumDistance(String minimumDistance) {
        this.minimumDistance = minimumDistance;
    }

    private String totalAmount;
    private String fareType;
    private String waitingFare;

    /**
     * kmFare is the one numeric rate. As a double it reads 0.0 when never set, while the string
     * fields read null, so callers must handle the two unset states differently.
     */
    public double getKmFare() {
        return kmFare;
    }

    public void setKmFare(double kmFare) {
        this.kmFare = kmFare;
    }

    private double kmFare;

    private String minimumDistance;
    private String discount;
    private PeakHourCharge peakHourCharge;

    public PeakHourCharge getPeakHourCharge() {
        return peakHourCharge;
    }

    public void setPeakHourCharge(PeakHourCharge peakHourCharge) {
        this.peakHourCharge = peakHourCharge;
    }

    private Others others;
    private String subTotal;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public Others getOthers() {
        return others;
    }

    public void setOthers(Others others) {
        this.others = others;
    }

    /**
     * The text covers baseFare through peakHourCharge but leaves out kmFare, startTime, endTime,
     * cancellation, fareRangeDistance and others, so logs show none of those.
     */
    @Override
    public String toString() {
        return "ClassPojo [baseFare = " + baseFare + ", isFixed = " + isFixed + ", tax = " + tax + ", subTotal = " + subTotal + ", fixedAmount = " + fixedAmount + ", perMinuteFare = " + perMinuteFare + ", totalAmount = " + totalAmount + ", fareType = " + fareType + ", waitingFare = " + waitingFare + ", minimumDistance = " + minimumDistance + ", discount = " + discount + ", peakHourCharge = " + peakHourCharge + "]";
    }

}
