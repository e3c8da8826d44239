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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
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
import qibla.direction.prayer.time.azan.quran.network.common.PrayerEnum;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.recievers.NotifierReceiver;
import qibla.direction.prayer.time.azan.quran.recievers.ReminderReceiver;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PrayerAlarmsTest {
    @org.junit.Rule
    public final qibla.direction.prayer.time.azan.quran.WorkManagerReset workManagerReset = new qibla.direction.prayer.time.azan.quran.WorkManagerReset();

    private final App app = ApplicationProvider.getApplicationContext();
    private final PreferencesHelper prefs = new PreferencesHelper(app);

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void loadedDayArmsEachPrayerAheadAndItsReminderButNoneForNone() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("ADHAN_ASR_CALLER_URI_NEW", app.getString(R.string.none))
                .putInt("ADTHAN_REMINDER_INTERVAL", 15).commit();
        DayPrayer tomorrow = offlineDay(LocalDate.now().plusDays(1));

        WorkCreator.scheduleOneTimePrayerUpdater(app, tomorrow);
        awaitScheduler(LocalDate.now().plusDays(1));

        Map<String, Long> prayers = alarms(NotifierReceiver.class);
        Map<String, Long> reminders = alarms(ReminderReceiver.class);
        assertEquals(Set.of("FAJR", "DHOHR", "MAGHRIB", "ICHA"), prayers.keySet());
        assertEquals(prayers.keySet(), reminders.keySet());
        long fajr = tomorrow.getTimings().get(PrayerEnum.FAJR).atZone(ZoneId.of(tomorrow.getTimezone())).toInstant().toEpochMilli();
        assertEquals(fajr, (long) prayers.get("FAJR"));
        assertEquals(fajr - 15 * 60_000L, (long) reminders.get("FAJR"));
    }

    @Test
    public void periodicUpdaterReArmsSavedPlaceAndDoesNothingWithoutOne() throws Exception {
        OneTimeWorkRequest noPlace = OneTimeWorkRequest.from(PrayerUpdater.class);
        WorkManager.getInstance(app).enqueue(noPlace);
        assertEquals(WorkInfo.State.SUCCEEDED, await(() -> WorkManager.getInstance(app).getWorkInfoById(noPlace.getId()).get()).getState());
        assertTrue(shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());

        StubServer server = StubServer.start(0);
        System.setProperty("qibla.stub.server", server.baseUrl());
        try {
            prefs.updateAddressPreferences(makkah());
            WorkCreator.schedulePeriodicPrayerUpdater(app);
            awaitScheduler(LocalDate.now().plusDays(1));
        } finally {
            System.clearProperty("qibla.stub.server");
            server.stop();
        }
        assertEquals(Set.of("FAJR", "DHOHR", "ASR", "MAGHRIB", "ICHA"), alarms(NotifierReceiver.class).keySet());
    }

    @Test
    public void withoutExactAlarmPermissionNotifiesAndOpensItsSettingsScreen() throws Exception {
        ShadowAlarmManager.setCanScheduleExactAlarms(false);

        WorkCreator.scheduleOneTimePrayerUpdater(app, offlineDay(LocalDate.now().plusDays(1)));
        awaitScheduler(LocalDate.now().plusDays(1));

        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1158);
        Intent settings = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertEquals(5, alarms(NotifierReceiver.class).size());
    }

    @Test
    public void armingADayForANewPlaceLeavesNoneOfTheEarlierPlacesAlarms() throws Exception {
        // The device's zone is where it is 13:xx now, and the new place near its meridian; the
        // earlier place lies three hours west, where Dhuhr and its reminder are still ahead.
        int newPlace = Math.floorMod(13 - ZonedDateTime.now(ZoneOffset.UTC).getHour() + 11, 24) - 11;
        TimeZone device = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(newPlace)));
        try {
            arm(60 * (Math.floorMod(newPlace - 3 + 11, 24) - 11), 1);
            assertTrue(alarms(NotifierReceiver.class).containsKey("DHOHR"));
            arm(60 * newPlace, 1);
        } finally {
            TimeZone.setDefault(device);
        }
        assertEquals(Set.of("ASR", "MAGHRIB", "ICHA"), alarms(NotifierReceiver.class).keySet());
        assertEquals(Set.of("ASR", "MAGHRIB", "ICHA"), alarms(ReminderReceiver.class).keySet());
    }

    @Test
    public void aNewPlaceOnAnotherDateLeavesOnlyItsOwnTodayAndTomorrowArmed() throws Exception {
        // The new place is at 23:00-23:30 and the earlier one, 90 minutes east, at 00:30-01:00 of
        // the next day, so the earlier place armed a day that the new place does not.
        int newPlace = Math.floorDiv(1380 - ZonedDateTime.now(ZoneOffset.UTC).get(ChronoField.MINUTE_OF_DAY) + 29, 30) * 30;
        newPlace -= newPlace > 750 ? 1440 : 0;
        TimeZone device = TimeZone.getDefault();
        List<DayPrayer> days;
        try {
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(60 * (newPlace + 90))));
            arm(newPlace + 90, 2);
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(60 * newPlace)));
            days = arm(newPlace, 2);
        } finally {
            TimeZone.setDefault(device);
        }
        Set<Long> ahead = new HashSet<>();
        for (DayPrayer day : days) {
            for (LocalDateTime time : day.getTimings().values()) {
                long millis = time.atZone(ZoneId.of(day.getTimezone())).toInstant().toEpochMilli();
                if (millis > System.currentTimeMillis()) ahead.add(millis);
            }
        }
        assertEquals(ahead, new HashSet<>(alarms(NotifierReceiver.class).values()));
        assertEquals(2 * ahead.size(), shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
    }

    /**
     * Arms the alarms of the given number of days from today in the zone of the given offset for a
     * place 5° west of its meridian (kept within ±180°: across the date line the calculation would
     * take another day).
     */
    private List<DayPrayer> arm(int offsetMinutes, int count) throws Exception {
        Address place = makkah();
        place.setLongitude(Math.max(-180, Math.min(180, offsetMinutes / 4.0 - 5)));
        List<DayPrayer> days = new ArrayList<>();
        for (LocalDate day = LocalDate.now(ZoneOffset.ofTotalSeconds(60 * offsetMinutes)); days.size() < count; day = day.plusDays(1)) {
            DayPrayer dayPrayer = new OfflineTimingsService(prefs).getTimingsByCity(day, place).blockingGet();
            WorkCreator.scheduleOneTimePrayerUpdater(app, dayPrayer);
            awaitScheduler(dayPrayer.getTimings().get(PrayerEnum.FAJR).toLocalDate());
            days.add(dayPrayer);
        }
        return days;
    }

    private static Address makkah() {
        Address address = new Address(Locale.US);
        address.setLatitude(21.4225);
        address.setLongitude(39.8262);
        address.setLocality("Makkah");
        return address;
    }

    private DayPrayer offlineDay(LocalDate day) {
        return new OfflineTimingsService(prefs).getTimingsByCity(day, makkah()).blockingGet();
    }

    /** Alarm time per prayer of the alarms that go to the given receiver. */
    private Map<String, Long> alarms(Class<?> receiver) {
        Map<String, Long> times = new HashMap<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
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
            return infos.isEmpty() ? null : infos.get(0);
        });
    }

    /** WorkManager runs the work on its own threads; the main looper is idled meanwhile. */
    private static WorkInfo await(Callable<WorkInfo> workInfo) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            WorkInfo info = workInfo.call();
            if (info != null && info.getState().isFinished()) {
                return info;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("work did not finish");
    }
}
