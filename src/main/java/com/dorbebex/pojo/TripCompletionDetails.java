/*
 * Gathers the arrived, started, picked-up and dropped locations of a trip, each its own type,
 * together with a Distance object. The accessors store and return the given references unchanged.
 * toString prints all five fields.
 */
package com.dorbebex.pojo;

public class TripCompletionDetails {
    /**
     * distance is held as its own Distance object rather than a number, so this class does no
     * arithmetic on it.
     */
    private Distance distance;

    private ArrivedLocation arrivedLocation;

    /**
     * The same StartedLocation type that PrepareTripStartPojo carries.
     */
    private StartedLocation startedLocation;

    private PickedUpLocation pickedUpLocation;

    /**
     * DroppedLocation is a different class from the DropLocation held by PrepareTripEndPojo.
     */
    private DroppedLocation droppedLocation;

    public Distance getDistance ()
    {
        return distance;
    }

    public void setDistance (Distance distance)
    {
        this.distance = distance;
    }

    public ArrivedLocation getArrivedLocation ()
    {
        return arrivedLocation;
    }

    public void setArrivedLocation (ArrivedLocation arrivedLocation)
    {
        this.arrivedLocation = arrivedLocation;
    }

    public StartedLocation getStartedLocation ()
    {
        return startedLocation;
    }

    public void setStartedLocation (StartedLocation startedLocation)
    {
        this.startedLocation = startedLocation;
    }

    public PickedUpLocation getPickedUpLocation ()
    {
        return pickedUpLocation;
    }

    public void setPickedUpLocation (PickedUpLocation pickedUpLocation)
    {
        this.pickedUpLocation = pickedUpLocation;
    }

    public DroppedLocation getDroppedLocation ()
    {
        return droppedLocation;
    }

    public void setDroppedLocation (DroppedLocation droppedLocation)
    {
        this.droppedLocation = droppedLocation;
    }

    /**
     * Nested objects print through their own toString, and a stage that was never set shows as
     * null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [distance = "+distance+", arrivedLocation = "+arrivedLocation+", startedLocation = "+startedLocation+", pickedUpLocation = "+pickedUpLocation+", droppedLocation = "+droppedLocation+"]";
    }
}
