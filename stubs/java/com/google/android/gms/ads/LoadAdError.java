// Stand-in for play-services-ads (not usable from Maven Central): the error every load of this never-filling ad service ends with.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }

    /** Posts "no fill" to the callback on the main looper, as a real ad request answers asynchronously. */
    public static void postNoFill(AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(noFill()));
    }

    static LoadAdError noFill() {
        return new LoadAdError("No fill.");
    }
}
