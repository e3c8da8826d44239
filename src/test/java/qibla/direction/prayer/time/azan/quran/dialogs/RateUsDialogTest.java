/*
 * Drives the home screen's drawer rate entry from start to finish under Robolectric. A StubServer
 * is started once for the class, and its URL is put in a system property. The test seeds
 * preferences so MainActivity starts past first launch with a manually set Mecca, and waits until
 * the location label shows that place. It then opens the rate dialog again and again through
 * rate(). Low or missing star choices must end in a thanks toast with no activity started, and
 * four stars must start a market URI intent. After the activity is recreated, the restored
 * dialog's button must only close it.
 */
package qibla.direction.prayer.time.azan.quran.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Address;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.navigation.NavigationView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.WorkManagerReset;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.network.ui.MainActivity;
import stubs.server.StubServer;

/**
 * The drawer's rate entry on the home screen, with the stand-in server answering the app's web
 * requests. The in-app review, asked for once the prayer times are in, finds no Play Store here.
 */
@RunWith(RobolectricTestRunner.class)
public class RateUsDialogTest {
    /**
     * Shared by the whole class: started once in startServer and stopped once in stopServer, so
     * the property set at startup points at a live port for every test.
     */
    private static StubServer server;

    @Rule
    public final WorkManagerReset workManagerReset = new WorkManagerReset();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port; baseUrl then reports the one it got.
        server = StubServer.start(0);
        // Set before any activity in this class is built, so anything reading this property during
        // setup already sees the server's URL.
        System.setProperty(NetworkModule.STUB_SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void lowRatingsThankAndHighRatingsOpenTheStorePage() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        PreferencesHelper prefs = new PreferencesHelper(app);
        // Marks first launch as done so MainActivity is built as a returning launch with the saved
        // place below.
        prefs.setFirstTimeLaunch(false);
        Address mecca = new Address(Locale.getDefault());
        mecca.setLocality("Mecca");
        mecca.setCountryName("Saudi Arabia");
        mecca.setLatitude(21.4225);
        mecca.setLongitude(39.8262);
        // Saves Mecca as the last address; the label is later expected to start with its locality.
        prefs.updateAddressPreferences(mecca);
        prefs.setLocationSetManually(true);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentActivity home = screen.get();
        TextView place = home.findViewById(R.id.locationTextView);
        // Up to 150 rounds, each 100 ms of main-looper time plus a 20 ms real sleep: about 3 s of
        // real time and 15 s of looper time. The real sleep lets work on other threads post back
        // before the next idle.
        for (int i = 0; i < 150 && !place.getText().toString().startsWith("Mecca"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(place.getText().toString().startsWith("Mecca"));
        // The review request failed without a word, so nothing records it as done.
        assertEquals(0, app.getSharedPreferences("rate_prefs", Context.MODE_PRIVATE).getLong("rate_time", 0));

        // Three stars: the toast is expected and no activity is started.
        rate(home, 3);
        assertEquals("Thanks for your feedback!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        // Four stars starts a view intent for this package's market details page.
        // getNextStartedActivity also takes that intent off the queue, so the later null checks
        // only see new starts.
        rate(home, 4);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        // Cleared so the zero-star check cannot pass on the toast left by the three-star round.
        ShadowToast.reset();
        // Zero taps no star at all and must be handled like a low rating.
        rate(home, 0);
        assertEquals("Thanks for your feedback!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Turned while it shows: the dialog comes back, and its button only closes it.
        ((NavigationView) home.findViewById(R.id.nvView)).getMenu().performIdentifierAction(R.id.rateMenu, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys and rebuilds the activity. home is reassigned so the last check
        // reads the new instance's started activities.
        home = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation the latest dialog is the one rebuilt with the new activity.
        Dialog restored = ShadowDialog.getLatestDialog();
        assertTrue(restored.isShowing());
        restored.findViewById(R.id.rateBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!restored.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** Drawer → rate → taps the given star (none for 0) → rate button. */
    private static void rate(FragmentActivity home, int stars) {
        NavigationView drawer = home.findViewById(R.id.nvView);
        drawer.getMenu().performIdentifierAction(R.id.rateMenu, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The rating bar's children are taken as its stars in order, so star n is child n-1; for
        // example, 4 stars clicks child 3.
        if (stars > 0) ((ViewGroup) dialog.findViewById(R.id.ratingBar)).getChildAt(stars - 1).performClick();
        dialog.findViewById(R.id.rateBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each round must close its dialog; otherwise the next getLatestDialog could return this
        // one still open.
        assertTrue(!dialog.isShowing());
    }
}
