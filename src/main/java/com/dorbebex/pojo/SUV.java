/*
 * Models one record that links a driverID and a vehicleID with a vehicleType string, a driver
 * status id, a CurrentLocation, DistanceDetails and string timestamps. The _id and __v fields are
 * read and written through getId/setId and getV/setV. No toString is defined, so printing an
 * instance gives Object's class-and-hash form.
 */
package com.dorbebex.pojo;

public class SUV{

    private String modifiedAt;

    private DistanceDetails distanceDetails;

    /**
     * locationUpdatedOn is a timestamp separate from modifiedAt, kept as a raw string with no
     * parsing.
     */
    private String locationUpdatedOn;

    private String driverStatusID;

    private String driverID;

    /**
     * Being a primitive int, the version reads 0 when it was never set.
     */
    private int __v;

    private String createdAt;

    /**
     * A single CurrentLocation here, whereas GoHomePojo holds a list of them.
     */
    private CurrentLocation currentLocation;

    private String vehicleID;

    /**
     * vehicleType is a free-form string; nothing in this class restricts its value.
     */
    private String vehicleType;

    private String _id;

    public DistanceDetails getDistanceDetails ()
    {
        return distanceDetails;
    }

    public void setDistanceDetails (DistanceDetails distanceDetails)
    {
        this.distanceDetails = distanceDetails;
    }

    public String getId ()
    {
        return _id;
    }

    public void setId (String _id)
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

    public String getDriverStatusID ()
    {
        return driverStatusID;
    }

    public void setDriverStatusID (String driverStatusID)
    {
        this.driverStatusID = driverStatusID;
    }

    public String getCreatedAt ()
    {
        return createdAt;
    }

    public void setCreatedAt (String createdAt)
    {
        this.createdAt = createdAt;
    }

    public int getV ()
    {
        return __v;
    }

    public void setV (int __v)
    {
        this.__v = __v;
    }

    public String getLocationUpdatedOn ()
    {
        return locationUpdatedOn;
    }

    public void setLocationUpdatedOn (String locationUpdatedOn)
    {
        this.locationUpdatedOn = locationUpdatedOn;
    }

    public String getVehicleID ()
    {
        return vehicleID;
    }

    public void setVehicleID (String vehicleID)
    {
        this.vehicleID = vehicleID;
    }

    public String getVehicleType ()
    {
        return vehicleType;
    }

    public void setVehicleType (String vehicleType)
    {
        this.vehicleType = vehicleType;
    }

    public String getModifiedAt ()
    {
        return modifiedAt;
    }

    public void setModifiedAt (String modifiedAt)
    {
        this.modifiedAt = modifiedAt;
    }

    public CurrentLocation getCurrentLocation ()
    {
        return currentLocation;
    }

    public void setCurrentLocation (CurrentLocation currentLocation)
    {
        this.currentLocation = currentLocation;
    }


}
