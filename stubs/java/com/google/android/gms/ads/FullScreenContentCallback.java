// Stand-in for play-services-ads (not usable from Maven Central): callbacks of a shown full-screen ad (never shown by the stand-in).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
