/*
 * Carries a driver status id together with a list of CurrentLocation entries, exposed by getters
 * and setters that store and return the references passed in.
 */
package com.dorbebex.pojo;

import java.util.ArrayList;

public class GoHomePojo {

    private String driverStatusID;

    private ArrayList<CurrentLocation> currentLocation;

    public String getDriverStatusID ()
    {
        return driverStatusID;
    }

    public void setDriverStatusID (String driverStatusID)
    {
        this.driverStatusID = driverStatusID;
    }

    public ArrayList<CurrentLocation> getCurrentLocation ()
    {
        return currentLocation;
    }

    public void setCurrentLocation (ArrayList<CurrentLocation> currentLocation)
    {
        this.currentLocation = currentLocation;
    }

    /**
     * The list is printed by ArrayList's own toString, which shows each CurrentLocation through
     * its toString; a list that was never set prints as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [driverStatusID = "+driverStatusID+", currentLocation = "+currentLocation+"]";
    }
}
