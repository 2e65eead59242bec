/*
 * Holds a trip's waiting and travel minutes as strings; the waiting value is reached through
 * getWaitigMinutes and setWaitigMinutes, and toString prints only travelMinutes.
 */
package com.dorbebex.pojo;

public class TripDuration {
    private String waitingMinutes;

    private String travelMinutes;

    public String getWaitigMinutes() {
        return waitingMinutes;
    }

    public void setWaitigMinutes(String waitingMinutes) {
        this.waitingMinutes = waitingMinutes;
    }

    public String getTravelMinutes() {
        return travelMinutes;
    }

    public void setTravelMinutes(String travelMinutes) {
        this.travelMinutes = travelMinutes;
    }

    @Override
    public String toString() {
        return "ClassPojo [travelMinutes = " + travelMinutes + "]";
    }
}
