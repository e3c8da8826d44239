/*
 * Broadcast receiver that serves two kinds of broadcast, told apart by the RESTORE_RINGER_MODE
 * extra. Without the extra, it saves the current ringer mode into a new intent, switches to silent
 * and schedules that intent with AlarmManager. When the intent arrives, it carries the extra and
 * sets the saved mode back.
 */
package qibla.direction.prayer.time.azan.quran.recievers;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import javax.inject.Inject;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.network.notifier.PendingIntentCreator;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

/**
 * Puts the ringer on silent at prayer time and, SILENT_MINUTES later, back to the mode it had.
 * Changing the ringer to silent needs the user's "do not disturb" access; without it nothing
 * changes.
 */
public class SilenterReceiver extends BroadcastReceiver {
    /**
     * Extra key whose presence marks a broadcast as the restore step; its value is the ringer mode
     * to set back.
     */
    static final String RESTORE_RINGER_MODE = "restoreRingerMode";
    /**
     * The restore delay is 20 * 60_000L = 1,200,000 ms after the moment of silencing.
     */
    static final int SILENT_MINUTES = 20;

    @Inject PreferencesHelper preferencesHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((App) context.getApplicationContext()).receiverComponent.inject(this);
        // The check also covers the restore step, so a restore broadcast that arrives after access
        // was withdrawn leaves the ringer as it is.
        if (!context.getSystemService(NotificationManager.class).isNotificationPolicyAccessGranted()) {
            return;
        }
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        if (intent.hasExtra(RESTORE_RINGER_MODE)) {
            // The NORMAL fallback is used only if the extra holds no int.
            audioManager.setRingerMode(intent.getIntExtra(RESTORE_RINGER_MODE, AudioManager.RINGER_MODE_NORMAL));
            return;
        }
        Intent restoreIntent = new Intent(context, SilenterReceiver.class);
        restoreIntent.putExtra(RESTORE_RINGER_MODE, audioManager.getRingerMode());
        audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        PendingIntent pendingIntent = PendingIntentCreator.getBroadcast(context, 0, restoreIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC_WAKEUP with setAndAllowWhileIdle lets the restore fire even when the device is
        // asleep or idle.
        context.getSystemService(AlarmManager.class).setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + SILENT_MINUTES * 60_000L, pendingIntent);
    }
}
