// Stand-in for Play Asset Delivery (not served on Maven Central): where an installed pack's files are.
package com.google.android.play.core.assetpacks;

public class AssetPackLocation {
    private final String assetsPath;

    AssetPackLocation(String assetsPath) {
        this.assetsPath = assetsPath;
    }

    /** The folder holding the pack's asset files. */
    public String assetsPath() {
        return assetsPath;
    }
}
