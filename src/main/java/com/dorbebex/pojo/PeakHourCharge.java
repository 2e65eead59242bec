/*
 * Holds whether a peak-hour charge applies and its amount, defaulting to false and 0.0. setAmount
 * takes an int that widens into the double field, so 25 is stored as 25.0.
 */
package com.dorbebex.pojo;

public class PeakHourCharge {

    private boolean isApplicable;

    private double amount;

    public boolean getIsApplicable ()
    {
        return isApplicable;
    }

    public void setIsApplicable (boolean isApplicable)
    {
        this.isApplicable = isApplicable;
    }

    public double getAmount ()
    {
        return amount;
    }

    public void setAmount (int amount)
    {
        this.amount = amount;
    }

}
