// Stand-in for Play Asset Delivery (not served on Maven Central): one state report of a pack.
package com.google.android.play.core.assetpacks;

public class AssetPackState {
    private final int status;

    AssetPackState(int status) {
        this.status = status;
    }

    /** One of the AssetPackStatus values. */
    public int status() {
        return status;
    }
}
