/*
 * Checks how WorkCreator's one-time and periodic updaters turn a day of prayer times into
 * AlarmManager alarms. The alarms are read back from Robolectric's scheduled list and keyed by
 * receiver class and the "prayerKey" extra. Days come from OfflineTimingsService for a Makkah
 * address, or from a StubServer when the periodic updater fetches them; each test clears that
 * server's URL property again. WorkManager runs work on its own threads, so every check first
 * waits through await, which idles the main looper and polls the unique work named
 * ONE_TIME_PRAYER_SCHEDULER plus a date. Two tests shift the default time zone to set which
 * prayers are still ahead, and restore it in finally.
 */
package qibla.direction.prayer.time.azan.quran.network.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Address;
import android.os.Looper;
import android.provider.Settings;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.api.timings.DayPrayer;
import qibla.direction.prayer.time.azan.quran.api.timings.offline.OfflineTimingsService;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;
import qibla.direction.prayer.time.azan.quran.network.common.PrayerEnum;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.network.ui.MainActivity;
import qibla.direction.prayer.time.azan.quran.recievers.NotifierReceiver;
import qibla.direction.prayer.time.azan.quran.recievers.ReminderReceiver;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PrayerAlarmsTest {
    @org.junit.Rule
    public final qibla.direction.prayer.time.azan.quran.WorkManagerReset workManagerReset = new qibla.direction.prayer.time.azan.quran.WorkManagerReset();

    /**
     * JUnit builds a new instance for each test, so app and prefs are created again per test.
     */
    private final App app = ApplicationProvider.getApplicationContext();
    private final PreferencesHelper prefs = new PreferencesHelper(app);

    @Before
    public void setUp() {
        // Granted before each test; the exact-alarm test reads a posted notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void loadedDayArmsEachPrayerAheadAndItsReminderButNoneForNone() throws Exception {
        // Sets Asr's adhan to the "none" string and the reminder interval to 15. The test then
        // expects no Asr alarms and each reminder 15 minutes before its prayer.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("ADHAN_ASR_CALLER_URI_NEW", app.getString(R.string.none))
                .putInt("ADTHAN_REMINDER_INTERVAL", 15).commit();
        // Tomorrow is used so every prayer of the day is still ahead, whatever time the test runs.
        DayPrayer tomorrow = offlineDay(LocalDate.now().plusDays(1));

        WorkCreator.scheduleOneTimePrayerUpdater(app, tomorrow);
        // Alarms are only read once the unique scheduler work for tomorrow's date has finished.
        awaitScheduler(LocalDate.now().plusDays(1));

        Map<String, Long> prayers = alarms(NotifierReceiver.class);
        Map<String, Long> reminders = alarms(ReminderReceiver.class);
        assertEquals(Set.of("FAJR", "DHOHR", "MAGHRIB", "ICHA"), prayers.keySet());
        assertEquals(prayers.keySet(), reminders.keySet());
        // Converts Fajr's local time to epoch milliseconds in the day's own zone, the value the
        // alarm must carry.
        long fajr = tomorrow.getTimings().get(PrayerEnum.FAJR).atZone(ZoneId.of(tomorrow.getTimezone())).toInstant().toEpochMilli();
        assertEquals(fajr, (long) prayers.get("FAJR"));
        // 15 × 60_000 = 900_000 ms, matching the interval saved at the start.
        assertEquals(fajr - 15 * 60_000L, (long) reminders.get("FAJR"));
    }

    @Test
    public void periodicUpdaterReArmsSavedPlaceAndDoesNothingWithoutOne() throws Exception {
        // Runs the updater once with no saved address; it must still end SUCCEEDED and arm
        // nothing.
        OneTimeWorkRequest noPlace = OneTimeWorkRequest.from(PrayerUpdater.class);
        WorkManager.getInstance(app).enqueue(noPlace);
        await(() -> WorkManager.getInstance(app).getWorkInfoById(noPlace.getId()).get().getState().isFinished());
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(noPlace.getId()).get().getState());
        assertTrue(shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());

        // The server is only needed for the second half. It is stopped and the property cleared in
        // finally, so later tests never reach a closed port.
        StubServer server = StubServer.start(0);
        System.setProperty(NetworkModule.STUB_SERVER_PROPERTY, server.baseUrl());
        try {
            prefs.updateAddressPreferences(makkah());
            WorkCreator.schedulePeriodicPrayerUpdater(app);
            // The periodic updater is expected to enqueue tomorrow's one-time scheduler; waiting
            // for that work ensures the alarms are in place.
            awaitScheduler(LocalDate.now().plusDays(1));
        } finally {
            System.clearProperty(NetworkModule.STUB_SERVER_PROPERTY);
            server.stop();
        }
        // All five prayers, since this test leaves Asr's adhan at its default.
        assertEquals(Set.of("FAJR", "DHOHR", "ASR", "MAGHRIB", "ICHA"), alarms(NotifierReceiver.class).keySet());
    }

    @Test
    public void withoutExactAlarmPermissionNotifiesAndOpensItsSettingsScreen() throws Exception {
        // From here Robolectric's AlarmManager reports that exact alarms may not be scheduled.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);

        WorkCreator.scheduleOneTimePrayerUpdater(app, offlineDay(LocalDate.now().plusDays(1)));
        awaitScheduler(LocalDate.now().plusDays(1));

        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1158);
        // The notification's tap intent must open the system screen for this package's exact-alarm
        // permission.
        Intent settings = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // The five prayer alarms are still set without the permission.
        assertEquals(5, alarms(NotifierReceiver.class).size());
    }

    @Test
    public void armingADayForANewPlaceLeavesNoneOfTheEarlierPlacesAlarms() throws Exception {
        // The device's zone is where it is 13:xx now, and the new place near its meridian; the
        // earlier place lies three hours west, where Dhuhr and its reminder are still ahead.
        int newPlace = Math.floorMod(13 - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 11, 24) - 11;
        TimeZone device = TimeZone.getDefault();
        // Changing the default zone makes LocalDate.now and the scheduler use the new place's date
        // and hour.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(newPlace)));
        try {
            // The earlier place's offset is wrapped the same way; for a new place at +4 it is +1,
            // where the clock reads 10:xx.
            armToday(Math.floorMod(newPlace - 3 + 11, 24) - 11);
            // There Dhuhr is still ahead, so its alarm exists before the new place replaces it.
            assertTrue(alarms(NotifierReceiver.class).containsKey("DHOHR"));
            armToday(newPlace);
        } finally {
            TimeZone.setDefault(device);
        }
        // At 13:xx in the new place Fajr and Dhuhr have passed. Only the three later prayers may
        // remain, and the earlier place's Dhuhr and its reminder must be gone.
        assertEquals(Set.of("ASR", "MAGHRIB", "ICHA"), alarms(NotifierReceiver.class).keySet());
        assertEquals(Set.of("ASR", "MAGHRIB", "ICHA"), alarms(ReminderReceiver.class).keySet());
    }

    @Test
    public void aNewPlaceOnAnotherDateLeavesOnlyItsOwnTodayAndTomorrowArmed() throws Exception {
        // Far from the stand-in server's cities a place's zone is its longitude's hour. The new place
        // is at 23:xx and the earlier one, an hour east, at 00:xx of the next day; the device's zone
        // follows the traveller. Near the end of the hour the new place would reach midnight meanwhile.
        long leftOfHour = 3_600_000 - System.currentTimeMillis() % 3_600_000;
        Thread.sleep(leftOfHour < 60_000 ? leftOfHour : 0);
        // Wraps into -12..11, so newPlace + 1 stays within -11..12. At UTC hour 5: 23 - 5 + 12 =
        // 30, floorMod gives 6, so -6, and UTC-6 is at 23:xx.
        int newPlace = Math.floorMod(23 - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        TimeZone device = TimeZone.getDefault();
        StubServer server = StubServer.start(0);
        System.setProperty(NetworkModule.STUB_SERVER_PROPERTY, server.baseUrl());
        try {
            // The periodic updater has armed the earlier place's today and tomorrow.
            prefs.updateAddressPreferences(farSouth(newPlace + 1));
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(newPlace + 1)));
            WorkCreator.schedulePeriodicPrayerUpdater(app);
            // Both waits use the earlier place's date, since the default zone is its zone here:
            // tomorrow and today are both armed.
            awaitScheduler(LocalDate.now().plusDays(1));
            awaitScheduler(LocalDate.now());
            // Settings -> Location sets the new place by hand, then the home screen loads it.
            prefs.updateAddressPreferences(farSouth(newPlace));
            prefs.setLocationSetManually(true);
            prefs.setFirstTimeLaunch(false);
            // The home screen is built under the new place's zone, one date behind the earlier
            // place.
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(newPlace)));
            Robolectric.buildActivity(MainActivity.class).setup();
            // LocalDate.now() now gives the new place's date.
            awaitScheduler(LocalDate.now());
            // Then the work the home screen started, if any, until only the periodic updater waits.
            WorkQuery left = WorkQuery.Builder.fromStates(List.of(WorkInfo.State.ENQUEUED,
                    WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED)).build();
            // Waits until a single unfinished work item is left, the periodic updater.
            await(() -> WorkManager.getInstance(app).getWorkInfos(left).get().size() == 1);
        } finally {
            TimeZone.setDefault(device);
            System.clearProperty(NetworkModule.STUB_SERVER_PROPERTY);
            server.stop();
        }
        // At 23:xx only tomorrow's prayers and their reminders are ahead.
        ZoneOffset zone = ZoneOffset.ofHours(newPlace);
        List<ShadowAlarmManager.ScheduledAlarm> armed = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        // Ten alarms: five prayers and five reminders.
        assertEquals(10, armed.size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : armed) {
            String timezone = shadowOf(alarm.operation).getSavedIntent().getStringExtra("timezone");
            // Every alarm's "timezone" extra must resolve to the new place's offset, so none of
            // the earlier place's alarms are left.
            assertEquals(zone, ZoneId.of(timezone).getRules().getOffset(Instant.now()));
            // And each one fires on the new place's tomorrow.
            assertEquals(LocalDate.now(zone).plusDays(1), Instant.ofEpochMilli(alarm.triggerAtTime).atOffset(zone).toLocalDate());
        }
        assertEquals(Set.of("FAJR", "DHOHR", "ASR", "MAGHRIB", "ICHA"), alarms(NotifierReceiver.class).keySet());
    }

    /**
     * Arms the alarms of today in the zone of the given offset for a place 5° west of its meridian
     * (on the date line the calculation would take another day).
     */
    private void armToday(int offset) throws Exception {
        Address place = makkah();
        // 15° per hour of offset, then 5° west; for example, offset 1 gives longitude 10.
        place.setLongitude(15 * offset - 5);
        WorkCreator.scheduleOneTimePrayerUpdater(app, new OfflineTimingsService(prefs)
                .getTimingsByCity(LocalDate.now(ZoneOffset.ofHours(offset)), place).blockingGet());
        // Waits on the unique work named after today in the default zone. The place-change test
        // keeps that date the same as the offset's date: 13:xx and 10:xx fall on one day.
        awaitScheduler(LocalDate.now());
    }

    /** A place at sea on the meridian of the given hour, over 1000 km from any city. */
    private static Address farSouth(int hours) {
        Address address = makkah();
        address.setLatitude(-45);
        // For example, hours -6 gives longitude -90.
        address.setLongitude(15 * hours);
        return address;
    }

    private static Address makkah() {
        Address address = new Address(Locale.US);
        address.setLatitude(21.4225);
        address.setLongitude(39.8262);
        address.setLocality("Makkah");
        return address;
    }

    private DayPrayer offlineDay(LocalDate day) {
        // Computes Makkah's timings offline, so no server is needed.
        return new OfflineTimingsService(prefs).getTimingsByCity(day, makkah()).blockingGet();
    }

    /** Alarm time per prayer of the alarms that go to the given receiver. */
    private Map<String, Long> alarms(Class<?> receiver) {
        Map<String, Long> times = new HashMap<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // Only alarms whose intent goes to the given receiver count. If two share a prayerKey,
            // the later one in the list overwrites the earlier.
            if (intent.getComponent().getClassName().equals(receiver.getName())) {
                times.put(intent.getStringExtra("prayerKey"), alarm.triggerAtTime);
            }
        }
        return times;
    }

    private void awaitScheduler(LocalDate day) throws Exception {
        await(() -> {
            List<WorkInfo> infos = WorkManager.getInstance(app)
                    .getWorkInfosForUniqueWork(WorkCreator.ONE_TIME_PRAYER_SCHEDULER + day).get();
            // Right after enqueueing, the unique work may not exist yet, so an empty list counts
            // as not done. Only the first WorkInfo is checked.
            return !infos.isEmpty() && infos.get(0).getState().isFinished();
        });
    }

    /** WorkManager runs the work on its own threads; the main looper is idled meanwhile. */
    private static void await(Callable<Boolean> done) throws Exception {
        // 200 rounds of idling plus a 50 ms sleep, about 10 s, before failing.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("work did not finish");
    }
}
