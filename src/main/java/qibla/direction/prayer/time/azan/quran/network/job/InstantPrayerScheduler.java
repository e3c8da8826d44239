/*
 * Runs as a WorkManager job built through Factory. doWork reads the zone and day of month from its
 * input, then for each prayer in enum order cancels the codes of nearby days, builds that day's
 * prayer and reminder PendingIntents, and sets or cancels each of them. Request codes are the day
 * of month times ten plus the prayer ordinal, with a fixed offset for reminders, so one
 * PendingIntent stands for one prayer on one day. Alarms are exact when the system allows it and
 * inexact otherwise.
 */
package qibla.direction.prayer.time.azan.quran.network.job;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.time.LocalDate;
import java.time.ZoneId;

import javax.inject.Inject;
import javax.inject.Provider;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.di.factory.worker.ChildWorkerFactory;
import qibla.direction.prayer.time.azan.quran.network.common.PrayerEnum;
import qibla.direction.prayer.time.azan.quran.network.notifier.AdhanPlayer;
import qibla.direction.prayer.time.azan.quran.network.notifier.CannotScheduleExactAlarmNotification;
import qibla.direction.prayer.time.azan.quran.network.notifier.PendingIntentCreator;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.recievers.NotifierReceiver;
import qibla.direction.prayer.time.azan.quran.recievers.ReminderReceiver;

/**
 * Arms one alarm per prayer of the day that is still ahead, and one reminder alarm the chosen
 * number of minutes before it while reminders are on. A prayer whose caller is "none" gets
 * neither. The day's alarms that are not armed again are cancelled, and so are an earlier place's
 * on dates other than this place's today and tomorrow.
 * The input data holds each prayer's time in epoch milliseconds under its PrayerEnum name.
 */
public class InstantPrayerScheduler extends Worker {

    /**
     * Input key of the zone id, which is also copied into each alarm intent.
     */
    static final String TIMEZONE = "timezone";
    /**
     * Input key of the day of month the timings belong to, used to build the request codes.
     */
    static final String DAY_OF_MONTH = "dayOfMonth";
    /**
     * Keeps reminder codes apart from prayer codes: prayer codes reach at most 31 * 10 + 4 = 314,
     * and reminder codes start at 1000.
     */
    private static final int REMINDER_REQUEST_CODE_OFFSET = 1000;

    private final PreferencesHelper preferencesHelper;
    private final CannotScheduleExactAlarmNotification cannotScheduleExactAlarmNotification;

