/*
 * Holds a login reply as nested plain objects: the top level carries the message and a Data part,
 * which holds the token and a UserDetails part with the driver's profile, every value as a string.
 */
package com.dorbebex.login;

/**
 * The login reply: a message, and on success the token and the driver's details.
 */
public class LoginModel {

    /**
     * No setters or constructors: values arrive only by filling fields directly, so each field
     * name must match its reply key.
     */
    private String message;
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String token;
        private UserDetails userDetails;

        public String getToken() {
            return token;
        }

        public UserDetails getUserDetails() {
            return userDetails;
        }
    }

    public static class UserDetails {
        private String driverID;
        private String firstName;
        /**
         * Spelled lastname and middlename with a lower-case n, unlike firstName; a name-based
         * mapper matches reply keys by these exact names.
         */
        private String lastname;
        private String middlename;
        private String email;
        private String phone;
        private String referralCode;
        private String role;
        private String alternateContact;
        /**
         * Rating and balance are text here, unlike the profile reply's numeric balance; callers
         * parse them when they need numbers.
         */
        private String rating;
        private String accountBalance;

        public String getDriverID() {
            return driverID;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastname() {
            return lastname;
        }

        public String getMiddlename() {
            return middlename;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getReferralCode() {
            return referralCode;
        }

        public String getRole() {
            return role;
        }

        public String getAlternateContact() {
            return alternateContact;
        }

        public String getRating() {
            return rating;
        }

        public String getAccountBalance() {
            return accountBalance;
        }
    }
}
