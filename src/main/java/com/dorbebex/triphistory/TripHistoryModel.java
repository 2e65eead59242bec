/*
 * Read-only model of the trip-history reply: a list of Data entries, each splitting its trips into
 * ongoing and past lists of Trip. A Trip carries its ids and status as text plus nested vehicle,
 * device, traveller, trip, completion, cancellation, passenger and driver parts. Several of these
 * nested classes are empty, so their JSON content is dropped when Gson parses it, while the keys
 * still line up. TripDetailModel reuses Location, Others and TripCompletionDetails from here. All
 * getters return the stored references directly, and absent parts stay null.
 */
package com.dorbebex.triphistory;

import java.util.ArrayList;
import java.util.List;

/**
 * The driver's trip history as the server sends it: data[] entries, each with its ongoing and past
 * trips. Parsed by Gson; JSON keys are the field names.
 */
public class TripHistoryModel {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        /**
         * Either list is null when the reply leaves it out, so check it before iterating.
         */
        private List<Trip> ongoingTrips;
        private List<Trip> pastTrips;

        public List<Trip> getOngoingTrips() {
            return ongoingTrips;
        }

        public List<Trip> getPastTrips() {
            return pastTrips;
        }
    }

    /**
     * One booking. passengerDetails and driverDetails come as lists here.
     */
    public static class Trip {
        /**
         * The field keeps the JSON key's underscore; getId exposes it without one.
         */
        private String _id;
        private String locationID;
        private String passengerID;
        private String createdAt;
        /**
         * Kept as text, and this class maps it to nothing.
         */
        private String bookingStatusID;
        private String driverID;
        private String uniqueTripID;
        /**
         * These types are the nested classes below; the same-named classes in com.dorbebex.pojo
         * are in another package and are not imported.
         */
        private VehichleDetails vehichleDetails;
        private DeviceDetails deviceDetails;
        private TravelingPersonDetails travelingPersonDetails;
        private TripDetails tripDetails;
        private TripCompletionDetails tripCompletionDetails;
        /**
         * Cancellation is empty, so each entry carries no data and only the number of entries is
         * kept.
         */
        private ArrayList<Cancellation> cancellation;
        /**
         * Held as a list, so a reader has to check that it is non-null and non-empty before taking
         * an entry.
         */
        private List<PassengerDetails> passengerDetails;
        private List<DriverDetails> driverDetails;

        public String getId() {
            return _id;
        }

        public String getLocationID() {
            return locationID;
        }

        public String getPassengerID() {
            return passengerID;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getBookingStatusID() {
            return bookingStatusID;
        }

        public String getDriverID() {
            return driverID;
        }

        public String getUniqueTripID() {
            return uniqueTripID;
        }

        public VehichleDetails getVehichleDetails() {
            return vehichleDetails;
        }

        public DeviceDetails getDeviceDetails() {
            return deviceDetails;
        }

        public TravelingPersonDetails getTravelingPersonDetails() {
            return travelingPersonDetails;
        }

        public TripDetails getTripDetails() {
            return tripDetails;
        }

        public TripCompletionDetails getTripCompletionDetails() {
            return tripCompletionDetails;
        }

        public ArrayList<Cancellation> getCancellation() {
            return cancellation;
        }

        public List<PassengerDetails> getPassengerDetails() {
            return passengerDetails;
        }

        public List<DriverDetails> getDriverDetails() {
            return driverDetails;
        }
    }

    /**
     * Empty classes: a matching key parses into an instance with no data, so only whether the part
     * was present is known.
     */
    public static class VehichleDetails {
    }

    public static class DeviceDetails {
    }

    public static class TravelingPersonDetails {
    }

    public static class DriverDetails {
    }

    public static class Cancellation {
    }

    public static class PassengerDetails {
        private String passengerImage;

        public String getPassengerImage() {
            return passengerImage;
        }
    }

    public static class TripDetails {
        private FareDetails fareDetails;
        private Location pickupLocation;
        private Location dropLocation;

        public FareDetails getFareDetails() {
            return fareDetails;
        }

        public Location getPickupLocation() {
            return pickupLocation;
        }

        public Location getDropLocation() {
            return dropLocation;
        }
    }

    /**
     * Shared with TripDetailModel.Data, and both locations are plain Location objects.
     */
    public static class TripCompletionDetails {
        private Location pickedUpLocation;
        private Location droppedLocation;

        public Location getPickedUpLocation() {
            return pickedUpLocation;
        }

        public Location getDroppedLocation() {
            return droppedLocation;
        }
    }

    /**
     * Only formattedAddress is mapped; anything else the reply sends for a location is ignored.
     */
    public static class Location {
        private String formattedAddress;

        public String getFormattedAddress() {
            return formattedAddress;
        }
    }

    public static class FareDetails {
        /**
         * A primitive double, so an absent value reads as 0.0 and a non-numeric string fails the
         * parse; String.valueOf(12.5) passed to StringToDecimal shows "12.50".
         */
        private double totalAmount;
        private Others others;

        public double getTotalAmount() {
            return totalAmount;
        }

        public Others getOthers() {
            return others;
        }
    }

    public static class Others {
        /**
         * Text, unlike totalAmount above.
         */
        private String totalDeduction;

        public String getTotalDeduction() {
            return totalDeduction;
        }
    }
}
