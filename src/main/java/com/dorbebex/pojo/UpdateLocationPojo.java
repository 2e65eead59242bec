/*
 * Holds a driver location update: a list of CurrentLocation points together with the driver status
 * ID, the booking ID and free-text comments, all stored as given through plain accessors.
 */
package com.dorbebex.pojo;

import java.util.List;

public class UpdateLocationPojo {

    /**
     * A list rather than one point, so one update can carry several positions; the getter hands
     * back the same list that was set.
     */
    private List<CurrentLocation> currentLocation;
    private String driverStatusID;
    private String bookingID;
    private String comments;

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getBookingID() {
        return bookingID;
    }

    public void setBookingID(String bookingID) {
        this.bookingID = bookingID;
    }

    public String getDriverStatusID() {
        return driverStatusID;
    }

    public void setDriverStatusID(String driverStatusID) {
        this.driverStatusID = driverStatusID;
    }


    public List<CurrentLocation> getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(List<CurrentLocation> currentLocation) {
        this.currentLocation = currentLocation;
    }

}
