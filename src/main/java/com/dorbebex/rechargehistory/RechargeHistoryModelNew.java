/*
 * Holds a recharge history response: a numeric status, a message and a list of Datum records. Each
 * Datum is one recharge with its IDs, amount, type ID, status text, timestamps, a list of
 * Deduction entries, and an OtherDetails with the deducted and credited amounts. Amounts,
 * percentages and timestamps are all strings, so any arithmetic or date handling falls to the
 * reader, as RechargeHistoryAdapter does for createdAt and creditedAmount. Datum, Deduction and
 * OtherDetails are non-static inner classes, so each instance is tied to an outer
 * RechargeHistoryModelNew.
 */
package com.dorbebex.rechargehistory;

import java.util.ArrayList;

public class RechargeHistoryModelNew {
    private int status;
    private String message;
    /**
     * May be null if never set; the getter returns this same list, not a copy.
     */
    private ArrayList<Datum> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ArrayList<Datum> getData() {
        return data;
    }

    public void setData(ArrayList<Datum> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public class Datum {
        /**
         * _id and __v keep their key names as fields, while their accessors are getId and getV.
         */
        private String _id;
        private String driverID;
        private String rechargeAmount;
        /**
         * Matched against the rechargeTypeID entries of the session type master to pick the label
         * shown.
         */
        private String rechargeTypeID;
        /**
         * The adapter compares this with Success, ignoring case, and any other value hides the
         * row's details.
         */
        private String rechargeStatus;
        private String paymentGatewayTxnId;
        /**
         * The adapter expects this in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z' and reads it as
         * UTC.
         */
        private String createdAt;
        private String uniqueRechargeID;
        /**
         * An int here, unlike the string __v in UpcomingTrips.
         */
        private int __v;
        private String modifiedAt;
        private ArrayList<Deduction> deductions;
        private OtherDetails otherDetails;

        public OtherDetails getOtherDetails() {
            return otherDetails;
        }

        public void setOtherDetails(OtherDetails otherDetails) {
            this.otherDetails = otherDetails;
        }


        public String getId() {
            return _id;
        }

        public void setId(String _id) {
            this._id = _id;
        }

        public String getRechargeAmount() {
            return rechargeAmount;
        }

        public void setRechargeAmount(String rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
        }

        public String getPaymentGatewayTxnId() {
            return paymentGatewayTxnId;
        }

        public void setPaymentGatewayTxnId(String paymentGatewayTxnId) {
            this.paymentGatewayTxnId = paymentGatewayTxnId;
        }

        public String getDriverID() {
            return driverID;
        }

        public void setDriverID(String driverID) {
            this.driverID = driverID;
        }

        public String getRechargeTypeID() {
            return rechargeTypeID;
        }

        public void setRechargeTypeID(String rechargeTypeID) {
            this.rechargeTypeID = rechargeTypeID;
        }

        public String getRechargeStatus() {
            return rechargeStatus;
        }

        public void setRechargeStatus(String rechargeStatus) {
            this.rechargeStatus = rechargeStatus;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUniqueRechargeID() {
            return uniqueRechargeID;
        }

        public void setUniqueRechargeID(String uniqueRechargeID) {
            this.uniqueRechargeID = uniqueRechargeID;
        }

        public int getV() {
            return __v;
        }

        public void setV(int __v) {
            this.__v = __v;
        }

        public String getModifiedAt() {
            return modifiedAt;
        }

        public void setModifiedAt(String modifiedAt) {
            this.modifiedAt = modifiedAt;
        }

        public ArrayList<Deduction> getDeductions() {
            return deductions;
        }

        public void setDeductions(ArrayList<Deduction> deductions) {
            this.deductions = deductions;
        }
    }

    /**
     * One deduction taken from a recharge, with its title, amount and percentage as strings and
     * its own _id.
     */
    public class Deduction {


        private String deductionTitle;
        private String deductionAmount;
        private String deductionPercentage;
        private String _id;

        public String getDeductionTitle() {
            return deductionTitle;
        }

        public void setDeductionTitle(String deductionTitle) {
            this.deductionTitle = deductionTitle;
        }

        public String getDeductionPercentage() {
            return deductionPercentage;
        }

        public void setDeductionPercentage(String deductionPercentage) {
            this.deductionPercentage = deductionPercentage;
        }

        public String getDeductionAmount() {
            return deductionAmount;
        }

        public void setDeductionAmount(String deductionAmount) {
            this.deductionAmount = deductionAmount;
        }

        public String getId() {
            return _id;
        }

        public void setId(String _id) {
            this._id = _id;
        }
    }

    /**
     * creditedAmount is the figure the adapter shows after the rupee sign; deductionAmount is not
     * shown there.
     */
    public class OtherDetails {
        private String deductionAmount;
        private String creditedAmount;

        public String getDeductionAmount() {
            return deductionAmount;
        }

        public void setDeductionAmount(String deductionAmount) {
            this.deductionAmount = deductionAmount;
        }

        public String getCreditedAmount() {
            return creditedAmount;
        }

        public void setCreditedAmount(String creditedAmount) {
            this.creditedAmount = creditedAmount;
        }
    }

}