    public InstantPrayerScheduler(@NonNull Context context, @NonNull WorkerParameters workerParams,
                                  PreferencesHelper preferencesHelper,
                                  CannotScheduleExactAlarmNotification cannotScheduleExactAlarmNotification) {
        super(context, workerParams);
        this.preferencesHelper = preferencesHelper;
        this.cannotScheduleExactAlarmNotification = cannotScheduleExactAlarmNotification;
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        // Before Android 12 exact alarms need no permission; from then on, when the permission is
        // missing, the user is notified and alarms fall back to inexact ones.
        boolean exact = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms();
        if (!exact) {
            cannotScheduleExactAlarmNotification.createNotificationChannel();
            cannotScheduleExactAlarmNotification.createNotification();
        }
        Data data = getInputData();
        String none = context.getString(R.string.none);
        long now = System.currentTimeMillis();
        // The TIMEZONE input must hold a valid zone id, since ZoneId.of throws on null or an
        // unknown id.
        LocalDate today = LocalDate.now(ZoneId.of(data.getString(TIMEZONE)));
        for (PrayerEnum prayer : PrayerEnum.values()) {
            // Zones span 26 hours, so an earlier place's today and tomorrow lie within two days of
            // this place's; the alarms of days before them have already fired.
            for (int shift : new int[]{-2, -1, 2, 3}) {
                // Example: today is the 15th and the prayer is FAJR, so the shifts give days 13,
                // 14, 17 and 18, codes 130, 140, 170 and 180, and reminder codes 1130 to 1180.
                // Cancelling matches the request code and target, not the extras, so a prayerTime
                // of 0 still finds the alarm.
                int code = today.plusDays(shift).getDayOfMonth() * 10 + prayer.ordinal();
                alarmManager.cancel(getBroadcast(context, NotifierReceiver.class, prayer, 0, code));
                alarmManager.cancel(getBroadcast(context, ReminderReceiver.class, prayer, 0, REMINDER_REQUEST_CODE_OFFSET + code));
            }
            // A prayer that is missing from the input gets time 0, which is never ahead of now, so
            // both of its alarms are cancelled below.
            long prayerTime = data.getLong(prayer.name(), 0);
            // Today's and tomorrow's alarms of one prayer differ by the day of the month.
            int requestCode = data.getInt(DAY_OF_MONTH, 0) * 10 + prayer.ordinal();
            // With the same code and FLAG_UPDATE_CURRENT, the extras of a pending alarm are
            // replaced, and setting it again moves that alarm instead of adding a second one.
            PendingIntent prayerIntent = getBroadcast(context, NotifierReceiver.class, prayer, prayerTime, requestCode);
            PendingIntent reminderIntent = getBroadcast(context, ReminderReceiver.class, prayer, prayerTime,
                    REMINDER_REQUEST_CODE_OFFSET + requestCode);
            // This check comes before the time checks, so a silenced prayer loses both alarms even
            // when its time is still ahead.
            if (none.equals(AdhanPlayer.getAdhanCaller(preferencesHelper, prayer.name()))) {
                alarmManager.cancel(prayerIntent);
                alarmManager.cancel(reminderIntent);
                continue;
            }
            // A time that has passed is cancelled rather than set, because AlarmManager would fire
            // a past time at once.
            if (prayerTime > now) {
                setAlarm(alarmManager, exact, prayerTime, prayerIntent);
            } else {
                alarmManager.cancel(prayerIntent);
            }
            // Example: a prayer at 12:30 with an interval of 10 gives a reminder at 12:20; a run
            // at 12:25 cancels the reminder but still sets the prayer alarm.
            long reminderTime = prayerTime - preferencesHelper.getReminderInterval() * 60_000L;
            if (preferencesHelper.isReminderEnabled() && reminderTime > now) {
                setAlarm(alarmManager, exact, reminderTime, reminderIntent);
            } else {
                alarmManager.cancel(reminderIntent);
            }
        }
        // Every run that reaches this point reports success, so WorkManager asks for no retry.
        return Result.success();
    }

    /**
     * The extras carry the prayer name, its time (0 when the intent is only used to cancel) and
     * the zone to the receiver.
     */
    private PendingIntent getBroadcast(Context context, Class<?> receiver, PrayerEnum prayer, long prayerTime, int requestCode) {
        Intent intent = new Intent(context, receiver);
        intent.putExtra("prayerKey", prayer.name());
        intent.putExtra("prayerTime", prayerTime);
        intent.putExtra(TIMEZONE, getInputData().getString(TIMEZONE));
        return PendingIntentCreator.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The AllowWhileIdle variants still fire in Doze; the inexact one may be delayed by the
     * system.
     */
    private void setAlarm(AlarmManager alarmManager, boolean exact, long time, PendingIntent pendingIntent) {
        if (exact) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent);
        }
    }

    /**
     * Builds each worker with dependencies freshly taken from the providers whenever WorkManager
     * asks for one.
     */
    public static class Factory implements ChildWorkerFactory {
        private final Provider<PreferencesHelper> preferencesHelperProvider;
        private final Provider<CannotScheduleExactAlarmNotification> cannotScheduleExactAlarmNotificationProvider;

        @Inject
        public Factory(Provider<PreferencesHelper> preferencesHelperProvider,
                       Provider<CannotScheduleExactAlarmNotification> cannotScheduleExactAlarmNotificationProvider) {
            this.preferencesHelperProvider = preferencesHelperProvider;
            this.cannotScheduleExactAlarmNotificationProvider = cannotScheduleExactAlarmNotificationProvider;
        }

        @Override
        public ListenableWorker create(Context appContext, WorkerParameters params) {
            return new InstantPrayerScheduler(appContext, params, preferencesHelperProvider.get(),
                    cannotScheduleExactAlarmNotificationProvider.get());
        }
    }
}
