/*
 * Models one trip record made of string ids and timestamps, an int version counter, and nested
 * objects for vehicle, booker, traveller, driver, passenger, device and trip details. It also
 * holds a list of rejection strings and a list of Cancellation objects. Getters return the stored
 * references and setters replace them, with no copying or checks. Compared with OngoingTrips, it
 * adds driver and passenger details and types cancellation as a list of Cancellation objects
 * rather than a string array.
 */
package com.dorbebex.pojo;

import java.util.ArrayList;

public class PastTrips {

    private String modifiedAt;

    private String passengerID;

    private String bookingStatusID;
    /**
     * __v is a primitive int, so it defaults to 0 rather than null; it is reached through getV and
     * setV.
     */
    private int __v;

    /**
     * Fully qualified names such as this one refer to classes of this same package and resolve
     * exactly as the short names would.
     */
    private com.dorbebex.pojo.VehichleDetails vehichleDetails;

    /**
     * rejection is an ArrayList rather than an array. getRejection returns null until setRejection
     * is called, so iterating the result without a check can throw NullPointerException.
     */
    private ArrayList<String> rejection;

    private BookingBy bookingBy;

    private String locationID;

    private String _id;

    private com.dorbebex.pojo.TravelingPersonDetails travelingPersonDetails;

    private String createdAt;

    private DriverDetails driverDetails;

    private DeviceDetails deviceDetails;

    /**
     * Holds Cancellation objects rather than the plain strings that OngoingTrips keeps. The list
     * passed to setCancellation is stored by reference, so later changes to it are visible through
     * getCancellation.
     */
    private ArrayList<com.dorbebex.pojo.Cancellation> cancellation;

    private String driverID;

    private PassengerDetails passengerDetails;

    private TripDetails tripDetails;

    /**
     * getId and setId read and write the _id field; the accessor names drop the leading
     * underscore.
     */
    public String getId ()
    {
        return _id;
    }

    public void setId (String _id)
    {
        this._id = _id;
    }

    public String getLocationID ()
    {
        return locationID;
    }

    public void setLocationID (String locationID)
    {
        this.locationID = locationID;
    }

    public String getPassengerID ()
    {
        return passengerID;
    }

    public void setPassengerID (String passengerID)
    {
        this.passengerID = passengerID;
    }

    public String getCreatedAt ()
    {
        return createdAt;
    }

    public void setCreatedAt (String createdAt)
    {
        this.createdAt = createdAt;
    }

    public String getBookingStatusID ()
    {
        return bookingStatusID;
    }

    public void setBookingStatusID (String bookingStatusID)
    {
        this.bookingStatusID = bookingStatusID;
    }

    /**
     * Returns the primitive value, so a record whose version was never set reads as 0.
     */
    public int getV ()
    {
        return __v;
    }

    public void setV (int __v)
    {
        this.__v = __v;
    }

    public String getDriverID ()
    {
        return driverID;
    }

    public void setDriverID (String driverID)
    {
        this.driverID = driverID;
    }

    public String getModifiedAt ()
    {
        return modifiedAt;
    }

    public void setModifiedAt (String modifiedAt)
    {
        this.modifiedAt = modifiedAt;
    }

    public DeviceDetails getDeviceDetails ()
    {
        return deviceDetails;
    }

    public void setDeviceDetails (DeviceDetails deviceDetails)
    {
        this.deviceDetails = deviceDetails;
    }

    public ArrayList<com.dorbebex.pojo.Cancellation> getCancellation ()
    {
        return cancellation;
    }

    public void setCancellation (ArrayList<com.dorbebex.pojo.Cancellation> cancellation)
    {
        this.cancellation = cancellation;
    }

    public ArrayList<String> getRejection ()
    {
        return rejection;
    }

    public void setRejection (ArrayList<String> rejection)
    {
        this.rejection = rejection;
    }

    public BookingBy getBookingBy ()
    {
        return bookingBy;
    }

    public void setBookingBy (BookingBy bookingBy)
    {
        this.bookingBy = bookingBy;
    }

    public com.dorbebex.pojo.TravelingPersonDetails getTravelingPersonDetails ()
    {
        return travelingPersonDetails;
    }

    public void setTravelingPersonDetails (com.dorbebex.pojo.TravelingPersonDetails travelingPersonDetails)
    {
        this.travelingPersonDetails = travelingPersonDetails;
    }

    public com.dorbebex.pojo.VehichleDetails getVehichleDetails ()
    {
        return vehichleDetails;
    }

    public void setVehichleDetails (com.dorbebex.pojo.VehichleDetails vehichleDetails)
    {
        this.vehichleDetails = vehichleDetails;
    }

    public TripDetails getTripDetails ()
    {
        return tripDetails;
    }

    public void setTripDetails (TripDetails tripDetails)
    {
        this.tripDetails = tripDetails;
    }

    public DriverDetails getDriverDetails ()
    {
        return driverDetails;
    }

    public void setDriverDetails (DriverDetails driverDetails)
    {
        this.driverDetails = driverDetails;
    }

    public PassengerDetails getPassengerDetails ()
    {
        return passengerDetails;
    }

    public void setPassengerDetails (PassengerDetails passengerDetails)
    {
        this.passengerDetails = passengerDetails;
    }
}
