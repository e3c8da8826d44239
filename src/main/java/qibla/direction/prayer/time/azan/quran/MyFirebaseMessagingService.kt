/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens the
 * splash screen when tapped. onMessageReceived picks the title and body, and showNotification
 * builds the tap intent and the notification, registers the channel, and posts. Posting always
 * uses the same ID, so a new message replaces the one already shown. onNewToken only logs.
 */
package qibla.direction.prayer.time.azan.quran

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import qibla.direction.prayer.time.azan.quran.activities.SplashScreenActivity
import qibla.direction.prayer.time.azan.quran.network.notifier.PendingIntentCreator

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val TAG = "FireBaseMessagingService"
    /**
     * The builder and the channel created in showNotification both use this ID, and on Android 8
     * and later a notification is shown only on a channel that exists.
     */
    var NOTIFICATION_CHANNEL_ID = "net.larntech.notification"
    /**
     * Reusing one ID for notify replaces the shown notification, so only the latest message stays
     * visible.
     */
    val NOTIFICATION_ID = 100

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.e("message","Message Received ...")
        val title: String?
        val body: String?

        if (remoteMessage.data.isNotEmpty()) {
            // When the data map has any entry, both fields come from its "title" and "body" keys,
            // and a missing key gives null.
            title = remoteMessage.data["title"]
            body = remoteMessage.data["body"]
        } else {
            // With an empty data map, the notification payload supplies both fields.
            title = remoteMessage.notification!!.title
            body = remoteMessage.notification!!.body
        }

        showNotification(applicationContext, title, body)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.e("token","New Token")
    }

    private fun getNotificationIcon(): Int {
        return R.drawable.icon_notification_logo_app
    }

    /**
     * Any exception while building or posting is caught below, so the message is dropped rather
     * than crashing the service.
     */
    fun showNotification(context: Context, title: String?, message: String?) {
        try {
            val notificationIntent = Intent(context, SplashScreenActivity::class.java)
            // A unique data URI and action per call make each Intent unequal to earlier ones.
            // Request code 0 with FLAG_UPDATE_CURRENT then yields a new PendingIntent instead of
            // updating a previous one.
            notificationIntent.data = Uri.parse("custom://" + System.currentTimeMillis())
            notificationIntent.action = "actionstring" + System.currentTimeMillis()
            // If SplashScreenActivity is already on top, it receives the intent through
            // onNewIntent. Otherwise, any activities above an existing instance are finished.
            notificationIntent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            val pendingIntent = PendingIntentCreator.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)


            var notification: Notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setOngoing(false)
                .setSmallIcon(R.drawable.icon_notification_logo_app)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.icon_notification_logo_app
                    )
                )
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_SERVICE)
                .setWhen(System.currentTimeMillis())
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentTitle(title)
                .build()
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel importance governs Android 8 and later. The builder's PRIORITY_HIGH
            // applies only to older versions.
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // The channel takes the message title, or the app name without one, as its name.
            // Re-creating an existing channel ID updates that name but keeps the importance it was
            // first created with.
            val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, title ?: context.getString(R.string.app_name), importance)
            // The channel is registered before notify, so the post finds it.
            notificationManager.createNotificationChannel(notificationChannel)
            notificationManager.notify(NOTIFICATION_ID, notification)

        } catch (e: Exception) {
            Log.e(TAG, "Push message not shown", e)
        }
    }


}
