/*
 * Starts the Play In-App Review flow unless a saved timestamp in "rate_prefs" or a static
 * in-process flag shows that it was already requested.
 */
package qibla.direction.prayer.time.azan.quran.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.Objects;

public class RateUtils {

    /**
     * Blocks new requests for the life of the process, both before a timestamp is saved and after
     * failed requests, which never save one.
     */
    private static boolean reviewRequested = false;

    public static void requestReviewFlow(Activity activity) {
        final SharedPreferences prefs = activity.getSharedPreferences("rate_prefs", Context.MODE_PRIVATE);
        long reviewTime = prefs.getLong("rate_time", 0);
        if (reviewTime != 0 || reviewRequested) {
            return; //Review flow already requested
        }

        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // Runs asynchronously. On success the review flow launches, and its completion, not
        // whether the user rated, records the current time so that later calls return early.
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    prefs.edit().putLong("rate_time", System.currentTimeMillis()).apply();
                });
            } else {
                // There was a problem, log or handle the error code.
                Objects.requireNonNull(task.getException()).printStackTrace();
            }
        });
        // Set right after the request is queued, so repeat calls return before its result arrives.
        reviewRequested = true;
    }


}
