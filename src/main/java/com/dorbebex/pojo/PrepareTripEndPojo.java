/*
 * Bundles a booking status id, a waiting time in seconds kept as a string, and a DropLocation. The
 * fields are package-private, so code in the same package can reach them without the accessors.
 */
package com.dorbebex.pojo;

public class PrepareTripEndPojo {

    String bookingStatusID;
    String waitingSecs;
    /**
     * Typed DropLocation, whereas TripCompletionDetails holds its drop point as a DroppedLocation,
     * which is a different class.
     */
    DropLocation droppedLocation;


    public String getWaitingSecs() {
        return waitingSecs;
    }

    public void setWaitingSecs(String waitingSecs) {
        this.waitingSecs = waitingSecs;
    }

    public String getBookingStatusID() {
        return bookingStatusID;
    }

    public void setBookingStatusID(String bookingStatusID) {
        this.bookingStatusID = bookingStatusID;
    }

    public DropLocation getDroppedLocation() {
        return droppedLocation;
    }

    public void setDroppedLocation(DropLocation droppedLocation) {
        this.droppedLocation = droppedLocation;
    }


}
