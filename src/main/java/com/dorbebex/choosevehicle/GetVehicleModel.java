package com.dorbebex.choosevehicle;

import java.util.ArrayList;

/**
 * <h>GetVehicleModel</h>
 * <p>
 * The vehicles the driver may use, as api/vehicles/getVehicleForDriver answers them.
 * </p>
 */
public class GetVehicleModel {

    private ArrayList<Data> dataArray;

    public ArrayList<Data> getDataArray() {
        return dataArray;
    }

    /**
     * One vehicle; only an active one (status true) can be selected.
     */
    public static class Data {
        private String vehicleID;
        private String model;
        private String registrationNumber;
        private String brand;
        private String colour;
        private String vehicleType;
        private boolean status;

        public String getVehicleID() {
            return vehicleID;
        }

        public String getModel() {
            return model;
        }

        public String getRegistrationNumber() {
            return registrationNumber;
        }

        public String getBrand() {
            return brand;
        }

        public String getColour() {
            return colour;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public boolean isStatus() {
            return status;
        }
    }
}
