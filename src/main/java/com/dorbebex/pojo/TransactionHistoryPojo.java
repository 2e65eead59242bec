/*
 * Plain holder for one transaction's balances, date, reason, type, amount and its detail lines.
 * Each setter stores its argument as given and each getter returns it, with no validation or
 * copying, and every field stays null until it is set.
 */
package com.dorbebex.pojo;

import java.util.List;

/**
 * One wallet transaction as the transaction history lists it, with its credit and debit lines.
 * Amounts and balances are formatted text; type is "credit" or "debit".
 */
public class TransactionHistoryPojo {

    private String uniqueTripID;
    /**
     * Both balances are text; the change from previous to current is not computed here, and any
     * arithmetic needs the caller to parse them.
     */
    private String currentBalance;
    private String previousBalance;
    /**
     * Text in whatever pattern the sender used; CommonMethods.changeDateFormat can re-write it
     * when given that pattern.
     */
    private String date;
    private String reason;
    private String type;
    private String amount;
    /**
     * Stored by reference: the setter keeps the caller's list and the getter returns that same
     * list, so a change made through either side shows in both.
     */
    private List<TransactionHistoryDetailsPojo> transactionHistoryDetailsList;

    public String getUniqueTripID() {
        return uniqueTripID;
    }

    public void setUniqueTripID(String uniqueTripID) {
        this.uniqueTripID = uniqueTripID;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(String currentBalance) {
        this.currentBalance = currentBalance;
    }

    public String getPreviousBalance() {
        return previousBalance;
    }

    public void setPreviousBalance(String previousBalance) {
        this.previousBalance = previousBalance;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<TransactionHistoryDetailsPojo> getTransactionHistoryDetailsList() {
        return transactionHistoryDetailsList;
    }

    public void setTransactionHistoryDetailsList(List<TransactionHistoryDetailsPojo> transactionHistoryDetailsList) {
        this.transactionHistoryDetailsList = transactionHistoryDetailsList;
    }
}
