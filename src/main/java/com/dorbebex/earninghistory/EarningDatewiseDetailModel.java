/*
 * Holds an earnings-history response as a tree of plain mutable objects that only store and return
 * fields. The outer object carries an int status, a message and one EarningHistoryData. That data
 * object holds summary totals, three breakdown objects, a list of per-date earnings and a list of
 * trips. Each trip in turn nests device, booking, passenger, rating, vehicle, completion and fare
 * objects. Every nested type is a non-static inner class, so each instance is tied to an enclosing
 * EarningDatewiseDetailModel. No setter checks or copies its argument and no getter copies its
 * result, so callers share the stored references and must expect null at any level.
 */
package com.dorbebex.earninghistory;

import java.util.ArrayList;

/**
 * Top-level envelope for the whole tree. Because the nested types are declared without static,
 * outside code cannot write new TripsList(); it needs an instance of this class, as in model.new
 * TripsList(), and each nested object keeps a hidden reference to that instance.
 */
public class EarningDatewiseDetailModel {

    /**
     * Left unset, this int reads as 0, so a caller cannot tell a missing status from an explicit
     * zero. TripsList has a boolean field with the same name, and the two are unrelated.
     */
    private int status;
    /**
     * Null until setData is called. A chain such as
     * getData().getTripsList().get(0).getTripDetails().getFareDetails().getOthers().getGstAmount()
     * can throw NullPointerException at any link, so check each step.
     */
    private EarningHistoryData data;
    /**
     * Free text with no format rules in this class; null when never set.
     */
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored object itself, so any setter called on the result changes what every
     * other holder of this model sees.
     */
    public EarningHistoryData getData() {
        return data;
    }

