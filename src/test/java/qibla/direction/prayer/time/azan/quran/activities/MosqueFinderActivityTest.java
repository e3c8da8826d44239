/*
 * Drives the mosque finder screen through two searches in Robolectric, opening it with a saved
 * latitude and longitude as extras. After each tap the main looper is idled so posted work runs
 * before the WebView's last loaded URL is read. That URL must embed the extras as
 * "@51.5074,-0.1278,12z". A back press first removes the WebView, so its id no longer resolves,
 * and only a back press with no WebView showing finishes the activity.
 */
package qibla.direction.prayer.time.azan.quran.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import qibla.direction.prayer.time.azan.quran.R;

@RunWith(RobolectricTestRunner.class)
public class MosqueFinderActivityTest {

    @org.junit.Rule
    public final qibla.direction.prayer.time.azan.quran.WorkManagerReset workManagerReset =
            new qibla.direction.prayer.time.azan.quran.WorkManagerReset();

    @Test
    public void mosqueAndHalalSearchTheSavedPlaceAndBackReturnsThenCloses() {
        Intent fromHomeCard = new Intent(ApplicationProvider.getApplicationContext(), MosqueFinderActivity.class)
                .putExtra("lat", 51.5074)
                .putExtra("lng", -0.1278);
        // setup() takes the activity through create, start and resume with the coordinates a
        // home-screen card would pass.
        MosqueFinderActivity activity = Robolectric.buildActivity(MosqueFinderActivity.class, fromHomeCard).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.mosque).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = activity.findViewById(R.id.webView);
        assertTrue(shadowOf(webView).getLastLoadedUrl()
                .startsWith("https://www.google.com/maps/search/mosque/@51.5074,-0.1278,12z/"));

        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // A null lookup means the WebView was taken out of the view hierarchy, not merely hidden.
        assertNull(activity.findViewById(R.id.webView));

        activity.findViewById(R.id.halal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        webView = activity.findViewById(R.id.webView);
        assertTrue(shadowOf(webView).getLastLoadedUrl()
                .startsWith("https://www.google.com/maps/search/halal/@51.5074,-0.1278,12z/"));
        // The halal search also replaces the action bar title with the halal string.
        assertEquals(activity.getString(R.string.halal),
                ((android.widget.TextView) activity.findViewById(R.id.actionbar_title)).getText().toString());

        // The first press closes the halal WebView; the second, with nothing left to close, must
        // finish the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
