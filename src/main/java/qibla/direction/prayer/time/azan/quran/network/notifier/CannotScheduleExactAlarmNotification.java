/*
 * Shows a high-importance notification saying that exact alarms cannot be scheduled, and takes the
 * user to the system screen that grants this app the exact-alarm permission.
 * createNotificationChannel registers the alert channel and must run before createNotification,
 * because on Android 8.0 and later a notification posted to a channel that does not exist is not
 * shown. createNotification builds the text from string resources and takes its colour from the
 * inherited theme lookup. It uses the PendingIntent from getNotificationIntent both as the tap
 * target and as its single action.
 */
package qibla.direction.prayer.time.azan.quran.network.notifier;

import static qibla.direction.prayer.time.azan.quran.network.notifier.NotifierConstants.ALERT_NOTIFICATION_CHANNEL_DESCRIPTION;
import static qibla.direction.prayer.time.azan.quran.network.notifier.NotifierConstants.ALERT_NOTIFICATION_CHANNEL_ID;
import static qibla.direction.prayer.time.azan.quran.network.notifier.NotifierConstants.ALERT_NOTIFICATION_CHANNEL_NAME;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import javax.inject.Inject;
import javax.inject.Singleton;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

@Singleton
public class CannotScheduleExactAlarmNotification extends BaseNotification {

    @Inject
    public CannotScheduleExactAlarmNotification(final PreferencesHelper preferencesHelper, final Context context) {
        super(preferencesHelper, context);
    }

    public void createNotificationChannel() {
        CharSequence title = ALERT_NOTIFICATION_CHANNEL_NAME;
        String description = ALERT_NOTIFICATION_CHANNEL_DESCRIPTION;
        // High importance lets the alert show as a heads-up banner. Creating a channel again with
        // an existing id does not change the importance the channel already has.
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel channel = new NotificationChannel(ALERT_NOTIFICATION_CHANNEL_ID, title, importance);
        channel.setDescription(description);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.setShowBadge(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

        // If the notification manager cannot be obtained, the method returns without creating the
        // channel.
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void createNotification() {
        String title = context.getString(R.string.scheduling_adhan_alert_notification_title);
        String text = context.getString(R.string.scheduling_adhan_alert_notification_text);

        String actionTitle = context.getString(R.string.scheduling_adhan_alert_notification_action_title);


        final PendingIntent openIntent = getNotificationIntent();

        final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, ALERT_NOTIFICATION_CHANNEL_ID)
                .setColor(getNotificationColor())
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(openIntent)
                .setSmallIcon(android.R.drawable.ic_dialog_alert)
                .addAction(android.R.drawable.ic_dialog_alert, actionTitle, getNotificationIntent())
                .setAutoCancel(true);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        // Without the notification permission, the method returns after building the notification,
        // so nothing is shown and no error is reported.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Id 1158 differs from the adhan id (1156) and the reminder id (1157), so this alert
        // replaces only an earlier copy of itself.
        notificationManager.notify(1158, mBuilder.build());
    }


    private PendingIntent getNotificationIntent() {

        // The package URI points the permission screen at this app's own entry.
        final Intent settingsIntent = new Intent(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
        settingsIntent.setData(android.net.Uri.parse("package:" + context.getPackageName()));

        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 1158 with an equal intent gives back the same PendingIntent on every call,
        // and FLAG_UPDATE_CURRENT refreshes its extras. The content intent and the action
        // therefore open the same screen.
        return PendingIntentCreator.getActivity(context, 1158, settingsIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
