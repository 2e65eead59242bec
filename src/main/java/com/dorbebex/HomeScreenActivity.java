package com.dorbebex;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crash.FirebaseCrash;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.dorbebex.database.DaoHandler;
import com.dorbebex.homescreenone.HomePresenter;
import com.dorbebex.homescreenone.IHomeScreenContract;
import com.dorbebex.locationupdate.GetDeviceOwnLocation;
import com.dorbebex.locationupdate.IGotTheLocation;
import com.dorbebex.locationupdate.LocationUpdateTimer;
import com.dorbebex.main.TransactionHistory;
import com.dorbebex.myprofile.DriverDetailsModel;
import com.dorbebex.networkmanager.APINames;
import com.dorbebex.payment_gateway.PaymentGatewayActivity;
import com.dorbebex.pojo.BookingResponceData;
import com.dorbebex.pojo.CurrentLocation;
import com.dorbebex.pojo.DriverConformationPojo;
import com.dorbebex.pojo.DriverStatusPojo;
import com.dorbebex.pojo.GoHomePojo;
import com.dorbebex.pojo.TripCheckPojo;
import com.dorbebex.service.LocationService;
import com.dorbebex.sessionmanager.SessionSave;
import com.dorbebex.tripcheck.TripCheckTimer;
import com.dorbebex.utils.CommonMethods;
import com.dorbebex.utils.Connectivity;
import com.dorbebex.utils.Constant;
import com.dorbebex.utils.DriverConfig;
import com.dorbebex.utils.FontHelper;
import com.dorbebex.utils.ProgressBarAnimation;
import com.dorbebex.utils.TaxiSingleTon;
import com.dorbebex.utils.UnCaughtException;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

