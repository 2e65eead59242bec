/*
 * Holds the same seven fields as BookNowPojo, with identical accessors: passenger and location IDs
 * plus traveling-person, trip, vehicle, booking-by and device objects. Every field is null until
 * set, and nothing here validates or copies them.
 */
package com.dorbebex.pojo;

public class BookingLaterPojo {
    private String passengerID;

    private TravelingPersonDetails travelingPersonDetails;
    /**
     * tripDetails is declared beside travelingPersonDetails, but field order affects neither the
     * accessors nor toString, which lists it last.
     */
    private TripDetails tripDetails;

    private VehichleDetails vehichleDetails;

    private BookingBy bookingBy;

    private DeviceDetails deviceDetails;

    private String locationID;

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

    public VehichleDetails getVehichleDetails() {
        return vehichleDetails;
    }

    public void setVehichleDetails(VehichleDetails vehichleDetails) {
        this.vehichleDetails = vehichleDetails;
    }

    public BookingBy getBookingBy() {
        return bookingBy;
    }

    public void setBookingBy(BookingBy bookingBy) {
        this.bookingBy = bookingBy;
    }

    public DeviceDetails getDeviceDetails() {
        return deviceDetails;
    }

    public void setDeviceDetails(DeviceDetails deviceDetails) {
        this.deviceDetails = deviceDetails;
    }

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public TripDetails getTripDetails() {
        return tripDetails;
    }

    public void setTripDetails(TripDetails tripDetails) {
        this.tripDetails = tripDetails;
    }

    @Override
    public String toString() {
        // Produces text identical in form to BookNowPojo.toString, down to the ClassPojo prefix
        // and field order, so a log line cannot tell the two classes apart; null fields print as
        // null.
        return "ClassPojo [passengerID = "+passengerID+", travelingPersonDetails = "+travelingPersonDetails+", vehichleDetails = "+vehichleDetails+", bookingBy = "+bookingBy+", deviceDetails = "+deviceDetails+", locationID = "+locationID+", tripDetails = "+tripDetails+"]";
    }
}
