/*
 * Shows a reminder notification for an incoming broadcast, but only when the reminder preference
 * is on. After injection through the app's receiverComponent, it creates the channel and then the
 * notification from the received intent.
 */
package qibla.direction.prayer.time.azan.quran.recievers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.network.notifier.ReminderNotification;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public class ReminderReceiver extends BroadcastReceiver {
    @Inject ReminderNotification reminderNotification;
    @Inject PreferencesHelper preferencesHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((App) context.getApplicationContext()).receiverComponent.inject(this);
        boolean reminderEnabled = preferencesHelper.isReminderEnabled();

        if (reminderEnabled) {
            // Exceptions from either step are swallowed, so a failure leaves no notification and
            // no log.
            try {
                reminderNotification.createNotificationChannel(intent);
                reminderNotification.createNotification(intent);
            } catch (Exception ignored) {
            }
        }
    }
}
