/*
 * Groups a location's identity name and code with a nested PrimaryAddress and Support object. The
 * setters store the given references and the getters return them as held, so callers share the
 * nested objects rather than receiving copies.
 */
package com.dorbebex.pojo;

public class LocationDetails {
    private String identityName;

    private String locationCode;

    private PrimaryAddress primaryAddress;

    /**
     * The fully qualified type name resolves to the Support class of this same package, exactly as
     * the short name would.
     */
    private com.dorbebex.pojo.Support support;

    public String getIdentityName ()
    {
        return identityName;
    }

    public void setIdentityName (String identityName)
    {
        this.identityName = identityName;
    }

    public String getLocationCode ()
    {
        return locationCode;
    }

    public void setLocationCode (String locationCode)
    {
        this.locationCode = locationCode;
    }

    public PrimaryAddress getPrimaryAddress ()
    {
        return primaryAddress;
    }

    public void setPrimaryAddress (PrimaryAddress primaryAddress)
    {
        this.primaryAddress = primaryAddress;
    }

    public com.dorbebex.pojo.Support getSupport ()
    {
        return support;
    }

    public void setSupport (com.dorbebex.pojo.Support support)
    {
        this.support = support;
    }

}
