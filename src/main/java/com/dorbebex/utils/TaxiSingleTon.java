/*
 * Lazily creates one process-wide holder for the trip-check data and the booking response, so
 * screens pass them through shared state instead of intents. Both fields start null. They stay set
 * until some caller replaces them, which AppTestBase does between tests.
 */
package com.dorbebex.utils;

import com.dorbebex.pojo.BookingResponceData;
import com.dorbebex.pojo.TripCheckPojo;

/**
 * Holds the booking the driver was offered or is driving, shared by the home and fare screens.
 */
public class TaxiSingleTon {

    private static TaxiSingleTon instance;
    private TripCheckPojo tripCheckData;
    private BookingResponceData bookingResponseData;

    /**
     * Only creation is synchronized. The getters and setters take no lock, so a value written on
     * one thread has no visibility guarantee on another.
     */
    public static synchronized TaxiSingleTon getInstance() {
        if (instance == null) {
            instance = new TaxiSingleTon();
        }
        return instance;
    }

    public TripCheckPojo getTripCheckData() {
        return tripCheckData;
    }

    public void setTripCheckData(TripCheckPojo tripCheckData) {
        this.tripCheckData = tripCheckData;
    }

    public BookingResponceData getBookingResponseData() {
        return bookingResponseData;
    }

    public void setBookingResponseData(BookingResponceData bookingResponseData) {
        this.bookingResponseData = bookingResponseData;
    }
}
