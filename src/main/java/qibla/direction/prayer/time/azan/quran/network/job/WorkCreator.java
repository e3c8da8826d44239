package qibla.direction.prayer.time.azan.quran.network.job;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.api.timings.DayPrayer;
import qibla.direction.prayer.time.azan.quran.network.common.PrayerEnum;

/**
 * Enqueues the background work that keeps the prayer alarms armed.
 */
public final class WorkCreator {

    static final String PERIODIC_PRAYER_UPDATER = "PrayerUpdater";
    static final String ONE_TIME_PRAYER_SCHEDULER = "InstantPrayerScheduler_";
    static final String NEW_PLACE_PRAYER_UPDATER = "PrayerUpdaterNewPlace";

    private WorkCreator() {
    }

    /**
     * Keeps one periodic PrayerUpdater; a later call leaves the running one in place.
     */
    public static void schedulePeriodicPrayerUpdater(Context context) {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(PrayerUpdater.class, 12, TimeUnit.HOURS).build();
        WorkManager.getInstance(context.getApplicationContext())
                .enqueueUniquePeriodicWork(PERIODIC_PRAYER_UPDATER, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    /**
     * Runs PrayerUpdater's work once now, so that a new place has its today and tomorrow armed
     * and none of the earlier place's alarms left, without waiting for the periodic run.
     */
    public static void scheduleNewPlacePrayerUpdater(Context context) {
        WorkManager.getInstance(context.getApplicationContext()).enqueueUniqueWork(NEW_PLACE_PRAYER_UPDATER,
                ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(PrayerUpdater.class));
    }

    /**
     * Arms the alarms of one day. Only today and tomorrow are armed; other days the screens show
     * are left alone. A null context (reload from the view model) falls back to the application.
     */
    public static void scheduleOneTimePrayerUpdater(@Nullable Context context, DayPrayer dayPrayer) {
        Context appContext = context == null ? App.get() : context.getApplicationContext();
        ZoneId zone = getZone(dayPrayer);
        LocalDate day = dayPrayer.getTimings().get(PrayerEnum.FAJR).toLocalDate();
        LocalDate today = LocalDate.now(zone);
        if (day.isBefore(today) || day.isAfter(today.plusDays(1))) {
            return;
        }
        Data.Builder data = new Data.Builder()
                .putString(InstantPrayerScheduler.TIMEZONE, zone.getId())
                .putInt(InstantPrayerScheduler.DAY_OF_MONTH, day.getDayOfMonth());
        for (Map.Entry<PrayerEnum, LocalDateTime> timing : dayPrayer.getTimings().entrySet()) {
            data.putLong(timing.getKey().name(), timing.getValue().atZone(zone).toInstant().toEpochMilli());
        }
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(InstantPrayerScheduler.class)
                .setInputData(data.build())
                .build();
        WorkManager.getInstance(appContext)
                .enqueueUniqueWork(getWorkName(dayPrayer), ExistingWorkPolicy.REPLACE, request);
    }

    public static void cancelOneTimePrayerUpdater(Context context, DayPrayer dayPrayer) {
        WorkManager.getInstance(context.getApplicationContext()).cancelUniqueWork(getWorkName(dayPrayer));
    }

    private static String getWorkName(DayPrayer dayPrayer) {
        return ONE_TIME_PRAYER_SCHEDULER + dayPrayer.getTimings().get(PrayerEnum.FAJR).toLocalDate();
    }

    private static ZoneId getZone(DayPrayer dayPrayer) {
        try {
            return ZoneId.of(dayPrayer.getTimezone());
        } catch (RuntimeException e) {
            return ZoneId.systemDefault();
        }
    }
}
