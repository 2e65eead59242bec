/*
 * Builds every server address once, when the class is first loaded, from a single root setting.
 * The URLs are plain concatenations, so later changing DRIVER_BASE_URL or BASE_URL does not move
 * the other fields. The fields are not final, so each one can be reassigned on its own.
 */
package com.dorbebex.utils;

/**
 * The server's addresses. All follow one setting, the system property "dorbebex.server"
 * (default http://127.0.0.1:3000, this machine). Paths that go through APIServiceTask are relative
 * to BASE_URL; the others are whole URLs.
 */
public class DriverConfig {

    /**
     * Read once during static initialisation, so the property has to be set before this class
     * loads; AppTestBase sets it in its own static block.
     */
    public static String DRIVER_BASE_URL = System.getProperty("dorbebex.server", "http://127.0.0.1:3000");
    /**
     * The trailing slash lets relative paths such as "api/statistics/" be joined without adding
     * another separator.
     */
    public static String BASE_URL = DRIVER_BASE_URL + "/";

    public static String SERVICE_LOCATIONS = BASE_URL + "api/serviceLocations/";
    public static String RECHARGE_TYPE_MASTER = BASE_URL + "api/rechargeTypeMaster/";
    public static String FORGET_PASSWORD = BASE_URL + "auth/local/forgotPassword";
    public static String FORGET_PASSWORD_RESEND = BASE_URL + "auth/local/resendOtp";
    public static String FORGET_PASSWORD_VERIFY = BASE_URL + "auth/local/verifyOtp";
    public static String FORGET_CHANGE_PASSWORD = BASE_URL + "auth/local/resetPassword/";
    /**
     * CHANGE_PASSWORD and GET_DRIVER_BALANCE share one prefix, so whatever separates the two
     * requests has to be added by the callers.
     */
    public static String CHANGE_PASSWORD = BASE_URL + "api/users/";
    public static String UPDATE_DEVICE_DETAILS = BASE_URL + "api/users/deviceDetails";
    public static String GET_DRIVER_BALANCE = BASE_URL + "api/users/";
    public static String TRIP_CHECK = BASE_URL + "api/bookings/tripCheck";
    public static String VECHILE_BOOKING_TRACKING = BASE_URL + "api/bookings/";
    public static String SHIFT_HISTORY = BASE_URL + "api/shiftHistory";
    public static String GO_HOME = BASE_URL + "api/driverStatus/goHome/";
    public static String GET_TRANSACTION_HISTORY = BASE_URL + "api/transactions/driver/";
    public static String GET_TRANSACTION_HISTORY_REASON = BASE_URL + "api/transactionReasons/";

    /**
     * These five have no host and are only usable once joined to BASE_URL; GET_EARNINGS and
     * EARNING_HISTORY hold the same path.
     */
    public static String STATISTICS_URL = "api/statistics/";
    public static String TRIP_HISTORY_URL = "api/bookings/driverTripHistory/";
    public static String TRIP_DETAILS_URL = "api/bookings/tripDetails/";
    public static String GET_EARNINGS = "api/transactions/earnings/";
    public static String EARNING_HISTORY = "api/transactions/earnings/";

    /** The reverse-geocoding look-up and the store page that the update check reads. */
    public static String GEOCODE_URL = BASE_URL + "maps/api/geocode/json";
    public static String STORE_PAGE_URL = BASE_URL + "store/apps/details";
}
