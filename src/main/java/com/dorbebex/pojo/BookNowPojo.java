/*
 * Carries the parts of a booking request: passenger and location IDs as strings, plus nested
 * traveling-person, vehicle, booking-by, device and trip objects. Every field is null until its
 * setter runs. The accessors store and return references as given, with no checks.
 */
package com.dorbebex.pojo;

public class BookNowPojo {
    private String passengerID;

    private TravelingPersonDetails travelingPersonDetails;

    /**
     * The type is spelled VehichleDetails, a separate type from the VehicleDetails used by
     * DriverConformationPojo, so keep this spelling when wiring this field.
     */
    private VehichleDetails vehichleDetails;

    private BookingBy bookingBy;

    private DeviceDetails deviceDetails;

    private String locationID;

    private TripDetails tripDetails;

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

    /**
     * Prints every field, with nested objects rendered through their own toString, so an unset
     * part appears as the text null. The ClassPojo prefix is shared with other classes in this
     * package, so a log line does not show which class produced it.
     */
    @Override
    public String toString() {
        return "ClassPojo [passengerID = "+passengerID+", travelingPersonDetails = "+travelingPersonDetails+", vehichleDetails = "+vehichleDetails+", bookingBy = "+bookingBy+", deviceDetails = "+deviceDetails+", locationID = "+locationID+", tripDetails = "+tripDetails+"]";
    }
}
