/*
 * Pairs a transaction status id with its status name, both strings with plain accessors that store
 * and return the values unchanged.
 */
package com.dorbebex.pojo;

public class TransactionHistoryReasonPojo {

    private String statusName;

    private String transactionStatusID;

    public String getTransactionStatusID ()
    {
        return transactionStatusID;
    }

    public void setTransactionStatusID (String transactionStatusID)
    {
        this.transactionStatusID = transactionStatusID;
    }

    public String getStatusName ()
    {
        return statusName;
    }

    public void setStatusName (String statusName)
    {
        this.statusName = statusName;
    }

}
