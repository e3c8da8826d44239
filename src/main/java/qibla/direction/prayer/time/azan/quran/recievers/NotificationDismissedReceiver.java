/*
 * Broadcast receiver that stops both the adhan player and the reminder player when its broadcast
 * arrives.
 */
package qibla.direction.prayer.time.azan.quran.recievers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.network.notifier.AdhanPlayer;
import qibla.direction.prayer.time.azan.quran.network.notifier.ReminderPlayer;

/**
 * Runs when a prayer or reminder notification is swiped away, and silences both players.
 */
public class NotificationDismissedReceiver extends BroadcastReceiver {
    /**
     * Both players are injected at the start of onReceive and stay null until then.
     */
    @Inject AdhanPlayer adhanPlayer;
    @Inject ReminderPlayer reminderPlayer;

    @Override
    public void onReceive(Context context, Intent intent) {
        ((App) context.getApplicationContext()).receiverComponent.inject(this);
        // The intent is not read, so both players are stopped on every broadcast, whichever
        // notification caused it.
        adhanPlayer.stop();
        reminderPlayer.stop();
    }
}
