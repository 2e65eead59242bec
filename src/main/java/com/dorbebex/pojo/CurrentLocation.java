package com.dorbebex.pojo;

/**
 * A position sent to the server: coordinates and address as text.
 */
public class CurrentLocation {
    private String formattedAddress;
    private String latitude;
    private String longitutde;

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitutde(String longitutde) {
        this.longitutde = longitutde;
    }
}
