package com.dorbebex.pojo;

/**
 * Three extra amounts on a fare, each held as a double. An unset field reads 0.0, so it cannot be
 * told apart from a real zero.
 */
public class Others {

    private double commissionFare;

    private double gst;

    private double additionalCharges;

    public double getCommissionFare ()
    {
        return commissionFare;
    }

    public void setCommissionFare (double commissionFare)
    {
        this.commissionFare = commissionFare;
    }

    public double getGst ()
    {
        return gst;
    }

    public void setGst (double gst)
    {
        this.gst = gst;
    }

    public double getAdditionalCharges ()
    {
        return additionalCharges;
    }

    public void setAdditionalCharges (double additionalCharges)
    {
        this.additionalCharges = additionalCharges;
    }

}
