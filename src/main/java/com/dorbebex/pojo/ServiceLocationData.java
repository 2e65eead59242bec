/*
 * Holds a service location's id, identity name and identity code, plus support mobile and mail
 * contacts split between drivers and passengers, all as strings. Each accessor reads or writes one
 * field with no formatting or validation, so every field stays null until set.
 */
package com.dorbebex.pojo;

public class ServiceLocationData {

    /**
     * locationID is declared on its own, while the six descriptive fields share the single
     * declaration below.
     */
    private String locationID;

    /**
     * This one declaration covers six String fields. Each has its own getter and setter below, so
     * a field added to this list needs matching accessors before callers can reach it.
     */
    private String locationIdentityName, supportDriverMobile, supportDriverMail, supportPassengerMobile, supportPassengerMail, locationIdentityCode;


    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public String getLocationIdentityName() {
        return locationIdentityName;
    }

    public void setLocationIdentityName(String locationIdentityName) {
        this.locationIdentityName = locationIdentityName;
    }

    public String getSupportDriverMobile() {
        return supportDriverMobile;
    }

    public void setSupportDriverMobile(String supportDriverMobile) {
        this.supportDriverMobile = supportDriverMobile;
    }

    public String getSupportDriverMail() {
        return supportDriverMail;
    }

    public void setSupportDriverMail(String supportDriverMail) {
        this.supportDriverMail = supportDriverMail;
    }

    public String getSupportPassengerMobile() {
        return supportPassengerMobile;
    }

    public void setSupportPassengerMobile(String supportPassengerMobile) {
        this.supportPassengerMobile = supportPassengerMobile;
    }

    public String getSupportPassengerMail() {
        return supportPassengerMail;
    }

    public void setSupportPassengerMail(String supportPassengerMail) {
        this.supportPassengerMail = supportPassengerMail;
    }

    public String getLocationIdentityCode() {
        return locationIdentityCode;
    }

    public void setLocationIdentityCode(String locationIdentityCode) {
        this.locationIdentityCode = locationIdentityCode;
    }
}