    /**
     * Stores the reference as given, null included; later changes the caller makes to that object
     * show through this model.
     */
    public void setData(EarningHistoryData data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Summary and detail of earnings for one response. The three totals are Strings, so any
     * arithmetic needs parsing first: Double.parseDouble("120.50") yields 120.5, while a null
     * value throws NullPointerException and a non-numeric one throws NumberFormatException. The
     * per-date rows, by contrast, keep their amount as a double.
     */
    public class EarningHistoryData{

        /**
         * Kept as text exactly as set; this class applies no rounding or currency format.
         */
        private String overallEarnings;
        private String overallDeduction;
        private String tripEarnings;
        /**
         * The breakdown objects below are separate inner types. Nothing here sums their parts or
         * checks them against overallEarnings or overallDeduction, so those totals may disagree
         * with the breakdowns without any error.
         */
        private OtherEarnings otherEarnings;
        private TripDeductions tripDeductions;
        private OtherDeductions otherDeductions;
        /**
         * This field is read and written only through getDateWise and setDateWise, so the accessor
         * names do not match the field name. Renaming either side needs both updated together.
         */
        private ArrayList<DateWise> dateWiseSplitUp;
        /**
         * Holds one TripsList object per trip. It may be null or empty; code that indexes into it
         * must check size first or risk IndexOutOfBoundsException.
         */
        private ArrayList<TripsList> tripsList;

        public String getOverallEarnings() {
            return overallEarnings;
        }

        public void setOverallEarnings(String overallEarnings) {
            this.overallEarnings = overallEarnings;
        }

        public String getOverallDeduction() {
            return overallDeduction;
        }

        public void setOverallDeduction(String overallDeduction) {
            this.overallDeduction = overallDeduction;
        }

        public String getTripEarnings() {
            return tripEarnings;
        }

        public void setTripEarnings(String tripEarnings) {
            this.tripEarnings = tripEarnings;
        }

        /**
         * Returns the live list, not a copy. Adding or removing rows through the result changes
         * this object, and the result is null if setDateWise was never called.
         */
        public ArrayList<DateWise> getDateWise() {
            return dateWiseSplitUp;
        }

        /**
         * Keeps the caller's list reference, so later edits the caller makes to that list also
         * appear here.
         */
        public void setDateWise(ArrayList<DateWise> dateWise) {
            this.dateWiseSplitUp = dateWise;
        }

        public OtherEarnings getOtherEarnings() {
            return otherEarnings;
        }

        public void setOtherEarnings(OtherEarnings otherEarnings) {
            this.otherEarnings = otherEarnings;
        }

        public TripDeductions getTripDeductions() {
            return tripDeductions;
        }

        public void setTripDeductions(TripDeductions tripDeductions) {
            this.tripDeductions = tripDeductions;
        }

        public OtherDeductions getOtherDeductions() {
            return otherDeductions;
        }

        public void setOtherDeductions(OtherDeductions otherDeductions) {
            this.otherDeductions = otherDeductions;
        }

        /**
         * Same sharing rule as getDateWise: the returned list is the stored one, and it is null
         * when never set.
         */
        public ArrayList<TripsList> getTripsList() {
            return tripsList;
        }

        public void setTripsList(ArrayList<TripsList> tripsList) {
            this.tripsList = tripsList;
        }
    }

    /**
     * Three extra earning amounts, each a String that must be parsed before use; none is combined
     * with tripEarnings here.
     */
    public class OtherEarnings{

        private String referralReward;
        private String promotional;
        private String kmBasedBonus;

        public String getKmBasedBonus() {
            return kmBasedBonus;
        }

        public void setKmBasedBonus(String kmBasedBonus) {
            this.kmBasedBonus = kmBasedBonus;
        }

        public String getReferralReward() {
            return referralReward;
        }

        public void setReferralReward(String referralReward) {
            this.referralReward = referralReward;
        }

        /**
         * getPromotinal and setPromotinal read and write the field promotional. The accessor
         * spelling differs from the field by one letter, so a text search for either spelling
         * finds only one side.
         */
        public String getPromotinal() {
            return promotional;
        }

        public void setPromotinal(String promotinal) {
            this.promotional = promotinal;
        }
    }

    /**
     * Three deduction amounts as Strings. FareDetails.Others has fields with similar names per
     * trip, but no code in this file links or totals them against these.
     */
    public class TripDeductions{

        private String tripDeduction;
        private String commissionDeduction;
        private String gstDeduction;

        /**
         * gstDeduction is null until set; parse before comparing or adding.
         */
        public String getGstDeduction() {
            return gstDeduction;
        }

        public void setGstDeduction(String gstDeduction) {
            this.gstDeduction = gstDeduction;
        }

        public String getCommissionDeduction() {
            return commissionDeduction;
        }

        public void setCommissionDeduction(String commissionDeduction) {
            this.commissionDeduction = commissionDeduction;
        }

        public String getTripDeduction() {
            return tripDeduction;
        }

        public void setTripDeduction(String tripDeduction) {
            this.tripDeduction = tripDeduction;
        }
    }

    /**
     * Two fee amounts held as text; parse before any sum, because string concatenation of "10" and
     * "5" gives "105", not 15.
     */
    public class OtherDeductions{

        private String mobileRentFee;
        private String cancellationFee;

        public String getMobileRentFee() {
            return mobileRentFee;
        }

        public void setMobileRentFee(String mobileRentFee) {
            this.mobileRentFee = mobileRentFee;
        }

        public String getCancellationFee() {
            return cancellationFee;
        }

        public void setCancellationFee(String cancellationFee) {
            this.cancellationFee = cancellationFee;
        }
    }

    /**
     * One row of the date-wise split. The date stays a String whose format this class does not
     * fix, while earnings is a double. An unset earnings value reads as 0.0, which looks the same
     * as a real zero.
     */
    public class DateWise{

        private String date;
        private double earnings;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * Returns the primitive value directly; summing rows of 100.0 and 250.5 gives 350.5, with
         * the usual double rounding on values that binary cannot represent exactly.
         */
        public double getEarnings() {
            return earnings;
        }

        public void setEarnings(double earnings) {
            this.earnings = earnings;
        }
    }

    /**
     * Record of one trip in EarningHistoryData's tripsList. It mixes plain identifier strings with
     * seven nested objects, any of which may be null when not set.
     */
    public class TripsList{

        private String locationID;
        private String passengerID;
        private String uniqueTripID;
        private String createdAt;
        /**
         * This field is read and written only through getId and setId, so the accessor names do
         * not match the field name.
         */
        private String _id;
        private String bookingStatusID;
        /**
         * This int field is read and written only through getV and setV. It reads as 0 when unset.
         */
        private int __v;
        private String driverID;
        private String modifiedAt;
        /**
         * A boolean here, while the outer class keeps an int under the same name. Code that moves
         * between the two levels must not assume the same type.
         */
        private boolean status;
        private DeviceDetails deviceDetails;
        private BookingBy bookingBy;
        private TravelingPersonDetails travelingPersonDetails;
        private Ratings ratings;
        private VehicleDetails vehicleDetails;
        private TripCompletionDetails tripCompletionDetails;
        private TripDetails tripDetails;

        /**
         * Returns _id; null when never set.
         */
        public String getId() {
            return _id;
        }

        public void setId(String id) {
            this._id = id;
        }

        public String getLocationID() {
            return locationID;
        }

        public void setLocationID(String locationID) {
            this.locationID = locationID;
        }

        public String getPassengerID() {
            return passengerID;
        }

        public void setPassengerID(String passengerID) {
            this.passengerID = passengerID;
        }

        public String getUniqueTripID() {
            return uniqueTripID;
        }

        public void setUniqueTripID(String uniqueTripID) {
            this.uniqueTripID = uniqueTripID;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getBookingStatusID() {
            return bookingStatusID;
        }

        public void setBookingStatusID(String bookingStatusID) {
            this.bookingStatusID = bookingStatusID;
        }

        /**
         * Exposes __v under the shorter name getV.
         */
        public int getV() {
            return __v;
        }

        public void setV(int v) {
            this.__v = v;
        }

        public String getDriverID() {
            return driverID;
        }

        public void setDriverID(String driverID) {
            this.driverID = driverID;
        }

        public String getModifiedAt() {
            return modifiedAt;
        }

        public void setModifiedAt(String modifiedAt) {
            this.modifiedAt = modifiedAt;
        }

        /**
         * Same method name as the outer getStatus but returns boolean, so a call written against
         * one level will not compile against the other.
         */
        public boolean getStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public DeviceDetails getDeviceDetails() {
            return deviceDetails;
        }

        public void setDeviceDetails(DeviceDetails deviceDetails) {
            this.deviceDetails = deviceDetails;
        }

        public BookingBy getBookingBy() {
            return bookingBy;
        }

        public void setBookingBy(BookingBy bookingBy) {
            this.bookingBy = bookingBy;
        }

        public TravelingPersonDetails getTravelingPersonDetails() {
            return travelingPersonDetails;
        }

        public void setTravelingPersonDetails(TravelingPersonDetails travelingPersonDetails) {
            this.travelingPersonDetails = travelingPersonDetails;
        }

        public Ratings getRatings() {
            return ratings;
        }

        public void setRatings(Ratings ratings) {
            this.ratings = ratings;
        }

        public VehicleDetails getVehicleDetails() {
            return vehicleDetails;
        }

        public void setVehicleDetails(VehicleDetails vehicleDetails) {
            this.vehicleDetails = vehicleDetails;
        }

        public TripCompletionDetails getTripCompletionDetails() {
            return tripCompletionDetails;
        }

        public void setTripCompletionDetails(TripCompletionDetails tripCompletionDetails) {
            this.tripCompletionDetails = tripCompletionDetails;
        }

        public TripDetails getTripDetails() {
            return tripDetails;
        }

        public void setTripDetails(TripDetails tripDetails) {
            this.tripDetails = tripDetails;
        }
    }

    /**
     * Device information for a trip, held as seven independent Strings. No field is parsed or
     * checked, including the version fields.
     */
    public class DeviceDetails{

        private String deviceType;
        private String deviceID;
        private String os;
        private String model;
        private String brand;
        private String osVersion;
        private String appVersion;

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getDeviceID() {
            return deviceID;
        }

        public void setDeviceID(String deviceID) {
            this.deviceID = deviceID;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getOs() {
            return os;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public String getOsVersion() {
            return osVersion;
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }
    }

    /**
     * Two Strings describing how the trip was booked and by which user id. Neither is checked
     * against TripsList.passengerID or any other field.
     */
    public class BookingBy{

        private String bookingThrough;
        private String userID;

        public String getBookingThrough() {
            return bookingThrough;
        }

        public void setBookingThrough(String bookingThrough) {
            this.bookingThrough = bookingThrough;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }
    }

    /**
     * Details of who travels on the trip. noOfPersons is a String, so counting needs
     * Integer.parseInt, which throws NumberFormatException on text such as "two". selfBooking
     * defaults to false when unset.
     */
    public class TravelingPersonDetails{

        private String noOfPersons;
        private boolean selfBooking;
        private String travelingPersonName;
        private String travelingPersonPhone;

        public String getNoOfPersons() {
            return noOfPersons;
        }

        public void setNoOfPersons(String noOfPersons) {
            this.noOfPersons = noOfPersons;
        }

        /**
         * Boolean getter named getSelfBooking rather than isSelfBooking; callers and tools that
         * expect the is prefix will not find it.
         */
        public boolean getSelfBooking() {
            return selfBooking;
        }

        public void setSelfBooking(boolean selfBooking) {
            this.selfBooking = selfBooking;
        }

        public String getTravelingPersonName() {
            return travelingPersonName;
        }

        public void setTravelingPersonName(String travelingPersonName) {
            this.travelingPersonName = travelingPersonName;
        }

        public String getTravelingPersonPhone() {
            return travelingPersonPhone;
        }

        public void setTravelingPersonPhone(String travelingPersonPhone) {
            this.travelingPersonPhone = travelingPersonPhone;
        }
    }

    /**
     * Groups one Driver and one Passenger rating. Either may be null, so read getDriver() and
     * getPassenger() with a null check before calling getRatingLevel().
     */
    public class Ratings{

        private Driver driver;
        private Passenger passenger;

        public Passenger getPassenger() {
            return passenger;
        }

        public void setPassenger(Passenger passenger) {
            this.passenger = passenger;
        }

        public Driver getDriver() {
            return driver;
        }

        public void setDriver(Driver driver) {
            this.driver = driver;
        }
    }

    /**
     * Single rating level kept as a String. Its range and format are not fixed here.
     */
    public class Driver{

        private String ratingLevel;

        public String getRatingLevel() {
            return ratingLevel;
        }

        public void setRatingLevel(String ratingLevel) {
            this.ratingLevel = ratingLevel;
        }
    }

    /**
     * Same shape as Driver but a distinct type, so a Driver cannot be passed where a Passenger is
     * expected without copying ratingLevel across.
     */
    public class Passenger{

        private String ratingLevel;

        public String getRatingLevel() {
            return ratingLevel;
        }

        public void setRatingLevel(String ratingLevel) {
            this.ratingLevel = ratingLevel;
        }
    }

    /**
     * Vehicle used for the trip, stored as nine Strings. modelYear is text too, so numeric
     * comparison needs parsing first.
     */
    public class VehicleDetails{

        private String vehicleTypeID;
        private String vehicleID;
        private String vehicleType;
        private String vehicleRegistrationNo;
        private String companyRegistrationNumber;
        private String brand;
        private String model;
        /**
         * Text year; comparing "2019" and "2020" as Strings works only while both have the same
         * number of digits.
         */
        private String modelYear;
        private String color;

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public String getVehicleTypeID() {
            return vehicleTypeID;
        }

        public void setVehicleTypeID(String vehicleTypeID) {
            this.vehicleTypeID = vehicleTypeID;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getCompanyRegistrationNumber() {
            return companyRegistrationNumber;
        }

        public void setCompanyRegistrationNumber(String companyRegistrationNumber) {
            this.companyRegistrationNumber = companyRegistrationNumber;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getModelYear() {
            return modelYear;
        }

        public void setModelYear(String modelYear) {
            this.modelYear = modelYear;
        }

        public String getVehicleID() {
            return vehicleID;
        }

        public void setVehicleID(String vehicleID) {
            this.vehicleID = vehicleID;
        }

        public String getVehicleRegistrationNo() {
            return vehicleRegistrationNo;
        }

        public void setVehicleRegistrationNo(String vehicleRegistrationNo) {
            this.vehicleRegistrationNo = vehicleRegistrationNo;
        }
    }

    /**
     * Actual trip progress data: a Distance plus four location snapshots. Those four location
     * classes share the same four String fields yet are separate types, so a helper written for
     * one cannot accept another.
     */
    public class TripCompletionDetails{

        /**
         * This Distance object is separate from the distance double in TripDetails; nothing keeps
         * the two in step.
         */
        private Distance distance;
        private DroppedLocation droppedLocation;
        private PickedUpLocation pickedUpLocation;
        private StartedLocation startedLocation;
        private ArrivedLocation arrivedLocation;

        public Distance getDistance() {
            return distance;
        }

        public void setDistance(Distance distance) {
            this.distance = distance;
        }

        public DroppedLocation getDroppedLocation() {
            return droppedLocation;
        }

        public void setDroppedLocation(DroppedLocation droppedLocation) {
            this.droppedLocation = droppedLocation;
        }

        public StartedLocation getStartedLocation() {
            return startedLocation;
        }

        public void setStartedLocation(StartedLocation startedLocation) {
            this.startedLocation = startedLocation;
        }

        public ArrivedLocation getArrivedLocation() {
            return arrivedLocation;
        }

        public void setArrivedLocation(ArrivedLocation arrivedLocation) {
            this.arrivedLocation = arrivedLocation;
        }

        public PickedUpLocation getPickedUpLocation() {
            return pickedUpLocation;
        }

        public void setPickedUpLocation(PickedUpLocation pickedUpLocation) {
            this.pickedUpLocation = pickedUpLocation;
        }
    }

    /**
     * Location snapshot held as Strings. Latitude and longitude must be parsed with
     * Double.parseDouble before any distance or map use, and a null value throws.
     */
    public class ArrivedLocation{

        private String latitude;
        private String formattedAddress;
        private String longitude;
        /**
         * Time stays as text; this class neither parses it nor fixes its format.
         */
        private String time;

        public String getFormattedAddress() {
            return formattedAddress;
        }

        public void setFormattedAddress(String formattedAddress) {
            this.formattedAddress = formattedAddress;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Same four String fields as ArrivedLocation under a different type; parse coordinates before
     * numeric use.
     */
    public class PickedUpLocation{

        private String latitude;
        private String formattedAddress;
        private String longitude;
        private String time;

        public String getFormattedAddress() {
            return formattedAddress;
        }

        public void setFormattedAddress(String formattedAddress) {
            this.formattedAddress = formattedAddress;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Identical field set to ArrivedLocation and PickedUpLocation, kept as its own type.
     */
    public class StartedLocation{

        private String latitude;
        private String formattedAddress;
        private String longitude;
        private String time;

        public String getFormattedAddress() {
            return formattedAddress;
        }

        public void setFormattedAddress(String formattedAddress) {
            this.formattedAddress = formattedAddress;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Same fields as the other completion locations, though its accessors are declared in a
     * different order; behaviour is unaffected.
     */
    public class DroppedLocation{

        private String latitude;
        private String formattedAddress;
        private String longitude;
        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getFormattedAddress() {
            return formattedAddress;
        }

        public void setFormattedAddress(String formattedAddress) {
            this.formattedAddress = formattedAddress;
        }
    }

    /**
     * Measured distance as a double paired with a unit String. The number means nothing without
     * distanceUnits: 5.0 could be any unit, and no conversion happens here. A nested TripDuration
     * carries the travel time.
     */
    public class Distance{

        private String distanceUnits;
        /**
         * A primitive double, so an unset value reads as 0.0 rather than null.
         */
        private double distance;
        /**
         * An object here, while TripDetails keeps a String field with the same name. Code that
         * reads both must handle the two types separately.
         */
        private TripDuration tripDuration;

        public String getDistanceUnits() {
            return distanceUnits;
        }

        public void setDistanceUnits(String distanceUnits) {
            this.distanceUnits = distanceUnits;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public TripDuration getTripDuration() {
            return tripDuration;
        }

        public void setTripDuration(TripDuration tripDuration) {
            this.tripDuration = tripDuration;
        }
    }

    /**
     * Travel time as a double in minutes by field name; 0.0 when never set.
     */
    public class TripDuration{

        private double travelMinutes;

        public double getTravelMinutes() {
            return travelMinutes;
        }

        public void setTravelMinutes(double travelMinutes) {
            this.travelMinutes = travelMinutes;
        }
    }

    /**
     * Planned trip data: distance and duration with their units, booking flags, toll list,
     * promotion, fare breakdown, timestamps and three locations. Any nested object may be null.
     */
    public class TripDetails{

        /**
         * Same name as Distance.distance but held directly on this object; the two values are not
         * reconciled anywhere in this file.
         */
        private double distance;
        private String distanceUnits;
        /**
         * Boolean exposed through getIsFutureBooking and setIsFutureBooking, not the usual
         * is-prefixed form. It defaults to false when unset.
         */
        private boolean isFutureBooking;
        private boolean isPromoApplied;
        /**
         * Duration is text here, paired with tripDurationUnits. It must be parsed before
         * arithmetic, unlike TripDuration.travelMinutes, which is already a double.
         */
        private String tripDuration;
        private String tripDurationUnits;
        /**
         * Toll amounts as Strings in an ArrayList. The list may be null or empty, and each entry
         * must be parsed before it is summed.
         */
        private ArrayList<String > tollCharges;
        private Promotions promotions;
        private FareDetails fareDetails;
        private Time time;
        private CurrentLocation currentLocation;
        private DropLocation dropLocation;
        private PickupLocation pickupLocation;

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getDistanceUnits() {
            return distanceUnits;
        }

        public void setDistanceUnits(String distanceUnits) {
            this.distanceUnits = distanceUnits;
        }

        public boolean getIsFutureBooking() {
            return isFutureBooking;
        }

        public void setIsFutureBooking(boolean isFutureBooking) {
            this.isFutureBooking = isFutureBooking;
        }

        public boolean getIsPromoApplied() {
            return isPromoApplied;
        }

        public void setIsPromoApplied(boolean isPromoApplied) {
            this.isPromoApplied = isPromoApplied;
        }

        public String getTripDuration() {
            return tripDuration;
        }

        public void setTripDuration(String tripDuration) {
            this.tripDuration = tripDuration;
        }

        public String getTripDurationUnits() {
            return tripDurationUnits;
        }

        public void setTripDurationUnits(String tripDurationUnits) {
            this.tripDurationUnits = tripDurationUnits;
        }

        /**
         * Returns the live list, so edits made through the result change this trip.
         */
        public ArrayList<String> getTollCharges() {
            return tollCharges;
        }

        public void setTollCharges(ArrayList<String> tollCharges) {
            this.tollCharges = tollCharges;
        }

        public Promotions getPromotions() {
            return promotions;
        }

        public void setPromotions(Promotions promotions) {
            this.promotions = promotions;
        }

        public FareDetails getFareDetails() {
            return fareDetails;
        }

        public void setFareDetails(FareDetails fareDetails) {
            this.fareDetails = fareDetails;
        }

        public CurrentLocation getCurrentLocation() {
            return currentLocation;
        }

        public void setCurrentLocation(CurrentLocation currentLocation) {
            this.currentLocation = currentLocation;
        }

        public DropLocation getDropLocation() {
            return dropLocation;
        }

        public void setDropLocation(DropLocation dropLocation) {
            this.dropLocation = dropLocation;
        }

        public PickupLocation getPickupLocation() {
            return pickupLocation;
        }

        public void setPickupLocation(PickupLocation pickupLocation) {
            this.pickupLocation = pickupLocation;
        }

        public Time getTime() {
            return time;
        }

        public void setTime(Time time) {
            this.time = time;
        }
    }

    /**
     * Promotion code plus a discount held as text with its units. The discount value only has
     * meaning together with discountUnits, and this class does not apply it to any fare field.
     */
    public class Promotions{

        private String code;
        private String discount;
        private String discountUnits;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getDiscountUnits() {
            return discountUnits;
        }

        public void setDiscountUnits(String discountUnits) {
            this.discountUnits = discountUnits;
        }
    }

    /**
     * Fare breakdown for one trip. Most amounts are Strings, but subTotal, tempSubTotal and
     * minutesFare are doubles, so mixing them in one calculation needs parsing on one side.
     * Nothing here derives totalAmount from the parts.
     */
    public class FareDetails{

        private String baseFare;
        private String fareType;
        private String fixedAmount;
        /**
         * Boolean read through getIsFixed and written through setIsFixed; false when unset.
         */
        private boolean isFixed;
        private String  minimumDistance;
        private Others others;
        private String  perMinuteFare;
        /**
         * subTotal and tempSubTotal are both doubles with no rule here linking them; both read 0.0
         * when never set.
         */
        private double subTotal;
        private double tempSubTotal;
        /**
         * Text total, kept apart from the double subTotal; parse before comparing the two.
         */
        private String totalAmount;
        private PeakHourCharge peakHourCharge;
        private double minutesFare;
        private String  waitingFare;
        private String  kmFare;
        private String  returnAmount;

        public String getBaseFare() {
            return baseFare;
        }

        public void setBaseFare(String baseFare) {
            this.baseFare = baseFare;
        }

        public String getFareType() {
            return fareType;
        }

        public void setFareType(String fareType) {
            this.fareType = fareType;
        }

        public String getFixedAmount() {
            return fixedAmount;
        }

        public void setFixedAmount(String fixedAmount) {
            this.fixedAmount = fixedAmount;
        }

        public boolean getIsFixed() {
            return isFixed;
        }

        /**
         * The parameter is named fixed, not isFixed, so the assignment needs no this prefix and
         * still sets the field.
         */
        public void setIsFixed(boolean fixed) {
            isFixed = fixed;
        }

        public String getMinimumDistance() {
            return minimumDistance;
        }

        public void setMinimumDistance(String minimumDistance) {
            this.minimumDistance = minimumDistance;
        }

        public Others getOthers() {
            return others;
        }

        public void setOthers(Others others) {
            this.others = others;
        }

        public String getPerMinuteFare() {
            return perMinuteFare;
        }

        public void setPerMinuteFare(String perMinuteFare) {
            this.perMinuteFare = perMinuteFare;
        }

        /**
         * Returns the stored double with no rounding; format it before showing it as money.
         */
        public double getSubTotal() {
            return subTotal;
        }

        public void setSubTotal(double subTotal) {
            this.subTotal = subTotal;
        }

        public double getTempSubTotal() {
            return tempSubTotal;
        }

        public void setTempSubTotal(double tempSubTotal) {
            this.tempSubTotal = tempSubTotal;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public PeakHourCharge getPeakHourCharge() {
            return peakHourCharge;
        }

        public void setPeakHourCharge(PeakHourCharge peakHourCharge) {
            this.peakHourCharge = peakHourCharge;
        }

        public String getWaitingFare() {
            return waitingFare;
        }

        public void setWaitingFare(String waitingFare) {
            this.waitingFare = waitingFare;
        }

        public double getMinutesFare() {
            return minutesFare;
        }

        public void setMinutesFare(double minutesFare) {
            this.minutesFare = minutesFare;
        }

        public String getKmFare() {
            return kmFare;
        }

        public void setKmFare(String kmFare) {
            this.kmFare = kmFare;
        }

        public String getReturnAmount() {
            return returnAmount;
        }

        public void setReturnAmount(String returnAmount) {
            this.returnAmount = returnAmount;
        }
    }

    /**
     * Tax and commission figures for a trip, all held as Strings. No code here checks that
     * gstAmount matches gstPercentage applied to any base, or that totalDeduction equals the sum
     * of the other amounts.
     */
    public class Others{

        private String gstAmount;
        /**
         * A percentage kept as text; Double.parseDouble("18") gives 18.0, which must then be
         * divided by 100 to use as a rate.
         */
        private String  gstPercentage;
        private String commissionAmount;
        private String tripDeduction;
        private String totalDeduction;
        private String peakHourCommissionPercentage;
        private String peakHourCommissionAmount;

        public String getTotalDeduction() {
            return totalDeduction;
        }

        public void setTotalDeduction(String totalDeduction) {
            this.totalDeduction = totalDeduction;
        }

        public String getTripDeduction() {
            return tripDeduction;
        }

        public void setTripDeduction(String tripDeduction) {
            this.tripDeduction = tripDeduction;
        }

        public String getPeakHourCommissionAmount() {
            return peakHourCommissionAmount;
        }

        public void setPeakHourCommissionAmount(String peakHourCommissionAmount) {
            this.peakHourCommissionAmount = peakHourCommissionAmount;
        }

        public String getPeakHourCommissionPercentage() {
            return peakHourCommissionPercentage;
        }

        public void setPeakHourCommissionPercentage(String peakHourCommissionPercentage) {
            this.peakHourCommissionPercentage = peakHourCommissionPercentage;
        }

        public String getCommissionAmount() {
            return commissionAmount;
        }

        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public String getGstAmount() {
            return gstAmount;
        }

        public void setGstAmount(String gstAmount) {
            this.gstAmount = gstAmount;
        }

        public String getGstPercentage() {
            return gstPercentage;
        }

        public void setGstPercentage(String gstPercentage) {
            this.gstPercentage = gstPercentage;
        }
    }

    /**
     * Only a flag, false by default. There is no amount field here; peak-hour commission figures
     * sit in Others.
     */
    public class PeakHourCharge{

        private boolean isApplicable;

        /**
         * Getter uses the getIs prefix, matching the other boolean accessors in this file.
         */
        public boolean getIsApplicable() {
            return isApplicable;
        }

        public void setIsApplicable(boolean isApplicable) {
            this.isApplicable = isApplicable;
        }
    }

    /**
     * Five trip stage timestamps held as Strings. Nothing here parses them or enforces that
     * accepted comes before arrived, started, completion and payment.
     */
    public class Time{

        private String tripAccepted;
        private String tripArrived;
        private String tripStarted;
        private String tripCompletion;
        private String paymentCollected;

        public String getTripAccepted() {
            return tripAccepted;
        }

        public void setTripAccepted(String tripAccepted) {
            this.tripAccepted = tripAccepted;
        }

        public String getTripArrived() {
            return tripArrived;
        }

        public void setTripArrived(String tripArrived) {
            this.tripArrived = tripArrived;
        }

        public String getTripStarted() {
            return tripStarted;
        }

        public void setTripStarted(String tripStarted) {
            this.tripStarted = tripStarted;
        }

        public String getTripCompletion() {
            return tripCompletion;
        }

        public void setTripCompletion(String tripCompletion) {
            this.tripCompletion = tripCompletion;
        }

        public String getPaymentCollected() {
            return paymentCollected;
        }

        public void setPaymentCollected(String paymentCollected) {
            this.paymentCollected = paymentCollected;
        }
    }

    /**
     * Location as three Strings with no time or type field, unlike the completion locations and
     * the drop and pickup types.
     */
    public class CurrentLocation{

        private String longitude;
        private String latitude;
        private String formattedAddress;

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getFormattedAddress() {
            return formattedAddress;
        }

        public void setFormattedAddress(String formattedAddress) {
            this.formattedAddress = formattedAddress;
        }
    }

    /**
     * Drop point given as a type String and a coordinates list of Strings. This class fixes
     * neither the list length nor the order of its elements, so check size before get(0) or get(1)
     * to avoid IndexOutOfBoundsException.
     */
    public class DropLocation{

        private String formattedAddress;
        private String type;
        private ArrayList<String> coordinates;

        public String getFormattedAddress() {
            return formattedAddress;
        }

        public void setFormattedAddress(String formattedAddress) {
            this.formattedAddress = formattedAddress;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns the stored list itself; callers that modify it change this object.
         */
        public ArrayList<String> getCoordinates() {
            return coordinates;
        }

        public void setCoordinates(ArrayList<String> coordinates) {
            this.coordinates = coordinates;
        }
    }

    /**
     * Same shape as DropLocation but a separate type, so shared handling code must be written once
     * for each or copy fields across.
     */
    public class PickupLocation{

        private String formattedAddress;
        private String type;
        private ArrayList<String> coordinates;

        public String getFormattedAddress() {
            return formattedAddress;
        }

        public void setFormattedAddress(String formattedAddress) {
            this.formattedAddress = formattedAddress;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public ArrayList<String> getCoordinates() {
            return coordinates;
        }

        public void setCoordinates(ArrayList<String> coordinates) {
            this.coordinates = coordinates;
        }
    }

    /**
     * An amount and a time duration, both as Strings with no units stored. No other type in this
     * file holds a field of this type.
     */
    public class AfterBooking{

        private String applicableTimeDuration;
        private String amount;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getApplicableTimeDuration() {
            return applicableTimeDuration;
        }

        public void setApplicableTimeDuration(String applicableTimeDuration) {
            this.applicableTimeDuration = applicableTimeDuration;
        }
    }

    /**
     * Same two String fields as AfterBooking under a distinct type, so values cannot be assigned
     * between the two without copying each field.
     */
    public class AfterDriverArrival{

        private String applicableTimeDuration;
        private String amount;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getApplicableTimeDuration() {
            return applicableTimeDuration;
        }

        public void setApplicableTimeDuration(String applicableTimeDuration) {
            this.applicableTimeDuration = applicableTimeDuration;
        }
    }
}
