/*
 * Models one ongoing trip record as sixteen fields. It holds string ids and timestamps; nested
 * detail objects for the traveller, vehicle, device, booker, trip and completion; and string
 * arrays of cancellation and rejection entries. Every accessor stores or returns a field as it is,
 * so arrays and nested objects are shared with the caller rather than copied. toString joins all
 * sixteen fields in declaration order.
 */
package com.dorbebex.pojo;

public class OngoingTrips{

    private String passengerID;

    private TravelingPersonDetails travelingPersonDetails;

    private String bookingStatusID;

    private TripCompletionDetails tripCompletionDetails;

    /**
     * modifiedAt and createdAt are kept as raw strings; nothing here parses them or checks their
     * format.
     */
    private String modifiedAt;

    private VehichleDetails vehichleDetails;

    /**
     * The C-style array declaration is the same type as String[] cancellation, which is what the
     * accessors take and return.
     */
    private String cancellation[];

    /**
     * __v is a String here, while PastTrips and SUV hold a field of the same name as an int. Its
     * accessors get__v and set__v keep the underscores of the field name.
     */
    private String __v;

    private String rejection[];

    private String locationID;

    private DeviceDetails deviceDetails;

    /**
     * _id is reached through get_id and set_id, whereas PastTrips and SUV name the matching
     * accessors getId and setId.
     */
    private String _id;

    private String driverID;

    /**
     * createdAt is stored exactly as supplied, with no default value, so it reads null until set.
     */
    private String createdAt;

    private BookingBy bookingBy;

    private TripDetails tripDetails;

    public String getPassengerID ()
    {
        return passengerID;
    }

    public void setPassengerID (String passengerID)
    {
        this.passengerID = passengerID;
    }

    public TravelingPersonDetails getTravelingPersonDetails ()
    {
        return travelingPersonDetails;
    }

    public void setTravelingPersonDetails (TravelingPersonDetails travelingPersonDetails)
    {
        this.travelingPersonDetails = travelingPersonDetails;
    }

    public String getBookingStatusID ()
    {
        return bookingStatusID;
    }

    public void setBookingStatusID (String bookingStatusID)
    {
        this.bookingStatusID = bookingStatusID;
    }

    public TripCompletionDetails getTripCompletionDetails ()
    {
        return tripCompletionDetails;
    }

    public void setTripCompletionDetails (TripCompletionDetails tripCompletionDetails)
    {
        this.tripCompletionDetails = tripCompletionDetails;
    }

    public String getModifiedAt ()
    {
        return modifiedAt;
    }

    public void setModifiedAt (String modifiedAt)
    {
        this.modifiedAt = modifiedAt;
    }

    public VehichleDetails getVehichleDetails ()
    {
        return vehichleDetails;
    }

    public void setVehichleDetails (VehichleDetails vehichleDetails)
    {
        this.vehichleDetails = vehichleDetails;
    }

    public String[] getCancellation ()
    {
        return cancellation;
    }

    public void setCancellation (String[] cancellation)
    {
        this.cancellation = cancellation;
    }

    public String get__v ()
    {
        return __v;
    }

    public void set__v (String __v)
    {
        this.__v = __v;
    }

    public String[] getRejection ()
    {
        return rejection;
    }

    public void setRejection (String[] rejection)
    {
        this.rejection = rejection;
    }

    public String getLocationID ()
    {
        return locationID;
    }

    public void setLocationID (String locationID)
    {
        this.locationID = locationID;
    }

    public DeviceDetails getDeviceDetails ()
    {
        return deviceDetails;
    }

    public void setDeviceDetails (DeviceDetails deviceDetails)
    {
        this.deviceDetails = deviceDetails;
    }

    public String get_id ()
    {
        return _id;
    }

    public void set_id (String _id)
    {
        this._id = _id;
    }

    public String getDriverID ()
    {
        return driverID;
    }

    public void setDriverID (String driverID)
    {
        this.driverID = driverID;
    }

    public String getCreatedAt ()
    {
        return createdAt;
    }

    public void setCreatedAt (String createdAt)
    {
        this.createdAt = createdAt;
    }

    public BookingBy getBookingBy ()
    {
        return bookingBy;
    }

    public void setBookingBy (BookingBy bookingBy)
    {
        this.bookingBy = bookingBy;
    }

    public TripDetails getTripDetails ()
    {
        return tripDetails;
    }

    public void setTripDetails (TripDetails tripDetails)
    {
        this.tripDetails = tripDetails;
    }

    /**
     * Each field is appended by string concatenation, so any field that was never set appears as
     * the text null.
     */
    @Override
    public String toString()
    {
        // Arrays are concatenated directly, so cancellation and rejection show as the array's
        // type-and-hash text rather than their elements. Nested objects print through their own
        // toString.
        return "ClassPojo [passengerID = "+passengerID+", travelingPersonDetails = "+travelingPersonDetails+", bookingStatusID = "+bookingStatusID+", tripCompletionDetails = "+tripCompletionDetails+", modifiedAt = "+modifiedAt+", vehichleDetails = "+vehichleDetails+", cancellation = "+cancellation+", __v = "+__v+", rejection = "+rejection+", locationID = "+locationID+", deviceDetails = "+deviceDetails+", _id = "+_id+", driverID = "+driverID+", createdAt = "+createdAt+", bookingBy = "+bookingBy+", tripDetails = "+tripDetails+"]";
    }
}
