package com.dorbebex.tripdetails;

/**
 * One trip as the trip-details request returns it: data is a single booking whose
 * passengerDetails is an object. Parsed by Gson; JSON keys are the field names.
 */
public class TripDetailModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String uniqueTripID;
        private String createdAt;
        private PassengerDetails passengerDetails;
        private TripDetails tripDetails;
        private TripCompletionDetails tripCompletionDetails;

        public String getUniqueTripID() {
            return uniqueTripID;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public PassengerDetails getPassengerDetails() {
            return passengerDetails;
        }

        public TripDetails getTripDetails() {
            return tripDetails;
        }

        public TripCompletionDetails getTripCompletionDetails() {
            return tripCompletionDetails;
        }
    }

    public static class PassengerDetails {
        private String firstName;
        private String lastName;
        private String passengerImage;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getPassengerImage() {
            return passengerImage;
        }
    }

    public static class TripDetails {
        private Location pickupLocation;
        private Location dropLocation;
        private FareDetails fareDetails;
        private Time time;

        public Location getPickupLocation() {
            return pickupLocation;
        }

        public Location getDropLocation() {
            return dropLocation;
        }

        public FareDetails getFareDetails() {
            return fareDetails;
        }

        public Time getTime() {
            return time;
        }
    }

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

    public static class Location {
        private String formattedAddress;

        public String getFormattedAddress() {
            return formattedAddress;
        }
    }

    public static class FareDetails {
        private String totalAmount;
        private String subTotal;
        private Others others;

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getSubTotal() {
            return subTotal;
        }

        public Others getOthers() {
            return others;
        }
    }

    public static class Others {
        private String totalDeduction;

        public String getTotalDeduction() {
            return totalDeduction;
        }
    }

    public static class Time {
        private String tripAccepted;
        private String tripStarted;
        private String tripCompletion;

        public String getTripAccepted() {
            return tripAccepted;
        }

        public String getTripStarted() {
            return tripStarted;
        }

        public String getTripCompletion() {
            return tripCompletion;
        }
    }
}
