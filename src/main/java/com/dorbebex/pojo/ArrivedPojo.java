/*
 * Pairs a booking status ID string with an ArrivedLocation object through get/set accessors, with
 * no logic of its own.
 */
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
     * This field is package-private, like bookingStatusID, so other classes in this package can
     * read and write both fields directly; it is null until set.
     */
    ArrivedLocation arrivedLocation;

    public ArrivedLocation getArrivedLocation() {
        return arrivedLocation;
    }

    public void setArrivedLocation(ArrivedLocation arrivedLocation) {
        this.arrivedLocation = arrivedLocation;
    }
}
