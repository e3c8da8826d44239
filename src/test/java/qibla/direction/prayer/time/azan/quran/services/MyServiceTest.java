/*
 * Starts the countdown foreground service for a location in Makkah and checks the text of its
 * notification, the exact alarm it sets for the next prayer, the refresh that alarm triggers, and
 * the shutdown when the setting is turned off. tryStartService only asks for the service, so the
 * test takes the started intent and builds the service itself, because Robolectric does not run
 * services on its own. The service's static instance is used afterwards to run the setting check.
 */
package qibla.direction.prayer.time.azan.quran.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.helper.LocationSave;
import qibla.direction.prayer.time.azan.quran.recievers.NotifReceiver;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {
    @org.junit.Rule
    public final qibla.direction.prayer.time.azan.quran.WorkManagerReset workManagerReset = new qibla.direction.prayer.time.azan.quran.WorkManagerReset();

    private final App app = ApplicationProvider.getApplicationContext();

    @Test
    public void countdownShowsNextPrayerPlaceAndHijriDateIsRefreshedByItsAlarmAndRemovedWhenOff() {
        // The exact-alarm permission lets the service schedule the alarm that refreshes the
        // countdown at the next prayer.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.SCHEDULE_EXACT_ALARM);
        LocationSave.putCoordinates(21.4225, 39.8262);
        // This city name begins the place line of the notification.
        LocationSave.setCityNotif("Makkah");

        MyService.tryStartService();
        Intent started = shadowOf(app).getNextStartedService();
        // startCommand(0, 1) passes flags 0 and start id 1.
        MyService service = Robolectric.buildService(MyService.class, started).create().startCommand(0, 1).get();

        // The RemoteViews are inflated against the app, so their TextViews can be read like
        // ordinary views.
        View view = shadowOf(service).getLastForegroundNotification().contentView.apply(app, null);
        String prayer = ((TextView) view.findViewById(R.id.name_time_pray)).getText().toString();
        // Expects one of the five prayer names, a colon and a 24-hour time, for example "Asr:
        // 15:42"; the message shows the actual text if it fails.
        assertTrue(prayer, prayer.matches("(Fajr|Dhuhr|Asr|Maghrib|Isha): \\d\\d:\\d\\d"));
        // Today's Umm al-Qura year, which the place line must end with inside the parentheses.
        String hijriYear = String.valueOf(new UmmalquraCalendar().get(Calendar.YEAR));
        String place = ((TextView) view.findViewById(R.id.city_date)).getText().toString();
        assertTrue(place, place.startsWith("Makkah (") && place.endsWith(hijriYear + ")"));
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        // The last five characters of "Asr: 15:42" are "15:42", which must match the trigger time
        // of the earliest alarm formatted in the default zone.
        assertEquals(prayer.substring(prayer.length() - 5), new SimpleDateFormat("HH:mm", Locale.US).format(new Date(next.triggerAtTime)));

        Notification shown = shadowOf(service).getLastForegroundNotification();
        // Delivering that alarm's intent posts a new notification object, and afterwards exactly
        // one alarm is pending, so the alarm is replaced rather than added to.
        new NotifReceiver().onReceive(app, shadowOf(next.operation).getSavedIntent());
        assertTrue(shown != shadowOf(service).getLastForegroundNotification());
        assertEquals(1, alarms.getScheduledAlarms().size());

        // Turns the setting off and then runs the service's check, which stops the foreground
        // state, removes the notification and stops the service.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("CHRONOMETER_ENABLED", false).commit();
        MyService.instance.checkChronometerEnabled();
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(shadowOf(service).getNotificationShouldRemoved());
        // Stopped, so switching back on creates it anew and shows the countdown again.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
