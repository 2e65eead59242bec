/*
 * Holds a nested, mutable tree of earnings data. A top-level object carries an integer status, a
 * text message and one payload. The payload holds overall totals, per-date amounts, groups of
 * earning and deduction figures, and a list of trip records that branch into fare, location,
 * timing, vehicle, rating and device details. Every nested type is a non-static inner class, so
 * each instance is tied to an enclosing EarningHistoryModel and must be created through one, as in
 * model.new TripsList(). The accessors only read and assign fields, with no checks or copies, so
 * no call order is enforced; unset references read back as null and unset primitives as zero or
 * false.
 */
package com.dorbebex.earninghistory;

import java.util.ArrayList;

/**
 * The outer object is also the enclosing instance that every nested type below needs for
 * construction; each inner instance keeps a hidden reference to it, so holding any nested object
 * keeps its outer model reachable.
 */
public class EarningHistoryModel {

    /**
     * A primitive int, so a model whose status was never set reads 0, which can't be told apart
     * from an explicit 0. Inside TripsList a boolean field of the same name shadows this one, so
     * code written there that names status touches the trip flag instead.
     */
    private int status;
    /**
     * Root of the payload and null until setData runs, so callers must check it before walking
     * into totals or trips.
     */
    private EarningHistoryData data;
    /**
     * Kept exactly as assigned; nothing here ties its content to the status value.
     */
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the held payload object itself, so changes made through it are changes to this
     * model.
     */
    public EarningHistoryData getData() {
        return data;
    }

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
     * Groups the summary figures with the detailed lists. Its only constructor is the implicit one
     * that takes the enclosing model, so it can't be built without an EarningHistoryModel
     * instance.
     */
    public class EarningHistoryData
    {
        /**
         * The totals are strings, so summing or comparing them needs parsing first, and a null or
         * non-numeric value makes that parse fail; for example "120.50" parses to 120.5. Nothing
         * here checks the totals against the per-date amounts.
         */
        private String overallEarnings;
        private String overallDeduction;
        private String tripEarnings;
        /**
         * Per-date entries carry double earnings, unlike the string totals above. Adding entries
         * of 100.0 and 20.5 yields 120.5 as a double, and no code here compares that sum with
         * overallEarnings.
         */
        private ArrayList<DateWise> dateWiseSplitUp;
        private OtherEarnings otherEarnings;
        private TripDeductions tripDeductions;
        private OtherDeductions otherDeductions;
        /**
         * Trip records in whatever order they were given to setTripsList. The list is held by
         * reference, so adding or removing through the returned list changes this object too.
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
         * The accessor pair is named dateWise while the field is dateWiseSplitUp. Anything that
         * binds by field name and anything that binds by bean property therefore see two different
         * names for the same list, and renaming either side changes what such binding finds.
         */
        public ArrayList<DateWise> getDateWise() {
            return dateWiseSplitUp;
        }

        /**
         * Stores the caller's list itself rather than a copy, so later edits to that list show up
         * here; passing null makes getDateWise return null.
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

        public ArrayList<TripsList> getTripsList() {
            return tripsList;
        }

        public void setTripsList(ArrayList<TripsList> tripsList) {
            this.tripsList = tripsList;
        }
    }

    /**
     * One trip record: identifiers and timestamps as strings, one int, one boolean, and references
     * to the detail objects below, each null until its setter runs.
     */
    public class TripsList
    {
        /**
         * Reached through getId and setId rather than through a property named after the
         * underscore field, the same field-versus-accessor naming split as dateWise.
         */
        private String _id;
        private String locationID;
        private String passengerID;
        private String uniqueTripID;
        /**
         * createdAt and modifiedAt are raw strings, so ordering trips by time needs parsing with a
         * format this class doesn't define; plain string order matches time order only if every
         * value shares one fixed-width layout.
         */
        private String createdAt;
        private String bookingStatusID;
        /**
         * Reached through getV and setV; an int that reads 0 when never set.
         */
        private int __v;
        private String driverID;
        private String modifiedAt;
        /**
         * Shadows the outer model's int status inside this class. The outer value is reachable
         * here only as EarningHistoryModel.this.status.
         */
        private boolean status;
        private DeviceDetails deviceDetails;
        private BookingBy bookingBy;
        private TravelingPersonDetails travelingPersonDetails;
        private Ratings ratings;
        private VehicleDetails vehicleDetails;
        private TripCompletionDetails tripCompletionDetails;
        private TripDetails tripDetails;

        public String getId() {
            return _id;
        }

