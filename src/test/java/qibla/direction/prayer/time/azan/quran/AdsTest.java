/*
 * Drives real activities with Robolectric and moves the main looper by hand, so timed splash work
 * and ad callbacks run only when the test idles it. Opening and finishing BuyPremiumActivity first
 * keeps the daily offer out of the splash's way, leaving MainActivity as the next screen. The book
 * picker's hadith entry is then tapped, checking that navigation and the interstitial manager's
 * static loading flag both settle.
 */
package qibla.direction.prayer.time.azan.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import qibla.direction.prayer.time.azan.quran.activities.HadithBooksScreenActivity;
import qibla.direction.prayer.time.azan.quran.activities.SelectBookScreenActivity;
import qibla.direction.prayer.time.azan.quran.activities.SplashScreenActivity;
import qibla.direction.prayer.time.azan.quran.helper.InterstitialAdsManager;
import qibla.direction.prayer.time.azan.quran.network.ui.MainActivity;
import qibla.direction.prayer.time.azan.quran.premium.BuyPremiumActivity;

/**
 * Ads switched on, served by stand-ins that never fill: every load ends in its failure path and
 * the app goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Rule
    public final WorkManagerReset workManagerReset = new WorkManagerReset();

    @Test
    public void failedAdsReleaseTheSplashAndLetTheNextScreenOpen() {
        Application app = ApplicationProvider.getApplicationContext();
        // Everything below assumes ads start enabled; with them off, the ad paths would not run.
        assertTrue(AdsConfig.isAdEnabled().getValue());
        // The premium screen was seen today, so the daily offer stays away.
        Robolectric.buildActivity(BuyPremiumActivity.class).setup().get().finish();

        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // 1500 ms of looper time lets the splash's delayed work run out before its next activity
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(App.get().getAppOpenAdsManager().isResettedAd());

        Activity books = Robolectric.buildActivity(SelectBookScreenActivity.class).setup().get();
        // Idling before the click runs whatever the screen posted while being set up.
        shadowOf(Looper.getMainLooper()).idle();
        books.findViewById(R.id.hadits).performClick();
        assertEquals(HadithBooksScreenActivity.class.getName(),
                shadowOf(books).getNextStartedActivity().getComponent().getClassName());
        // This idle runs what the click queued, after which the static isLoadingAd flag must be
        // back to false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(InterstitialAdsManager.isLoadingAd);
    }
}
