package com.dorbebex.myprofile;

/**
 * The driver's record as api/users/{id} answers it; the home screen reads the account balance.
 */
public class DriverDetailsModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private Double accountBalance;

        public Double getAccountBalance() {
            return accountBalance;
        }
    }
}
