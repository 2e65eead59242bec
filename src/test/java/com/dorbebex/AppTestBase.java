package com.dorbebex;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbebex.locationupdate.LocationUpdateTimer;
import com.dorbebex.service.FloatingWindow;
import com.dorbebex.tripcheck.TripCheckTimer;
import com.dorbebex.utils.Constant;
import com.dorbebex.utils.TaxiSingleTon;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.Backend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against the backend stand-in, started once on a free port of this machine; the
 * app's server setting points at it. Each test begins with fresh seed data, location on at a
 * point in Chennai, and the location permission granted.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String PHONE = "9876543210";
    protected static final String PASSWORD = "driver123";

    static {
        System.setProperty("dorbebex.server", "http://127.0.0.1:" + Backend.start(0));
    }

    /** A Persian device: its digits are not ASCII and its weeks start on Saturday. */
    protected static final Locale PERSIAN = new Locale("fa", "IR");

    protected Application app;
    private final Locale locale = Locale.getDefault();

    @Before
    public void resetWorld() {
        Backend.reset();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        setLocation(true, 13.0418, 80.2341);
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * A new process starts without the app's statics; here they outlive each test, so they are
     * set back: the timers' singletons, the home screen's flags and the trip shared between screens.
     */
    @Before
    @After
    public void freshProcess() throws Exception {
        for (Class<?> type : new Class<?>[]{LocationUpdateTimer.class, TripCheckTimer.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type) {
                    field.setAccessible(true);
                    Object timer = field.get(null);
                    if (timer instanceof LocationUpdateTimer) {
                        ((LocationUpdateTimer) timer).endLocationUpdateTimer();
                    } else if (timer instanceof TripCheckTimer) {
                        ((TripCheckTimer) timer).endTripCheckTimer();
                    }
                    field.set(null, null);
                }
            }
        }
        HomeScreenActivity.isUpcomingBookingDone = false;
        HomeScreenActivity.location = null;
        Constant.CANCELED = "";
        Constant.ONGOING_ID = "";
        TaxiSingleTon.getInstance().setTripCheckData(null);
        TaxiSingleTon.getInstance().setBookingResponseData(null);
        FloatingWindow.overlayView = null;
    }

    /**
     * Runs what the test's last step left on the main looper. ButterKnife's click debouncing keeps
     * a static flag that a posted task sets back; lost with the looper, it would drop every later
     * click in this JVM.
     */
    @After
    public void settleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A test that sets the device's locale gets the one it began with back. */
    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** Turns both location providers on or off and puts the device at the given point. */
    protected void setLocation(boolean on, double latitude, double longitude) {
        LocationManager lm = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(on);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = new Location(provider);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            shadowOf(lm).setLastKnownLocation(provider, location);
        }
    }

    /** Runs the main looper (and the network replies it receives) until the condition holds. */
    protected void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("Timed out waiting for " + what);
    }

    /** Moves the app's clock on, running what falls due. */
    protected void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Starts the app at its launcher and logs in through the login screen, as a driver would;
     * returns the home screen that the login opens.
     */
    protected HomeScreenActivity logIn(String phone, String password) {
        SplashScreenActivity splash = start(SplashScreenActivity.class, new Intent(app, SplashScreenActivity.class));
        advance(2000);
        LoginActivity login = next(splash, LoginActivity.class);
        // A driver types while the login screen loads the settings of the city the device is in.
        idleUntil("the city's settings", () -> app.getSharedPreferences("driver_prefference", Context.MODE_PRIVATE).contains("userSupportNumber"));
        ((EditText) login.findViewById(R.id.phoneEdt)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.doneBtn1).performClick();
        return next(login, HomeScreenActivity.class);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Whether a shown text view in this view tree reads exactly so. */
    protected static boolean shows(View view, String text) {
        return anyView(view, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
    }

    /** Whether this view or one below it passes the test. */
    protected static boolean anyView(View view, Predicate<View> test) {
        if (test.test(view)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (anyView(((ViewGroup) view).getChildAt(i), test)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Waits for the activity to start another one, then creates that one as the system would and
     * returns it.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        final Intent[] started = new Intent[1];
        idleUntil(expected.getSimpleName() + " to start", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        if (!started[0].getComponent().getClassName().equals(expected.getName())) {
            fail("Started " + started[0].getComponent().getClassName() + ", expected " + expected.getName());
        }
        return start(expected, started[0]);
    }
}
