/*
 * Keeps at most one loaded interstitial ad in static state that all activities share. It loads the
 * ad when ads are enabled and shows it on request. A call to show runs the caller's continuation
 * at once, then either displays the cached ad or starts a load. Closing the ad, or failing to show
 * it, clears the cache and loads the next one, so load and show alternate through the shared
 * fields.
 */
package qibla.direction.prayer.time.azan.quran.helper;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import qibla.direction.prayer.time.azan.quran.AdsConfig;
import qibla.direction.prayer.time.azan.quran.activities.SplashScreenActivity;

public class InterstitialAdsManager {

    /**
     * Cached ad that is ready to show; null means none is loaded, and that is the only state in
     * which load starts a request.
     */
    private static InterstitialAd interstitialAd;
    public static boolean isLoadingAd = false;
    public static boolean isShowingAd = false;

    public static void load(Activity activity) {
        // The splash screen drops any cached ad so a fresh one is requested there, unless a load
        // is already in flight.
        if (activity instanceof SplashScreenActivity) {
            interstitialAd = null;
        }
        // Allows one request at a time: it is skipped while a load is pending or an ad is already
        // cached.
        if (!isLoadingAd && interstitialAd == null && activity != null) {
            // A null or false enabled value counts as disabled, so nothing loads.
            if (Boolean.TRUE.equals(AdsConfig.isAdEnabled().getValue())) {
                isLoadingAd = true;
                if (AdsConfig.getToastStateInterAd()) {
                    Toast.makeText(activity, "Loading interstitial ad", Toast.LENGTH_SHORT).show();
                }
                InterstitialAd.load(
                        activity,
                        AdsConfig.getInterstitialAdId(),
                        new AdRequest.Builder().build(),
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd ad) {
                                interstitialAd = ad;
                                isLoadingAd = false;
                                if (AdsConfig.getToastStateInterAd()) {
                                    Toast.makeText(activity, "Interstitial ad loaded, waiting to show", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                                // A failure only clears the loading flag; the cache stays null, so
                                // the next load or show call retries.
                                isLoadingAd = false;
                                if (AdsConfig.getToastStateInterAd()) {
                                    Toast.makeText(activity, "Interstitial ad failed to load: " + adError.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                );
            }
        }
    }

    public static void show(final Activity activity, Runnable onClose) {
        if (!isShowingAd && activity != null) {
            // The continuation runs first, before any ad is shown, so the caller moves on whether
            // or not an ad is ready.
            onClose.run();
            if (interstitialAd != null && Boolean.TRUE.equals(AdsConfig.isAdEnabled().getValue())) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        isShowingAd = false;
                        // Clearing the cache before load lets load's null check pass and fetch the
                        // next ad.
                        interstitialAd = null;
                        load(activity);
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        isShowingAd = false;
                        interstitialAd = null;
                        load(activity);

                    }
                });
                // Set before showing so further show calls are ignored until dismissal or failure
                // resets it.
                isShowingAd = true;
                interstitialAd.show(activity);
            } else {
                // With no ad ready, this requests one for a later call.
                load(activity);
            }
        }
    }
}
