/*
 * Opens LiveActivity as the home card does, with optional "live" and "medina" extras. It checks
 * the title, the back button, the media item the player receives, play/pause, pausing on leaving
 * the screen and the fullscreen toggle. A StubServer runs around each test, with its base URL in
 * NetworkModule.STUB_SERVER_PROPERTY. assertPlays expects the player's URI to be that base URL
 * followed by the stream's host and path, then waits until the player reports playing.
 */
package qibla.direction.prayer.time.azan.quran.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.WorkManagerReset;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;
import stubs.server.StubServer;

/**
 * The live Mecca / Medina screen, its streams served by the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {
    /**
     * Stream addresses handed over as the "live" extra. The expected URIs keep each one's host and
     * path after the server's base URL.
     */
    private static final String MECCA = "http://m.live.net.sa:1935/live/quran/playlist.m3u8";
    private static final String MEDINA = "http://m.live.net.sa:1935/live/sunnah/playlist.m3u8";

    @Rule
    public final WorkManagerReset workManagerReset = new WorkManagerReset();

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Started on a free port before each test and stopped after it.
        server = StubServer.start(0);
        System.setProperty(NetworkModule.STUB_SERVER_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty(NetworkModule.STUB_SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void liveScreensPlayTheirStreamOrTheFallbackAndToggleControls() throws Exception {
        // The medina flag makes the title read "Medina live".
        ActivityController<LiveActivity> medina = open(MEDINA, true);
        assertEquals("Medina live", ((TextView) medina.get().findViewById(R.id.title)).getText().toString());
        assertPlays(medina.get(), "/m.live.net.sa/live/sunnah/playlist.m3u8");
        medina.get().findViewById(R.id.back).performClick();
        // Back finishes the activity.
        assertTrue(medina.get().isFinishing());
        // Each screen is taken through pause, stop and destroy before the next one is opened.
        medina.pause().stop().destroy();

        // Without a stream address the player is not ready when the 3 s are up.
        ActivityController<LiveActivity> fallback = open(null, false);
        // Advancing the simulated clock past those 3 s lets the fallback stream be chosen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertPlays(fallback.get(), "/media2.streambrothers.com/8122/8122/playlist.m3u8");
        fallback.pause().stop().destroy();

        ActivityController<LiveActivity> meccaScreen = open(MECCA, false);
        LiveActivity mecca = meccaScreen.get();
        assertEquals("Mecca live", ((TextView) mecca.findViewById(R.id.title)).getText().toString());
        Player player = assertPlays(mecca, "/m.live.net.sa/live/quran/playlist.m3u8");
        ImageButton playPause = mecca.findViewById(R.id.exo_play_pause);
        // While playing, the button shows the pause icon; each tap below toggles both the player
        // and the icon.
        assertEquals(R.drawable.ic_pause0, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        playPause.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_play0, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        playPause.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ic_pause0, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        // Home pauses the stream; coming back plays it again.
        meccaScreen.pause().stop();
        // Pause and stop alone must stop playback, and start and resume must bring it back.
        assertFalse(player.isPlaying());
        meccaScreen.start().resume();
        assertTrue(player.isPlaying());

        ImageButton fullscreen = mecca.findViewById(R.id.exo_fullscreen);
        fullscreen.performClick();
        // Fullscreen hides the toolbar and requests landscape; a second tap restores the toolbar
        // and leaves the orientation unspecified.
        assertEquals(View.GONE, mecca.findViewById(R.id.custom_toolbar).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, mecca.getRequestedOrientation());
        fullscreen.performClick();
        assertEquals(View.VISIBLE, mecca.findViewById(R.id.custom_toolbar).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, mecca.getRequestedOrientation());
    }

    /** The screen's player is handed the stand-in's address for the path and reaches the playing state. */
    private Player assertPlays(LiveActivity activity, String path) throws InterruptedException {
        Player player = ((PlayerView) activity.findViewById(R.id.live_view)).getPlayer();
        // The first check is that the URI was rewritten onto the server's base URL.
        assertEquals(server.baseUrl() + path, player.getCurrentMediaItem().playbackProperties.uri.toString());
        // Up to 600 rounds of a 10 ms real sleep plus 4 ms of simulated time, about 6 s of real
        // time, for buffering to finish.
        for (int i = 0; i < 600 && !player.isPlaying(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4));
        }
        assertTrue(player.isPlaying());
        return player;
    }

    /** As the home card opens it. */
    private static ActivityController<LiveActivity> open(String live, boolean medina) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LiveActivity.class);
        // Each extra is added only when given, so open(null, false) starts the screen with no
        // stream address.
        if (live != null) intent.putExtra("live", live);
        if (medina) intent.putExtra("medina", true);
        return Robolectric.buildActivity(LiveActivity.class, intent).setup();
    }
}
