// Stand-in for Play Asset Delivery (not served on Maven Central): told of every state of a fetched pack, on the main looper.
package com.google.android.play.core.assetpacks;

public interface AssetPackStateUpdateListener {
    void onStateUpdate(AssetPackState state);
}
