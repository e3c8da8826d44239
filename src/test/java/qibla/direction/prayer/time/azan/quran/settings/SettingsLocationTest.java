/*
 * Checks the location preference's summary and its manual flag. A place the home screen found is
 * shown in settings without being marked manual; "Locate me" uses the device's GPS fix; searching
 * by name picks a place and marks it as set by hand. The device location is simulated through the
 * shadow LocationManager, and network lookups go to a StubServer whose URL reaches NetworkModule
 * through a system property. Lookups finish off the main thread, so waitFor polls with real sleeps
 * while idling the main looper.
 */
package qibla.direction.prayer.time.azan.quran.settings;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.test.core.app.ApplicationProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.activities.SettingsScreenActivity;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;
import qibla.direction.prayer.time.azan.quran.helper.LocationSave;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.network.ui.MainActivity;
import qibla.direction.prayer.time.azan.quran.network.ui.home.HomeViewModel;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsLocationTest {
    @org.junit.Rule
    public final qibla.direction.prayer.time.azan.quran.WorkManagerReset workManagerReset =
            new qibla.direction.prayer.time.azan.quran.WorkManagerReset();

    /**
     * Shared by both tests and started once for the class.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(NetworkModule.STUB_SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsThePlaceHomeFoundWithoutMarkingItSetByHand() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        PreferencesHelper prefs = new PreferencesHelper(app);
        // Marks the app as already launched, so MainActivity is built as it would be for a
        // returning user.
        prefs.setFirstTimeLaunch(false);
        // A GPS fix at Mecca's coordinates, which the home screen turns into the place shown in
        // its location text.
        deviceAt(app, 21.4225, 39.8262);
        TextView home = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.locationTextView);
        // Waits until the home screen has resolved the fix into a place name.
        waitFor(() -> home.getText().toString().startsWith("Mecca"));
        // Home lets every later home model load at once; a new process would start without that.
        HomeViewModel.ALLOWED_TO_INITIALIZE_SELF = false;

        SettingsScreenActivity activity = Robolectric.buildActivity(SettingsScreenActivity.class).setup().get();
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
        // The summary uses the form "city - country", and a place found automatically stays marked
        // as not manual.
        assertEquals("Mecca - Saudi Arabia", settings.findPreference("LOCATION_PREFERENCE").getSummary());
        assertFalse(prefs.isLocationSetManually());
    }

    @Test
    public void locateMeUsesTheDeviceAndSearchSetsThePlaceByHand() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        PreferencesHelper prefs = new PreferencesHelper(app);
        // Greenwich: a longitude whose Double string is in E notation (-1.2345E-4).
        deviceAt(app, 51.4779, -0.00012345);
        // No home screen runs in this test, so settings handles the device fix itself.
        SettingsScreenActivity activity = Robolectric.buildActivity(SettingsScreenActivity.class).setup().get();
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
        Preference location = settings.findPreference("LOCATION_PREFERENCE");

        // Opens the location dialog; idling lets it show before its buttons are looked up.
        location.performClick();
        shadowOf(getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLocateMe).performClick();
        // Waits until reverse geocoding of the device fix has filled in the summary.
        waitFor(() -> String.valueOf(location.getSummary()).startsWith("London"));
        assertEquals("London - United Kingdom", location.getSummary());
        assertFalse(prefs.isLocationSetManually());
        // The stored longitude becomes -0.0001, which is -0.00012345 to four decimal places, so
        // the E-notation value is read as a number.
        waitFor(() -> LocationSave.getLonCoord() == -0.0001);

        location.performClick();
        shadowOf(getMainLooper()).idle();
        // The manual button replaces the first dialog with a search dialog that has an
        // autocomplete field.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnEnterManually).performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog search = (AlertDialog) ShadowDialog.getLatestDialog();
        AutoCompleteTextView text = search.findViewById(android.R.id.edit);
        text.setText("Cair");
        // Moves the main looper clock forward 600 ms, so any search the typing posted with a delay
        // gets to run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> text.getAdapter().getCount() > 0);
        // Picks the first suggestion through the listener itself, with null views, and then
        // confirms with the positive button.
        text.getOnItemClickListener().onItemClick(null, null, 0, 0);
        search.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        // A searched place is marked as manual and stored as the last known address with locality
        // Cairo.
        assertTrue(prefs.isLocationSetManually());
        assertEquals("Cairo", prefs.getLastKnownAddress().getLocality());
        assertEquals("Cairo - Egypt", location.getSummary().toString());
    }

    private static void deviceAt(Application app, double latitude, double longitude) {
        // The permission and an enabled GPS provider are both needed before a location can be
        // read.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location device = new Location(LocationManager.GPS_PROVIDER);
        device.setLatitude(latitude);
        device.setLongitude(longitude);
        // Stamped with the current time so the fix counts as recent.
        device.setTime(System.currentTimeMillis());
        // The simulated fix is handed to the shadow as the provider's latest location.
        shadowOf(locationManager).simulateLocation(device);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about 10 seconds; the sleep gives background threads time,
        // and idling runs what they post to the main thread.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        // Fails the test if the condition is still false when the rounds run out.
        assertTrue(condition.getAsBoolean());
    }
}
