/*
 * Broadcast receiver for the notification's cancel action. It stops the adhan player and removes
 * the prayer notification. Broadcasts with any other action do nothing beyond the injection.
 */
package qibla.direction.prayer.time.azan.quran.recievers;

import static qibla.direction.prayer.time.azan.quran.network.notifier.NotifierConstants.ADTHAN_NOTIFICATION_CANCEL_ADHAN_ACTION;
import static qibla.direction.prayer.time.azan.quran.network.notifier.NotifierConstants.ADTHAN_NOTIFICATION_ID;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import javax.inject.Inject;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.network.notifier.AdhanPlayer;

/**
 * Handles the "stop" action of the prayer notification: stops the adhan and removes the
 * notification.
 */
public class NotifierActionReceiver extends BroadcastReceiver {
    /**
     * Injected at the start of onReceive and null before that.
     */
    @Inject AdhanPlayer adhanPlayer;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((App) context.getApplicationContext()).receiverComponent.inject(this);
        // The constant is compared first, so an intent with a null action gives false instead of
        // throwing.
        if (ADTHAN_NOTIFICATION_CANCEL_ADHAN_ACTION.equals(intent.getAction())) {
            adhanPlayer.stop();
            // Cancels by ADTHAN_NOTIFICATION_ID, so the notification goes away together with the
            // sound.
            NotificationManagerCompat.from(context).cancel(ADTHAN_NOTIFICATION_ID);
        }
    }
}
