/*
 * Exposes one read-only formatted address, with no setter to fill it.
 */
package com.dorbebex.pojo;

public class PickupLocation {
    private String formattedAddress;

    public String getFormattedAddress() {
        return formattedAddress;
    }
}
