/*
 * Feeds a push message built only from a data Bundle straight into onMessageReceived of a
 * Robolectric-built MyFirebaseMessagingService. It then reads back the notification posted under
 * id 100, whose title and text must come from the "title" and "body" keys and whose tap must open
 * SplashScreenActivity.
 */
package qibla.direction.prayer.time.azan.quran;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import qibla.direction.prayer.time.azan.quran.activities.SplashScreenActivity;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    @org.junit.Rule
    public final WorkManagerReset workManagerReset = new WorkManagerReset();


    @Test
    public void pushMessageBecomesNotificationOpeningSplashScreen() {
        // The cast requires the application under test to be an App.
        App app = ApplicationProvider.getApplicationContext();
        Bundle message = new Bundle();
        message.putString("title", "Eid Mubarak");
        message.putString("body", "Eid prayer at 06:30");

        // RemoteMessage is built from the Bundle and handed over directly, so no messaging backend
        // is involved.
        Robolectric.buildService(MyFirebaseMessagingService.class).get().onMessageReceived(new RemoteMessage(message));

        // getNotification returns null for an id with nothing posted, and the next line would then
        // fail with a NullPointerException.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(100);
        assertEquals("Eid Mubarak", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Eid prayer at 06:30", notification.extras.getString(Notification.EXTRA_TEXT));
        // The PendingIntent shadow keeps the Intent it was created from, so the target activity
        // can be read off it.
        assertEquals(SplashScreenActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
