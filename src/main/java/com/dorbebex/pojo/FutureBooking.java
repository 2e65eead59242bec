/*
 * Holds two int bounds, minimunTime and maximumTime, for future bookings. Both read 0 until set,
 * and nothing checks that the minimum stays at or below the maximum.
 */
package com.dorbebex.pojo;

public class FutureBooking {
    private int minimunTime;

    public int getMinimunTime ()
    {
        return minimunTime;
    }

    public void setMinimunTime (int minimunTime)
    {
        this.minimunTime = minimunTime;
    }

    public int getMaximumTime ()
    {
        return maximumTime;
    }

    public void setMaximumTime (int maximumTime)
    {
        this.maximumTime = maximumTime;
    }

    private int maximumTime;
}
