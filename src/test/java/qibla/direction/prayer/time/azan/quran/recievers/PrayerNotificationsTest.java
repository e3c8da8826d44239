/*
 * Feeds hand-built alarm intents straight into the prayer and reminder receivers, then inspects
 * the resulting notifications, media player and vibrator through Robolectric shadows. setUp grants
 * the notification permission and records the shadow of each new MediaPlayer, so the test can
 * follow the player the receiver creates. The stop action and the delete intent are taken from the
 * posted notification and delivered to their own receivers, so posting, acting and clearing all
 * run without the system.
 */
package qibla.direction.prayer.time.azan.quran.recievers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.util.DataSource;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.helper.UiUtils;
import qibla.direction.prayer.time.azan.quran.network.notifier.NotifierConstants;

@RunWith(RobolectricTestRunner.class)
public class PrayerNotificationsTest {
    @org.junit.Rule
    public final qibla.direction.prayer.time.azan.quran.WorkManagerReset workManagerReset = new qibla.direction.prayer.time.azan.quran.WorkManagerReset();

    /**
     * The test application context cast to the app's own App class, which the receivers are given
     * as their context.
     */
    private final App app = ApplicationProvider.getApplicationContext();
    private ShadowNotificationManager notifications;
    /**
     * Set by the create listener to the newest player's shadow; it is only meaningful after a
     * receiver has created a player.
     */
    private ShadowMediaPlayer player;

    @Before
    public void setUp() {
        // Granted so that the receivers are allowed to post their notifications.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // Each MediaPlayer created from now on reports its shadow here, with later players
        // replacing earlier ones in the field.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
    }

    /** The intent an alarm armed by InstantPrayerScheduler delivers. */
    private Intent alarm(Class<?> receiver, String prayerKey) {
        // Sets the time to 15:42 UTC on a fixed day, as epoch milliseconds, with the timezone
        // extra also UTC, so the text shows 15:42.
        return new Intent(app, receiver).putExtra("prayerKey", prayerKey).putExtra("timezone", "UTC")
                .putExtra("prayerTime", LocalDateTime.of(2025, 3, 1, 15, 42).toInstant(ZoneOffset.UTC).toEpochMilli());
    }

    @Test
    public void prayerAlarmNamesPrayerAndPlaysItsSoundUntilStoppedOrSwiped() {
        // Registers a 60-second length for the short call sound, the sound ASR plays here; the
        // shadow player only accepts data sources that have media info registered.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, UiUtils.uriFromRaw("short_prayer_call", app)),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));

        new NotifierReceiver().onReceive(app, alarm(NotifierReceiver.class, "ASR"));
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = notifications.getNotification(NotifierConstants.ADTHAN_NOTIFICATION_ID);
        // The title is the prayer name, an en dash and the prayer time.
        assertEquals("Asr – 15:42", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        // The saved intent of the first action is delivered by hand; it ends the player and
        // cancels the prayer notification.
        new NotifierActionReceiver().onReceive(app, shadowOf(notification.actions[0].actionIntent).getSavedIntent());
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertNull(notifications.getNotification(NotifierConstants.ADTHAN_NOTIFICATION_ID));

        // Sets Isha's sound to the only-vibration entry; commit() writes synchronously, so the
        // receiver reads the new value.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("ADHAN_ICHA_CALLER_URI_NEW", app.getString(R.string.only_vibration)).commit();
        new NotifierReceiver().onReceive(app, alarm(NotifierReceiver.class, "ICHA"));
        // Read again so that the delete intent used below belongs to the Isha alert and not the
        // cancelled Asr one.
        notification = notifications.getNotification(NotifierConstants.ADTHAN_NOTIFICATION_ID);
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());

        // Delivering the delete intent acts as a swipe-away, and it cancels the vibration.
        new NotificationDismissedReceiver().onReceive(app, shadowOf(notification.deleteIntent).getSavedIntent());
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isCancelled());
    }

    @Test
    public void reminderAlarmSaysHowManyMinutesRemain() {
        // With the interval stored as 20, the reminder text says 20 minutes, whatever the prayer
        // time in the intent.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("ADTHAN_REMINDER_INTERVAL", 20).commit();

        new ReminderReceiver().onReceive(app, alarm(ReminderReceiver.class, "FAJR"));

        Notification notification = notifications.getNotification(NotifierConstants.REMINDER_NOTIFICATION_ID);
        assertEquals("20 minutes left before Fajr", notification.extras.getString(Notification.EXTRA_TEXT));
    }
}
