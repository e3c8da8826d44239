/*
 * Keeps a foreground notification showing the next prayer's localized name and time, a live
 * countdown to it, the saved city and today's Umm al-Qura date. Prayer times are computed offline
 * from the saved coordinates and the user's calculation settings. If every prayer of today has
 * passed, tomorrow's times are used instead. After the notification is built, an exact alarm is
 * set at that prayer time for NotifReceiver. The static instance field is set in onCreate and
 * cleared on stop and in onDestroy, and the static helpers use it to choose between starting the
 * service and refreshing the running one.
 */
package qibla.direction.prayer.time.azan.quran.services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.aminography.primecalendar.hijri.HijriCalendar;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.Prayer;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import org.jetbrains.annotations.NotNull;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.activities.SplashScreenActivity;
import qibla.direction.prayer.time.azan.quran.api.timings.TimingsPreferences;
import qibla.direction.prayer.time.azan.quran.api.timings.calculations.CalculationMethodEnum;
import qibla.direction.prayer.time.azan.quran.api.timings.calculations.LatitudeAdjustmentMethod;
import qibla.direction.prayer.time.azan.quran.api.timings.calculations.MidnightModeAdjustmentMethod;
import qibla.direction.prayer.time.azan.quran.api.timings.calculations.SchoolAdjustmentMethod;
import qibla.direction.prayer.time.azan.quran.api.timings.offline.OfflineTimingsService;
import qibla.direction.prayer.time.azan.quran.helper.LocationSave;
import qibla.direction.prayer.time.azan.quran.helper.NotificationForeground;
import qibla.direction.prayer.time.azan.quran.helper.NotificationRemoteView;
import qibla.direction.prayer.time.azan.quran.network.notifier.PendingIntentCreator;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.recievers.NotifReceiver;

/**
 * In-process clients that bind receive a LocalBinder, whose getService returns this running
 * service directly.
 */