        public void setId(String _id) {
            this._id = _id;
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

        public int getV() {
            return __v;
        }

        public void setV(int __v) {
            this.__v = __v;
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
         * Inside TripsList, an unqualified getStatus() call resolves to this boolean version, not
         * the outer model's int one.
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
     * Per-trip measurements plus nested fare, promotion, location and timing objects. Distance is
     * a double whose unit sits in a separate string, so displaying or converting it needs both
     * fields together.
     */
    public class TripDetails
    {
        private String distanceUnits;
        private double distance;
        /**
         * The boolean getters use a getIs prefix, so their bean property names start with "is";
         * both flags read false when never set.
         */
        private boolean isFutureBooking;
        private boolean isPromoApplied;
        /**
         * Duration is a string while distance is a double, so a calculation such as distance over
         * duration needs the duration parsed first; its unit is held apart in tripDurationUnits.
         */
        private String tripDuration;
        private String tripDurationUnits;
        /**
         * Each toll entry is a string, so totalling them means parsing every entry. An empty list
         * gives nothing to add, while a null list must be checked before iterating.
         */
        private ArrayList<String> tollCharges;
        private Promotions promotions;
        private FareDetails fareDetails;
        private CurrentLocation currentLocation;
        private DropLocation dropLocation;
        private PickupLocation pickupLocation;
        private Time time;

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

    public class Time
    {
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
     * Same fields as DropLocation but a distinct type, so one can't be assigned to the other and
     * shared handling has to copy fields across.
     */
    public class PickupLocation
    {
        private String formattedAddress;
        private String type;
        /**
         * Coordinates are strings in a list with no length or order enforced here, so a caller
         * must parse each entry and must not assume index 0 or 1 exists.
         */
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
         * Returns the stored list object, so edits through it alter this location.
         */
        public ArrayList<String> getCoordinates() {
            return coordinates;
        }

        public void setCoordinates(ArrayList<String> coordinates) {
            this.coordinates = coordinates;
        }
    }


    /**
     * Mirrors PickupLocation field for field, including the unchecked string coordinate list.
     */
    public class DropLocation
    {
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
     * Unlike the pickup and drop types, this keeps latitude and longitude as separate named
     * strings rather than a list, so moving values between the two forms means mapping names to
     * list positions, and this file sets no convention for that.
     */
    public class CurrentLocation
    {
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
     * Fare breakdown with mixed types: subTotal, tempSubTotal and minutesFare are doubles, and
     * every other amount is a string. isFixed reads false when unset, and nothing here computes
     * totalAmount from the parts.
     */
    public class FareDetails
    {
        /**
         * totalAmount is text while subTotal is a double, so comparing them needs a parse first;
         * "250.00" parses to 250.0 and only then equals a subTotal of 250.0.
         */
        private String totalAmount;
        private String fareType;
        private boolean isFixed;
        private String baseFare;
        private String minimumDistance;
        private String perMinuteFare;
        private String fixedAmount;
        /**
         * Both subtotal doubles read 0.0 when unset, which can't be told apart from a real zero.
         */
        private double subTotal;
        private double tempSubTotal;
        private Others others;
        private PeakHourCharge peakHourCharge;
        private String waitingFare;
        /**
         * Unlike perMinuteFare and kmFare, which are strings, this is a double, so combining it
         * with them needs different handling for each.
         */
        private double minutesFare;
        private String kmFare;
        private String returnAmount;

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

        public void setIsFixed(boolean isFixed) {
            this.isFixed = isFixed;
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
     * Wraps a single flag. A FareDetails whose peakHourCharge was never set returns null, which
     * differs from a wrapper whose flag is false, so callers must check both.
     */
    public class PeakHourCharge
    {
        private boolean isApplicable;

        public boolean getIsApplicable() {
            return isApplicable;
        }

        public void setIsApplicable(boolean isApplicable) {
            this.isApplicable = isApplicable;
        }
    }

    /**
     * Holds an amount and an applicable duration as two strings; AfterBooking has the identical
     * shape as a separate type.
     */
    public class AfterDriverArrival
    {
        private String amount;
        private String applicableTimeDuration;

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
     * The same two string fields as AfterDriverArrival, with no parsing or validation.
     */
    public class AfterBooking
    {
        private String amount;
        private String applicableTimeDuration;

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
     * Tax and commission figures as strings, so any arithmetic needs parsing. Nothing here derives
     * gstAmount from gstPercentage or the peak-hour amount from its percentage; each is kept
     * exactly as set.
     */
    public class Others
    {
        private String gstPercentage;
        private String gstAmount;
        private String commissionAmount;
        private String peakHourCommissionPercentage;
        private String peakHourCommissionAmount;
        /**
         * tripDeduction and totalDeduction are independent strings. TripDeductions further down
         * has its own tripDeduction field, and no code links the two.
         */
        private String tripDeduction;
        private String totalDeduction;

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
     * Discount and its unit are separate strings, so applying a discount means reading
     * discountUnits to decide how to read discount; this class does no such interpretation.
     */
    public class Promotions
    {
        private String discount;
        private String discountUnits;
        private String code;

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
     * Groups four recorded points and a Distance object. Each is independently nullable, so a
     * record may carry some stages and not others.
     */
    public class TripCompletionDetails
    {
        private ArrivedLocation arrivedLocation;
        /**
         * This Distance object is separate from the double distance on TripDetails; no code here
         * keeps the two in step.
         */
        private Distance distance;
        private DroppedLocation droppedLocation;
        private PickedUpLocation pickedUpLocation;
        private StartedLocation startedLocation;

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
     * Address, coordinates and time are all strings. ArrivedLocation, StartedLocation and
     * DroppedLocation share this exact field set, yet each is a distinct type.
     */
    public class PickedUpLocation
    {
        private String formattedAddress;
        private String latitude;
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
     * Same four string fields as PickedUpLocation, with latitude and longitude held apart rather
     * than in the list form used by PickupLocation.
     */
    public class ArrivedLocation
    {
        private String formattedAddress;
        private String latitude;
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
     * Its time string is separate from Time.tripStarted, and nothing here keeps the two equal.
     */
    public class StartedLocation
    {
        private String formattedAddress;
        private String latitude;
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
     * Declares its accessors in a different order from its siblings, with no effect on behaviour.
     * Its time string is independent of Time.tripCompletion.
     */
    public class DroppedLocation
    {
        private String formattedAddress;
        private String latitude;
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
     * Holds distance as a double with a string unit, plus a nested duration. Because travelMinutes
     * is also a double, a rate such as 6.0 over 12.0 minutes gives 0.5 per minute with no parsing,
     * unlike TripDetails, whose duration is a string.
     */
    public class Distance
    {
        private String distanceUnits;
        private double distance;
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

    public class TripDuration
    {
        /**
         * Reads 0.0 when unset. Dividing a distance by it then gives Infinity, or NaN when the
         * distance is also 0.0, under double arithmetic rather than throwing.
         */
        private double travelMinutes;

        public double getTravelMinutes() {
            return travelMinutes;
        }

        public void setTravelMinutes(double travelMinutes) {
            this.travelMinutes = travelMinutes;
        }
    }

    /**
     * Vehicle attributes, all strings including modelYear, so comparing years numerically needs
     * parsing.
     */
    public class VehicleDetails
    {
        private String brand;
        private String color;
        private String companyRegistrationNumber;
        private String model;
        private String modelYear;
        private String vehicleID;
        private String vehicleRegistrationNo;
        private String vehicleType;
        private String vehicleTypeID;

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
     * Pairs a Passenger and a Driver object, each holding one ratingLevel string; either may be
     * null when never set.
     */
    public class Ratings
    {
        private Passenger passenger;
        private Driver driver;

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
     * Same single string field as Passenger, but a separate type.
     */
    public class Driver
    {
        private String ratingLevel;

        public String getRatingLevel() {
            return ratingLevel;
        }

        public void setRatingLevel(String ratingLevel) {
            this.ratingLevel = ratingLevel;
        }
    }

    public class Passenger
    {
        private String ratingLevel;

        public String getRatingLevel() {
            return ratingLevel;
        }

        public void setRatingLevel(String ratingLevel) {
            this.ratingLevel = ratingLevel;
        }
    }

    /**
     * noOfPersons is a string, so a head count needs parsing, turning "2" into 2. selfBooking
     * reads false when never set.
     */
    public class TravelingPersonDetails
    {
        private String noOfPersons;
        private String travelingPersonName;
        private String travelingPersonPhone;
        private boolean selfBooking;

        public String getNoOfPersons() {
            return noOfPersons;
        }

        public void setNoOfPersons(String noOfPersons) {
            this.noOfPersons = noOfPersons;
        }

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
     * Two plain strings with no validation; either may be null.
     */
    public class BookingBy
    {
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
     * Device attributes as plain strings, versions included, so ordering versions needs parsing:
     * as strings, "10" sorts before "9".
     */
    public class DeviceDetails
    {
        private String appVersion;
        private String brand;
        private String deviceID;
        private String deviceType;
        private String model;
        private String os;
        private String osVersion;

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
     * One entry of the per-date list: date text and a double amount. The date isn't parsed, so
     * sorting entries by date needs a format this class doesn't define; the list keeps the order
     * it was given.
     */
    public class DateWise
    {
        private String date;
        /**
         * Reads 0.0 when unset, which can't be told apart from a day with zero earnings.
         */
        private double earnings;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public double getEarnings() {
            return earnings;
        }

        public void setEarnings(double earnings) {
            this.earnings = earnings;
        }
    }

    /**
     * Fees as strings, so they must be parsed before adding: "50" + "20" in Java concatenates to
     * "5020", while parsing each gives 70.
     */
    public class OtherDeductions
    {
        private String cancellationFee;
        private String mobileRentFee;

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
     * Three deduction strings. Nothing here checks that they add up to overallDeduction or to the
     * totals kept in Others.
     */
    public class TripDeductions
    {
        private String gstDeduction;
        private String commissionDeduction;
        private String tripDeduction;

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
     * Three bonus amounts as strings, kept apart from tripEarnings; no code here combines them
     * into overallEarnings.
     */
    public class OtherEarnings
    {
        private String kmBasedBonus;
        private String referralReward;
        private String promotional;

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

        public String getPromotional() {
            return promotional;
        }

        public void setPromotional(String promotional) {
            this.promotional = promotional;
        }
    }
}
