/*
 * Holds the profile reply as a Data part of plain fields with getters only; DriverDetailsModel
 * inherits all of it unchanged.
 */
package com.dorbebex.myprofile;

/**
 * The driver profile reply of api/users/{id}: the driver's details and account balance.
 */
public class DriverDetailModel {

    /**
     * Null when the reply has no data part; callers check before reading fields.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String rating;
        private String firstName;
        private String lastName;
        private String email;
        private String phone;
        private String alternateContact;
        private String referralCode;
        private String photo;
        private String vehicleType;
        private String registrationNumber;
        /**
         * A boxed Double, null when the reply has no balance, so unboxing it without a check
         * throws NullPointerException.
         */
        private Double accountBalance;

        public String getRating() {
            return rating;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getAlternateContact() {
            return alternateContact;
        }

        public String getReferralCode() {
            return referralCode;
        }

        public String getPhoto() {
            return photo;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public String getRegistrationNumber() {
            return registrationNumber;
        }

        public Double getAccountBalance() {
            return accountBalance;
        }
    }
}
