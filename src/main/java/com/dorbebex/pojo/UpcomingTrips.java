/*
 * Holds one booking as listed among upcoming trips: the passenger, driver, location and booking
 * status IDs, created and modified timestamps as strings, the cancellation and rejection arrays,
 * and nested objects for the vehicle, device, booker, trip, completion and travelling person. It
 * only stores and returns values, and no accessor parses, checks or copies them. The trip part is
 * a TripDetails with its own nested objects below it, so a whole booking forms one tree of these
 * objects.
 */
package com.dorbebex.pojo;

public class UpcomingTrips {
    /**
     * _id and __v keep their underscore key names, and their accessors follow them as get_id,
     * set_id, get__v and set__v.
     */
    private String __v;

    /**
     * Cancellation and rejection entries are kept as plain strings, one per array slot.
     */
    private String[] cancellation;

    private String modifiedAt;

    private VehichleDetails vehichleDetails;

    private String[] rejection;

    private String locationID;

    private DeviceDetails deviceDetails;

    private String _id;

    private String driverID;

    private String createdAt;

    /**
     * The booking status arrives as a string ID, not as a number or enum.
     */
    private String bookingStatusID;

    private BookingBy bookingBy;

    private TripDetails tripDetails;

    private TripCompletionDetails tripCompletionDetails;

    private TravelingPersonDetails travelingPersonDetails;

    private String passengerID;

    public String getPassengerID() {
        return passengerID;
    }

    public void setPassengerID(String passengerID) {
        this.passengerID = passengerID;
    }

    public TravelingPersonDetails getTravelingPersonDetails() {
        return travelingPersonDetails;
    }

    public void setTravelingPersonDetails(TravelingPersonDetails travelingPersonDetails) {
        this.travelingPersonDetails = travelingPersonDetails;
    }

    public String getBookingStatusID() {
        return bookingStatusID;
    }

    public void setBookingStatusID(String bookingStatusID) {
        this.bookingStatusID = bookingStatusID;
    }

    public TripCompletionDetails getTripCompletionDetails() {
        return tripCompletionDetails;
    }

    public void setTripCompletionDetails(TripCompletionDetails tripCompletionDetails) {
        this.tripCompletionDetails = tripCompletionDetails;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public VehichleDetails getVehichleDetails() {
        return vehichleDetails;
    }

    public void setVehichleDetails(VehichleDetails vehichleDetails) {
        this.vehichleDetails = vehichleDetails;
    }

    /**
     * Returns the stored array itself, so a caller that changes an element changes this booking
     * too; setCancellation likewise keeps the caller's array.
     */
    public String[] getCancellation() {
        return cancellation;
    }

    public void setCancellation(String[] cancellation) {
        this.cancellation = cancellation;
    }

    public String get__v() {
        return __v;
    }

    public void set__v(String __v) {
        this.__v = __v;
    }

    public String[] getRejection() {
        return rejection;
    }

    public void setRejection(String[] rejection) {
        this.rejection = rejection;
    }

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public DeviceDetails getDeviceDetails() {
        return deviceDetails;
    }

    public void setDeviceDetails(DeviceDetails deviceDetails) {
        this.deviceDetails = deviceDetails;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getDriverID() {
        return driverID;
    }

    public void setDriverID(String driverID) {
        this.driverID = driverID;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public BookingBy getBookingBy() {
        return bookingBy;
    }

    public void setBookingBy(BookingBy bookingBy) {
        this.bookingBy = bookingBy;
    }

    public TripDetails getTripDetails() {
        return tripDetails;
    }

    public void setTripDetails(TripDetails tripDetails) {
        this.tripDetails = tripDetails;
    }

    @Override
    public String toString() {
        // Lists the fields in a fixed order, starting with passengerID; nested objects print
        // through their own toString, and a null field prints as null.
        return "ClassPojo [passengerID = " + passengerID + ", travelingPersonDetails = " + travelingPersonDetails + ", bookingStatusID = " + bookingStatusID + ", tripCompletionDetails = " + tripCompletionDetails + ", modifiedAt = " + modifiedAt + ", vehichleDetails = " + vehichleDetails + ", cancellation = " + cancellation + ", __v = " + __v + ", rejection = " + rejection + ", locationID = " + locationID + ", deviceDetails = " + deviceDetails + ", _id = " + _id + ", driverID = " + driverID + ", createdAt = " + createdAt + ", bookingBy = " + bookingBy + ", tripDetails = " + tripDetails + "]";
    }
}
