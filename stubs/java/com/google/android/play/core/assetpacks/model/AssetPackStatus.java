// Stand-in for Play Asset Delivery (not served on Maven Central): the states an asset pack passes through.
package com.google.android.play.core.assetpacks.model;

public final class AssetPackStatus {
    public static final int PENDING = 1;
    public static final int DOWNLOADING = 2;
    public static final int TRANSFERRING = 3;
    public static final int COMPLETED = 4;
    public static final int FAILED = 5;
    public static final int CANCELED = 6;

    private AssetPackStatus() {
    }
}
