/*
 * Holds an address and its coordinates, all as text; they can be set here, but no getter reads
 * them back.
 */
package com.dorbebex.pojo;

public class ArrivedLocation {
    private String formattedAddress;
    private String latitude;
    private String longitude;

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
