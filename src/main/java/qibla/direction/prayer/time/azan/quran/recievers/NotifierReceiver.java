/*
 * Shows a prayer notification for a broadcast unless the adhan caller chosen for that prayer
 * equals the "none" string resource. The receiver first injects its dependencies through the app's
 * receiverComponent. It then maps the intent's "prayerKey" extra to one of five caller
 * preferences, and finally builds the channel and the notification from the same intent.
 */
package qibla.direction.prayer.time.azan.quran.recievers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import javax.inject.Inject;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.network.common.PrayerEnum;
import qibla.direction.prayer.time.azan.quran.network.notifier.PrayerNotification;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

public class NotifierReceiver extends BroadcastReceiver {
    @Inject PrayerNotification prayerNotification;
    @Inject PreferencesHelper preferencesHelper;
    @Override
    public void onReceive(Context context, Intent intent) {
        ((App) context.getApplicationContext()).receiverComponent.inject(this);
        String prayerKey = intent.getStringExtra("prayerKey");
        // A missing key, or one matching none of the five prayers, leaves the tone null. Null
        // differs from the "none" string, so the notification is still shown.
        String prayerTone = null;

        if (Objects.equals(prayerKey, PrayerEnum.FAJR.toString())) {
            prayerTone = preferencesHelper.getFajrAdhanCaller();
        } else if (Objects.equals(prayerKey, PrayerEnum.ICHA.toString())) {
            prayerTone = preferencesHelper.getIchaAdhanCaller();
        } else if (Objects.equals(prayerKey, PrayerEnum.DHOHR.toString())) {
            prayerTone = preferencesHelper.getDhohrAdhanCaller();
        } else if (Objects.equals(prayerKey, PrayerEnum.ASR.toString())) {
            prayerTone = preferencesHelper.getAsrAdhanCaller();
        } else if (Objects.equals(prayerKey, PrayerEnum.MAGHRIB.toString())) {
            prayerTone = preferencesHelper.getMachribAdhanCaller();
        }


        if(!Objects.equals(prayerTone, context.getResources().getString(R.string.none))) {
            // The channel is created before the notification. Any exception from either call is
            // swallowed, so a failure leaves no notification and no log.
            try {
                prayerNotification.createNotificationChannel(intent);
                prayerNotification.createNotification(intent);
            } catch (Exception ignored) {
            }
        }
    }
}
