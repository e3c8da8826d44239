/*
 * On each broadcast, asks the running MyService instance to redraw its notification, or starts the
 * service in the foreground when no instance is live.
 */
package qibla.direction.prayer.time.azan.quran.recievers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.content.ContextCompat;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.services.MyService;

public class NotifReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        ((App) context.getApplicationContext()).receiverComponent.inject(this);

        // An exception from either branch is logged, and the broadcast then ends normally.
        try {
            if (MyService.instance != null) {
                MyService.instance.showNotification();
            } else {
                ContextCompat.startForegroundService(context, new Intent(context, MyService.class));
            }
        } catch (Exception e) {
            Log.e("NotifReceiver", "countdown notification not refreshed", e);
        }
    }
}
