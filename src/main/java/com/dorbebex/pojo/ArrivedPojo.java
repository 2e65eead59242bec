package com.dorbebex.pojo;

public class ArrivedPojo {
    String bookingStatusID;

    public String getBookingStatusID() {
        return bookingStatusID;
    }

    public void setBookingStatusID(String bookingStatusID) {
        this.bookingStatusID = bookingStatusID;
    }

    /**
     * The startedLocation getter and setter below read and write this arrivedLocation field.
     */
    ArrivedLocation arrivedLocation;

    public ArrivedLocation getStartedLocation() {
        return arrivedLocation;
    }

    public void setStartedLocation(ArrivedLocation startedLocation) {
        this.arrivedLocation = startedLocation;
    }
}
