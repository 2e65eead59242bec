/*
 * Bundles a booking status id with a StartedLocation, the same type TripCompletionDetails uses for
 * its start point. The package-private fields can also be reached directly from within this
 * package.
 */
package com.dorbebex.pojo;

public class PrepareTripStartPojo {

    String bookingStatusID;
    StartedLocation startedLocation;

    public String getBookingStatusID() {
        return bookingStatusID;
    }

    public void setBookingStatusID(String bookingStatusID) {
        this.bookingStatusID = bookingStatusID;
    }

    public StartedLocation getStartedLocation() {
        return startedLocation;
    }

    public void setStartedLocation(StartedLocation startedLocation) {
        this.startedLocation = startedLocation;
    }
}
