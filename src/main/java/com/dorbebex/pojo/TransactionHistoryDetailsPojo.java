/*
 * Plain holder of four text fields, each with a getter and a setter that store and return the
 * value as given, with no checks.
 */
package com.dorbebex.pojo;

/**
 * One credit or debit line of a transaction: its amount (formatted text), reason and trip.
 */
public class TransactionHistoryDetailsPojo {

    private String amount;
    /**
     * Free text: nothing here limits it to particular values.
     */
    private String type;
    private String uniqueTripID;
    private String reason;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUniqueTripID() {
        return uniqueTripID;
    }

    public void setUniqueTripID(String uniqueTripID) {
        this.uniqueTripID = uniqueTripID;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
