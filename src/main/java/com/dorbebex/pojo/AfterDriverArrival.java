/*
 * Has the same shape as AfterBooking: an int amount and an int applicable time duration with plain
 * accessors. Each reads 0 until set and is never range-checked.
 */
package com.dorbebex.pojo;

public class AfterDriverArrival {
    private int amount;

    private int applicableTimeDuration;

    public int getAmount ()
    {
        return amount;
    }

    public void setAmount (int amount)
    {
        this.amount = amount;
    }

    public int getApplicableTimeDuration ()
    {
        return applicableTimeDuration;
    }

    public void setApplicableTimeDuration (int applicableTimeDuration)
    {
        this.applicableTimeDuration = applicableTimeDuration;
    }

}
