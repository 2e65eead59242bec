/*
 * Describes the person travelling on a booking: name, phone, passenger count and a self-booking
 * flag, all held as strings. toString lists the four fields in declaration order.
 */
package com.dorbebex.pojo;

public class TravelingPersonDetails {
    /**
     * noOfPersons is a string, so a count such as 2 is held as "2". Nothing here checks that it is
     * numeric or converts it.
     */
    private String noOfPersons;

    private String travelingPersonPhone;

    /**
     * selfBooking is likewise text rather than a boolean, so a value such as "true" is kept as a
     * string and never converted here.
     */
    private String selfBooking;

    private String travelingPersonName;

    public String getNoOfPersons ()
    {
        return noOfPersons;
    }

    public void setNoOfPersons (String noOfPersons)
    {
        this.noOfPersons = noOfPersons;
    }

    public String getTravelingPersonPhone ()
    {
        return travelingPersonPhone;
    }

    public void setTravelingPersonPhone (String travelingPersonPhone)
    {
        this.travelingPersonPhone = travelingPersonPhone;
    }

    public String getSelfBooking ()
    {
        return selfBooking;
    }

    public void setSelfBooking (String selfBooking)
    {
        this.selfBooking = selfBooking;
    }

    public String getTravelingPersonName ()
    {
        return travelingPersonName;
    }

    public void setTravelingPersonName (String travelingPersonName)
    {
        this.travelingPersonName = travelingPersonName;
    }

    /**
     * Fields are concatenated in declaration order, and any unset field prints as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [noOfPersons = "+noOfPersons+", travelingPersonPhone = "+travelingPersonPhone+", selfBooking = "+selfBooking+", travelingPersonName = "+travelingPersonName+"]";
    }
}
