/*
 * Builds the ongoing, low-priority notification that opens the splash screen when tapped. Its
 * channel is registered on every call, so the channel exists before the notification uses it.
 */
package qibla.direction.prayer.time.azan.quran.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.activities.SplashScreenActivity;
import qibla.direction.prayer.time.azan.quran.network.notifier.PendingIntentCreator;

/**
 * The countdown notification the foreground service shows. Its channel id is numeric because the
 * service uses it as the notification id too.
 */
public class NotificationForeground {

    static final String CHANNEL_ID = "1001";

    public Notification buildNotification(Context context) {
        // Creating a channel that already exists only updates its name, so the user's own
        // importance and badge choices survive each rebuild.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.countdown_notification_channel_name), NotificationManager.IMPORTANCE_LOW);
        channel.setShowBadge(false);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // on each build.
        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.putExtra("openDef", true);
        // PRIORITY_LOW matches the channel's low importance, and setOnlyAlertOnce keeps later
        // posts under the same id from sounding again.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_notification_logo_app)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setContentIntent(PendingIntentCreator.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
    }
}