public class HomeScreenActivity extends DorbeBexBaseActivity implements IHomeScreenContract.IHomeScreenView,
        IGotTheLocation, OnMapReadyCallback, LocationListener, com.google.android.gms.location.LocationListener,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks {
    /**
     * Request code for the overlay-permission settings screen that showSystemOverlayDialog opens.
     * onActivityResult has no branch for it; what decides the outcome is the next onResume, which
     * calls checkDrawOverlayPermission again and either goes on to the trip and version checks or
     * shows the dialog once more.
     */
    public static final int Overlay_REQUEST_CODE = 251;
    /**
     * Static helper recreated in each onCreate with the new activity as its context. The network
     * callbacks use it to check that response text is valid JSON before parsing, and startTracking
     * asks it about the GPS and network providers and for a location.
     */
    public static CommonMethods commonMethods;
    /**
     * Static last fix, written by onLocationChanged, by getLastKnownLocation's result in
     * onMapReady and by the fused success callback. goToMapEvent, initalizeMap and goHome read it,
     * so each sees whichever source wrote last, which may be an earlier instance of this screen.
     */
    public static Location location, currentLocation;
    /**
     * handler carries the trip-check poll and handlerTrackRide the booking-tracking poll that
     * tripCheck starts. Each start builds a new Handler and runnable, so only the pair these
     * fields hold at that moment can be stopped by removeCallbacks, as in onDestroy and tripCheck.
     */
    public static Handler handler = null, handlerTrackRide = null;
    /**
     * Static trip models shared with the rest of the app. onCreate, onDestroy, the 101 result and
     * a Completed status replace them with empty objects, while trip-check and tracking responses
     * fill them from the server JSON.
     */
    public static DriverConformationPojo mDriverStatusData = new DriverConformationPojo();
    public static BookingResponceData mBookingTrackingResponceData = null;
    /**
     * Formatted address of the first reverse-geocoding result, set by setLocation; it keeps its
     * previous value when a lookup fails.
     */
    public static String mDriverAddress = "";
    /**
     * The driver_prefference store opened in onCreate. It holds the wallet limits, the last
     * fetched balance as text under userBalance, and the user id and token that getDriverDetails
     * sends.
     */
    public static SharedPreferences prefs = null;
    /**
     * Static flag set by result code 1003. While true, every trip-check runnable skips its work
     * and tripCheck's tracking runnable stops reposting; offline success and the ending statuses
     * in trackVechileDataUpcoming clear it.
     */
    public static boolean isUpcomingBookingDone = false;
    /**
     * Start position, set only by initalizeMap and read by objectTripCheck for the trip-check
     * request body.
     */
    public static LatLng mFromLatLong;
    public static TripCheckPojo mTripCheckData;
    public static DriverStatusPojo mDriverStatusResponceData;

    /**
     * Views bound by ButterKnife.bind in onCreate; they stay null before that call, so nothing
     * earlier in onCreate may touch them.
     */
    @BindView(R.id.taxiHome_alert)
    TextView driverBalanceAlert;
    @BindView(R.id.locate_vehicle_lyt_id)
    RelativeLayout locateDriverRelativeLayout;

    @BindView(R.id.select_vehicle_lyt_id)
    RelativeLayout selectVehicleParentRelativeLayout;

    @BindView(R.id.select_vehicle_button_id)
    Button selectvehicleButton;

    @BindView(R.id.shift_checkbox_id)
    CheckBox shiftCheckBox;

    /**
     * Read-only balance bar: onCreate disables it and sets its maximum to walletMaximum, and
     * getDriverDetails sets its progress, color and animation.
     */
    @BindView(R.id.seekbarRecharge)
    ProgressBar driverBalanceSeekbar;

    @BindView(R.id.seekbar_value)
    TextView driverBalanceTextView;

    /**
     * go_home and mTxtReset are shown one at a time: the icon while driver_status_id is not "6",
     * the reset text while it is, and each click or go-home answer swaps them.
     */
    @BindView(R.id.go_home)
    ImageView go_home;

    @BindView(R.id.txt_reset)
    TextView mTxtReset;

    /**
     * Map fragment from the layout; both layout variants call getMapAsync on it, which leads to
     * onMapReady.
     */
    SupportMapFragment supportMapFragment;
    /**
     * Low-balance alert built by the first timer run that finds the balance at or below
     * walletMinimum, then reused, so one instance serves the whole screen.
     */
    AlertDialog alert;
    Marker mDriverMaker;
    /**
     * queue serves tripCheck and mTrackqueue the tracking and shift requests; both are created on
     * first use with this activity as context. The remaining requests use the application-wide
     * queue or a queue made per call.
     */
    RequestQueue queue, mTrackqueue;
    /**
     * Wallet thresholds parsed once in onCreate. A balance at or below walletMinimum counts as low
     * (red bar, banner, alert), at or below walletMedium as medium (yellow), anything higher as
     * green; the minimum is checked first, so it wins when both limits are equal.
     */
    int walletMaximum, walletMinimum, walletMedium;
    /**
     * The self-reposting trip-check runnable. goOnline, initOnlineCheckBox and the confirm button
     * each remove the old one from handler before replacing it, so a restart does not leave the
     * previous runnable pending.
     */
    Runnable runnable = null, runnableTrackRide = null;
    /**
     * Instance flag meaning a trip-check returned data. While true, the trip-check runnables skip
     * their work and tripCheck ignores answers; failures, an empty trip id, ending tracking
     * statuses, the 101 result and offline success set it back to false.
     */
    boolean isBookingArrived = false;
    /**
     * Name of the last booking status the tracking methods handled; the upcoming tracker also
     * copies it into Constant.TRIP_STATUS for statuses 2, 8, 9 and 10.
     */
    String mStatusMessege = "";
    private LocationManager mLocationManager;
    private HomePresenter homePresenter;
    GoogleMap mMap;
    private ScheduledExecutorService balanceScheduleTaskExecutor;
    boolean isFirstTimeLoad = true;
    /**
     * Last fix found by startTracking with both coordinates non-zero; they keep their earlier
     * values, 0.0 at first, when the fix is missing or has a zero coordinate.
     */
    private double longitude, latitude;
    /**
     * Marks the next change of the online check box as user-made. The touch listener sets it while
     * isOnline() is true; goOnline, the confirm button with no booking and the cancel button clear
     * it. shiftCheckBoxChanged opens its confirmation only while it is set.
     */
    boolean isShiftClick = false;
    /**
     * Handler and runnable of the upcoming-trip poll created for result code 1003; onDestroy and
     * the next 1003 result remove it.
     */
    Handler handlerUpcoming = null;
    Runnable runnableUpcoming = null;
    /**
     * Lets the upcoming tracker open OnGoingActivity or FareCalculationActivity at most once after
     * each 1003 result, which resets it to false.
     */
    public boolean isActivitySwifted = false;
    String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Fused request used only when onConnected finds no last location: low-power priority, about
     * every 10 s, and no faster than once a second.
     */
    private com.google.android.gms.location.LocationRequest mLocationRequest;
    // Google API for locations.
    private GoogleApiClient mGoogleApiClient;

    /**
     * Sets up the screen in a fixed order: crash handler, layout, view binding, presenter, map
     * fragment and wallet limits, then the Google API client, fresh trip state, the layout
     * variant, location tracking, the check-box and go-home listeners, and last the minute balance
     * check.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Installed first so that a crash anywhere below, on any thread without a handler of its
        // own, goes to UnCaughtException.
        Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(this));

        setContentView(R.layout.activity_taxi_home);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Binding has to follow setContentView because it looks the views up in the inflated
        // layout; the bound fields and the @OnClick and @OnCheckedChanged methods work from here
        // on.
        ButterKnife.bind(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        commonMethods = new CommonMethods(this);

        // The presenter receives this activity as the IHomeScreenView whose result methods,
        // driverOnlineApiSuccess, driverOfflineApiSuccess and apiRequestFailed, appear below.
        homePresenter = new HomePresenter(this, this);
        supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        prefs = getSharedPreferences("driver_prefference", Context.MODE_PRIVATE);
        // Each limit must be a whole-number string: a stored value such as "10.5" makes
        // Integer.valueOf throw NumberFormatException here. With nothing stored the maximum is
        // 10000 and the minimum and medium are 0.
        walletMaximum = Integer.valueOf(prefs.getString("userBalanceMax", "10000"));
        walletMinimum = Integer.valueOf(prefs.getString("userBalanceMin", "0"));
        walletMedium = Integer.valueOf(prefs.getString("userBalanceMed", "0"));

        driverBalanceSeekbar.setEnabled(false);
        // With the default maximum of 10000, a balance of 2500 set by getDriverDetails fills a
        // quarter of the bar.
        driverBalanceSeekbar.setMax(walletMaximum);

        Constant.printMsg("Alex WakeLock started walletMaximum>>>>" + walletMaximum);
        Constant.printMsg("Alex WakeLock started walletMedium>>>>" + walletMedium);
        Constant.printMsg("Alex WakeLock started walletMinimum>>>>" + walletMinimum);

        // enableAutoManage ties the client to this activity and sends unresolved connection
        // failures to onConnectionFailed. onStart connects it, onConnected takes the first fused
        // fix, and onStop removes fused updates before disconnecting.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .enableAutoManage(this, 0 /* clientId */, this)
                .addApi(Places.GEO_DATA_API)
                .addApi(LocationServices.API)
                .build();

        mLocationRequest = com.google.android.gms.location.LocationRequest.create()
                .setPriority(com.google.android.gms.location.LocationRequest.PRIORITY_LOW_POWER)
                .setInterval( 10*1000)
                .setFastestInterval(1000);

        // Each new instance starts with no trip: the instance flag, Constant.TRIPID and
        // Constant.CANCELED are cleared and the static models replaced, so data left by an earlier
        // instance is not acted on.
        isBookingArrived = false;
        Constant.TRIPID = "";
        Constant.CANCELED = "";
        mTripCheckData = new TripCheckPojo();
        mDriverStatusResponceData = new DriverStatusPojo();
        mDriverStatusData = new DriverConformationPojo();
        mBookingTrackingResponceData = new BookingResponceData();

        // Only a stored vehicle_added of "true", in any case, selects the second layout. Any other
        // value, or an exception such as one from a null session value, uses the first layout,
        // which also stores driver_status_id "1".
        try {

            if (SessionSave.getSession("vehicle_added", HomeScreenActivity.this).equalsIgnoreCase("true")) {
                homeScreenTwoUiChanges();
            } else {
                homeScreenOneUiChanges();
            }
        } catch (Exception e) {
            homeScreenOneUiChanges();
            FirebaseCrash.report(e);
        }

        // Saves a first location row and starts LocationService when connected; a failure is
        // reported and the screen carries on without it.
        try {
            startTracking("Start Tracking");
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrash.report(e);
        }


        // Returning false lets the check box handle the touch as usual, so it still toggles; the
        // listener only marks the change that follows as user-made.
        shiftCheckBox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (isOnline()) {
                    isShiftClick = true;
                }
                return false;
            }
        });


        // "6" is the driver_status_id goHome stores on success, so a screen reopened in that state
        // shows the reset text instead of the go-home icon.
        if (SessionSave.getSession("driver_status_id", HomeScreenActivity.this).equalsIgnoreCase("6")) {
            go_home.setVisibility(View.GONE);
            mTxtReset.setVisibility(View.VISIBLE);
        } else {
            go_home.setVisibility(View.VISIBLE);
            mTxtReset.setVisibility(View.GONE);
        }


        // Reset leaves go-home mode through initOnlineCheckBox: for a stored 2, 3, 6 or 7 it
        // submits online status and restarts the trip-check poll, and a successful answer then
        // stores "3". The icons are swapped at once, before any answer arrives.
        mTxtReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                initOnlineCheckBox();
                go_home.setVisibility(View.VISIBLE);
                mTxtReset.setVisibility(View.GONE);

            }
        });

        // Go-home asks first in a dialog that back and outside taps can't close; only its buttons
        // do. Accept calls goHome, whose answer decides which of the icon and reset text stays.
        go_home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(HomeScreenActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.notify_customer_layout);

                dialog.setCancelable(false);

                final Button acceptButton = (Button) dialog.findViewById(R.id.btnAcceptTrip);
                Button cancelButton = (Button) dialog.findViewById(R.id.btnCancelTrip);
                final TextView tv_notify = (TextView) dialog.findViewById(R.id.tv_notify);
                tv_notify.setText("Are you sure you want to go Home?");

                FontHelper.applyFontBold(HomeScreenActivity.this, acceptButton);
                FontHelper.applyFontBold(HomeScreenActivity.this, cancelButton);
                FontHelper.applyFontBold(HomeScreenActivity.this, tv_notify);

                dialog.show();

                acceptButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goHome();
                        dialog.dismiss();
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });


            }
        });

        // One background thread runs this at once and then every minute, and each run hops to the
        // UI thread because showing the alert touches views. onDestroy shuts the executor down.
        balanceScheduleTaskExecutor = Executors.newSingleThreadScheduledExecutor();
        balanceScheduleTaskExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                HomeScreenActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty stored balance skips the check. With walletMinimum 0, a stored
                        // "0.0" counts as low and "0.5" does not. The alert shows only while it is
                        // not already up and the app is in the foreground with this activity
                        // visible.
                        String balance = prefs.getString("userBalance", "");
                        Constant.printMsg("Alex timer called>>>>> " + balance);

                        if (!(balance.isEmpty())) {
                            if (Double.valueOf(balance) <= walletMinimum) {
                                Constant.printMsg("Alex timer called>>>>>alert " + alert + " is activity running " + DorbeBexApplication.isActivityVisible());
                                if (alert != null) {
                                    if (!alert.isShowing() && !CommonMethods.isAppIsInBackground(getApplicationContext()) && DorbeBexApplication.isActivityVisible()) {
                                        alert.show();
                                    }
                                } else {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeScreenActivity.this);
                                    builder.setTitle("Low Balance");
                                    builder.setMessage("You have low balance in your Account. Please Recharge.");
                                    builder.setCancelable(false);
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, final int id) {
                                            dialog.cancel();
                                        }
                                    });
                                    alert = builder.create();
                                    if (!CommonMethods.isAppIsInBackground(getApplicationContext()) && DorbeBexApplication.isActivityVisible()) {
                                        alert.show();
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1, TimeUnit.MINUTES);

    }

    /**
     * Restarts the trip-check poll without submitting any status to the server; it is called for a
     * stored "6" so the go-home state stays as it is. Each 3 s run, unless a booking has arrived
     * or an upcoming trip is tracked, acts only for stored statuses 3, 7 and 6: it starts
     * LocationService when connected and not running, then calls tripCheck.
     */
    private void goOnline() {
        // Only a null current_booking_id counts as no trip. Any stored string, even an empty one, shows the
        // already-in-trip message instead.
        if (SessionSave.getSession("current_booking_id", HomeScreenActivity.this) == null) {
            try {
                // Cleared so that a setChecked made later in code is not taken for a user tap.
                isShiftClick = false;
                // handler and runnable are shared fields that each new poll replaces, once the
                // earlier poll's pending run is removed. A later removeCallbacks reaches only the
                // most recent runnable.
                if (handler != null) handler.removeCallbacks(runnable);
                handler = new Handler();
                runnable = new Runnable() {
                    public void run() {
                        System.out.println("kfhsjkdlfsjldflsd goOnline "
                                + SessionSave.getSession("driver_status_id", HomeScreenActivity.this) + "   "
                                + isBookingArrived + "  " + isUpcomingBookingDone);

                        // Both flags are read on each run, so a booking or an upcoming trip pauses
                        // the work without ending the poll.
                        if (!isBookingArrived) {
                            if (!isUpcomingBookingDone) {
                                try {
                                    // A null driver_status_id throws here; the catch reports it
                                    // and the runnable still reposts below.
                                    if (SessionSave.getSession("driver_status_id", HomeScreenActivity.this).equalsIgnoreCase("3")
                                            || SessionSave.getSession("driver_status_id", HomeScreenActivity.this).equalsIgnoreCase("7")
                                            || SessionSave.getSession("driver_status_id", HomeScreenActivity.this)
                                            .equalsIgnoreCase("6")) {
                                        if (Connectivity.isConnected(HomeScreenActivity.this)) {
                                            // isServiceRunning scans the running services, so a
                                            // second start is skipped while LocationService is up.
                                            if (!isServiceRunning(LocationService.class)) {
                                                startService(new Intent(HomeScreenActivity.this, LocationService.class));
                                            }
                                        }
                                        tripCheck();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    FirebaseCrash.report(e);
                                }
                            }
                        }
                        // Reposted from inside run, so runs are 3 s apart counted from the end of
                        // the previous one; the poll stops only when its pending post is removed
                        // from handler.
                        handler.postDelayed(runnable, 3000);
                    }
                };
                handler.postDelayed(runnable, 3000);
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrash.report(e);
            }
        } else {
            Snackbar.make(shiftCheckBox, "" + getResources().getString(R.string.you_are_already_in_trip), Snackbar.LENGTH_SHORT).show();
        }

    }

    /**
     * Runs on every resume until the server has confirmed the device details. A stored non-blank
     * token is sent as it is; otherwise the token from FirebaseInstanceId is saved and sent, and
     * that token can be null when none has been issued yet.
     */
    private void checkTokenUpdateStatus() {
        if (!SessionSave.getFcmSentStatus(getApplicationContext())) {
            String token = SessionSave.getFcmToken(getApplicationContext());
            if (token != null && token.trim().length() > 0) {
                System.out.println("Hi " + "stored token is " + token);
                postFcmToken(token);
            } else {
                String refreshedToken = FirebaseInstanceId.getInstance().getToken();
                SessionSave.saveFcmToken(refreshedToken, getApplicationContext());
                System.out.println("Hi " + "refreshed token is " + refreshedToken);
                postFcmToken(refreshedToken);
            }
        }
    }

    /**
     * Sends the device details with the stored bearer token. Only status 200 together with the
     * message "User device details updated", in any case, sets the sent flag; any other answer or
     * a network error leaves it unset, so the next resume tries again, and a parse failure sets it
     * to false.
     */
    public void postFcmToken(final String fcmToken) {

        JSONObject jsonBody = getDeviceDetails(fcmToken);

        Constant.printMsg("Fcm token send  request. URL......." + DriverConfig.UPDATE_DEVICE_DETAILS + "  " + "Request : " + jsonBody);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, DriverConfig.UPDATE_DEVICE_DETAILS, jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        Constant.printMsg("reponse of Fcm token update maps activity  ........" + response);
                        if (response != null && response.length() > 0) {
                            try {
                                if (response.has("status") && response.getInt("status") == 200) {
                                    if (response.has("message") && response.getString("message") != null && response.getString("message").equalsIgnoreCase("User device details updated")) {
                                        SessionSave.saveFcmSentStatus(true, HomeScreenActivity.this.getApplicationContext());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                FirebaseCrash.report(e);
                                SessionSave.saveFcmSentStatus(false, HomeScreenActivity.this.getApplicationContext());
                            }

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Constant.printMsg("alex login error >>>>>>>>>>>>>" + error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + SessionSave.getSession("authorization_token", getApplicationContext()));
                return headers;
            }
        };

        RequestQueue queue = DorbeBexApplication.getInstance().getRequestQueue();
        // A 10 s timeout, one retry and a backoff multiplier of 1.0, so a silent server is tried
        // twice with a 10 s wait each time. Caching is off and any cached entry for the URL is
        // dropped first, so the request goes to the network. The other requests in this class use
        // the same settings.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        jsonObjReq.setShouldCache(false);
        queue.getCache().remove(DriverConfig.UPDATE_DEVICE_DETAILS);
        queue.add(jsonObjReq);

    }

    /**
     * Builds {"deviceDetails":{...},"userID":...,"userType":"driver"} as a Gson tree and turns it
     * into an org.json object through its JSON text, since JsonObjectRequest takes a JSONObject.
     * deviceID and appVersion stay empty strings when they can't be read. osVersion joins release
     * and SDK level, for example "8.1.0(27)", and model joins model and product the same way. A
     * failed conversion returns null.
     */
    private JSONObject getDeviceDetails(String fcmToken) {
        String deviceID = "";
        String deviceType;
        String osVersion;
        String os;
        String model;
        String brand;
        String appVersion = "";
        JSONObject jsonBody = null;
        JsonObject jsonObject = null;
        try {
            deviceID = android.provider.Settings.Secure.getString(getApplicationContext().getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrash.report(e);
        }
        deviceType = "Android";
        osVersion = Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")";
        os = System.getProperty("os.version") + "(" + Build.VERSION.INCREMENTAL + ")";
        model = Build.MODEL + "(" + Build.PRODUCT + ")";
        brand = Build.BRAND;

        try {
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            FirebaseCrash.report(e);
        }
        Constant.printMsg("Get Mobile Info\n" + " deviceID: " + deviceID + "\n deviceType: " + deviceType + "\n osVersion: " + osVersion + "\n os: " + os
                + "\n model: " + model + "\n brand: " + brand + "\n appVersion: " + appVersion);

        try {
            JsonObject deviceDetails = new JsonObject();
            deviceDetails.addProperty("deviceID", deviceID);
            deviceDetails.addProperty("deviceToken", fcmToken);
            deviceDetails.addProperty("appVersion", appVersion);
            deviceDetails.addProperty("deviceType", deviceType);
            deviceDetails.addProperty("os", os);
            deviceDetails.addProperty("osVersion", osVersion);
            deviceDetails.addProperty("brand", brand);
            deviceDetails.addProperty("model", model);
            jsonObject = new JsonObject();
            jsonObject.add("deviceDetails", deviceDetails);
            jsonObject.addProperty("userID", SessionSave.getSession("user_id", getApplicationContext()));
            jsonObject.addProperty("userType", "driver");
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrash.report(e);
        }
        try {
            jsonBody = new JSONObject(new Gson().toJson(jsonObject));
            Constant.printMsg("Fcm posting device details" + jsonBody.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrash.report(e);
        }

        return jsonBody;
    }

    /**
     * Paired with activityResumed in onResume; the minute balance check reads the resulting
     * visibility flag before it shows its alert.
     */
    @Override
    protected void onPause() {
        super.onPause();
        DorbeBexApplication.activityPaused();
    }

    /**
     * On every return: sends the device token if still unsent, shows or hides the low-balance
     * banner, then, with overlay permission, either opens OnGoingActivity for a stored trip or
     * resets the stored wait time and checks the store version, and last refreshes the balance if
     * connected.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DorbeBexApplication.activityResumed();
        checkTokenUpdateStatus();

        // The default "0" counts as low when walletMinimum is 0, so the banner shows on a first
        // run; getDriverDetails stores the fetched balance, and the banner follows it on the next
        // resume.
        String balance = prefs.getString("userBalance", "0");

        if (!(balance.isEmpty())) {
            if (Double.valueOf(balance) <= walletMinimum) {
                driverBalanceAlert.setVisibility(View.VISIBLE);
            } else {
                driverBalanceAlert.setVisibility(View.GONE);
            }
        }

        // Without overlay permission only the dialog is shown; the trip and version checks wait
        // for a later resume.
        if (checkDrawOverlayPermission()) {
            // A non-blank stored trip id means a trip is in progress, so the ongoing screen is
            // opened on top of this one.
            if (SessionSave.getTripId(this) != null && SessionSave.getTripId(this).trim().length() > 0) {
                startActivity(new Intent(this, OnGoingActivity.class));
            } else {
                SessionSave.saveWaitTime(0L, getApplicationContext());
                try {
                    // GetVersionCode fetches a web page off the main thread; a new task starts on
                    // each resume without a trip.
                    new GetVersionCode().execute();
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrash.report(e);
                }
            }
        } else {
            showSystemOverlayDialog();
        }

        if (Connectivity.isConnected(this)) {

            // The root view only anchors the Snackbars that report a failed balance fetch.
            getDriverDetails(this.getWindow().getDecorView().getRootView());
        } else {
            Constant.printMsg("home balance. not called.......");
        }

    }

    /**
     * Overlay permission is granted at install below API 23, so true is returned there; from API
     * 23 on, Settings.canDrawOverlays decides.
     */
    public boolean checkDrawOverlayPermission() {
        boolean canDrawOverlays = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            canDrawOverlays = true;
        } else {
            canDrawOverlays = Settings.canDrawOverlays(this);
        }
        return canDrawOverlays;
    }

    /**
     * From Lollipop on the dialog uses the app's alert style. Ok opens the overlay settings for
     * this package; Cancel only closes it, and the next resume asks again.
     */
    private void showSystemOverlayDialog() {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(HomeScreenActivity.this, R.style.MyAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(HomeScreenActivity.this);
        }
        builder.setTitle(getResources().getString(R.string.alert))
                .setMessage(getResources().getString(R.string.system_overlay_alert)).setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, Overlay_REQUEST_CODE);
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).show();
    }

    /**
     * Layout for a driver without a vehicle: the online box is hidden and vehicle selection shown.
     * Storing driver_status_id "1" puts the driver outside every status the polls and
     * initOnlineCheckBox act on.
     */
    private void homeScreenOneUiChanges() {
        SessionSave.saveSession("driver_status_id", "1", HomeScreenActivity.this);
        shiftCheckBox.setVisibility(View.GONE);
        selectVehicleParentRelativeLayout.setVisibility(View.VISIBLE);
        locateDriverRelativeLayout.setVisibility(View.VISIBLE);
        supportMapFragment.getMapAsync(this);
    }

    /**
     * Layout once a vehicle is added. While isOnline() is true, a stored "5", which offline
     * success writes, leaves the box unchecked; "6" checks it and restarts the poll through
     * goOnline; any other value checks it and goes through initOnlineCheckBox. A setChecked that
     * changes the state also fires shiftCheckBoxChanged, with isShiftClick false.
     */
    private void homeScreenTwoUiChanges() {
        shiftCheckBox.setVisibility(View.VISIBLE);
        selectVehicleParentRelativeLayout.setVisibility(View.GONE);
        supportMapFragment.getMapAsync(this);
        Constant.printMsg("alex check status>>>>>> " + isOnline() + "   " + SessionSave.getSession("driver_status_id", HomeScreenActivity.this));
        if (isOnline()) {
            if (SessionSave.getSession("driver_status_id", HomeScreenActivity.this).equalsIgnoreCase("5")) {
                shiftCheckBox.setChecked(false);
            } else {
                shiftCheckBox.setChecked(true);

                if (SessionSave.getSession("driver_status_id", HomeScreenActivity.this).equalsIgnoreCase("6")) {
                    goOnline();
                } else {
                    initOnlineCheckBox();
                }
            }
        }
    }

    /**
     * With no current booking, stored statuses 2, 3, 6 and 7 check the box, submit online status
     * and start a trip-check poll that acts on 3, 6 and 7; "5" unchecks it; any other value just
     * checks it. A null status only enables the box.
     */
    private void initOnlineCheckBox() {
        if (SessionSave.getSession("current_booking_id", HomeScreenActivity.this) == null) {
            shiftCheckBox.setEnabled(true);
            if (SessionSave.getSession("driver_status_id", HomeScreenActivity.this) != null) {

                if (SessionSave.getSession("driver_status_id", HomeScreenActivity.this).equals("2")
                        || SessionSave.getSession("driver_status_id", HomeScreenActivity.this)
                        .equals("3")
                        || SessionSave.getSession("driver_status_id", HomeScreenActivity.this)
                        .equals("7") || SessionSave
                        .getSession("driver_status_id", HomeScreenActivity.this)
                        .equals("6")) {
                    shiftCheckBox.setChecked(true);
                    try {
                        // Submitted before the poll starts; driverOnlineApiSuccess then stores
                        // "3", so a stored "2" becomes a status the poll acts on.
                        homePresenter.submitDriverStatusToApi(true);
                        if (handler != null) handler.removeCallbacks(runnable);
                        handler = new Handler();
                        runnable = new Runnable() {
                            public void run() {
                                if (!isBookingArrived) {
                                    if (!isUpcomingBookingDone) {


                                        // Each run clears the shared trip status text, which the
                                        // goOnline poll does not do.
                                        Constant.TRIP_STATUS = "";
                                        try {

                                            if (SessionSave.getSession("driver_status_id", HomeScreenActivity.this)
                                                    .equalsIgnoreCase("3")
                                                    || SessionSave
                                                    .getSession("driver_status_id", HomeScreenActivity.this)
                                                    .equalsIgnoreCase("7") || SessionSave
                                                    .getSession("driver_status_id", HomeScreenActivity.this)
                                                    .equalsIgnoreCase("6")) {
                                                if (Connectivity.isConnected(HomeScreenActivity.this)) {
                                                    if (!isServiceRunning(LocationService.class)) {
                                                        startService(new Intent(HomeScreenActivity.this, LocationService.class));
                                                    }

                                                }
                                                tripCheck();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            FirebaseCrash.report(e);
                                        }
                                    }
                                }
                                handler.postDelayed(runnable, 3000);
                            }
                        };
                        handler.postDelayed(runnable, 3000);

                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrash.report(e);
                    }
                } else if (SessionSave.getSession("driver_status_id", HomeScreenActivity.this).equalsIgnoreCase("5")) {
                    shiftCheckBox.setChecked(false);
                } else {
                    shiftCheckBox.setChecked(true);
                }
            }
        } else {
            // While a current_booking_id is stored, the driver is submitted as offline and the box is locked.
            homePresenter.submitDriverStatusToApi(false);
            shiftCheckBox.setEnabled(false);
        }
    }

    /**
     * Removes the polls and the platform location listener, and stops the balance timer. The
     * static trip data is reset for the next instance.
     */
    @Override
    protected void onDestroy() {
        isBookingArrived = false;
        Constant.TRIPID = "";
        try {
            mTripCheckData = new TripCheckPojo();
            mDriverStatusResponceData = new DriverStatusPojo();
            mDriverStatusData = new DriverConformationPojo();
            mBookingTrackingResponceData = new BookingResponceData();
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
            if (handlerUpcoming != null) {
                handlerUpcoming.removeCallbacks(runnableUpcoming);
            }
            if (handlerTrackRide != null) {
                handlerTrackRide.removeCallbacks(runnableTrackRide);
            }
            // Removes the platform updates requested in onMapReady; the fused updates are removed
            // in onStop.
            mLocationManager.removeUpdates(this);

            if (balanceScheduleTaskExecutor != null) {
                // shutdown cancels further minute runs; a run already handed to the UI thread can
                // still execute.
                balanceScheduleTaskExecutor.shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrash.report(e);
        }
        super.onDestroy();
    }

    /**
     * Acts only while isOnline() is true. A user tap opens a confirmation whose text follows the
     * new checked state, which the box already shows. A change made in code, with isShiftClick
     * false, goes to showOfflineDialog instead.
     */
    @OnCheckedChanged(R.id.shift_checkbox_id)
    void shiftCheckBoxChanged(final CompoundButton compoundButton, final boolean isChecked) {

        if (isOnline()) {
            if (isShiftClick) {
                final Dialog dialog = new Dialog(HomeScreenActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.notify_customer_layout);

                dialog.setCancelable(false);

                final Button acceptButton = (Button) dialog.findViewById(R.id.btnAcceptTrip);
                Button cancelButton = (Button) dialog.findViewById(R.id.btnCancelTrip);
                final TextView tv_notify = (TextView) dialog.findViewById(R.id.tv_notify);

                if (isChecked) {
                    tv_notify.setText("Are you sure you want to go online?");
                } else {
                    tv_notify.setText("Are you sure you want to go offline?");
                }

                FontHelper.applyFontBold(HomeScreenActivity.this, acceptButton);
                FontHelper.applyFontBold(HomeScreenActivity.this, cancelButton);
                FontHelper.applyFontBold(HomeScreenActivity.this, tv_notify);

                dialog.show();

                acceptButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // With no current booking, confirming shows progress, locks the box,
                        // submits the new state and starts a poll that acts on statuses 3 and 7.
                        // With a booking only the in-trip Snackbar shows, and the box keeps its
                        // new state.
                        if (SessionSave.getSession("current_booking_id", HomeScreenActivity.this) == null) {

                            try {

                                isShiftClick = false;
                                showProgressDialog(HomeScreenActivity.this);
                                // Taps stay blocked until driverOnlineApiSuccess or
                                // driverOfflineApiSuccess sees status 200, or apiRequestFailed
                                // runs.
                                shiftCheckBox.setClickable(false);
                                homePresenter.submitDriverStatusToApi(isChecked);

                                // The poll starts for going offline too; once offline success
                                // stores "5", its runs do nothing but repost.
                                if (handler != null) handler.removeCallbacks(runnable);
                                handler = new Handler();
                                runnable = new Runnable() {
                                    public void run() {
                                        if (!isBookingArrived) {
                                            if (!isUpcomingBookingDone) {
                                                try {

                                                    if (SessionSave.getSession("driver_status_id", HomeScreenActivity.this)
                                                            .equalsIgnoreCase("3")
                                                            || SessionSave
                                                            .getSession("driver_status_id", HomeScreenActivity.this)
                                                            .equalsIgnoreCase("7")) {
                                                        if (Connectivity.isConnected(HomeScreenActivity.this)) {
                                                            if (!isServiceRunning(LocationService.class)) {
                                                                startService(new Intent(HomeScreenActivity.this, LocationService.class));
                                                            }

                                                        }
                                                        tripCheck();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    FirebaseCrash.report(e);
                                                }
                                            }
                                        }
                                        handler.postDelayed(runnable, 3000);
                                    }
                                };
                                handler.postDelayed(runnable, 3000);
                            } catch (Exception e) {
                                e.printStackTrace();
                                FirebaseCrash.report(e);
                            }
                        } else {
                            Snackbar.make(shiftCheckBox,
                                    "" + getResources().getString(R.string.you_are_already_in_trip),
                                    Snackbar.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }

                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Cancel puts the box back to its former state; that setChecked fires this
                        // listener again with isShiftClick already false.
                        isShiftClick = false;
                        if (isChecked) {
                            shiftCheckBox.setChecked(false);
                        } else {
                            shiftCheckBox.setChecked(true);
                        }
                        try {
                            // Cancelling the way online removes the poll an earlier confirm
                            // left; a driver who stays online keeps it. If no poll was ever
                            // started, handler is null and the exception is caught and reported.
                            if (isChecked) handler.removeCallbacks(runnable);
                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseCrash.report(e);
                        }
                        dialog.dismiss();
                    }
                });

            } else {
                showOfflineDialog();
            }

        }
    }

    @OnClick(R.id.btn_transh)
    void onClickDeductionHistory() {
        startActivity(new Intent(this, TransactionHistory.class));
    }

    @OnClick(R.id.btn_earh)
    void onClickEarningHistory() {
        startActivity(new Intent(this, EarningHistory.class));
    }

    @OnClick(R.id.my_profile_button)
    void profileClickEvent() {
        Intent intentProfile = new Intent(this, MyProfileActivity.class);
        startActivity(intentProfile);
    }

    /**
     * Centers the map at zoom 16 on the static location; nothing happens before a fix or while the
     * map is not ready.
     */
    @OnClick(R.id.locate_vehicle_lyt_id)
    void goToMapEvent() {

        if (location != null) {

            double latitude = location.getLatitude();
            double longitude = location.getLongitude();

            LatLng latLng = new LatLng(latitude, longitude);

            if (latLng != null) {
                try {
                    if (mMap != null) {
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 16);
                        mMap.animateCamera(cameraUpdate);
                    }
                } catch (Exception e) {

                    try {
                        e.printStackTrace();
                        FirebaseCrash.report(e);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        FirebaseCrash.report(e1);
                    }
                }
            }

        }
    }

    /**
     * Request code 1001 is matched in onActivityResult, where a VEHICLE_ADDED extra of true stores
     * vehicle_added and switches to the second layout.
     */
    @OnClick(R.id.select_vehicle_button_id)
    void selectVehicleClickEvent() {
        Intent chooseVehicleIntent = new Intent(this, ChooseVehicleActivity.class);
        startActivityForResult(chooseVehicleIntent, 1001);
    }

    /**
     * onActivityResult compares 1003 with the result code, not with this request code, so the
     * upcoming-trip tracker starts whenever a screen started for a result finishes with result
     * code 1003.
     */
    @OnClick(R.id.btn_triph)
    void onTripHistory() {
        Intent tripDetailsIntent = new Intent(this, TripHistory.class);
        startActivityForResult(tripDetailsIntent, 1003);
    }

    @OnClick(R.id.btn_rech)
    void onRechargeHistory() {
        startActivity(new Intent(this, DriverRechargeHistory.class));
    }

    @OnClick(R.id.btn_stats)
    void onStatisticsClicked() {
        startActivity(new Intent(this, Statistics.class));
    }

    @OnClick(R.id.taxiHome_btRecharge)
    void onRechargeClicked() {
        startActivity(new Intent(this, PaymentGatewayActivity.class));
    }

    /**
     * Status 200 ends the wait: it shows the server message, hides progress, unlocks the box,
     * stores "3" and posts a shift-in record. The time is written as day/month/year
     * hours:minutes:seconds on a 24-hour clock, with the month not zero-padded. Any other status,
     * or an exception, leaves progress shown and the box locked.
     */
    @Override
    public void driverOnlineApiSuccess(String apiResponse) {
        try {
            JSONObject responseJsonObject = new JSONObject(apiResponse);

            if (responseJsonObject.getInt("status") == 200) {
                Toast.makeText(this, responseJsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                hideProgressDialog();
                shiftCheckBox.setClickable(true);
                SessionSave.saveSession("driver_status_id", "3", HomeScreenActivity.this);
                SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy HH:mm:ss");
                String currentTimeString = sdf.format(Calendar.getInstance().getTime());
                shiftHistory("Shift In", currentTimeString);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrash.report(e);
        }
    }

    /**
     * On status 200 it clears both trip flags, so the polls are free to work again after a later
     * online switch, stores "5" and closes the shift with a PUT to the stored swift_id.
     */
    @Override
    public void driverOfflineApiSuccess(String apiResponse) {
        try {
            JSONObject responseJsonObject = new JSONObject(apiResponse);

            if (responseJsonObject.getInt("status") == 200) {
                isUpcomingBookingDone = false;
                isBookingArrived = false;

                Toast.makeText(this, responseJsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                hideProgressDialog();
                shiftCheckBox.setClickable(true);
                SessionSave.saveSession("driver_status_id", "5", HomeScreenActivity.this);
                SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy HH:mm:ss");
                String currentTimeString = sdf.format(Calendar.getInstance().getTime());
                shiftHistoryPut("Shift Out", currentTimeString);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrash.report(e);
        }
    }

    /**
     * Returns only the minutes left once whole days and hours are taken off, as a fraction. For 1
     * h 30 min 45 s the difference is 5445000 ms; removing the hour leaves 1845000 ms, which gives
     * 30.75. An end before the start gives the same value negated, since % keeps the sign.
     */
    public double printDifference(Date startDate, Date endDate) {
        //milliseconds
        double different = endDate.getTime() - startDate.getTime();

        double secondsInMilli = 1000;
        double minutesInMilli = secondsInMilli * 60;
        double hoursInMilli = minutesInMilli * 60;
        double daysInMilli = hoursInMilli * 24;

        double days = different / daysInMilli;
        different = different % daysInMilli;

        double hours = different / hoursInMilli;
        different = different % hoursInMilli;

        double elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        double seconds = different / secondsInMilli;

        return elapsedMinutes;
    }

    /**
     * Called when a presenter request fails. For GOTO_OFFLINE the box is checked again and for
     * GOTO_ONLINE unchecked; any other API name only hides progress and unlocks the box.
     */
    @Override
    public void apiRequestFailed(APINames apiNames, String apiResponse) {
        hideProgressDialog();
        // The box goes back to the state it had before the request, and takes taps again.
        shiftCheckBox.setClickable(true);
        if (APINames.GOTO_OFFLINE.equals(apiNames)) {
            shiftCheckBox.setChecked(true);
        } else {
            if (APINames.GOTO_ONLINE.equals(apiNames)) {
                shiftCheckBox.setChecked(false);
            }
        }
    }

    /**
     * Implements IGotTheLocation; onMapReady passes this activity to GetDeviceOwnLocation as that
     * listener. It clears everything on the map, adds a titled marker with the status icon and
     * jumps to zoom 16; before the map is ready the exception is reported.
     */
    @Override
    public void iGotTheLocationCallback(double latitude, double longitude, String fulladdress) {
        try {
            mMap.clear();

            LatLng currentLocation = new LatLng(latitude, longitude);
            mDriverMaker = mMap.addMarker(new MarkerOptions()

                    .position(currentLocation)
                    .title("Your Location")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.mystatus)));
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 16));

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrash.report(e);
        }

    }

    /**
     * Keeps the map and styles it, then, with fine or coarse permission, shows the location layer
     * without its button, picks a start position and registers for platform updates. The 101
     * result and a Completed status call it again to redraw, which repeats the whole setup;
     * without permission only the style is applied.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;
        try {
            // Now customise the loaded map using the style.
            googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(getApplicationContext(), R.raw.style_json));

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            FirebaseCrash.report(e);
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // The location layer needs one of the two permissions, which the check above ensures.
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);

            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            Criteria criteria = new Criteria();

            String bestProvider = locationManager.getBestProvider(criteria, true);
            // The platform last fix is tried first; only when none exists is the fused provider
            // asked, and its answer arrives later.
            location = getLastKnownLocation();
            if (location == null) {

                try {
                    // Listeners added without an executor run on the main thread. Only a non-null
                    // fix replaces the static location and centers the map; a null result leaves
                    // the map where it was.
                    FusedLocationProviderClient fusedLocationProviderClient =
                            new FusedLocationProviderClient(HomeScreenActivity.this);
                    fusedLocationProviderClient.getLastLocation()
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    e.printStackTrace();
                                    FirebaseCrash.report(e);
                                }
                            })
                            .addOnSuccessListener(new OnSuccessListener<Location>() {
                                @Override
                                public void onSuccess(Location locationGps) {
                                    if (locationGps != null) {
                                        location = locationGps;
                                        initalizeMap();
                                    }
                                }
                            });
                } catch (SecurityException e) {
                    e.printStackTrace();
                    FirebaseCrash.report(e);
                }

            } else {
                initalizeMap();
            }

            // Platform updates come at most every 5 s, and only after a move of at least 10 m,
            // from the best enabled provider; while location is off there is none to ask.
            if (bestProvider != null) locationManager.requestLocationUpdates(bestProvider, 5000, 10, this);

            // Passes this activity as both context and IGotTheLocation listener; the instance is
            // not kept.
            new GetDeviceOwnLocation(this, this);


        }
    }

    /**
     * Needs a non-null static location: draws it through onLocationChanged, keeps it as
     * mFromLatLong for the trip-check body, then jumps there, animates to zoom 12 and
     * reverse-geocodes it. Without the map only mFromLatLong is set, and onLocationChanged reports
     * its exception.
     */
    public void initalizeMap() {
        if (location != null) {
            onLocationChanged(location);

            double latitude = location.getLatitude();
            double longitude = location.getLongitude();

            LatLng latLng = new LatLng(latitude, longitude);
            mFromLatLong = latLng;

            if (mMap != null) {
                mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 12);
                mMap.animateCamera(cameraUpdate);
                requestingLocationConvert(latitude, longitude);
            }
        }
    }

    /**
     * Returns the most accurate last fix across enabled providers, a smaller getAccuracy radius in
     * metres being better: a GPS fix of 8 m beats a network fix of 40 m. With no fix anywhere the
     * result is null, as it is without permission.
     */
    private Location getLastKnownLocation() {
        Location l = null;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            List<String> providers = mLocationManager.getProviders(true);
            Location bestLocation = null;
            for (String provider : providers) {
                l = mLocationManager.getLastKnownLocation(provider);
                if (l == null) {
                    continue;
                }
                // Keep the most accurate last known location.
                if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                    bestLocation = l;
                }
            }
            if (bestLocation != null) {
                l = bestLocation;
            }

        }
        return l;
    }

    /**
     * Three separate checks: request 1001 from vehicle selection, result code 1003 for an upcoming
     * trip, and request 101 from the accept-or-decline screen that tripCheck opens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // A missing VEHICLE_ADDED extra reads as false and changes nothing.
            if (data != null && data.getExtras().getBoolean("VEHICLE_ADDED")) {
                SessionSave.saveSession("vehicle_added", "true", HomeScreenActivity.this);
                homeScreenTwoUiChanges();
            }
        }
        // Result 1003 pauses trip checking: both flags go up, so the trip-check runnables skip
        // their work and tripCheck's tracking poll stops reposting.
        if (resultCode == 1003) {
            isBookingArrived = true;
            isUpcomingBookingDone = true;

            if (handler != null) {
                handler.removeCallbacksAndMessages(runnable);
                // The null token empties the whole queue of handler, so the trip-check poll stops
                // whichever runnable last posted it.
                handler.removeCallbacksAndMessages(null);
            }

            if (handlerUpcoming != null) {
                handlerUpcoming.removeCallbacksAndMessages(runnableUpcoming);
                handlerUpcoming.removeCallbacksAndMessages(null);
            }
            // Reset so the new tracker may open its next screen once.
            isActivitySwifted = false;
            handlerUpcoming = new Handler();
            // Every 3 s, while isUpcomingBookingDone holds, it clears isBookingArrived, copies
            // Constant.ONGOING_ID into Constant.TRIPID and fetches that booking. Once an ending
            // status clears the flag it keeps reposting without doing anything, until onDestroy or
            // the next 1003 result removes it.
            runnableUpcoming = new Runnable() {
                public void run() {

                    if (isUpcomingBookingDone) {
                        isBookingArrived = false;
                        String id = Constant.ONGOING_ID;
                        Constant.TRIPID = id;
                        trackVechileDataUpcoming(id);
                    }
                    handlerUpcoming.postDelayed(runnableUpcoming, 3000);
                }
            };
            handlerUpcoming.postDelayed(runnableUpcoming, 3000);

        }
        // Returned data from the accept-or-decline screen ends that trip here: the models are
        // reset, the map redrawn through onMapReady, status "3" stored, the go-home icon restored
        // and, while isOnline() is true, the online poll restarted. With no data nothing changes
        // and isBookingArrived stays true.
        if (requestCode == 101) {
            if (data != null) {
                mTxtReset.setVisibility(View.GONE);
                go_home.setVisibility(View.VISIBLE);
                String mStatus = data.getStringExtra("result");
                try {
                    Constant.CANCELED = "";
                    mTripCheckData = new TripCheckPojo();
                    mDriverStatusResponceData = new DriverStatusPojo();
                    mDriverStatusData = new DriverConformationPojo();
                    mBookingTrackingResponceData = new BookingResponceData();
                    mMap.clear();
                    onMapReady(mMap);
                    SessionSave.saveSession("driver_status_id", "3", HomeScreenActivity.this);
                    if (isOnline()) {
                        initOnlineCheckBox();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrash.report(e);
                }
                // Repeated after the try so the flag, trip id and status are reset even when the
                // map redraw throws, for instance while mMap is null.
                isBookingArrived = false;
                Constant.TRIPID = "";
                SessionSave.saveSession("driver_status_id", "3", HomeScreenActivity.this);
            }
        }
    }

    /**
     * Shared by the platform listener, the fused listener, initalizeMap and onConnected. It stores
     * the fix statically, then clears the map and adds a plain marker at the current zoom; clear
     * removes every marker, so only the newest position stays drawn. Before the map is ready the
     * static fix is still stored and the map exception reported.
     */
    @Override
    public void onLocationChanged(Location location) {
        HomeScreenActivity.location = location;
        try {
            mMap.clear();
            LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
            mDriverMaker = mMap.addMarker(new MarkerOptions().position(currentLocation));
            float zoom = mMap.getCameraPosition().zoom;
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, zoom));
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrash.report(e);
        }

    }

    /**
     * Required by the platform LocationListener; provider changes are not acted on.
     */
    @Override
    public void onStatusChanged(String provider, int status,
                                Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * With fine or coarse permission, a fused last location is drawn through onLocationChanged;
     * without one, low-power fused updates are requested and arrive in onLocationChanged until
     * onStop removes them.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Location location=null;
            try {
                location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            }catch (Exception e){
                e.printStackTrace();
                FirebaseCrash.report(e);
            }

            if(location == null){
                try {
                    LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest,
                            (com.google.android.gms.location.LocationListener) this);
                }catch (Exception e){
                    try {
                        e.printStackTrace();
                    }catch (Exception e1){
                        e1.printStackTrace();
                        FirebaseCrash.report(e1);
                    }

                }
            }

            if (location != null) {
                onLocationChanged(location);
            }

        }

    }

    /**
     * Suspension and failure are not acted on; no fused fix is taken until a later onConnected.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }

    /**
     * Fused updates are removed before disconnecting, and only while connected, since both calls
     * need a connected client.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient,
                    (com.google.android.gms.location.LocationListener) this);
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Fetches the account balance for the stored user_id with the stored bearer token, both read
     * from driver_prefference. A response with both message and data is parsed as
     * DriverDetailsModel; the balance is saved as userBalance, drawn on the bar and printed with
     * two decimals. Otherwise the server message, or a generic text, goes to a Snackbar on the
     * given view.
     */
    public void getDriverDetails(final View view) {

        String userId = prefs.getString("user_id", "");
        final String token = prefs.getString("authorization_token", "");

        String url = DriverConfig.GET_DRIVER_BALANCE + userId;

        Constant.printMsg("home balance. URL......." + url);

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                Constant.printMsg("home balance. of Get   ........" + response);
                if (response != null && response.length() > 0) {
                    try {

                        // Both fields are read separately, so a response with a message but no
                        // data still shows that message.
                        if (commonMethods.isJSONValid(response.toString())) {
                            String message = null;
                            String data = null;
                            try {
                                message = response.getString("message");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                FirebaseCrash.report(e);
                            }

                            try {
                                data = response.getString("data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                FirebaseCrash.report(e);
                            }

                            if (message != null && data != null) {
                                try {
                                    Gson gson = new GsonBuilder().create();
                                    DriverDetailsModel driverDetailModel = gson.fromJson(response.toString(), DriverDetailsModel.class);

                                    Double progress = driverDetailModel.getData()
                                            .getAccountBalance();
                                    Constant.printMsg("Alex get driver data>>>>balance : " + walletMinimum + "  " + walletMedium + "  " + walletMaximum + "  " + progress);

                                    SharedPreferences.Editor editor = prefs.edit();
                                    // Saved as text such as "250.0", the form the minute check and
                                    // onResume parse with Double.valueOf.
                                    editor.putString("userBalance", String.valueOf(progress)).apply();

                                    driverBalanceSeekbar.setProgress(progress.intValue());

                                    // A low balance fills the whole bar in red. With minimum 0,
                                    // medium 500 and maximum 10000, a balance of 300 draws 300 of
                                    // 10000 in yellow, 800 draws in green, and 0 a full red bar.
                                    if (progress <= walletMinimum) {
                                        driverBalanceSeekbar.setProgress(walletMaximum);
                                        driverBalanceSeekbar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_bg_red));
                                    } else if (progress <= walletMedium) {
                                        driverBalanceSeekbar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_bg_yellow));
                                    } else {
                                        driverBalanceSeekbar.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_bg_green));
                                    }
                                    // %.2f follows the device locale, so some locales print a
                                    // comma as the decimal separator.
                                    driverBalanceTextView.setText("" + String.format("%.2f", (progress)));

                                    // The animation grows the bar from 0 to the progress just set,
                                    // which for a low balance is walletMaximum.
                                    ProgressBarAnimation progressBarAnimation = new ProgressBarAnimation(driverBalanceSeekbar, 0, driverBalanceSeekbar.getProgress());
                                    progressBarAnimation.setDuration(500);
                                    driverBalanceSeekbar.startAnimation(progressBarAnimation);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    FirebaseCrash.report(e);
                                }

                            } else if (message != null) {
                                Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
                            } else {
                                Snackbar.make(view, getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
                            }
                        } else {
                            Snackbar.make(view, getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrash.report(e);
                        Snackbar.make(view, getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
                    }
                } else {
                    Snackbar.make(view, getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Constant.printMsg("siasdasdva Error >>>>.>>>>>>>>>>>>>" + error);
                Snackbar.make(view, getResources().getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + token);
                Constant.printMsg("alex header Called>>>>>>>");
                return headers;
            }
        };

        RequestQueue queue = DorbeBexApplication.getInstance().getRequestQueue();
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        jsonObjReq.setShouldCache(false);
        queue.getCache().remove(url);
        queue.add(jsonObjReq);

    }

    /**
     * Reverse geocoding through the geocoding look-up at DriverConfig.GEOCODE_URL. Failures are ignored, and the
     * stored city stays as it was.
     */
    private void requestingLocationConvert(double lati, double longi) {
        try {
            String googleMapUrl = DriverConfig.GEOCODE_URL + "?latlng="
                    + lati + "," + longi + "&sensor=false&key=YOUR_GOOGLE_MAPS_API_KEY";
            RequestQueue queue = Volley.newRequestQueue(this);
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, googleMapUrl, null,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object result) {
                            // The answer is handed over as JSON text; a failed lookup reaches the
                            // empty error listener and setLocation is not called.
                            setLocation(result.toString());
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            queue.add(jsObjRequest);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrash.report(e);
        }
    }

    /**
     * Reads the first geocoding result. Each address component whose first type is
     * administrative_area_level_2 is saved as city_name, trimmed and lower-cased, so "Some County"
     * becomes "some county"; the last match wins. The result's formatted_address then goes to
     * mDriverAddress. An empty results array throws at getJSONObject(0) and nothing is saved.
     */
    public void setLocation(String inputJson) {

        try {

            JSONObject json = new JSONObject("" + inputJson);
            JSONArray array = json.getJSONArray("results");
            JSONArray address_components = array.getJSONObject(0).getJSONArray("address_components");
            for (int i = 0; i < address_components.length(); i++) {
                String type = address_components.getJSONObject(i).getJSONArray("types").getString(0);
                if (type.contentEquals("administrative_area_level_2")) {
                    SessionSave.saveSession("city_name", "" + address_components.getJSONObject(i).getString("long_name").trim().toLowerCase(), HomeScreenActivity.this);
                }
            }
            if (array.length() > 0) {
                JSONObject fromAddress = array.getJSONObject(0);
                if (fromAddress != null && !(fromAddress.equals(""))) {
                    mDriverAddress = fromAddress.getString("formatted_address");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrash.report(ex);
        }
    }

    /**
     * Builds {"currentLocation":{"latitude":"...","longitude":"..."}} from mFromLatLong, with both
     * values as strings. While mFromLatLong is null the exception is reported and the body is an
     * empty object.
     */
    public JSONObject objectTripCheck() {
        JSONObject objectTripCheck = new JSONObject();
        JSONObject objectLatLng = new JSONObject();
        try {
            objectLatLng.put("latitude", String.valueOf(mFromLatLong.latitude));
            objectLatLng.put("longitude", String.valueOf(mFromLatLong.longitude));
            objectTripCheck.put("currentLocation", objectLatLng);
        }catch (Exception e){
            FirebaseCrash.report(e);
        }
        System.out.println("objectTripCheck "+objectTripCheck.toString());
        return objectTripCheck;
    }

    /**
     * POSTs the current position to the trip-check endpoint on this activity's queue. Answers are
     * ignored while a booking is held. An answer with data is taken as a trip and may open the
     * accept-or-decline screen; an error of "UnAuthorized access" logs the driver out. HTTP errors
     * whose body mentions noDataAvailable show a toast, and an authentication failure ends the
     * session.
     */
    private void tripCheck() {
        try {
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrash.report(e);
        }
        if (queue == null) {
            queue = Volley.newRequestQueue(this);
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, DriverConfig.TRIP_CHECK, objectTripCheck(),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        if (!isBookingArrived) {
                            // Replaced before parsing, so an answer without data leaves an empty
                            // model.
                            mTripCheckData = new TripCheckPojo();
                            if (response != null && response.length() > 0) {
                                try {
                                    if (commonMethods.isJSONValid(response.toString())) {
                                        try {
                                            JSONObject responseJsonObject = new JSONObject(response.toString());
                                            System.out.println("TripCheckResponse"+response.toString());
                                            if (responseJsonObject.has("data")) {
                                                // Set before any parsing. The polling runnables skip
                                                // tripCheck while it holds; a failure in the parsing
                                                // or the trip details below, or an empty trip id,
                                                // clears it again.
                                                isBookingArrived = true;
                                                try {
                                                    Thread.sleep(2000);
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                    FirebaseCrash.report(e);
                                                }
                                                Gson gson = new GsonBuilder().setPrettyPrinting().create();
                                                mTripCheckData = gson.fromJson(responseJsonObject.toString(), TripCheckPojo.class);

                                                // The same JSON is parsed into each model type
                                                // twice, giving the singleton, which other screens
                                                // read, and the static fields separate objects.
                                                TaxiSingleTon.getInstance().setTripCheckData(gson.fromJson(responseJsonObject.toString(), TripCheckPojo.class));
                                                TaxiSingleTon.getInstance().setBookingResponseData(gson.fromJson(responseJsonObject.toString(), BookingResponceData.class));
                                                mBookingTrackingResponceData = gson.fromJson(responseJsonObject.toString(), BookingResponceData.class);

                                                if (TaxiSingleTon.getInstance().getTripCheckData() != null && TaxiSingleTon.getInstance().getTripCheckData().getData().get_id().length() > 0) {

                                                    try {
                                                        Constant.TRIPID = TaxiSingleTon.getInstance().getTripCheckData().getData().get_id();

                                                        isBookingArrived = true;
                                                        // The trip id is saved together with the booking
                                                        // status; a non-blank stored trip id makes onResume
                                                        // open OnGoingActivity.
                                                        SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), TaxiSingleTon.getInstance().getTripCheckData().getData().get_id(), HomeScreenActivity.this);
                                                        // Only a non-empty pickup address opens the
                                                        // accept-or-decline screen for request 101, stops
                                                        // the trip-check poll and builds the tracking poll.
                                                        if (!TaxiSingleTon.getInstance().getTripCheckData().getData().getTripDetails().getPickupLocation().getFormattedAddress().isEmpty()) {
                                                            Constant.CANCELED = "";
                                                            Intent intent = new Intent(HomeScreenActivity.this, TripAcceptOrDeclineActivity.class);
                                                            startActivityForResult(intent, 101);
                                                            try {
                                                                handler.removeCallbacks(runnable);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                                FirebaseCrash.report(e);
                                                            }
                                                            handlerTrackRide = new Handler();
                                                            // Each run, while a booking is held and no upcoming
                                                            // trip is tracked, fetches the booking and reposts
                                                            // after 3 s. The first run that finds either flag
                                                            // changed stops reposting, and the poll has to be
                                                            // rebuilt here to run again.
                                                            runnableTrackRide = new Runnable() {
                                                                public void run() {
                                                                    if (isBookingArrived && !isUpcomingBookingDone) {

                                                                        isUpcomingBookingDone = false;
                                                                        trackVechileData();

                                                                        handlerTrackRide.postDelayed(runnableTrackRide, 3000);
                                                                    }
                                                                }
                                                            };


                                                        }
                                                        handlerTrackRide.postDelayed(runnableTrackRide, 3000);
                                                    } catch (Exception e) {
                                                        isBookingArrived = false;
                                                        e.printStackTrace();
                                                        FirebaseCrash.report(e);
                                                    }

                                                } else {
                                                    isBookingArrived = false;
                                                }
                                            } else if (responseJsonObject.has("error")) {
                                                // Only that error text, in any case, triggers
                                                // logout; the server's message is used when present.
                                                if (responseJsonObject.getString("error").equalsIgnoreCase("UnAuthorized access")) {

                                                    if (responseJsonObject.has("message")) {
                                                        driverLogoutApiResponse(responseJsonObject.getString("message"));
                                                    } else {
                                                        driverLogoutApiResponse(getString(R.string.unauthorized_access));
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            isBookingArrived = false;
                                            e.printStackTrace();
                                            FirebaseCrash.report(e);
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    FirebaseCrash.report(e);
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The HTTP error body is decoded as UTF-8 only to look for noDataAvailable; a
                // response with no body shows the generic message.
                NetworkResponse networkResponse = error.networkResponse;
                if (networkResponse != null) {
                    if (error.networkResponse.data != null) {
                        String errorResult = null;
                        try {
                            errorResult = new String(error.networkResponse.data, "UTF-8");
                            if (errorResult.contains("noDataAvailable")) {
                                Constant.showToast(getApplicationContext(), "No Data Available");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseCrash.report(e);
                            Constant.showToast(getApplicationContext(), getResources().getString(R.string.something_went_wrong));
                        }

                    } else {
                        Constant.showToast(getApplicationContext(), getResources().getString(R.string.something_went_wrong));
                    }
                }
                // Only the authentication-failure branch acts; the other error types do nothing
                // further.
                if (error instanceof NetworkError) {

                } else if (error instanceof ServerError) {
                } else if (error instanceof AuthFailureError) {
                    // Stops the location service, ends both timers and clears the session before
                    // returning to login.
                    try {
                        Toast.makeText(HomeScreenActivity.this.getApplicationContext(),
                                "User session expired please login to continue", Toast.LENGTH_LONG).show();
                        stopService(new Intent(HomeScreenActivity.this, LocationService.class));
                        LocationUpdateTimer.getInstance(HomeScreenActivity.this).endLocationUpdateTimer();
                        TripCheckTimer.getInstance(HomeScreenActivity.this).endTripCheckTimer();
                        SessionSave.clearSession(HomeScreenActivity.this);
                        Intent intent = new Intent(HomeScreenActivity.this.getApplicationContext(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrash.report(e);
                    }
                } else if (error instanceof ParseError) {
                } else if (error instanceof NoConnectionError) {
                } else if (error instanceof TimeoutError) {
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + SessionSave.getSession("authorization_token", getApplicationContext()));

                return headers;
            }
        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10000, 1,
                1.0f));
        jsonObjReq.setShouldCache(false);

        // The whole cache of this queue is cleared before each add, not only the entry for this
        // URL.
        queue.getCache().clear();
        queue.add(jsonObjReq);
    }

    /**
     * Tells the driver twice, with a red Snackbar and a toast, stops LocationService, ends the
     * location-update and trip-check timers, opens login in a new task and finishes. The session
     * is cleared last; finish only schedules the close, so the call still runs.
     */
    public void driverLogoutApiResponse(String msg) {

        try {
            commonMethods.getRedSnackBar(this.getWindow().getDecorView().getRootView(), msg).show();
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            try {
                stopService(new Intent(HomeScreenActivity.this, LocationService.class));
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrash.report(e);
            }
            LocationUpdateTimer.getInstance(HomeScreenActivity.this).endLocationUpdateTimer();
            TripCheckTimer.getInstance(HomeScreenActivity.this).endTripCheckTimer();
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            SessionSave.clearSession(HomeScreenActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrash.report(e);
        }

    }

    /**
     * Polled by tripCheck's tracking runnable: fetches the booking for the singleton's trip id,
     * refreshes the static models and singleton, saves the trip id and maps the booking status.
     * Statuses 3 to 7 and 12 save a null trip id; 4 to 7 and 12 also clear isBookingArrived and
     * Constant.TRIPID and store status "3", so the tracking poll stops on its next run. 2, 8 and 9
     * store "8", "9" and "10".
     */
    public void trackVechileData() {
        try {
            if (mTrackqueue == null) {
                mTrackqueue = Volley.newRequestQueue(this);
            }

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, DriverConfig.VECHILE_BOOKING_TRACKING + TaxiSingleTon.getInstance().getTripCheckData().getData().get_id(), null,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {

                            if (response != null && response.length() > 0) {
                                try {
                                    if (commonMethods.isJSONValid(response.toString())) {
                                        JSONObject responseJsonObject = new JSONObject(response.toString());
                                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                                        mBookingTrackingResponceData = gson.fromJson(responseJsonObject.toString(), BookingResponceData.class);
                                        mTripCheckData = gson.fromJson(responseJsonObject.toString(), TripCheckPojo.class);
                                        mDriverStatusResponceData = gson.fromJson(responseJsonObject.toString(), DriverStatusPojo.class);
                                        TaxiSingleTon.getInstance().setTripCheckData(gson.fromJson(responseJsonObject.toString(), TripCheckPojo.class));
                                        TaxiSingleTon.getInstance().setBookingResponseData(gson.fromJson(responseJsonObject.toString(), BookingResponceData.class));

                                        // Saved before the status switch too, so a status outside
                                        // 1 to 12 still keeps this response's trip id.
                                        SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), TaxiSingleTon.getInstance().getTripCheckData().getData().get_id(), HomeScreenActivity.this);
                                        /* Booking Statuses */
                                        /**
                                         * Created = "1",
                                         * BookingAssigned = "2",
                                         * Reassign = "3",
                                         * DispatherCancelled = "4",
                                         * DriverCancelled = "5",
                                         * PassengerCancelled = "6",
                                         * AutoCancelled = "7",
                                         * DriverArrived = "8",
                                         * Started = "9",
                                         * TripEnd = "10",
                                         * PaymentPending = "11",
                                         * Completed = "12".
                                         */
                                        if (TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID().equalsIgnoreCase("1")) {
                                            SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), TaxiSingleTon.getInstance().getTripCheckData().getData().get_id(), HomeScreenActivity.this);
                                            mStatusMessege = "Created";
                                        } else if (TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID().equalsIgnoreCase("2")) {
                                            SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), TaxiSingleTon.getInstance().getTripCheckData().getData().get_id(), HomeScreenActivity.this);
                                            mStatusMessege = "Booking Assigned";
                                            SessionSave.saveSession("driver_status_id", "8", HomeScreenActivity.this);
                                        } else if (TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID().equalsIgnoreCase("3")) {
                                            mStatusMessege = "Reassign";
                                            SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), null, HomeScreenActivity.this);
                                        } else if (TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID().equalsIgnoreCase("4")) {

                                            SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), null, HomeScreenActivity.this);
                                            mStatusMessege = "Dispatcher Cancelled";
                                            // Constant.CANCELED carries the outcome name; in this
                                            // method it is set for statuses 4, 6, 7, 10, 11 and
                                            // 12, and not for 5.
                                            Constant.CANCELED = "Dispatcher Cancelled";
                                            isBookingArrived = false;
                                            Constant.TRIPID = "";
                                            SessionSave.saveSession("driver_status_id", "3", HomeScreenActivity.this);

                                        } else if (TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID().equalsIgnoreCase("5")) {
                                            SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), null, HomeScreenActivity.this);
                                            mStatusMessege = "Driver Cancelled";
                                            isBookingArrived = false;
                                            Constant.TRIPID = "";
                                            SessionSave.saveSession("driver_status_id", "3", HomeScreenActivity.this);

                                        } else if (TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID().equalsIgnoreCase("6")) {
                                            SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), null, HomeScreenActivity.this);
                                            mStatusMessege = "Passenger Cancelled";

                                            Constant.TRIPID = "";
                                            SessionSave.saveSession("driver_status_id", "3", HomeScreenActivity.this);
                                            Constant.CANCELED = "Passenger Cancelled";
                                            isBookingArrived = false;

                                        } else if (TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID().equalsIgnoreCase("7")) {
                                            SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), null, HomeScreenActivity.this);
                                            mStatusMessege = "Auto Cancelled";
                                            Constant.CANCELED = "Auto Cancelled";
                                            isBookingArrived = false;
                                            Constant.TRIPID = "";
                                            SessionSave.saveSession("driver_status_id", "3", HomeScreenActivity.this);

                                        } else if (TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID().equalsIgnoreCase("8")) {

                                            SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), TaxiSingleTon.getInstance().getTripCheckData().getData().get_id(), HomeScreenActivity.this);
                                            mStatusMessege = "Driver Arrived";
                                            SessionSave.saveSession("driver_status_id", "9", HomeScreenActivity.this);
                                        } else if (TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID().equalsIgnoreCase("9")) {

                                            SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), TaxiSingleTon.getInstance().getTripCheckData().getData().get_id(), HomeScreenActivity.this);
                                            mStatusMessege = "Started";
                                            SessionSave.saveSession("driver_status_id", "10", HomeScreenActivity.this);

                                        } else if (TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID().equalsIgnoreCase("10")) {
                                            SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), TaxiSingleTon.getInstance().getTripCheckData().getData().get_id(), HomeScreenActivity.this);
                                            Constant.CANCELED = "TripEnd";
                                            mStatusMessege = "TripEnd";
                                        } else if (TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID().equalsIgnoreCase("11")) {

                                            SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), TaxiSingleTon.getInstance().getTripCheckData().getData().get_id(), HomeScreenActivity.this);
                                            mStatusMessege = "PaymentPending";
                                            Constant.CANCELED = "PaymentPending";
                                        } else if (TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID().equalsIgnoreCase("12")) {

                                            SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), null, HomeScreenActivity.this);
                                            mStatusMessege = "Completed";
                                            Constant.CANCELED = "Completed";
                                            SessionSave.saveSession("driver_status_id", "3", HomeScreenActivity.this);

                                            isBookingArrived = false;
                                            Constant.TRIPID = "";
                                            try {
                                                mTripCheckData = new TripCheckPojo();
                                                mDriverStatusResponceData = new DriverStatusPojo();
                                                mDriverStatusData = new DriverConformationPojo();
                                                mBookingTrackingResponceData = new BookingResponceData();
                                                // Completed also redraws the map from scratch
                                                // through onMapReady, which looks up a fresh
                                                // position.
                                                mMap.clear();
                                                onMapReady(mMap);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                FirebaseCrash.report(e);
                                            }
                                        }

                                    } else {
                                        Constant.showToast(HomeScreenActivity.this, getString(R.string.something_went_wrong));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    FirebaseCrash.report(e);
                                }

                            } else {
                                Constant.showToast(HomeScreenActivity.this, getString(R.string.something_went_wrong));
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Every failure shows a toast: network, server and no-connection errors as a
                    // connection hint, a timeout as "Timeout", an authentication failure as its
                    // label, and a parse error or any other type with an empty text.
                    String errorMessage = "";
                    if (volleyError instanceof NetworkError) {
                        errorMessage = "Please check your internet connection";
                        volleyError.printStackTrace();
                    } else if (volleyError instanceof ServerError) {
                        errorMessage = "Please check your internet connection";
                    } else if (volleyError instanceof AuthFailureError) {
                        errorMessage = "AuthFailureError ";
                    } else if (volleyError instanceof ParseError) {
                    } else if (volleyError instanceof NoConnectionError) {
                        errorMessage = "Please check your internet connection";
                    } else if (volleyError instanceof TimeoutError) {
                        errorMessage = "Timeout";
                    }
                    Constant.showToast(HomeScreenActivity.this, errorMessage);
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization", "Bearer " + SessionSave.getSession("authorization_token", getApplicationContext()));
                    return headers;
                }
            };
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
            jsonObjReq.setShouldCache(false);
            mTrackqueue.getCache().remove(DriverConfig.VECHILE_BOOKING_TRACKING + mTripCheckData.getData().get_id());
            mTrackqueue.add(jsonObjReq);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrash.report(e);
        }
    }


    /**
     * For "Start Tracking", with the GPS and network providers both off, it only asks the user to
     * turn location on; otherwise it saves a "Not Sent" location row with an empty address and
     * starts LocationService if connected. A fix with a zero coordinate is ignored, so the row
     * then holds the fields' earlier values, 0.0 on first use. "Stop Tracking" stops the service
     * when connected; any other text does nothing.
     */
    private void startTracking(String status) {

        if (status.equals("Start Tracking")) {
            if (!commonMethods.isGPSEnabled()
                    && !commonMethods.isNetworkEnabled()) {
                commonMethods.askUserToOpenGPS();
            } else {
                Location location = commonMethods.getLocation();
                if (location != null) {
                    if (location.getLatitude() != 0
                            && location.getLongitude() != 0) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        Constant.printMsg("The Gps location is :::" + latitude + "Longi ::::;" + longitude );
                    }
                }

                ContentValues cv = new ContentValues();
                cv.put("sent_status", "Not Sent");
                cv.put("latitude", String.valueOf(latitude));
                cv.put("longitude", String.valueOf(longitude));
                cv.put("formatted_address", "");
                new DaoHandler(this).insertDriverLocation(cv);

                if (Connectivity.isConnected(this)) {
                    if (!isServiceRunning(LocationService.class)) {
                        startService(new Intent(HomeScreenActivity.this, LocationService.class));
                    }
                }

            }
        } else if (status.equals("Stop Tracking")) {
            if (!commonMethods.isGPSEnabled()
                    && !commonMethods.isNetworkEnabled()) {
                commonMethods.askUserToOpenGPS();
            } else {
                if (Connectivity.isConnected(this)) {
                    stopService(new Intent(HomeScreenActivity.this, LocationService.class));
                }

            }

        }

    }

    /**
     * Tracker for result code 1003, polled with Constant.ONGOING_ID. It keeps the bookkeeping of
     * trackVechileData, copies the status name to Constant.TRIP_STATUS for 2, 8, 9 and 10, and
     * opens the next screen once per 1003 result: OnGoingActivity for 2, 8 and 9,
     * FareCalculationActivity for 10. Statuses 4 to 7 and 12 clear isUpcomingBookingDone so its
     * runnable goes idle, and all of them but 5 show an alert.
     */
    public void trackVechileDataUpcoming(final String id) {
        try {
            if (mTrackqueue == null) {
                mTrackqueue = Volley.newRequestQueue(this);
            }

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, DriverConfig.VECHILE_BOOKING_TRACKING + id, null,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {

                            if (response != null && response.length() > 0) {
                                try {
                                    if (commonMethods.isJSONValid(response.toString())) {
                                        JSONObject responseJsonObject = new JSONObject(response.toString());
                                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                                        mBookingTrackingResponceData = gson.fromJson(responseJsonObject.toString(), BookingResponceData.class);
                                        mTripCheckData = gson.fromJson(responseJsonObject.toString(), TripCheckPojo.class);
                                        mDriverStatusResponceData = gson.fromJson(responseJsonObject.toString(), DriverStatusPojo.class);
                                        TaxiSingleTon.getInstance().setTripCheckData(gson.fromJson(responseJsonObject.toString(), TripCheckPojo.class));
                                        TaxiSingleTon.getInstance().setBookingResponseData(gson.fromJson(responseJsonObject.toString(), BookingResponceData.class));

                                        SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), TaxiSingleTon.getInstance().getTripCheckData().getData().get_id(), HomeScreenActivity.this);
                                        /* Booking Statuses */
                                        /**
                                         * Created = "1",
                                         * BookingAssigned = "2",
                                         * Reassign = "3",
                                         * DispatherCancelled = "4",
                                         * DriverCancelled = "5",
                                         * PassengerCancelled = "6",
                                         * AutoCancelled = "7",
                                         * DriverArrived = "8",
                                         * Started = "9",
                                         * TripEnd = "10",
                                         * PaymentPending = "11",
                                         * Completed = "12".
                                         */
                                        if (TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID().equalsIgnoreCase("1")) {
                                            SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), TaxiSingleTon.getInstance().getTripCheckData().getData().get_id(), HomeScreenActivity.this);
                                            mStatusMessege = "Created";
                                        } else if (TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID().equalsIgnoreCase("2")) {
                                            SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), TaxiSingleTon.getInstance().getTripCheckData().getData().get_id(), HomeScreenActivity.this);
                                            mStatusMessege = "Booking Assigned";
                                            Constant.TRIP_STATUS = mStatusMessege;
                                            SessionSave.saveSession("driver_status_id", "8", HomeScreenActivity.this);

                                            // Only status 2 also restores the go-home icon and
                                            // removes the trip-check runnable when it opens
                                            // OnGoingActivity.
                                            if (!isActivitySwifted) {
                                                mTxtReset.setVisibility(View.GONE);
                                                go_home.setVisibility(View.VISIBLE);
                                                isActivitySwifted = true;
                                                Intent intent = new Intent(HomeScreenActivity.this, OnGoingActivity.class);
                                                startActivity(intent);
                                                try {
                                                    handler.removeCallbacks(runnable);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    FirebaseCrash.report(e);
                                                }
                                            }
                                        } else if (TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID().equalsIgnoreCase("3")) {
                                            SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), null, HomeScreenActivity.this);
                                            mStatusMessege = "Reassign";
                                        } else if (TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID().equalsIgnoreCase("4")) {
                                            SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), null, HomeScreenActivity.this);
                                            mStatusMessege = "Dispatcher Cancelled";
                                            Constant.CANCELED = "Dispatcher Cancelled";
                                            isBookingArrived = false;
                                            isUpcomingBookingDone = false;
                                            Constant.TRIPID = "";
                                            SessionSave.saveSession("driver_status_id", "3", HomeScreenActivity.this);
                                            showCustomAlert("Dispatcher Cancelled This Trip");
                                        } else if (TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID().equalsIgnoreCase("5")) {
                                            SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), null, HomeScreenActivity.this);
                                            mStatusMessege = "Driver Cancelled";
                                            isBookingArrived = false;
                                            isUpcomingBookingDone = false;
                                            Constant.TRIPID = "";
                                            SessionSave.saveSession("driver_status_id", "3", HomeScreenActivity.this);

                                        } else if (TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID().equalsIgnoreCase("6")) {
                                            SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), null, HomeScreenActivity.this);
                                            mStatusMessege = "Passenger Cancelled";
                                            isBookingArrived = false;
                                            isUpcomingBookingDone = false;
                                            Constant.TRIPID = "";
                                            SessionSave.saveSession("driver_status_id", "3", HomeScreenActivity.this);
                                            Constant.CANCELED = "Passenger Cancelled";
                                            showCustomAlert("Passenger Cancelled This Trip");
                                        } else if (TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID().equalsIgnoreCase("7")) {
                                            SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), null, HomeScreenActivity.this);
                                            mStatusMessege = "Auto Cancelled";
                                            Constant.CANCELED = "Auto Cancelled";
                                            isBookingArrived = false;
                                            isUpcomingBookingDone = false;
                                            Constant.TRIPID = "";
                                            showCustomAlert("Auto Cancelled This Trip");
                                            SessionSave.saveSession("driver_status_id", "3", HomeScreenActivity.this);

                                        } else if (TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID().equalsIgnoreCase("8")) {

                                            SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), TaxiSingleTon.getInstance().getTripCheckData().getData().get_id(), HomeScreenActivity.this);
                                            mStatusMessege = "Driver Arrived";
                                            Constant.TRIP_STATUS = mStatusMessege;
                                            SessionSave.saveSession("driver_status_id", "9", HomeScreenActivity.this);

                                            if (!isActivitySwifted) {
                                                isActivitySwifted = true;
                                                Intent intent = new Intent(HomeScreenActivity.this, OnGoingActivity.class);
                                                startActivity(intent);
                                            }
                                        } else if (TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID().equalsIgnoreCase("9")) {

                                            SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), TaxiSingleTon.getInstance().getTripCheckData().getData().get_id(), HomeScreenActivity.this);
                                            mStatusMessege = "Started";
                                            Constant.TRIP_STATUS = mStatusMessege;
                                            SessionSave.saveSession("driver_status_id", "10", HomeScreenActivity.this);
                                            if (!isActivitySwifted) {
                                                isActivitySwifted = true;
                                                Intent intent = new Intent(HomeScreenActivity.this, OnGoingActivity.class);
                                                startActivity(intent);
                                            }

                                        } else if (TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID().equalsIgnoreCase("10")) {
                                            SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), TaxiSingleTon.getInstance().getTripCheckData().getData().get_id(), HomeScreenActivity.this);
                                            mStatusMessege = "TripEnd";
                                            Constant.TRIP_STATUS = mStatusMessege;
                                            if (!isActivitySwifted) {
                                                isActivitySwifted = true;
                                                Intent intent = new Intent(HomeScreenActivity.this, FareCalculationActivity.class);
                                                startActivity(intent);
                                            }
                                        } else if (TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID().equalsIgnoreCase("11")) {

                                            SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), TaxiSingleTon.getInstance().getTripCheckData().getData().get_id(), HomeScreenActivity.this);
                                            mStatusMessege = "PaymentPending";
                                            Constant.CANCELED = "PaymentPending";
                                        } else if (TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID().equalsIgnoreCase("12")) {

                                            SessionSave.saveTripId(TaxiSingleTon.getInstance().getBookingResponseData().getData().getBookingStatusID(), null, HomeScreenActivity.this);
                                            mStatusMessege = "Completed";
                                            Constant.CANCELED = "Completed";
                                            SessionSave.saveSession("driver_status_id", "3", HomeScreenActivity.this);

                                            isBookingArrived = false;
                                            isUpcomingBookingDone = false;
                                            Constant.TRIPID = "";
                                            try {
                                                mTripCheckData = new TripCheckPojo();
                                                mDriverStatusResponceData = new DriverStatusPojo();
                                                mDriverStatusData = new DriverConformationPojo();
                                                mBookingTrackingResponceData = new BookingResponceData();
                                                mMap.clear();
                                                onMapReady(mMap);
                                                showCustomAlert("Your trip has been completed");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                FirebaseCrash.report(e);
                                            }
                                        }

                                    } else {
                                        Constant.showToast(HomeScreenActivity.this, getString(R.string.something_went_wrong));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    FirebaseCrash.report(e);
                                }

                            } else {
                                Constant.showToast(HomeScreenActivity.this, getString(R.string.something_went_wrong));
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    String errorMessage = "";
                    if (volleyError instanceof NetworkError) {
                        errorMessage = "Please check your internet connection";
                        volleyError.printStackTrace();
                    } else if (volleyError instanceof ServerError) {
                        errorMessage = "Please check your internet connection";
                    } else if (volleyError instanceof AuthFailureError) {
                        errorMessage = "AuthFailureError ";
                    } else if (volleyError instanceof ParseError) {
                    } else if (volleyError instanceof NoConnectionError) {
                        errorMessage = "Please check your internet connection";
                    } else if (volleyError instanceof TimeoutError) {
                        errorMessage = "Timeout";
                    }
                    Constant.showToast(HomeScreenActivity.this, errorMessage);
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization", "Bearer " + SessionSave.getSession("authorization_token", getApplicationContext()));
                    return headers;
                }
            };
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
            jsonObjReq.setShouldCache(false);
            mTrackqueue.getCache().remove(DriverConfig.VECHILE_BOOKING_TRACKING + id);
            mTrackqueue.add(jsonObjReq);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrash.report(e);
        }
    }


    /**
     * Inflates a dialog with a transparent window background and the given title; back and outside
     * taps can't close it, only the proceed text. A failure is reported and no dialog shows.
     */
    public void showCustomAlert(String alertTitle) {
        try {
            final AlertDialog.Builder alertCancelTrip = new AlertDialog.Builder(this);
            View viewCancelTrip = LayoutInflater.from(this).inflate(R.layout.alert_show_custom_data, null);
            alertCancelTrip.setView(viewCancelTrip);
            final AlertDialog dialogCancelTrip = alertCancelTrip.create();
            dialogCancelTrip.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView tvAlertProceed = (TextView) viewCancelTrip.findViewById(R.id.tvAlertProceed);
            TextView tvAlertTitle = (TextView) viewCancelTrip.findViewById(R.id.tvAlertTitle);
            tvAlertTitle.setText(alertTitle);
            tvAlertProceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogCancelTrip.dismiss();
                }
            });

            dialogCancelTrip.setCancelable(false);
            dialogCancelTrip.show();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrash.report(e);
        }
    }

    /**
     * POSTs a shift-in record with the start time and user id and saves the returned data._id as
     * swift_id, which shiftHistoryPut addresses when the shift ends. A failed request leaves the
     * earlier swift_id in place.
     */
    public void shiftHistory(String mType, String startTime) {
        JSONObject shiftdata = new JSONObject();
        try {
            shiftdata.put("shiftType", mType);
            shiftdata.put("startTime", startTime);
            shiftdata.put("userID", SessionSave.getSession("user_id", HomeScreenActivity.this));

        } catch (Exception e) {
            FirebaseCrash.report(e);
        }
        try {
            if (mTrackqueue == null) {
                mTrackqueue = Volley.newRequestQueue(this);
            }

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, DriverConfig.SHIFT_HISTORY, shiftdata,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {

                            if (response != null && response.length() > 0) {
                                try {
                                    if (response.has("data")) {
                                        SessionSave.saveSession("swift_id", response.getJSONObject("data").getString("_id"), HomeScreenActivity.this);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    FirebaseCrash.report(e);
                                }
                            } else {
                                Constant.showToast(HomeScreenActivity.this, getString(R.string.something_went_wrong));
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization", "Bearer " + SessionSave.getSession("authorization_token", getApplicationContext()));

                    return headers;
                }
            };
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
            jsonObjReq.setShouldCache(false);
            mTrackqueue.getCache().remove(DriverConfig.SHIFT_HISTORY);
            mTrackqueue.add(jsonObjReq);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrash.report(e);
        }
    }

    /**
     * PUTs the shift-out record to SHIFT_HISTORY/<swift_id>; the time argument is sent as endTime.
     * If getSession returns null, string concatenation puts "null" into the path.
     */
    public void shiftHistoryPut(String mType, String startTime) {
        JSONObject shiftdata = new JSONObject();
        try {
            shiftdata.put("shiftType", mType);
            shiftdata.put("endTime", startTime);
            shiftdata.put("userID", SessionSave.getSession("user_id", HomeScreenActivity.this));

        } catch (Exception e) {
            FirebaseCrash.report(e);
        }
        try {
            if (mTrackqueue == null) {
                mTrackqueue = Volley.newRequestQueue(this);
            }

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.PUT, DriverConfig.SHIFT_HISTORY + "/" + SessionSave.getSession("swift_id", HomeScreenActivity.this), shiftdata,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {

                            if (response != null && response.length() > 0) {

                            } else {
                                Constant.showToast(HomeScreenActivity.this, getString(R.string.something_went_wrong));
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization", "Bearer " + SessionSave.getSession("authorization_token", getApplicationContext()));

                    return headers;
                }
            };
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
            jsonObjReq.setShouldCache(false);
            mTrackqueue.getCache().remove(DriverConfig.SHIFT_HISTORY + "/" + SessionSave.getSession("swift_id", HomeScreenActivity.this));
            mTrackqueue.add(jsonObjReq);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrash.report(e);
        }
    }

    /**
     * PUTs driver status "6" with the static location and LocationService.mAddress, wrapped in a
     * one-element currentLocation list, to GO_HOME followed by the user id, on a queue made for
     * this request.
     */
    public void goHome() {

        JSONObject jsonObj = null;
        try {

            GoHomePojo mGoHomeObj = new GoHomePojo();
            mGoHomeObj.setDriverStatusID("6");
            CurrentLocation mCurrentLocation = new CurrentLocation();
            mCurrentLocation.setLatitude(String.valueOf(location.getLatitude()));
            mCurrentLocation.setLongitutde(String.valueOf(location.getLongitude()));
            mCurrentLocation.setFormattedAddress(LocationService.mAddress);
            ArrayList<CurrentLocation> list = new ArrayList<>();
            list.add(mCurrentLocation);
            mGoHomeObj.setCurrentLocation(list);

            try {
                Gson gson = new GsonBuilder().create();
                String json = gson.toJson(mGoHomeObj);//object to string
                jsonObj = new JSONObject(json);//string to jsonObject
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrash.report(e);
            }
        } catch (Exception e) {
            FirebaseCrash.report(e);
        }

        RequestQueue queue = Volley.newRequestQueue(this);
        JsonObjectRequest goHomeRequest = new JsonObjectRequest(Request.Method.PUT, DriverConfig.GO_HOME + SessionSave.getSession("user_id", HomeScreenActivity.this), jsonObj,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject jsonObject) {

                        if (jsonObject != null && jsonObject.length() > 0) {
                            // With an "error" array, the screen changes only when
                            // GO_HOME_LIMIT_EXCEEDED appears together with a message; it then
                            // shows the message and goes back online. A non-empty response without
                            // "error" stores status "6", hides go-home and shows the reset text.
                            if (jsonObject.has("error")) {
                                try {
                                    JSONArray jsonArray = jsonObject.getJSONArray("error");
                                    if (jsonArray.length() > 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            if (jsonArray.getString(i).trim().equalsIgnoreCase("GO_HOME_LIMIT_EXCEEDED")) {
                                                if (jsonObject.has("message") && jsonObject.getString("message") != null) {
                                                    Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                                    go_home.setVisibility(View.VISIBLE);
                                                    mTxtReset.setVisibility(View.GONE);
                                                    initOnlineCheckBox();
                                                }

                                            }

                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    FirebaseCrash.report(e);
                                }
                            } else {
                                SessionSave.saveSession("driver_status_id", "6", HomeScreenActivity.this);
                                go_home.setVisibility(View.GONE);
                                mTxtReset.setVisibility(View.VISIBLE);
                            }
                            if (commonMethods.isJSONValid(jsonObject.toString())) {

                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // An HTTP error leaves the screen as it was, with the go-home icon still shown.
                NetworkResponse networkResponse = volleyError.networkResponse;
                if (networkResponse != null && volleyError.networkResponse.data != null) {
                    String errorResult = null;
                    try {
                        errorResult = new String(volleyError.networkResponse.data, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        FirebaseCrash.report(e);
                    }
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " +
                        SessionSave.getSession("authorization_token", HomeScreenActivity.this));
                return headers;
            }
        };

        goHomeRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1,
                1.0f));
        goHomeRequest.setShouldCache(false);
        queue.getCache().remove(DriverConfig.GO_HOME + SessionSave.getSession("user_id", HomeScreenActivity.this));
        queue.add(goHomeRequest);
    }

    /**
     * Compares class names against the running services ActivityManager lists. From Android O this
     * lists only the caller's own services, which still includes this app's LocationService.
     */
    private boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the store page for this package with a 30 s timeout and takes the own text of the
     * first element whose itemprop is softwareVersion. Any failure, including no such element,
     * gives null and no dialog.
     */
    private class GetVersionCode extends AsyncTask<Void, String, String> {

        @Override
        protected String doInBackground(Void... voids) {

            String newVersion = null;
            try {
                newVersion = Jsoup.connect(DriverConfig.STORE_PAGE_URL + "?id=" + HomeScreenActivity.this.getPackageName() + "&hl=it")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get()
                        .select("div[itemprop=softwareVersion]")
                        .first()
                        .ownText();
                return newVersion;
            } catch (Exception e) {
                FirebaseCrash.report(e);
            }
            return newVersion;
        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            String currentVersion = "";
            try {
                currentVersion = HomeScreenActivity.this.getPackageManager().getPackageInfo(HomeScreenActivity.this.getPackageName(), 0).versionName;

            } catch (Exception e) {
                FirebaseCrash.report(e);
            }
            if (onlineVersion != null && !onlineVersion.isEmpty()) {
                // Versions are compared as decimal numbers, so "1.10" reads as 1.1 and ranks below
                // "1.9". A name with two dots such as "1.2.3", or an empty currentVersion after a
                // failed lookup, is no number, and no update is offered.
                boolean isOutdated = false;
                try {
                    isOutdated = Float.valueOf(currentVersion) < Float.valueOf(onlineVersion);
                } catch (NumberFormatException e) {
                    FirebaseCrash.report(e);
                }
                // The dialog can't be cancelled: the accept button opens the store page for this
                // package, and the cancel button closes this screen.
                if (isOutdated) {
                    final Dialog dialog = new Dialog(HomeScreenActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    dialog.setContentView(R.layout.notify_customer_layout);

                    dialog.setCancelable(false);

                    final Button acceptButton = (Button) dialog.findViewById(R.id.btnAcceptTrip);
                    Button cancelButton = (Button) dialog.findViewById(R.id.btnCancelTrip);
                    final TextView tv_notify = (TextView) dialog.findViewById(R.id.tv_notify);
                    tv_notify.setText("Please update your app!");

                    FontHelper.applyFontBold(HomeScreenActivity.this, acceptButton);
                    FontHelper.applyFontBold(HomeScreenActivity.this, cancelButton);
                    FontHelper.applyFontBold(HomeScreenActivity.this, tv_notify);

                    dialog.show();

                    acceptButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(DriverConfig.STORE_PAGE_URL + "?id=" + HomeScreenActivity.this.getPackageName())));
                            dialog.dismiss();
                        }
                    });
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            HomeScreenActivity.this.finish();
                        }
                    });

                }
            }
        }

    }

}
