/*
 * Builds and posts the prayer-time alert, then starts the adhan through AdhanPlayer.
 * createNotificationChannel registers the high-importance channel that the builder refers to by
 * ID. createNotification reads the prayer key, time and zone from the alarm intent and formats the
 * title and text with the two static helpers. It then wires tap, dismiss and stop actions as
 * pending intents and posts the alert under one fixed notification ID. ReminderNotification reuses
 * the static helpers for its own text.
 */
package qibla.direction.prayer.time.azan.quran.network.notifier;

import static qibla.direction.prayer.time.azan.quran.network.notifier.NotifierConstants.ADTHAN_NOTIFICATION_CANCEL_ADHAN_ACTION;
import static qibla.direction.prayer.time.azan.quran.network.notifier.NotifierConstants.ADTHAN_NOTIFICATION_CHANNEL_DESCRIPTION;
import static qibla.direction.prayer.time.azan.quran.network.notifier.NotifierConstants.ADTHAN_NOTIFICATION_CHANNEL_ID;
import static qibla.direction.prayer.time.azan.quran.network.notifier.NotifierConstants.ADTHAN_NOTIFICATION_CHANNEL_NAME;
import static qibla.direction.prayer.time.azan.quran.network.notifier.NotifierConstants.ADTHAN_NOTIFICATION_ID;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

import javax.inject.Inject;
import javax.inject.Singleton;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.activities.SplashScreenActivity;
import qibla.direction.prayer.time.azan.quran.helper.UiUtils;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.recievers.NotificationDismissedReceiver;
import qibla.direction.prayer.time.azan.quran.recievers.NotifierActionReceiver;

/**
 * The notification shown at prayer time. It starts the adhan, and its stop action or swiping it
 * away stops it again.
 */
@Singleton
public class PrayerNotification extends BaseNotification {

    private final AdhanPlayer adhanPlayer;

    @Inject
    public PrayerNotification(AdhanPlayer adhanPlayer, PreferencesHelper preferencesHelper, Context context) {
        super(preferencesHelper, context);
        this.adhanPlayer = adhanPlayer;
    }

    /**
     * The channel has no sound of its own: the adhan is played by AdhanPlayer.
     */
    public void createNotificationChannel(Intent intent) {
        // High importance lets the alert appear as a heads-up banner. Once a channel exists,
        // recreating it with the same ID changes only its name and description, not its importance
        // or sound.
        NotificationChannel channel = new NotificationChannel(ADTHAN_NOTIFICATION_CHANNEL_ID,
                ADTHAN_NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription(ADTHAN_NOTIFICATION_CHANNEL_DESCRIPTION);
        channel.setSound(null, null);
        // Public visibility shows the full title and text on a locked screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void createNotification(Intent intent) {
        // Expected to be a PrayerEnum constant name, since it picks both the shown prayer name and
        // the caller that AdhanPlayer reads.
        String prayerKey = intent.getStringExtra("prayerKey");
        String prayerName = getPrayerName(context, prayerKey);
        String title = context.getString(R.string.adhan_notification_title, prayerName, getPrayerTime(intent));
        String text = context.getString(R.string.adhan_notification_text, prayerName);

        // Only the stop intent sets an action string, while the dismiss and open intents are told
        // apart by their target classes.
        Intent stopIntent = new Intent(context, NotifierActionReceiver.class);
        stopIntent.setAction(ADTHAN_NOTIFICATION_CANCEL_ADHAN_ACTION);
        Intent dismissIntent = new Intent(context, NotificationDismissedReceiver.class);
        Intent openIntent = new Intent(context, SplashScreenActivity.class);

        // All three pending intents are requested with ADTHAN_NOTIFICATION_ID as request code and
        // FLAG_UPDATE_CURRENT.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ADTHAN_NOTIFICATION_CHANNEL_ID)
                .setColor(getNotificationColor())
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setContentIntent(PendingIntentCreator.getActivity(context, ADTHAN_NOTIFICATION_ID, openIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setDeleteIntent(PendingIntentCreator.getBroadcast(context, ADTHAN_NOTIFICATION_ID, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                .addAction(getActionIcon(), context.getString(R.string.adhan_notification_stop),
                        PendingIntentCreator.getBroadcast(context, ADTHAN_NOTIFICATION_ID, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        // Without notification permission nothing could stop the adhan, so it is not started.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The fixed ID means a later prayer's alert replaces an earlier one still showing. Posting
        // before play() puts the stop action on screen before the sound starts.
        NotificationManagerCompat.from(context).notify(ADTHAN_NOTIFICATION_ID, builder.build());
        adhanPlayer.play(prayerKey);
    }

    /**
     * The string resource named after the PrayerEnum constant, as the home screen looks it up.
     */
    @SuppressLint("DiscouragedApi")
    static String getPrayerName(Context context, String prayerKey) {
        // getIdentifier returns 0 when no string resource has the key's name, and getString(0)
        // then throws, so a key "FAJR" needs a string resource named FAJR.
        return context.getString(context.getResources().getIdentifier(prayerKey, "string", context.getPackageName()));
    }

    /**
     * The prayer time the alarm was set for, shown in the zone of the place it was computed for.
     */
    static String getPrayerTime(Intent intent) {
        ZoneId zone;
        try {
            // A missing extra makes ZoneId.of throw NullPointerException, and an unknown zone ID
            // makes it throw a DateTimeException. Both are caught, and the device zone is used
            // instead.
            zone = ZoneId.of(intent.getStringExtra("timezone"));
        } catch (RuntimeException e) {
            zone = ZoneId.systemDefault();
        }
        // Without the extra, the current time is shown. Example: with timezone "Asia/Riyadh",
        // fixed at UTC+3, an instant at 09:00 UTC becomes local 12:00 before formatting.
        long prayerTime = intent.getLongExtra("prayerTime", System.currentTimeMillis());
        return UiUtils.formatTiming(LocalDateTime.ofInstant(Instant.ofEpochMilli(prayerTime), zone));
    }
}
