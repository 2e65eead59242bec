package com.dorbebex.choosevehicle;

/**
 * <h>SelectVehicleModel</h>
 * <p>
 * The reply to choosing a vehicle: status, message and the driver's new status and vehicle.
 * </p>
 */
public class SelectVehicleModel {

    private int status;
    private String message;
    private Data data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String driverStatusID;
        private String vehicleType;
        private String vehicleID;

        public String getDriverStatusID() {
            return driverStatusID;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public String getVehicleID() {
            return vehicleID;
        }
    }
}
