/*
 * Holds a driver statistics reply: an integer status, a message and a nested StatisticsData block
 * with eight trip and time fields. Everything is plain getters and setters with no checks, so an
 * unset status reads as 0 and unset data or message reads as null.
 */
package com.dorbebex.driverstatistics;

public class StatisticsModel {
    private int status;
    /**
     * Stays null until set, so callers need a null check before reading the trip and hours fields.
     */
    private StatisticsData data;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public StatisticsData getData() {
        return data;
    }

    public void setData(StatisticsData data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * StatisticsData is an inner, non-static class, so building one in code needs an enclosing
     * StatisticsModel, as in model.new StatisticsData().
     */
    public class StatisticsData {
        /**
         * Trip counts are kept as strings, not numbers, so any sum or comparison needs the caller
         * to parse them first.
         */
        private String totalTrips;
        private String completedTrips;
        private String rejectedTrips;
        private String cancelledTrips;
        /**
         * The four hours fields are strings as well; their unit and format are whatever the sender
         * supplies, with no conversion here.
         */
        private String loginHours;
        private String breakHours;
        private String inTripHours;
        private String idleHours;

        public String getTotalTrips() {
            return totalTrips;
        }

        public void setTotalTrips(String totalTrips) {
            this.totalTrips = totalTrips;
        }

        public String getCompletedTrips() {
            return completedTrips;
        }

        public void setCompletedTrips(String completedTrips) {
            this.completedTrips = completedTrips;
        }

        public String getRejectedTrips() {
            return rejectedTrips;
        }

        public void setRejectedTrips(String rejectedTrips) {
            this.rejectedTrips = rejectedTrips;
        }

        public String getCancelledTrips() {
            return cancelledTrips;
        }

        public void setCancelledTrips(String cancelledTrips) {
            this.cancelledTrips = cancelledTrips;
        }

        public String getLoginHours() {
            return loginHours;
        }

        public void setLoginHours(String loginHours) {
            this.loginHours = loginHours;
        }

        public String getBreakHours() {
            return breakHours;
        }

        public void setBreakHours(String breakHours) {
            this.breakHours = breakHours;
        }

        public String getInTripHours() {
            return inTripHours;
        }

        public void setInTripHours(String inTripHours) {
            this.inTripHours = inTripHours;
        }

        public String getIdleHours() {
            return idleHours;
        }

        public void setIdleHours(String idleHours) {
            this.idleHours = idleHours;
        }
    }
}
