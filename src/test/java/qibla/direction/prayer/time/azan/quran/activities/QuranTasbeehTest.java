/*
 * Exercises the Quran surah list, the ayah screen with its player, and the tasbeeh counter in
 * Robolectric. One StubServer, started on any free port before all tests, serves the ayah data and
 * audio. Its base URL reaches NetworkModule through a system property. Results that depend on the
 * server or on playback are polled with waitUntil(), which sleeps in real time and advances the
 * main looper's clock, so loads and the player make progress between checks.
 */
package qibla.direction.prayer.time.azan.quran.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.adapters.AyahAdapter;
import qibla.direction.prayer.time.azan.quran.adapters.SurahAdapter;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;
import stubs.server.StubServer;

/**
 * The Quran surah list and ayah screen with its recitation, served by the stand-in Quran service, and the tasbeeh.
 */
@RunWith(RobolectricTestRunner.class)
public class QuranTasbeehTest {
    /**
     * Shared by every test in the class; started once in startServer and stopped in stopServer.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(NetworkModule.STUB_SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @org.junit.Rule
    public final qibla.direction.prayer.time.azan.quran.WorkManagerReset workManagerReset = new qibla.direction.prayer.time.azan.quran.WorkManagerReset();

    @Test
    public void surahListShowsAllSurahsAndFiltersBySearch() {
        SurahScreenActivity activity = Robolectric.buildActivity(SurahScreenActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.surah_recycler);
        SurahAdapter adapter = (SurahAdapter) list.getAdapter();
        // All 114 surahs are listed before any search, and the first row shows number, name and
        // verse count.
        assertEquals(114, adapter.getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("1", text(first, R.id.tvItemSurahNumber));
        assertEquals("Al-Fatiha", text(first, R.id.tvItemSurahSurah));
        assertEquals("7 verses", text(first, R.id.tvItemSurahTotalAyah));

        EditText search = activity.findViewById(R.id.search_edit);
        // The filter applies on setText without idling, so the count can be read at once.
        search.setText("Fat");
        assertEquals(3, adapter.getItemCount()); // Al-Fatiha, Al-Fath, Al-Qadr ("The Power, Fate")
        assertEquals("Al-Fatiha", adapter.getSurahs().get(0).getEnglishName());
        search.setText("xyz");
        // A search with no match leaves the list empty.
        assertEquals(0, adapter.getItemCount());

        // Clearing the search restores the full list, so row 0 is Al-Fatiha again. Its click
        // starts AyahScreenActivity with the one-based surah number 1.
        search.setText("");
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AyahScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra(AyahScreenActivity.EXTRA_SURAH, 0));
    }

    @Test
    public void ayahsLoadFromTheServiceAndPlayOneOrAll() throws Exception {
        Intent intent = new Intent().putExtra(AyahScreenActivity.EXTRA_SURAH, 1);
        AyahScreenActivity activity = Robolectric.buildActivity(AyahScreenActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.ayah_recycler);
        AyahAdapter adapter = (AyahAdapter) list.getAdapter();
        // The ayahs come from the server, so the test polls until all 7 of surah 1 are there. Each
        // ayah is a pair: the first holds the audio URL and the second the English text.
        waitUntil(() -> adapter.getItemCount() == 7);
        assertEquals("Praise be to Allah, Lord of the Worlds,", adapter.getAyahs().get(1).getSecond());

        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("2", text(second, R.id.tvItemAyahVerse));
        // Playing one ayah queues exactly that ayah's audio and marks index 1 as playing, shown as
        // "Verse 2".
        second.findViewById(R.id.btnPlayPause).performClick();
        assertEquals(1, activity.player.getMediaItemCount());
        assertEquals(adapter.getAyahs().get(1).getFirst().getAudio(),
                activity.player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals(1, adapter.getPlaying());
        assertEquals("Verse 2", ((TextView) activity.findViewById(R.id.verse_number)).getText().toString());
        // Waits for at least 300 ms of playback and the pause icon on the row before tapping
        // again.
        waitUntil(() -> activity.player.getCurrentPosition() >= 300 && icon(list, 1) == R.drawable.ic_pause0);
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.btnPlayPause).performClick();
        assertFalse(activity.player.isPlaying());
        // Kept so the next tap can be shown to resume from here rather than restart.
        long paused = activity.player.getCurrentPosition();
        waitUntil(() -> icon(list, 1) == R.drawable.ic_play0);
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.btnPlayPause).performClick(); // goes on
        // The third tap continues from the paused position, which must be past 0, and keeps index
        // 1 as the playing ayah.
        assertTrue(activity.player.getCurrentPosition() >= paused && paused > 0);
        waitUntil(activity.player::isPlaying);
        assertEquals(1, adapter.getPlaying());
        // When the single ayah ends, its row returns to the play icon.
        waitUntil(() -> activity.player.getPlaybackState() == Player.STATE_ENDED
                && icon(list, 1) == R.drawable.ic_play0);

        View playAll = activity.findViewById(R.id.play_all);
        playAll.performClick();
        // Play all queues all 7 ayahs in order, the last ending in /7.mp3.
        assertEquals(7, activity.player.getMediaItemCount());
        assertTrue(activity.player.getMediaItemAt(6).playbackProperties.uri.toString().endsWith("/7.mp3"));
        List<Integer> current = new ArrayList<>();
        // seen() records each change of the playing index during polling; reaching index 2 means
        // the first two ayahs played through.
        waitUntil(() -> seen(current, adapter.getPlaying()) == 2);
        playAll.performClick();
        assertFalse(activity.player.isPlaying());
        waitUntil(() -> icon(list, 2) == R.drawable.ic_play0);
        playAll.performClick(); // goes on at ayah 3
        assertEquals(7, activity.player.getMediaItemCount());
        // Window index 2 shows the queue resumed where it paused and was not rebuilt from the
        // start.
        assertEquals(2, activity.player.getCurrentWindowIndex());
        waitUntil(() -> seen(current, adapter.getPlaying()) == 6
                && activity.player.getPlaybackState() == Player.STATE_ENDED);
        // Across both halves of play all, the recorded indices must be exactly 0 through 6, with
        // no repeat after the pause.
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6), current);
        waitUntil(() -> icon(list, 6) == R.drawable.ic_play0);
    }

    /** Adds the playing ayah to {@code current} when it changed; returns it. */
    private static int seen(List<Integer> current, int playing) {
        // current.get() returns an Integer, and comparing it with the int playing unboxes it, so
        // the values are compared; an unchanged index adds nothing.
        if (current.isEmpty() || current.get(current.size() - 1) != playing) current.add(playing);
        return playing;
    }

