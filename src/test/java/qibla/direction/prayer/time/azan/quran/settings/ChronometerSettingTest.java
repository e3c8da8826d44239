/*
 * Toggles the CHRONOMETER_ENABLED preference on the settings screen while the countdown service
 * runs. The first click stops the foreground notification and clears MyService.instance; the
 * second requests a new start, which the test completes by building the service from the captured
 * intent. Coordinates and a city are stored first, so the service has a place to show in its
 * notification.
 */
package qibla.direction.prayer.time.azan.quran.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.activities.SettingsScreenActivity;
import qibla.direction.prayer.time.azan.quran.helper.LocationSave;
import qibla.direction.prayer.time.azan.quran.services.MyService;

@RunWith(RobolectricTestRunner.class)
public class ChronometerSettingTest {
    @org.junit.Rule
    public final qibla.direction.prayer.time.azan.quran.WorkManagerReset workManagerReset =
            new qibla.direction.prayer.time.azan.quran.WorkManagerReset();


    @Test
    public void switchStopsAndStartsTheCountdownNotification() {
        Application app = ApplicationProvider.getApplicationContext();
        LocationSave.putCoordinates(21.4225, 39.8262);
        LocationSave.setCityNotif("Mecca");
        // Built directly with start id 1, standing for a service that was already running before
        // the settings screen opens.
        MyService running = Robolectric.buildService(MyService.class).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(running).getLastForegroundNotification());
        SettingsScreenActivity activity = Robolectric.buildActivity(SettingsScreenActivity.class).setup().get();
        // The settings fragment sits in the container with id settings; the cast fails if any
        // other fragment is there.
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings);

        settings.findPreference("CHRONOMETER_ENABLED").performClick();
        assertTrue(shadowOf(running).isForegroundStopped());
        // A null static instance is how the test sees that the running service has gone.
        assertNull(MyService.instance);

        settings.findPreference("CHRONOMETER_ENABLED").performClick();
        // Switching the setting back on only asks for the service; the captured intent shows it is
        // MyService.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), start.getComponent().getClassName());
        // Start id 2 stands for the second start request of the test.
        MyService started = Robolectric.buildService(MyService.class, start).create().startCommand(0, 2).get();
        assertNotNull(shadowOf(started).getLastForegroundNotification());
    }
}
