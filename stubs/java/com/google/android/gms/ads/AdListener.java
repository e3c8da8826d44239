// Stand-in for play-services-ads (not usable from Maven Central): listener of AdLoader; the stand-in only calls onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
