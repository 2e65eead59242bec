/*
 * Read-only model of one trip's details. Data holds the trip id, the creation time, a passenger,
 * the trip details and the completion details, and TripDetails nests the locations, the fare and
 * the times. Location, Others and TripCompletionDetails are reused from TripHistoryModel, so a
 * change to those classes changes the shape of this reply too. Every getter returns the stored
 * value as is, and any part that is absent stays null.
 */
package com.dorbebex.tripdetails;

import com.dorbebex.triphistory.TripHistoryModel;

/**
 * One trip as the trip-details request returns it: data is a single booking whose
 * passengerDetails is an object; its locations and deduction have the shapes of the trip history
 * reply. Parsed by Gson; JSON keys are the field names.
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
        /**
         * Same type TripHistoryModel uses, so both replies read pickedUpLocation and
         * droppedLocation into a Location that keeps only the formatted address.
         */
        private TripHistoryModel.TripCompletionDetails tripCompletionDetails;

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

        public TripHistoryModel.TripCompletionDetails getTripCompletionDetails() {
            return tripCompletionDetails;
        }
    }

    /**
     * A single object here, unlike the list in TripHistoryModel.Trip, so a JSON array under
     * passengerDetails would not fit this field.
     */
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
        private TripHistoryModel.Location pickupLocation;
        private TripHistoryModel.Location dropLocation;
        private FareDetails fareDetails;
        /**
         * Resolves to this file's nested Time with its three timestamps, not to the empty
         * com.dorbebex.pojo.Time.
         */
        private Time time;

        public TripHistoryModel.Location getPickupLocation() {
            return pickupLocation;
        }

        public TripHistoryModel.Location getDropLocation() {
            return dropLocation;
        }

        public FareDetails getFareDetails() {
            return fareDetails;
        }

        public Time getTime() {
            return time;
        }
    }

    public static class FareDetails {
        /**
         * Both amounts are text here, whereas TripHistoryModel.FareDetails keeps totalAmount as a
         * double; CommonMethods.StringToDecimal turns "12.5" into "12.50" for display.
         */
        private String totalAmount;
        private String subTotal;
        private TripHistoryModel.Others others;

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getSubTotal() {
            return subTotal;
        }

        public TripHistoryModel.Others getOthers() {
            return others;
        }
    }

    public static class Time {
        /**
         * Timestamps stay text; CommonMethods.DateDiff or changeDateFormat can parse them when
         * given the pattern they were sent in.
         */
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
