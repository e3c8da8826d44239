// Stand-in for play-services-ads (not usable from Maven Central): an ad request; the stand-in never fills one.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
