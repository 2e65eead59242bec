/*
 * Holds one booking entry of the trip history reply as plain fields with getters and setters,
 * grouping its details into nested TripHistoryModel types. TripHistoryAdapter reads the id,
 * createdAt, bookingStatusID, tripDetails, tripCompletionDetails and passengerDetails to render
 * each row and decide where a tap leads.
 */
package com.dorbebex.triphistory;

import java.util.ArrayList;

public class TripPastBookingModel
{

    /**
     * Booking id. The adapter sends it to DriverTripDetails as trip_booking_id, or returns it as
     * the OnGoing result.
     */
    private String Id;
    private String locationID;
    private String passengerID;
    /**
     * Creation time as a UTC string ending in a literal Z. The adapter parses it with the pattern
     * yyyy-MM-dd'T'HH:mm:ss.SSS'Z' and shows an empty date when it does not match.
     */
    private String createdAt;
    /**
     * Status code kept as a string. It must be non-null, because the adapter calls
     * equalsIgnoreCase on it, and often trim, for every row.
     */
    private String bookingStatusID;
    private String driverID;
    private TripHistoryModel.VehichleDetails vehichleDetails;
    private TripHistoryModel.DeviceDetails deviceDetails;
    private TripHistoryModel.TravelingPersonDetails travelingPersonDetails;
    /**
     * Booked trip data. The adapter reads its fare details for the price and its pickup and drop
     * locations as fallbacks, so it expects this block to be present.
     */
    private TripHistoryModel.TripDetails tripDetails;
    /**
     * May be null, in which case the adapter shows the default profile image.
     */
    private TripHistoryModel.PassengerDetails passengerDetails;
    private TripHistoryModel.DriverDetails driverDetails;
    /**
     * Public unlike the other fields, so it can be read or set directly as well as through its
     * accessors.
     */
    public String uniqueTripID;
    /**
     * Actual pickup and drop locations, which the adapter prefers over tripDetails for statuses
     * other than 6 and 7. It may be null.
     */
    private TripHistoryModel.TripCompletionDetails tripCompletionDetails;
    /**
     * setCancellation stores the given list itself, so later changes to that list show through
     * getCancellation.
     */
    private ArrayList <TripHistoryModel.Cancellation> cancellation;

    public String getId()
    {
        return Id;
    }

    public void setId(String Id)
    {
        this.Id = Id;
    }

    public String getLocationID()
    {
        return locationID;
    }

    public void setLocationID(String locationID)
    {
        this.locationID = locationID;
    }

    public String getPassengerID()
    {
        return passengerID;
    }

    public void setPassengerID(String passengerID)
    {
        this.passengerID = passengerID;
    }

    public String getCreatedAt()
    {
        return createdAt;
    }

    public void setCreatedAt(String createdAt)
    {
        this.createdAt = createdAt;
    }

    public String getBookingStatusID()
    {
        return bookingStatusID;
    }

    public void setBookingStatusID(String bookingStatusID)
    {
        this.bookingStatusID = bookingStatusID;
    }

    public String getDriverID()
    {
        return driverID;
    }

    public void setDriverID(String driverID)
    {
        this.driverID = driverID;
    }

    public TripHistoryModel.VehichleDetails getVehichleDetails()
    {
        return vehichleDetails;
    }

    public void setVehichleDetails(TripHistoryModel.VehichleDetails vehichleDetails)
    {
        this.vehichleDetails = vehichleDetails;
    }

    public TripHistoryModel.DeviceDetails getDeviceDetails()
    {
        return deviceDetails;
    }

    public void setDeviceDetails(TripHistoryModel.DeviceDetails deviceDetails)
    {
        this.deviceDetails = deviceDetails;
    }

    public ArrayList<TripHistoryModel.Cancellation> getCancellation()
    {
        return cancellation;
    }

    public void setCancellation(ArrayList<TripHistoryModel.Cancellation> cancellation)
    {
        this.cancellation = cancellation;
    }

    public TripHistoryModel.TravelingPersonDetails getTravelingPersonDetails()
    {
        return travelingPersonDetails;
    }

    public void setTravelingPersonDetails(TripHistoryModel.TravelingPersonDetails travelingPersonDetails)
    {
        this.travelingPersonDetails = travelingPersonDetails;
    }

    public TripHistoryModel.TripCompletionDetails getTripCompletionDetails()
    {
        return tripCompletionDetails;
    }

    public void setTripCompletionDetails(TripHistoryModel.TripCompletionDetails tripCompletionDetails)
    {
        this.tripCompletionDetails = tripCompletionDetails;
    }

    public TripHistoryModel.TripDetails getTripDetails()
    {
        return tripDetails;
    }

    public void setTripDetails(TripHistoryModel.TripDetails tripDetails)
    {
        this.tripDetails = tripDetails;
    }

    public TripHistoryModel.PassengerDetails getPassengerDetails()
    {
        return passengerDetails;
    }

    public void setPassengerDetails(TripHistoryModel.PassengerDetails passengerDetails)
    {
        this.passengerDetails = passengerDetails;
    }

    public TripHistoryModel.DriverDetails getDriverDetails()
    {
        return driverDetails;
    }

    public void setDriverDetails(TripHistoryModel.DriverDetails driverDetails)
    {
        this.driverDetails = driverDetails;
    }

    public String getUniqueTripID()
    {
        return uniqueTripID;
    }

    public void setUniqueTripID(String uniqueTripID)
    {
        this.uniqueTripID = uniqueTripID;
    }
}
