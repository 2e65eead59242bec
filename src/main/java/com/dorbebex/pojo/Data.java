/*
 * A single flat holder for booking, trip, fare, cancellation, driver, passenger and vehicle
 * details, plus vehicle-category lists, trip history lists, driver balance thresholds and
 * configuration values such as booking radius, future-booking window and location range. Each
 * field is reached only through get/set pairs, or directly within the package for
 * tripCompletionDetails. Two fields, _id and __v, each back two accessor pairs. Nothing validates,
 * copies or derives values: getters return exactly the reference or primitive last stored, and
 * unset objects read as null.
 */
package com.dorbebex.pojo;

import java.util.ArrayList;

public class Data {
    /**
     * Package-private, unlike the other fields, so classes in com.dorbebex.pojo can read it
     * without the getter.
     */
    TripCompletionDetails tripCompletionDetails;
    private TripDetails tripDetails;
    /**
     * Two vehicle fields coexist: vehicleDetails uses the VehicleDetails type and vehichleDetails
     * the VehichleDetails type. They are independent, so setting one leaves the other null.
     */
    private VehicleDetails vehicleDetails;
    private String uniqueTripID;
    /**
     * The three driver balance thresholds are strings. Nothing here parses them or checks that
     * minimum, medium and high are in order, so callers must convert and compare them.
     */
    private String driverMinimumBalance;
    private String driverHighBalance;
    private String driverMediumBalance;
    private PassengerDetails passengerDetails;
    private VehichleDetails vehichleDetails;
    private DriverDetails driverDetails;
    private TravelingPersonDetails travelingPersonDetails;
    private String passengerID;
    private FareDetails fareDetails;
    private CancellationDetails cancellationDetails;

    /**
     * travelFareToBeCollected is a string, like the balances, so any arithmetic needs parsing
     * first; it is null until set.
     */
    public String getTravelFareToBeCollected() {
        return travelFareToBeCollected;
    }

    public void setTravelFareToBeCollected(String travelFareToBeCollected) {
        this.travelFareToBeCollected = travelFareToBeCollected;
    }

    public CancellationDetails getCancellationDetails() {
        return cancellationDetails;
    }

    public void setCancellationDetails(CancellationDetails cancellationDetails) {
        this.cancellationDetails = cancellationDetails;
    }

    public FareDetails getFareDetails ()
    {
        return fareDetails;
    }

    public void setFareDetails (FareDetails fareDetails)
    {
        this.fareDetails = fareDetails;
    }

    private TravelDetails travelDetails;
    private BookingRadiusLimit bookingRadiusLimit;
    private LocationDetails locationDetails;
    /**
     * The four vehicle-category lists all use element type SUV and start null explicitly, the same
     * as Java's default. A getter returns null, not an empty list, until its setter runs.
     */
    private ArrayList<SUV> suv= null;
    private ArrayList<SUV> mini= null;
    private ArrayList<SUV> sedan= null;
    private ArrayList<SUV> PACKAGE=null;
    private String message;
    /**
     * Held as a string with no unit attached here, so how to read it is left to callers.
     */
    private String acceptDeclineTimeLimit;
    private PeakHourData peakHourData;
    private String travelFareToBeCollected;

    public LocationDetails getLocationDetails() {
        return locationDetails;
    }

    public void setLocationDetails(LocationDetails locationDetails) {
        this.locationDetails = locationDetails;
    }

    public TravelDetails getTravelDetails() {
        return travelDetails;
    }

    public void setTravelDetails(TravelDetails travelDetails) {
        this.travelDetails = travelDetails;
    }

    public BookingRadiusLimit getBookingRadiusLimit() {
        return bookingRadiusLimit;
    }

    public void setBookingRadiusLimit(BookingRadiusLimit bookingRadiusLimit) {
        this.bookingRadiusLimit = bookingRadiusLimit;
    }

    public FutureBooking getFutureBooking() {
        return futureBooking;
    }

