/*
 * Posts the reminder shown before a prayer and, optionally, plays a short sound.
 * createNotificationChannel registers the default-importance channel. createNotification borrows
 * PrayerNotification's name and time helpers, adds the configured lead time to the text, and posts
 * under one fixed ID. Unlike the prayer alert, it has no stop action and is removed when tapped.
 */
package qibla.direction.prayer.time.azan.quran.network.notifier;

import static qibla.direction.prayer.time.azan.quran.network.notifier.NotifierConstants.REMINDER_NOTIFICATION_CHANNEL_DESCRIPTION;
import static qibla.direction.prayer.time.azan.quran.network.notifier.NotifierConstants.REMINDER_NOTIFICATION_CHANNEL_ID;
import static qibla.direction.prayer.time.azan.quran.network.notifier.NotifierConstants.REMINDER_NOTIFICATION_CHANNEL_NAME;
import static qibla.direction.prayer.time.azan.quran.network.notifier.NotifierConstants.REMINDER_NOTIFICATION_ID;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import javax.inject.Inject;
import javax.inject.Singleton;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.activities.SplashScreenActivity;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.recievers.NotificationDismissedReceiver;

/**
 * The notification shown the chosen number of minutes before a prayer. It makes a sound only when
 * the reminder call is switched on.
 */
@Singleton
public class ReminderNotification extends BaseNotification {

    private final ReminderPlayer reminderPlayer;

    @Inject
    public ReminderNotification(ReminderPlayer reminderPlayer, PreferencesHelper preferencesHelper, Context context) {
        super(preferencesHelper, context);
        this.reminderPlayer = reminderPlayer;
    }

    public void createNotificationChannel(Intent intent) {
        // Default importance shows the reminder in the shade without a heads-up banner. The
        // channel's own sound is off, so any audio comes from ReminderPlayer.
        NotificationChannel channel = new NotificationChannel(REMINDER_NOTIFICATION_CHANNEL_ID,
                REMINDER_NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(REMINDER_NOTIFICATION_CHANNEL_DESCRIPTION);
        channel.setSound(null, null);
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void createNotification(Intent intent) {
        // Reads the same intent extras as the prayer alert: prayerKey, prayerTime and timezone.
        String prayerName = PrayerNotification.getPrayerName(context, intent.getStringExtra("prayerKey"));
        String title = context.getString(R.string.reminder_notification_title, prayerName, PrayerNotification.getPrayerTime(intent));
        // The interval is read each time the notification is built; with the default of 10, the
        // text speaks of 10 minutes.
        String text = context.getString(R.string.reminder_notification_text, preferencesHelper.getReminderInterval(), prayerName);

        Intent openIntent = new Intent(context, SplashScreenActivity.class);
        Intent dismissIntent = new Intent(context, NotificationDismissedReceiver.class);

        // The open and delete intents are requested with REMINDER_NOTIFICATION_ID as request code
        // and FLAG_UPDATE_CURRENT.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, REMINDER_NOTIFICATION_CHANNEL_ID)
                .setColor(getNotificationColor())
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(PendingIntentCreator.getActivity(context, REMINDER_NOTIFICATION_ID, openIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setDeleteIntent(PendingIntentCreator.getBroadcast(context, REMINDER_NOTIFICATION_ID, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true);

        // Without notification permission, neither the notification nor the sound is produced.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Because the ID is fixed, a new reminder replaces one still showing.
        NotificationManagerCompat.from(context).notify(REMINDER_NOTIFICATION_ID, builder.build());
        // The reminder call defaults to off, so by default the reminder makes no sound of its own.
        if (preferencesHelper.isReminderCallEnabled()) {
            reminderPlayer.play();
        }
    }
}
