/*
 * Checks the two ways LocationHelper yields a Location under Robolectric. The first test grants
 * location permission and gives the shadowed LocationManager an enabled network provider with a
 * last known fix; the helper must report exactly that fix. The second test grants nothing and
 * calls getLocationIp on a running activity. A StubServer is started for it, and its base URL and
 * a "stub.ip.location" pair go in through system properties. Each test subscribes a TestObserver
 * first and only then runs the main looper, so the helper's queued callbacks have run before any
 * value is checked.
 */
package qibla.direction.prayer.time.azan.quran;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.rxjava3.observers.TestObserver;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;
import qibla.direction.prayer.time.azan.quran.network.location.tracker.LocationHelper;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {
    /**
     * Lets go of the static WorkManager instances after each test, because every test builds a new
     * App.
     */
    @org.junit.Rule
    public final WorkManagerReset workManagerReset = new WorkManagerReset();

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void deviceLocationComesFromTheLocationManager() {
        // Robolectric denies runtime permissions unless they are granted on the application
        // shadow, so both location permissions are granted here; the second test leaves them out
        // on purpose.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(45.764);
        fix.setLongitude(4.8357);
        // Gives the fix the current time instead of leaving its timestamp at zero.
        fix.setTime(System.currentTimeMillis());
        // The provider has to be enabled in the shadow as well as given a last location.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);

        // test() subscribes at once; values can only arrive after the main looper runs the queued
        // work.
        TestObserver<Location> observer = new LocationHelper(app).getLocation().test();
        shadowOf(Looper.getMainLooper()).idle();

        observer.assertValueCount(1);
        // A 1e-9 delta fits because the doubles set on the fix come back unchanged.
        assertEquals(45.764, observer.values().get(0).getLatitude(), 1e-9);
        assertEquals(4.8357, observer.values().get(0).getLongitude(), 1e-9);
    }

    @Test
    public void withLocationDeniedTheIpLocationComesFromTheStandIn() throws Exception {
        // Port 0 lets the server bind any free port; baseUrl() reports the port it got.
        StubServer server = StubServer.start(0);
        System.setProperty(NetworkModule.STUB_SERVER_PROPERTY, server.baseUrl());
        // A "latitude,longitude" pair, as the assertions on 30.0444 and 31.2357 below show.
        System.setProperty("stub.ip.location", "30.0444,31.2357");
        try {
            // setup() takes the activity through create, start and resume before it is handed to
            // the helper.
            ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();

            TestObserver<Location> observer = new LocationHelper(activity).getLocationIp(activity).test();
            // Polls up to 200 times with 50 ms sleeps, about 10 s, and stops at the first value.
            // Both the main looper and real time have to advance while the request is served.
            for (int i = 0; i < 200 && observer.values().isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }

            observer.assertValueCount(1);
            // The "ip_location" provider name tells this result apart from a device fix.
            assertEquals("ip_location", observer.values().get(0).getProvider());
            assertEquals(30.0444, observer.values().get(0).getLatitude(), 1e-9);
            assertEquals(31.2357, observer.values().get(0).getLongitude(), 1e-9);
        } finally {
            System.clearProperty("stub.ip.location");
            System.clearProperty(NetworkModule.STUB_SERVER_PROPERTY);
            server.stop();
        }
    }
}
