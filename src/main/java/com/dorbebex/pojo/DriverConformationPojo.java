/*
 * Groups a driver ID and DriverDetails with a VehicleDetails object, a booking ID and a booking
 * status ID. Each is a plain field with get/set accessors and is null until set.
 */
package com.dorbebex.pojo;

public class DriverConformationPojo {
    private String driverID;

    /**
     * Uses VehicleDetails, not the VehichleDetails type of the booking request classes.
     */
    private VehicleDetails vehicleDetails;

    private String bookingStatusID;

    private String bookingID;

    private DriverDetails driverDetails;

    public String getDriverID() {
        return driverID;
    }

    public void setDriverID(String driverID) {
        this.driverID = driverID;
    }

    public VehicleDetails getVehicleDetails() {
        return vehicleDetails;
    }

    public void setVehicleDetails(VehicleDetails vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

    public String getBookingStatusID() {
        return bookingStatusID;
    }

    public void setBookingStatusID(String bookingStatusID) {
        this.bookingStatusID = bookingStatusID;
    }

    public String getBookingID() {
        return bookingID;
    }

    public void setBookingID(String bookingID) {
        this.bookingID = bookingID;
    }

    public DriverDetails getDriverDetails() {
        return driverDetails;
    }

    public void setDriverDetails(DriverDetails driverDetails) {
        this.driverDetails = driverDetails;
    }

    /**
     * Lists vehicleDetails, bookingStatusID, bookingID and driverDetails but leaves out driverID.
     * Nested objects print through their own toString, and nulls print as null.
     */
    @Override
    public String toString() {
        return "ClassPojo [vehicleDetails = "+vehicleDetails+", bookingStatusID = "+bookingStatusID+", bookingID = "+bookingID+", driverDetails = "+driverDetails+"]";
    }
}
