/*
 * Carries the data of one SOS record: user, creator and booking ids, a location id and a unique
 * trip id as strings. It also holds nested PassengerDetails, DriverDetails and a PickupLocation
 * for where the record was created. The accessors pass references through unchanged, and toString
 * prints all eight fields in declaration order.
 */
package com.dorbebex.pojo;

public class SOSPojo {
    private String userID;

    private PassengerDetails passengerDetails;

    private String bookingID;

    private String createdBy;

    private String locationID;

    private DriverDetails driverDetails;

    /**
     * createdLocation reuses the PickupLocation type, so it has whatever shape a pickup point has
     * rather than a type of its own.
     */
    private PickupLocation createdLocation;

    /**
     * uniqueTripID is held alongside bookingID; nothing here links the two or checks that they
     * refer to the same trip.
     */
    private String uniqueTripID;

    public String getUserID ()
    {
        return userID;
    }

    public void setUserID (String userID)
    {
        this.userID = userID;
    }

    public PassengerDetails getPassengerDetails ()
    {
        return passengerDetails;
    }

    public void setPassengerDetails (PassengerDetails passengerDetails)
    {
        this.passengerDetails = passengerDetails;
    }

    public String getBookingID ()
    {
        return bookingID;
    }

    public void setBookingID (String bookingID)
    {
        this.bookingID = bookingID;
    }

    public String getCreatedBy ()
    {
        return createdBy;
    }

    public void setCreatedBy (String createdBy)
    {
        this.createdBy = createdBy;
    }

    public String getLocationID ()
    {
        return locationID;
    }

    public void setLocationID (String locationID)
    {
        this.locationID = locationID;
    }

    public DriverDetails getDriverDetails ()
    {
        return driverDetails;
    }

    public void setDriverDetails (DriverDetails driverDetails)
    {
        this.driverDetails = driverDetails;
    }

    public PickupLocation getCreatedLocation ()
    {
        return createdLocation;
    }

    public void setCreatedLocation (PickupLocation createdLocation)
    {
        this.createdLocation = createdLocation;
    }

    public String getUniqueTripID ()
    {
        return uniqueTripID;
    }

    public void setUniqueTripID (String uniqueTripID)
    {
        this.uniqueTripID = uniqueTripID;
    }

    /**
     * Nested objects are rendered through their own toString, and any field that was never set
     * prints as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [userID = "+userID+", passengerDetails = "+passengerDetails+", bookingID = "+bookingID+", createdBy = "+createdBy+", locationID = "+locationID+", driverDetails = "+driverDetails+", createdLocation = "+createdLocation+", uniqueTripID = "+uniqueTripID+"]";
    }
}
