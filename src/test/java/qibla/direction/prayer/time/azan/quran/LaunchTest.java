package qibla.direction.prayer.time.azan.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import androidx.work.impl.WorkManagerImpl;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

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
 * The app started from its launcher as a user would: the first launch (issue 4, job 1) and a later
 * one (job 3). Web services answer from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static StubServer server;

    private Application app;

    @BeforeClass
    public static void startServer() throws IOException {
        releaseWorkManager();
        server = StubServer.start(0);
        System.setProperty(NetworkModule.STUB_SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    /**
     * Each test starts a new App, whose onCreate initialises WorkManager; the one of the previous
     * test is let go first, as a new process would not have it.
     */
    @After
    public void releaseWorkManagerOfThisTest() {
        releaseWorkManager();
    }

    private static void releaseWorkManager() {
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
    }

    @Test
    public void firstLaunchGoesThroughOnboardingAndLocationAccessToTheCityOfTheDevice() {
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location paris = new Location(LocationManager.GPS_PROVIDER);
        paris.setLatitude(48.8566);
        paris.setLongitude(2.3522);
        paris.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, paris);

        // The splash asks for consent (not required) and is released by the app open ad, which
        // never fills.
        Activity splashDbg = launch(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("DBG fin=" + splashDbg.isFinishing() + " next=" + shadowOf(splashDbg).peekNextStartedActivity() + " r=" + ((SplashScreenActivity) splashDbg).getFinishSplashRunnable());
        App.get().getAppOpenAdsManager().load();
        System.out.println("DBG1 loading reset=" + App.get().getAppOpenAdsManager().isResettedAd());
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("DBG2 fin=" + splashDbg.isFinishing() + " next=" + shadowOf(app).peekNextStartedActivity());
        System.out.println("DBG current=" + App.get().getCurrentActivity() + " ads=" + AdsConfig.isAdEnabled().getValue() + " reset=" + App.get().getAppOpenAdsManager().isResettedAd());
        Activity main = launch(MainActivity.class, nextStarted(MainActivity.class));

        Activity onboard = launch(OnboardScreenActivity.class, nextStarted(OnboardScreenActivity.class));
        assertTrue(main.isFinishing());
        Button next = onboard.findViewById(R.id.materialButton);
        next.performClick();
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.btn_start), next.getText().toString());
        assertNotNull(onboard.findViewById(R.id.onboard_title_3));
        next.performClick();

        Activity access = launch(AllowAccessToLocationActivity.class, nextStarted(AllowAccessToLocationActivity.class));
        access.findViewById(R.id.materialButton).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(access).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        access.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        Activity home = launch(MainActivity.class, waitForStarted(MainActivity.class));
        assertTrue(access.isFinishing());
        assertTrue(waitForText(home.findViewById(R.id.locationTextView), "Paris"));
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

        launch(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdsConfig.splashScreenDuration));

        Activity main = launch(MainActivity.class, nextStarted(MainActivity.class));
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertTrue(waitForText(main.findViewById(R.id.locationTextView), "Paris"));
    }

    private <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent.setClass(app, activityClass)).setup().get();
    }

    private Intent nextStarted(Class<? extends Activity> activityClass) {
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
        long end = System.currentTimeMillis() + 20_000;
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        return nextStarted(activityClass);
    }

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
            Thread.currentThread().interrupt();
        }
    }
}
