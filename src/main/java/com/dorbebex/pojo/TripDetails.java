/*
 * Holds the details of one trip through plain accessors: distance and duration, each as a string
 * beside its own units string, pickup and drop locations, a time, promotions and fare details.
 * UpcomingTrips carries one of these per booking. No setter checks or converts its input, so any
 * value, null included, is stored as given.
 */
package com.dorbebex.pojo;

public class TripDetails {
    /**
     * A number held as text that means nothing without distanceUnits, just as tripDuration means
     * nothing without tripDurationUnits.
     */
    private String distance;

    private PickupLocation pickupLocation;

    private DropLocation dropLocation;

    private String distanceUnits;

    /**
     * A yes/no flag kept as text rather than a boolean, so readers must compare strings;
     * isFutureBooking works the same way.
     */
    private String isPromoApplied;

    private String tripDuration;

    private String tripDurationUnits;

    private String isFutureBooking;

    private Promotions promotions;

    private Time time;

    private FareDetails fareDetails;

    public Time getTime() {
        return time;
    }

    public void setTime(Time time) {
        this.time = time;
    }

    public String getTripDuration() {
        return tripDuration;
    }

    public void setTripDuration(String tripDuration) {
        this.tripDuration = tripDuration;
    }

    public String getIsPromoApplied() {
        return isPromoApplied;
    }

    public void setIsPromoApplied(String isPromoApplied) {
        this.isPromoApplied = isPromoApplied;
    }

    public String getDistanceUnits() {
        return distanceUnits;
    }

    public void setDistanceUnits(String distanceUnits) {
        this.distanceUnits = distanceUnits;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public PickupLocation getPickupLocation() {
        return pickupLocation;
    }

    public void setPickupLocation(PickupLocation pickupLocation) {
        this.pickupLocation = pickupLocation;
    }

    public DropLocation getDropLocation() {
        return dropLocation;
    }

    public void setDropLocation(DropLocation dropLocation) {
        this.dropLocation = dropLocation;
    }

    public FareDetails getFareDetails() {
        return fareDetails;
    }

    public void setFareDetails(FareDetails fareDetails) {
        this.fareDetails = fareDetails;
    }

    public String getTripDurationUnits() {
        return tripDurationUnits;
    }

    public void setTripDurationUnits(String tripDurationUnits) {
        this.tripDurationUnits = tripDurationUnits;
    }

    public Promotions getPromotions() {
        return promotions;
    }

    public void setPromotions(Promotions promotions) {
        this.promotions = promotions;
    }

    public String getIsFutureBooking() {
        return isFutureBooking;
    }

    public void setIsFutureBooking(String isFutureBooking) {
        this.isFutureBooking = isFutureBooking;
    }

    @Override
    public String toString() {
        // Nested objects are printed through their own toString, so the text contains further
        // "ClassPojo [...]" blocks, and a null field prints as null.
        return "ClassPojo [tripDuration = " + tripDuration + ", isPromoApplied = " + isPromoApplied + ", distanceUnits = " + distanceUnits + ", distance = " + distance + ", pickupLocation = " + pickupLocation + ", dropLocation = " + dropLocation + ", fareDetails = " + fareDetails + ", tripDurationUnits = " + tripDurationUnits + ", promotions = " + promotions + ", isFutureBooking = " + isFutureBooking + ", tollCharges = ]";
    }
}