public class MyService extends Service implements ActivityCompat.OnRequestPermissionsResultCallback {
    public final LocalBinder binder = new LocalBinder();
    /**
     * Non-null while the service is treated as running. tryStartService and
     * checkChronometerEnabled read it to decide whether to call startService or to act on the
     * existing object.
     */
    public static MyService instance = null;
    /**
     * Created anew in each showNotification call, before getPrayerTimings uses it, so
     * getPrayerTimings depends on showNotification having set it first.
     */
    OfflineTimingsService offlineTimingsService;
    static final Prayer[] enumPray = new Prayer[]{
            Prayer.FAJR,
            Prayer.DHUHR,
            Prayer.ASR,
            Prayer.MAGHRIB,
            Prayer.ISHA};

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        Log.d("my service","onCreate service called");

    }
    /**
     * Reads the current calculation settings from preferences on every refresh, so changes made
     * elsewhere apply to the next notification without restarting the service.
     */
    private TimingsPreferences getTimingsPreferences(PreferencesHelper preferencesHelper) {
        @NotNull CalculationMethodEnum method = preferencesHelper.getCalculationMethod();
        String tune = preferencesHelper.getTune();

        @NotNull LatitudeAdjustmentMethod latitudeAdjustmentMethod = preferencesHelper.getLatitudeAdjustmentMethod();
        @NotNull SchoolAdjustmentMethod schoolAdjustmentMethod = preferencesHelper.getSchoolAdjustmentMethod();
        @NotNull MidnightModeAdjustmentMethod midnightModeAdjustmentMethod = preferencesHelper.getMidnightModeAdjustmentMethod();
        int hijriAdjustment = preferencesHelper.getHijriAdjustment();
        return new TimingsPreferences(
                method,
                tune,
                latitudeAdjustmentMethod,
                schoolAdjustmentMethod,
                midnightModeAdjustmentMethod,
                hijriAdjustment
        );
    }
    /**
     * The Hijri calendar, shifted by the user's Hijri adjustment, and the tune map taken straight
     * from preferences both feed the calculation parameters. PrayerTimes then computes every time
     * of the given local day at the given coordinates.
     */
    public PrayerTimes getPrayerTimings(LocalDate date, Coordinates coordinates, PreferencesHelper preferences, TimingsPreferences timingsPreferences) {
        DateComponents dateComponents = new DateComponents(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
        CalculationMethodEnum method = timingsPreferences.getMethod();
        SchoolAdjustmentMethod school = timingsPreferences.getSchoolAdjustmentMethod();
        LatitudeAdjustmentMethod latitude = timingsPreferences.getLatitudeAdjustmentMethod();
        int hijriAdjustment = timingsPreferences.getHijriAdjustment();
        Map<String, Integer> tune = preferences.getTuneMap();

        HijriCalendar hijriCalendar = offlineTimingsService.getHijriCalendar(date, hijriAdjustment);
        CalculationParameters calculationParameters = offlineTimingsService.getCalculationParameters(method, school, latitude, tune, hijriCalendar);
        return new PrayerTimes(coordinates, dateComponents, calculationParameters);
    }

    /**
     * Stops and clears the running service when the chronometer setting is off. When the setting
     * is on and nothing is running, it starts the service, and onStartCommand then builds the
     * notification.
     */
    public void checkChronometerEnabled(){
        Log.d("my service","check chronometer");
        if (!new PreferencesHelper(App.get()).isChronometerEnabled()){
            if (instance!=null) {
                // stopForeground(true) also removes the notification. The service stops itself,
                // so a later start creates it anew and onCreate sets instance again.
                instance.stopForeground(true);
                instance.stopSelf();
                instance=null;
            }
            return;
        }
        if (instance==null) {
            try {
                Log.d("my service", "Start try from check chronometer");
                Intent serviceIntent = new Intent(App.get(), MyService.class);
                Objects.requireNonNull(App.get()).startService(serviceIntent);
            }
            catch (Exception ex){
                ex.fillInStackTrace();
            }
        }
    }

    /**
     * The lookup is by resource name, so every Prayer enum name shown must have a matching
     * lowercase string resource.
     */
    private String getStringResourceByName(String aString) {
        String packageName = this.getPackageName();
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws. The outer
        // catch logs that, and no notification is shown.
        int resId = this.getResources().getIdentifier(aString, "string", packageName);
        return getString(resId);
    }
  @SuppressLint({"MissingPermission", "RemoteViewLayout"})
  public void showNotification(){
        if (!new PreferencesHelper(App.get()).isChronometerEnabled()){
            if (instance!=null) {
                instance.stopForeground(true);
                instance.stopSelf();
                instance=null;
                return;
            }
        }
         try {
                RemoteViews remoteView = NotificationRemoteView.INSTANCE.getRemoteViewsT2(this);
             PreferencesHelper pref = new PreferencesHelper(App.get());
             TimingsPreferences timingsPreferences = getTimingsPreferences(pref);

             offlineTimingsService = new OfflineTimingsService(pref);
             PrayerTimes prayerTimes = getPrayerTimings(LocalDate.now(), new Coordinates(LocationSave.getLatCoord(), LocationSave.getLonCoord()), pref, timingsPreferences);
             // nextPrayer is NONE once today's Isha has passed. For example, at 23:00 all of
             // today's times are behind, so tomorrow's times are computed, and against those the
             // next prayer is Fajr.
             if (prayerTimes.nextPrayer() == Prayer.NONE) {
                 Log.d("my pray next", "== NONE");
                 prayerTimes = getPrayerTimings(LocalDate.now().plusDays(1), new Coordinates(LocationSave.getLatCoord(), LocationSave.getLonCoord()),pref, timingsPreferences);
             }

             String namePrayer = prayerTimes.nextPrayer().name();
             Date realTime = prayerTimes.timeForPrayer(prayerTimes.nextPrayer());
                     // Sunrise is not a prayer, so show Dhuhr instead
                     if (prayerTimes.nextPrayer() == Prayer.SUNRISE) {
                         realTime = prayerTimes.timeForPrayer(Prayer.DHUHR);
                         namePrayer = Prayer.DHUHR.name();
                     }
             // The enum name is lowercased to form the resource name, for example DHUHR becomes
             // dhuhr.
             String localizedName = getStringResourceByName(namePrayer.toLowerCase());
            // getHours and getMinutes use the device's default time zone. Single digits are
            // zero-padded below, so 7 hours and 5 minutes become "07:05".
            String hour= realTime.getHours()+"";
             String minutes = realTime.getMinutes()+"";

         if (hour.length()==1)
             hour = "0"+hour;
         if (minutes.length()==1)
             minutes = "0"+minutes;
         StringBuilder sb = new StringBuilder();
         sb.append(localizedName).append(": ").append(hour).append(":").append(minutes);
         String pt = sb.toString();
             int layoutDirection = getResources().getConfiguration().getLayoutDirection();
             // For right-to-left layouts the pieces are rebuilt in reverse order, giving "07:05
             // :name" instead of "name: 07:05".
             if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                 pt = hour + ":" + minutes + " :" + localizedName;
             }
             remoteView.setTextViewText(R.id.name_time_pray, pt);
         // Milliseconds from now until the chosen prayer. This is always computed from the current
         // wall clock at refresh time.
         long countdownMillis = realTime.getTime() - System.currentTimeMillis();

         // Today's date in the Umm al-Qura calendar, formatted as day number, locale-specific
         // month name and year.
         UmmalquraCalendar ummalquraCalendar = new UmmalquraCalendar();
         ummalquraCalendar.setTime(Calendar.getInstance().getTime());
         String hijriDate=ummalquraCalendar.get(Calendar.DAY_OF_MONTH) + " " + ummalquraCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + " " + ummalquraCalendar.get(Calendar.YEAR);
         String cityGPS = LocationSave.getCityNotif() ;
         String cityAndDate = cityGPS + " ("+hijriDate+")" ;
                 // The chronometer's base is on the elapsedRealtime clock, so the remaining time
                 // is added to elapsedRealtime rather than to wall-clock time. With countdown set
                 // to true it counts down to that base. For example, a prayer 90 minutes away adds
                 // 5,400,000 ms and the display starts at 1:30:00.
                 remoteView.setChronometer(R.id.chronometer,
                         SystemClock.elapsedRealtime() + countdownMillis,
                         null,
                         true);
                 remoteView.setTextViewText(R.id.city_date,cityAndDate);
             Intent resultIntent = new Intent(this, SplashScreenActivity.class);
             resultIntent.putExtra("openDef",true);
         // The same custom RemoteViews replaces both the collapsed and the expanded layout of the
         // built notification.
         Notification notification = new NotificationForeground().buildNotification(this);
         notification.contentView = remoteView;
         notification.bigContentView = remoteView;
             LocalDateTime prayerDateTime = dateToLocalDateTime(realTime);
                                         try {
                                                 if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                                         // The channel id doubles as the notification id and
                                                         // must parse as an integer. Otherwise the exception
                                                         // is logged and the service does not enter the
                                                         // foreground.
                                                         startForeground(Integer.parseInt(notification.getChannelId()), notification);
                                                 } else {
                                                     startForeground(Integer.parseInt(notification.getChannelId()), notification);
                                                 }
                                             }
                                                 catch (Exception e){
                                                 Log.e("my service", "startForeground failed", e);
                                             }
             // The alarm is set even when startForeground threw, because that failure is caught
             // above. NotifReceiver therefore still runs at the prayer time.
             scheduleAlarm(realTime.getTime());
         }
        catch (Exception ex){
            Log.e("my service", "notification not shown", ex);
        }
    }
    /**
     * Converts the instant using an offset estimated from the saved longitude, not the device
     * zone. The cast truncates toward zero. A longitude of 46.7 gives 46.7*24/360 = 3.11, so +3
     * hours. A longitude of -73.9 gives -4.93, so -4 hours. Longitudes within ±180 keep the offset
     * within ±12 hours, inside ZoneOffset.ofHours' accepted range.
     */
    public static LocalDateTime dateToLocalDateTime(Date dateToConvert) {
    // Approximate the time zone from the longitude (15 degrees per hour)
    int longOff = (int)((LocationSave.getLonCoord()*24)/360);
    return dateToConvert.toInstant()
                .atZone(ZoneId.ofOffset("UTC", ZoneOffset.ofHours(longOff)))
                .toLocalDateTime();
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private void scheduleAlarm(long triggerAtMillis) {
        AlarmManager alarmManager = (AlarmManager) Objects.requireNonNull(App.get()).getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(App.get(), NotifReceiver.class);
        intent.setPackage(Objects.requireNonNull(App.get()).getPackageName());
        PendingIntent pendingIntent = PendingIntentCreator.getBroadcast(
                App.get(),
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        alarmManager.cancel(pendingIntent);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(Objects.requireNonNull(App.get()), Manifest.permission.SCHEDULE_EXACT_ALARM) == PackageManager.PERMISSION_GRANTED) {
            Log.d("my schedulePA", "is granted");
        } else {
            Log.d("my schedulePA", "no granted");
        }
        // RTC_WAKEUP: the timestamp is wall-clock epoch milliseconds and the alarm wakes the device
        // even in idle.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
    }


    /**
     * instance is set in onCreate, which runs before this method, so the instance check only stops
     * a service whose static reference was cleared. A saved city of "x" is treated as no place.
     * START_STICKY asks the system to recreate the service after it is killed, which runs this
     * method again.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("my service","onStartCommand called");
        try {
        if (LocationSave.getCityNotif().equals("x")||!new PreferencesHelper(App.get()).isChronometerEnabled()
            || instance==null){
            stopSelf();
        }
        else {
            showNotification();
        }}
        catch (Exception ex){
            ex.fillInStackTrace();
        }
        return START_STICKY;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 888 with its first result granted rebuilds the notification. Any other
        // result is only logged.
        if (requestCode == 888 && grantResults[0] == PackageManager.PERMISSION_GRANTED)  {
                Log.d("my service","permission POST_NOTIF granted");
                showNotification();
            }
        else {
            Log.d("my service","permission POST_NOTIF no granted");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The same binder object is returned to every client.
        return binder;
    }

    @Override
    public void onDestroy() {
        Log.d("my service onDestroy","onDestroy called");

            super.onDestroy();
            // Clearing the reference lets the static helpers start a fresh service on their next
            // call instead of using a destroyed one.
            instance = null;
    }


    public class LocalBinder extends Binder{
        public MyService getService() {
                return MyService.this;
        }



    }
    /**
     * Before starting, this checks the notification permission and then the exact-alarm
     * permission. Each missing one is only logged, and nothing is started. Both checks apply only
     * above API 32 (S_V2), so older versions skip straight to the start logic.
     */
    public static void tryStartService() {

        if (ActivityCompat.checkSelfPermission(Objects.requireNonNull(App.get()), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT>Build.VERSION_CODES.S_V2) {
            Log.d("my new place","no permission POST_NOTIF sdk > 32");
        }
        else
        if (ActivityCompat.checkSelfPermission(Objects.requireNonNull(App.get()), Manifest.permission.SCHEDULE_EXACT_ALARM) != PackageManager.PERMISSION_GRANTED  && Build.VERSION.SDK_INT>Build.VERSION_CODES.S_V2) {
            Log.d("my new place","no permission SCHEDULE EXACT ALARM sdk > 32");
        }
        else {
            try {
                // Requires a saved city other than "x" and the chronometer setting to be on. A
                // running service is refreshed in place, which recomputes the next prayer and
                // resets the alarm. Otherwise the service is started.
                if (!LocationSave.getCityNotif().equals("x") && new PreferencesHelper(App.get()).isChronometerEnabled()) {
                    if (instance==null) {
                        Log.d("my service", "Start service try");
                        Intent serviceIntent = new Intent(App.get(), MyService.class);
                        Objects.requireNonNull(App.get()).startService(serviceIntent);
                } else {
                        Log.d("my service", "Start show notif");
                    instance.showNotification();
                }
                }
                else Log.d("my service", "no Start - place no or chronometr disable");
            }
            catch (Exception ex)
            {
                ex.fillInStackTrace();
            }
        }
    }


}
