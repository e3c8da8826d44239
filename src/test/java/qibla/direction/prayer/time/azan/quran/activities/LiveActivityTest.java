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
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.WorkManagerReset;

/**
 * The live Mecca / Medina screen. The player's HTTP goes through a proxy on this machine (the JVM's
 * proxy settings), which serves a short HLS stream for the Mecca address and nothing else.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {
    private static final String MECCA = "http://m.live.net.sa:1935/live/quran/playlist.m3u8";
    private static final String MEDINA = "http://m.live.net.sa:1935/live/sunnah/playlist.m3u8";
    private static final String FALLBACK = "https://media2.streambrothers.com:1936/8122/8122/playlist.m3u8";
    private static final String[] PROXY_KEYS = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"};

    @Rule
    public final WorkManagerReset workManagerReset = new WorkManagerReset();

    private HttpServer proxy;
    private final List<String> requested = new CopyOnWriteArrayList<>();

    @Before
    public void startProxy() throws Exception {
        proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", exchange -> {
            String uri = exchange.getRequestURI().toString();
            requested.add(uri);
            byte[] body = uri.equals(MECCA) ? ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n"
                    + "#EXTINF:10.0,\nsegment.aac\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8)
                    : uri.equals("http://m.live.net.sa:1935/live/quran/segment.aac") ? adtsFrames(40) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        proxy.start();
        String port = String.valueOf(proxy.getAddress().getPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
    }

    @After
    public void stopProxy() {
        for (String key : PROXY_KEYS) System.clearProperty(key);
        proxy.stop(0);
    }

    @Test
    public void liveScreensPlayTheirStreamOrTheFallbackAndToggleControls() throws Exception {
        ActivityController<LiveActivity> medina = open(MEDINA, true);
        Player medinaPlayer = ((PlayerView) medina.get().findViewById(R.id.live_view)).getPlayer();
        assertEquals("Medina live", ((TextView) medina.get().findViewById(R.id.title)).getText().toString());
        assertEquals(MEDINA, medinaPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(FALLBACK, medinaPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
        medina.get().findViewById(R.id.back).performClick();
        assertTrue(medina.get().isFinishing());
        medina.pause().stop().destroy();

        LiveActivity mecca = open(MECCA, false).get();
        Player player = ((PlayerView) mecca.findViewById(R.id.live_view)).getPlayer();
        assertEquals("Mecca live", ((TextView) mecca.findViewById(R.id.title)).getText().toString());
        for (int i = 0; i < 200 && !player.isPlaying(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(requested.toString(), player.isPlaying());
        ImageButton playPause = mecca.findViewById(R.id.exo_play_pause);
        assertEquals(R.drawable.ic_pause0, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        playPause.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_play0, shadowOf(playPause.getDrawable()).getCreatedFromResId());

        ImageButton fullscreen = mecca.findViewById(R.id.exo_fullscreen);
        fullscreen.performClick();
        assertEquals(View.GONE, mecca.findViewById(R.id.custom_toolbar).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, mecca.getRequestedOrientation());
        fullscreen.performClick();
        assertEquals(View.VISIBLE, mecca.findViewById(R.id.custom_toolbar).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, mecca.getRequestedOrientation());
        for (String uri : requested) assertTrue(uri, uri.startsWith("http://m.live.net.sa") || uri.startsWith("media2"));
    }

    /** As the home card opens it. */
    private static ActivityController<LiveActivity> open(String live, boolean medina) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LiveActivity.class)
                .putExtra("live", live);
        if (medina) intent.putExtra("medina", true);
        return Robolectric.buildActivity(LiveActivity.class, intent).setup();
    }

    /** AAC-LC 44.1 kHz mono ADTS frames with silent-sized payloads. */
    private static byte[] adtsFrames(int count) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int length = 7 + 8;
        for (int i = 0; i < count; i++) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) (0x40 | (length >> 11)),
                    (byte) (length >> 3), (byte) (((length & 7) << 5) | 0x1F), (byte) 0xFC}, 0, 7);
            out.write(new byte[8], 0, 8);
        }
        return out.toByteArray();
    }
}
