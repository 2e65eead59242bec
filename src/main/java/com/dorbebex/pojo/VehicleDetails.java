/*
 * Holds a vehicle's details as strings: its ID, two registration fields, colour, brand, type, and
 * arrival and estimated drop times, plus one CurrentLocation object. Setters store values as given
 * and never parse the times.
 */
package com.dorbebex.pojo;

public class VehicleDetails {

    private CurrentLocation currentLocation;
    private String colour;
    /**
     * There are two registration fields, registrationNumber and vehicleRegistrationNo; each has
     * its own accessors, and neither is filled from the other.
     */
    private String registrationNumber;
    private String estimatedDropTime;
    private String brand;
    private String vehicleType;
    /**
     * Arrival and drop times are plain strings; no format is parsed or enforced here.
     */
    private String arivalTime;
    private String vehicleID;
    private String vehicleRegistrationNo;

    public String getVehicleRegistrationNo() {
        return vehicleRegistrationNo;
    }

    public void setVehicleRegistrationNo(String vehicleRegistrationNo) {
        this.vehicleRegistrationNo = vehicleRegistrationNo;
    }

    public String getVehicleID() {
        return vehicleID;
    }

    public void setVehicleID(String vehicleID) {
        this.vehicleID = vehicleID;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getEstimatedDropTime() {
        return estimatedDropTime;
    }

    public void setEstimatedDropTime(String estimatedDropTime) {
        this.estimatedDropTime = estimatedDropTime;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getArivalTime() {
        return arivalTime;
    }

    public void setArivalTime(String arivalTime) {
        this.arivalTime = arivalTime;
    }

    public CurrentLocation getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(CurrentLocation currentLocation) {
        this.currentLocation = currentLocation;
    }

    @Override
    public String toString() {
        // Prints colour, registrationNumber, estimatedDropTime, brand, vehicleType, arivalTime and
        // currentLocation; vehicleID and vehicleRegistrationNo are not part of this text.
        return "ClassPojo [colour = " + colour + ", registrationNumber = " + registrationNumber + ", estimatedDropTime = " + estimatedDropTime + ", brand = " + brand + ", vehicleType = " + vehicleType + ", arivalTime = " + arivalTime + ", currentLocation = "+currentLocation+"]";
    }
}
