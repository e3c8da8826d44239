/*
 * Logs a Firebase Analytics screen_view event whose screen name and screen class are both
 * hard-coded as TrackerFragment, whichever context or screen calls sendEvent.
 */
package qibla.direction.prayer.time.azan.quran;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FBAnalytics {
    public static void sendEvent(Context context) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "TrackerFragment");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "TrackerFragment");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }
}
