// Stand-in for play-services-ads (not usable from Maven Central): status handed to OnInitializationCompleteListener (no adapters in the stand-in).
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
