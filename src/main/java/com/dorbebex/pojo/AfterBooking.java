/*
 * Holds an int amount and an int applicable time duration behind plain get/set pairs. Both read 0
 * until set, and nothing checks their range.
 */
package com.dorbebex.pojo;

public class AfterBooking {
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
