/*
 * Holds a peak-hour value and a peak-hour flag, both as strings; nothing here parses them into
 * numbers or booleans. toString prints both fields, showing null for any that were not set.
 */
package com.dorbebex.pojo;

public class PeakHourData {
    private String peakHourValue;

    private String isPeakHour;

    public String getPeakHourValue ()
    {
        return peakHourValue;
    }

    public void setPeakHourValue (String peakHourValue)
    {
        this.peakHourValue = peakHourValue;
    }

    public String getIsPeakHour ()
    {
        return isPeakHour;
    }

    public void setIsPeakHour (String isPeakHour)
    {
        this.isPeakHour = isPeakHour;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [peakHourValue = "+peakHourValue+", isPeakHour = "+isPeakHour+"]";
    }
}
