/*
 * Wraps PendingIntent creation so that every activity or broadcast PendingIntent made through it
 * is immutable, whatever flags the caller passes.
 */
package qibla.direction.prayer.time.azan.quran.network.notifier;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class PendingIntentCreator {

    public static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
        // The immutable flag is OR-ed in, so caller flags such as FLAG_UPDATE_CURRENT are kept.
        flags = flags | PendingIntent.FLAG_IMMUTABLE;
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    public static PendingIntent getBroadcast(Context context, int requestCode, Intent intent, int flags) {
        flags = flags | PendingIntent.FLAG_IMMUTABLE;
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }


}
