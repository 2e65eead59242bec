/*
 * Holds the preference file name and keys the payment screens read, and the recharge-history
 * endpoint built from the driver base URL.
 */
package com.payu.payuui.Activity;

import com.dorbebex.utils.DriverConfig;

public class PaymentConstant {

    public static final String PREFERENCE = "driver_prefference";
    public static final String AUTHORIZATION_TOKEN = "authorization_token";
    public static final String PAYMENT_INITIATE_ID = "server_id";

    public static String DRIVER_BASE_URL = DriverConfig.DRIVER_BASE_URL;

    /**
     * A payment id is appended to this URL.
     */
    public static String UPDATE_STATUS_OF_PAYMENT = DRIVER_BASE_URL + "/api/rechargeHistory/";


    public static void printMsg(String msg) {
        System.out.println("alex App..__>>>>>>>>>> " + msg);

    }
}