    public void setFutureBooking(FutureBooking futureBooking) {
        this.futureBooking = futureBooking;
    }

    /**
     * getV/setV and get__v/set__v both read and write the same __v field, so a write through
     * either pair changes what the other returns.
     */
    public String getV() {
        return __v;
    }

    public void setV(String __v) {
        this.__v = __v;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * The boolean getter has no is prefix; status defaults to false when never set.
     */
    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * defaultLocationRange reads 0 when never set, which cannot be told apart from a real zero
     * range.
     */
    public int getDefaultLocationRange() {
        return defaultLocationRange;
    }

    public void setDefaultLocationRange(int defaultLocationRange) {
        this.defaultLocationRange = defaultLocationRange;
    }

    /**
     * getId/setId and get_id/set_id share the single _id field declared further down, so either
     * pair sees the other's writes.
     */
    public String getId() {
        return _id;
    }

    public void setId(String _id) {
        this._id = _id;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the returned list
     * changes this object's contents.
     */
    public ArrayList<PastTrips> getPastTrips() {
        return pastTrips;
    }

    public void setPastTrips(ArrayList<PastTrips> pastTrips) {
        this.pastTrips = pastTrips;
    }

    /**
     * Field declarations are spread among the accessors; Java resolves them regardless of
     * position, so moving them changes nothing.
     */
    private FutureBooking futureBooking;
    private ArrayList<PastTrips> pastTrips;

    private int defaultLocationRange;
    private boolean status;
    private String createdBy;
    private String modifiedBy;

    private String __v;


    public ArrayList<PastTrips> getOngoingTrips() {
        return ongoingTrips;
    }

    public void setOngoingTrips(ArrayList<PastTrips> ongoingTrips) {
        this.ongoingTrips = ongoingTrips;
    }

    /**
     * ongoingTrips and upcomingTrips reuse the PastTrips element type, so one trip type serves the
     * past, ongoing and upcoming lists.
     */
    private ArrayList<PastTrips> ongoingTrips;
    private ArrayList<PastTrips> upcomingTrips;

    public ArrayList<PastTrips> getUpcomingTrips() {
        return upcomingTrips;
    }

    public void setUpcomingTrips(ArrayList<PastTrips> upcomingTrips) {
        this.upcomingTrips = upcomingTrips;
    }

    public DriverDetails getDriverDetails() {
        return driverDetails;
    }

    public void setDriverDetails(DriverDetails driverDetails) {
        this.driverDetails = driverDetails;
    }

    public String getBookingID() {
        return bookingID;
    }

    public void setBookingID(String bookingID) {
        this.bookingID = bookingID;
    }

    private String bookingID;

    public VehicleDetails getVehicleDetails() {
        return vehicleDetails;
    }

    public void setVehicleDetails(VehicleDetails vehicleDetails) {
        this.vehicleDetails = vehicleDetails;
    }

    public String getTripShareUrl() {
        return tripShareUrl;
    }

    public void setTripShareUrl(String tripShareUrl) {
        this.tripShareUrl = tripShareUrl;
    }

    private String tripShareUrl;

    public TripDetails getTripDetails() {
        return tripDetails;
    }

    public void setTripDetails(TripDetails tripDetails) {
        this.tripDetails = tripDetails;
    }

    private String _id;
    private BookingBy bookingBy;
    /**
     * createdAt and modifiedAt are kept as strings, so no date parsing or time-zone handling
     * happens in this class.
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    private String createdAt;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public BookingBy getBookingBy() {
        return bookingBy;
    }

    public void setBookingBy(BookingBy bookingBy) {
        this.bookingBy = bookingBy;
    }

    public DeviceDetails getDeviceDetails() {
        return deviceDetails;
    }

    public void setDeviceDetails(DeviceDetails deviceDetails) {
        this.deviceDetails = deviceDetails;
    }

    private DeviceDetails deviceDetails;
    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public String get__v() {
        return __v;
    }

    public void set__v(String __v) {
        this.__v = __v;
    }

    public VehichleDetails getVehichleDetails() {
        return vehichleDetails;
    }

    public void setVehichleDetails(VehichleDetails vehichleDetails) {
        this.vehichleDetails = vehichleDetails;
    }

    private String locationID;

    public String getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    private String modifiedAt;

    public String getBookingStatusID() {
        return bookingStatusID;
    }

    public void setBookingStatusID(String bookingStatusID) {
        this.bookingStatusID = bookingStatusID;
    }

    private String bookingStatusID;

    public String getPassengerID() {
        return passengerID;
    }

    public void setPassengerID(String passengerID) {
        this.passengerID = passengerID;
    }

    public TravelingPersonDetails getTravelingPersonDetails() {
        return travelingPersonDetails;
    }

    public void setTravelingPersonDetails(TravelingPersonDetails travelingPersonDetails) {
        this.travelingPersonDetails = travelingPersonDetails;
    }

    public String getUniqueTripID() {
        return uniqueTripID;
    }

    public void setUniqueTripID(String uniqueTripID) {
        this.uniqueTripID = uniqueTripID;
    }

    /**
     * These accessor names differ in case from their fields, such as getSUV for suv, and getsedan
     * next to setSEDAN. Bean-based tools derive property names from accessors, so renaming any of
     * them changes which property they map.
     */
    public ArrayList<SUV> getSUV() {
        return suv;
    }

    public void setSUV(ArrayList<SUV> SUV) {
        this.suv = SUV;
    }
    public ArrayList<SUV> getMINI() {
        return mini;
    }

    public void setMINI(ArrayList<SUV> MINI) {
        this.mini = MINI;
    }
    public ArrayList<SUV> getsedan() {
        return sedan;
    }

    public void setSEDAN(ArrayList<SUV> SEDAN) {
        this.sedan = SEDAN;
    }


    /**
     * PACKAGE keeps an upper-case field name that matches setPACKAGE and getPACKAGE.
     */
    public void setPACKAGE(ArrayList<SUV> PACKAGE) {
        this.PACKAGE = PACKAGE;
    }
    public ArrayList<SUV> getPACKAGE() {
        return PACKAGE;
    }

    public String getDriverMinimumBalance() {
        return driverMinimumBalance;
    }

    public void setDriverMinimumBalance(String driverMinimumBalance) {
        this.driverMinimumBalance = driverMinimumBalance;
    }

    public String getDriverHighBalance() {
        return driverHighBalance;
    }

    public void setDriverHighBalance(String driverHighBalance) {
        this.driverHighBalance = driverHighBalance;
    }

    public String getDriverMediumBalance() {
        return driverMediumBalance;
    }

    public void setDriverMediumBalance(String driverMediumBalance) {
        this.driverMediumBalance = driverMediumBalance;
    }
    public PassengerDetails getPassengerDetails() {
        return passengerDetails;
    }

    public void setPassengerDetails(PassengerDetails passengerDetails) {
        this.passengerDetails = passengerDetails;
    }

    /**
     * message is a free-text string stored beside the other fields; nothing here ties it to a
     * success or failure state.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAcceptDeclineTimeLimit() {
        return acceptDeclineTimeLimit;
    }

    public void setAcceptDeclineTimeLimit(String acceptDeclineTimeLimit) {
        this.acceptDeclineTimeLimit = acceptDeclineTimeLimit;
    }

    public PeakHourData getPeakHourData() {
        return peakHourData;
    }

    public void setPeakHourData(PeakHourData peakHourData) {
        this.peakHourData = peakHourData;
    }

    /**
     * Writes through setTripCompletionDetails and direct field writes from within the package
     * reach the same field, so this setter is not the only place it can change.
     */
    public TripCompletionDetails getTripCompletionDetails() {
        return tripCompletionDetails;
    }

    public void setTripCompletionDetails(TripCompletionDetails tripCompletionDetails) {
        this.tripCompletionDetails = tripCompletionDetails;
    }

}
