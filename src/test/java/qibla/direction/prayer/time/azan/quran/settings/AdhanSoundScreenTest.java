/*
 * Walks from the salat screen into Fajr's sound settings and checks the list of sounds, that
 * selecting a row stores its URI, that the play button switches its icon, what the reminder popup
 * stores, and the icon shown back on the salat screen. A StubServer is started once for the class,
 * and its URL goes to NetworkModule through a system property before any activity is built. The
 * h800dp qualifier gives a screen 800dp tall; the loop and the getChildAt calls read only rows the
 * RecyclerView has laid out, so all seven rows must fit.
 */
package qibla.direction.prayer.time.azan.quran.settings;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.activities.DetailSalatSettingsActivity;
import qibla.direction.prayer.time.azan.quran.activities.SalatScreenActivity;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;
import qibla.direction.prayer.time.azan.quran.helper.UiUtils;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class AdhanSoundScreenTest {
    @org.junit.Rule
    public final qibla.direction.prayer.time.azan.quran.WorkManagerReset workManagerReset =
            new qibla.direction.prayer.time.azan.quran.WorkManagerReset();

    /**
     * Static so that the class-level start and stop methods share the single server for every test
     * here.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        // Must be set before any activity is built, so that the network module picks up the stub
        // server's URL.
        System.setProperty(NetworkModule.STUB_SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void chosenSoundIsStoredPreviewedAndShownOnTheSalatScreen() {
        Application app = ApplicationProvider.getApplicationContext();
        PreferencesHelper prefs = new PreferencesHelper(app);
        Activity salat = Robolectric.buildActivity(SalatScreenActivity.class).setup().get();
        // Tapping Fajr's row starts the detail screen with the extra adhan=FAJR; the test builds
        // that activity from the captured intent.
        salat.findViewById(R.id.fajr_label_main_layout_).performClick();
        Intent detail = shadowOf(salat).getNextStartedActivity();
        assertEquals("FAJR", detail.getStringExtra("adhan"));
        Activity screen = Robolectric.buildActivity(DetailSalatSettingsActivity.class, detail).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view_sound_list);
        List<String> titles = new ArrayList<>();
        // Collects the titles of the laid-out rows in screen order.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.label_sound_text_view)).getText().toString());
        }
        assertEquals(Arrays.asList("None", "Silent", "Vibration only", "Default sound", "Short prayer call", "Adhan 1", "Adhan 2"), titles);

        // Row 5 is "Adhan 1" in the list above; selecting it stores the URI of the raw resource
        // adhan_1 as Fajr's sound.
        list.getChildAt(5).findViewById(R.id.select_btn_item_sounds).performClick();
        assertEquals(UiUtils.uriFromRaw("adhan_1", app).toString(), prefs.getFajrAdhanCaller());
        // A 2000 ms length lets the shadow player prepare and play this URI.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, UiUtils.uriFromRaw("adhan_1", app)), new ShadowMediaPlayer.MediaInfo(2000, 0));
        list.getChildAt(5).findViewById(R.id.play_btn_item_sounds).performClick();
        // 100 ms is well inside the 2000 ms sound, so the icon change comes from the click and not
        // from playback ending on its own.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(R.drawable.property_1_off, iconOf(list.getChildAt(5).findViewById(R.id.play_btn_item_sounds)));
        // A second click switches the icon back to property_1_on.
        list.getChildAt(5).findViewById(R.id.play_btn_item_sounds).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(R.drawable.property_1_on, iconOf(list.getChildAt(5).findViewById(R.id.play_btn_item_sounds)));

        // Popup row 2 stores a 15-minute interval and turns the reminder on; row 0 turns it off
        // and sets the button text to "None".
        pickReminder(screen, 2);
        assertEquals(15, prefs.getReminderInterval());
        assertTrue(prefs.isReminderEnabled());
        pickReminder(screen, 0);
        assertFalse(prefs.isReminderEnabled());
        assertEquals("None", ((TextView) screen.findViewById(R.id.list_popup_button_text)).getText().toString());

        // Row 0 stores the literal "None" instead of a URI.
        list.getChildAt(0).findViewById(R.id.select_btn_item_sounds).performClick();
        assertEquals("None", prefs.getFajrAdhanCaller());
        // Back starts the salat screen; rebuilt from that intent, it shows Fajr with the
        // muted-notification icon.
        screen.findViewById(R.id.back_details).performClick();
        Activity salatAgain = Robolectric.buildActivity(SalatScreenActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals(R.drawable.property_1_off_notification, iconOf(salatAgain.findViewById(R.id.fajr_call_image_view)));
    }

    /**
     * Opens the reminder popup and taps its row at that position.
     */
    private static void pickReminder(Activity screen, int position) {
        // Opens the popup; the newest popup window holds the ListView of reminder choices.
        screen.findViewById(R.id.list_popup_button).performClick();
        ListView rows = (ListView) shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        // The row view comes from the adapter, because a popup that is not laid out may have no
        // child views to click.
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
    }

    private static int iconOf(View image) {
        // Returns the resource id the drawable was loaded from, which works only for drawables
        // that were created from a resource.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }
}
