/*
 * Starts the app's activities one by one as the launcher and the system would. Each intent an
 * activity fires is checked with nextStarted and then built with launch. A StubServer started once
 * for the class answers web requests, its URL passed through the property NetworkModule reads. The
 * tests cover a first launch through onboarding and location access to the device's city, a denied
 * location that falls back to the address's place, and a later launch that goes straight to a
 * saved place. When a start or a text depends on background threads, waitForStarted and
 * waitForText spin the main looper under a 20-second wall-clock limit.
 */
package qibla.direction.prayer.time.azan.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.Locale;

import qibla.direction.prayer.time.azan.quran.activities.AllowAccessToLocationActivity;
import qibla.direction.prayer.time.azan.quran.activities.OnboardScreenActivity;
import qibla.direction.prayer.time.azan.quran.activities.SplashScreenActivity;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.network.ui.MainActivity;
import stubs.server.StubServer;

/**
 * The app started from its launcher as a user would: the first launch and a later one. Web
 * services answer from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static StubServer server;

    @Rule
    public final WorkManagerReset workManagerReset = new WorkManagerReset();

    private Application app;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StubServer.start(0);
        // This is set before any activity is built, so the app's requests reach this server.
        System.setProperty(NetworkModule.STUB_SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
    }

    @Test
    public void firstLaunchGoesThroughOnboardingAndLocationAccessToTheCityOfTheDevice() {
        // An enabled GPS provider with a last known fix at Paris gives the app a place once
        // permission is granted.
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location paris = new Location(LocationManager.GPS_PROVIDER);
        paris.setLatitude(48.8566);
        paris.setLongitude(2.3522);
        paris.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, paris);

        // The splash asks for consent (not required) and is released by the app open ad, which
        // never fills.
        Activity splash = launch(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN));
        // Two seconds of looper time let the splash get through consent and the ad wait to the
        // daily offer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        closeDailyOffer(splash);
        // nextStarted checks that the splash started MainActivity, and launch builds it from that
        // very intent.
        Activity main = launch(MainActivity.class, nextStarted(MainActivity.class));

        Activity onboard = launch(OnboardScreenActivity.class, nextStarted(OnboardScreenActivity.class));
        // On a first launch MainActivity hands over to onboarding and finishes, so launch took it
        // no further than create.
        assertTrue(main.isFinishing());
        Button next = onboard.findViewById(R.id.materialButton);
        // Two clicks reach the third onboarding page, where the button reads btn_start; the third
        // click leaves onboarding.
        next.performClick();
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.btn_start), next.getText().toString());
        assertNotNull(onboard.findViewById(R.id.onboard_title_3));
        next.performClick();

        Activity access = launch(AllowAccessToLocationActivity.class, nextStarted(AllowAccessToLocationActivity.class));
        access.findViewById(R.id.materialButton).performClick();
        // The system's permission dialog opens; the user allows.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        // Permissions are granted to the app before the result is delivered, so checks made while
        // handling it see them as allowed, as after a real grant.
        ShadowActivity.PermissionsRequest request = shadowOf(access).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        access.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        // MainActivity may be started only after background work posts back, so the looper is spun
        // until a start appears.
        Activity home = launch(MainActivity.class, waitForStarted(MainActivity.class));
        assertTrue(access.isFinishing());
        assertTrue(waitForText(home.findViewById(R.id.locationTextView), "Paris"));
    }

    @Test
    public void deniedLocationTakesThePlaceOfTheIpAddress() {
        // Starting at the access screen with an empty intent skips the splash and onboarding.
        Activity access = launch(AllowAccessToLocationActivity.class, new Intent());
        access.findViewById(R.id.materialButton).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(access).getLastRequestedPermission();
        // The denial is delivered without granting anything, so the app has no device location to
        // use.
        access.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        waitForStarted(MainActivity.class);
        assertTrue(access.isFinishing());
        // The stand-in server places this address in London.
        assertEquals("London", new PreferencesHelper(app).getLastKnownAddress().getLocality());
    }

    @Test
    public void laterLaunchGoesFromTheSplashStraightToTheSavedPlace() {
        // What a first launch with the place entered by hand leaves behind.
        app.getSharedPreferences("firstLaunch", Context.MODE_PRIVATE).edit().putBoolean("firstLaunch", false).apply();
        PreferencesHelper preferencesHelper = new PreferencesHelper(app);
        preferencesHelper.setFirstTimeLaunch(false);
        preferencesHelper.setLocationSetManually(true);
        Address paris = new Address(Locale.ENGLISH);
        paris.setLocality("Paris");
        paris.setCountryName("France");
        paris.setCountryCode("FR");
        paris.setLatitude(48.8566);
        paris.setLongitude(2.3522);
        preferencesHelper.updateAddressPreferences(paris);

        Activity splash = launch(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN));
        // Idling for the splash's configured duration lets its timer run out before the daily
        // offer is closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdsConfig.splashScreenDuration));
        closeDailyOffer(splash);

        Activity main = launch(MainActivity.class, nextStarted(MainActivity.class));
        // No onboarding (a notification permission request may follow the main screen).
        Intent next = shadowOf(app).peekNextStartedActivity();
        assertTrue(next == null || next.getComponent() == null);
        assertTrue(waitForText(main.findViewById(R.id.locationTextView), "Paris"));
    }

    /**
     * Once a day the splash offers premium before going on; the user closes it.
     */
    private static void closeDailyOffer(Activity splash) {
        splash.findViewById(R.id.btnClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the activity as Android does: one that finishes in onCreate is not started further.
     */
    private <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        // setClass gives the intent an explicit component, so the activity receives exactly the
        // intent it was built from.
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent.setClass(app, activityClass)).create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        return controller.get();
    }

    private Intent nextStarted(Class<? extends Activity> activityClass) {
        // Consumes the next started intent and fails, naming the expected class, when none was
        // started or another activity was.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started, expected " + activityClass.getSimpleName(), intent);
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Runs the main looper until an activity is started; work done on background threads (web
     * requests) posts its results there.
     */
    private Intent waitForStarted(Class<? extends Activity> activityClass) {
        // Stops after 20 seconds of wall-clock time. nextStarted then fails the test if nothing
        // was started.
        long end = System.currentTimeMillis() + 20_000;
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        return nextStarted(activityClass);
    }

    /**
     * Returns the final check instead of asserting, so the caller's assertTrue reports a timeout.
     */
    private boolean waitForText(TextView textView, String text) {
        long end = System.currentTimeMillis() + 20_000;
        while (!textView.getText().toString().contains(text) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        return textView.getText().toString().contains(text);
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it, so the interruption stays
            // visible to the caller.
            Thread.currentThread().interrupt();
        }
    }
}
