/*
 * Receives a found position's coordinates and an address, which callers may pass as null.
 */
package com.dorbebex.locationupdate;

public interface IGotTheLocation {
    void iGotTheLocationCallback(double lat, double lon, String address);
}