    /** The icon of the ayah's button, scrolled into view; 0 until the row is laid out. */
    private static int icon(RecyclerView list, int position) {
        // After scrolling, the row may not be laid out yet, and findViewByPosition then gives
        // null; returning 0 lets waitUntil try again.
        list.scrollToPosition(position);
        View row = list.getLayoutManager().findViewByPosition(position);
        return row == null ? 0
                : shadowOf(((ImageView) row.findViewById(R.id.btnPlayPause)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void failedLoadShowsTheErrorState() throws Exception {
        Intent intent = new Intent().putExtra(AyahScreenActivity.EXTRA_SURAH, 2); // not in the sample
        AyahScreenActivity activity = Robolectric.buildActivity(AyahScreenActivity.class, intent).setup().get();
        View error = activity.findViewById(R.id.fab);
        // A failed load shows the fab, and the loading indicator must then be hidden.
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.loading_indicator).getVisibility());
    }

    @Test
    public void beadTapsCountPerDhikrAndResetClears() {
        TasbeehScreenActivity activity = Robolectric.buildActivity(TasbeehScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View bead = activity.findViewById(R.id.img_tasbeeh);
        TextView count = activity.findViewById(R.id.tasbeeh_count);
        bead.performClick();
        bead.performClick();
        // Two bead taps give 2 against the first dhikr's target of 33.
        assertEquals("2 / 33", count.getText().toString());

        RecyclerView azkar = activity.findViewById(R.id.tasbeeh_azkar);
        // The list is measured and laid out by hand at 480 by 800 so rows exist for
        // findViewByPosition to return.
        azkar.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        azkar.layout(0, 0, 480, 800);
        azkar.getLayoutManager().findViewByPosition(2).performClick();
        // Switching to the dhikr at position 2 shows its own count, 0, and its target of 34.
        assertEquals("0 / 34", count.getText().toString());
        bead.performClick();
        assertEquals("1 / 34", count.getText().toString());

        azkar.getLayoutManager().findViewByPosition(0).performClick();
        // Going back to position 0 shows its earlier count of 2, so counts are kept per dhikr;
        // reset then sets only the shown one to 0.
        assertEquals("2 / 33", count.getText().toString());
        activity.findViewById(R.id.tasbeeh_reset).performClick();
        assertEquals("0 / 33", count.getText().toString());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 checks. Each sleeps 20 ms of real time and advances the looper clock by 50 ms,
        // so about 6 s real and 15 s of looper time at most.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Fails the test if the condition still does not hold after the last try.
        assertTrue(condition.getAsBoolean());
    }
}
