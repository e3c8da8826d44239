package qibla.direction.prayer.time.azan.quran.helper

import android.content.Context
import android.widget.RemoteViews

import qibla.direction.prayer.time.azan.quran.R

/**
 * Custom views of the countdown notification.
 */
object NotificationRemoteView {

    /**
     * notification_type_2 with its chronometer counting down to the base the service sets.
     */
    fun getRemoteViewsT2(context: Context): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notification_type_2)
        remoteViews.setChronometerCountDown(R.id.chronometer, true)
        return remoteViews
    }
}
