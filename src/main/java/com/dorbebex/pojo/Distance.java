package com.dorbebex.pojo;

/**
 * How far and how long a trip went.
 */
public class Distance {
    private String distance;
    private String distanceUnits;
    private TripDuration tripDuration;

    public String getDistance() {
        return distance;
    }

    public String getDistanceUnits() {
        return distanceUnits;
    }

    public TripDuration getTripDuration() {
        return tripDuration;
    }
}
