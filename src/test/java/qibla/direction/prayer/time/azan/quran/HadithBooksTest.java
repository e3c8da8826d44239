/*
 * Drives the hadith screens end to end under Robolectric, starting each test from
 * SelectBookScreenActivity and installing books through the AssetPackManager from
 * AssetPackManagerFactory. Screens are read through their views: next builds whichever activity
 * the previous one requested, shown names the fragment in R.id.fragment, and row lays a
 * RecyclerView out at 1080×1920 so the wanted row has a view holder. idle runs due main-looper
 * work without moving its clock, while waitUntil also sleeps and may step the clock, for results
 * that need real time. The BUKHARI, MUSLIM and ABUDAWUD constants are book-list positions, so
 * every test depends on that list's order.
 */
package qibla.direction.prayer.time.azan.quran;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.assetpacks.AssetPackManagerFactory;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import qibla.direction.prayer.time.azan.quran.activities.BookmarkScreenActivity;
import qibla.direction.prayer.time.azan.quran.activities.HadithBooksScreenActivity;
import qibla.direction.prayer.time.azan.quran.activities.NameAllahScreenActivity;
import qibla.direction.prayer.time.azan.quran.activities.SearchScreenActivity;
import qibla.direction.prayer.time.azan.quran.activities.SelectBookScreenActivity;
import qibla.direction.prayer.time.azan.quran.activities.SettingsSalatActivity;
import qibla.direction.prayer.time.azan.quran.adapters.HadithFragment;
import qibla.direction.prayer.time.azan.quran.fragments.BooksScreenFragment;
import qibla.direction.prayer.time.azan.quran.fragments.SectionScreenFragment;

/**
 * Select book → hadith books (sample packs fetched through the asset-pack stand-in), sections,
 * hadiths, bookmarks, search and language; select book → 99 names.
 */
@RunWith(RobolectricTestRunner.class)
public class HadithBooksTest {
    /**
     * Positions in the six-row book list that the tests tap by index.
     */
    private static final int BUKHARI = 0, MUSLIM = 1, ABUDAWUD = 3;

    @org.junit.Rule
    public final WorkManagerReset workManagerReset = new WorkManagerReset();

    @Test
    public void booksAreListedAndDownloadedOnDemand() throws Exception {
        HadithBooksScreenActivity activity = openHadithBooks();
        // The home item, with no drawer on this screen, leaves the list as it is.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        RecyclerView books = activity.findViewById(R.id.bookRecyclerView);
        // There are six books, with Bukhari at position 0 and Ibn Majah last, at position 5.
        assertEquals(6, books.getAdapter().getItemCount());
        assertEquals("Sahih al Bukhari", text(row(books, BUKHARI), R.id.bookName));
        assertEquals("Sunan Ibn Majah", text(row(books, 5), R.id.bookName));
        assertEquals("I", text(row(books, 5), R.id.bookIconText));

        // Muslim is not installed: it asks to download; cancelling the download leaves it so.
        List<Integer> states = new ArrayList<>();
        // The listener logs every status reported for any pack, so later checks look for a status
        // in the log rather than at its order.
        AssetPackManagerFactory.getInstance(activity).registerListener(state -> states.add(state.status()));
        row(books, MUSLIM).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Sahih Muslim", ((TextView) dialog.findViewById(R.id.textTitle)).getText().toString());
        dialog.findViewById(R.id.positiveBtn).performClick();
        // Confirming swaps the dialog's buttons for a loading indicator while the request runs.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.loading_indicator).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.buttons).getVisibility());
        // A zero step leaves the looper clock still, and the real 10 ms sleeps give PENDING time
        // to arrive.
        waitUntil(() -> states.contains(AssetPackStatus.PENDING), Duration.ZERO);
        dialog.cancel();
        // After cancelling, each round also moves the clock 100 ms so delayed work can report
        // CANCELED.
        waitUntil(() -> states.contains(AssetPackStatus.CANCELED), Duration.ofMillis(100));
        // The book list stays on screen and book_muslim has no pack location, so nothing was
        // installed.
        assertTrue(shown(activity) instanceof BooksScreenFragment);
        assertNull(AssetPackManagerFactory.getInstance(activity).getPackLocation("book_muslim"));

        // Bukhari: "download" fetches it with its progress, then its sections open.
        row(books, BUKHARI).performClick();
        idle();
        Dialog download = ShadowDialog.getLatestDialog();
        // Bukhari must raise a dialog of its own rather than leave the cancelled one as the
        // latest.
        assertNotSame(dialog, download);
        download.findViewById(R.id.positiveBtn).performClick();
        // Waits until the sections fragment replaces the list; by then DOWNLOADING must have been
        // logged and the dialog dismissed.
        waitUntil(() -> shown(activity) instanceof SectionScreenFragment, Duration.ofMillis(100));
        assertTrue(states.contains(AssetPackStatus.DOWNLOADING));
        assertFalse(download.isShowing());
        // The Bukhari pack's first screen lists three sections.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.sectionRecyclerView)).getAdapter().getItemCount());

        // Installed now: it opens at once; Muslim still asks.
        activity.onBackPressed();
        idle();
        // The list is looked up again after the back press so the row comes from the list now on
        // screen.
        books = activity.findViewById(R.id.bookRecyclerView);
        row(books, BUKHARI).performClick();
        idle();
        assertTrue(shown(activity) instanceof SectionScreenFragment);
        // No new dialog was made, so an installed book opens straight away.
        assertSame(download, ShadowDialog.getLatestDialog());
        activity.onBackPressed();
        idle();
        row(activity.findViewById(R.id.bookRecyclerView), MUSLIM).performClick();
        idle();
        // Muslim is still not installed, so it makes a new dialog again.
        assertNotSame(download, ShadowDialog.getLatestDialog());
    }

    @Test
    public void searchingSectionsOpensTheTappedSection() throws Exception {
        HadithBooksScreenActivity activity = openHadithBooks();
        // install leaves Abu Dawud's sections on screen, which the checks below read.
        install(activity, ABUDAWUD);
        // Urdu is the starting language, so the toolbar and section names come in Urdu; the
        // language test confirms that اردو starts checked.
        assertEquals("سنن ابو داؤد", text(activity, R.id.toolBarText));
        RecyclerView sections = activity.findViewById(R.id.sectionRecyclerView);
        assertEquals(3, sections.getAdapter().getItemCount());
        assertEquals("طہارت", text(row(sections, 0), R.id.sectionName));

        ((EditText) activity.findViewById(R.id.searchView)).setText("نماز");
        waitUntil(() -> sections.getAdapter().getItemCount() == 1, Duration.ZERO);
        // The one match left is section 2, whose name is the searched word.
        assertEquals("2", text(row(sections, 0), R.id.sectionNumber));
        row(sections, 0).performClick();
        idle();
        assertTrue(shown(activity) instanceof HadithFragment);
        assertEquals("2", text(activity, R.id.sectionNumber));
        assertEquals("نماز", text(activity, R.id.sectionName));
        RecyclerView hadiths = activity.findViewById(R.id.hadithRecyclerView);
        // Section 2 opens at hadith 3, after section 1's hadiths 1 and 2, so numbering runs on
        // across sections.
        assertEquals("Hadith 3", text(row(hadiths, 0), R.id.hadithNumber));
    }

    @Test
    public void hadithsShowTheirPartsAndBookmarksComeAndGo() throws Exception {
        HadithBooksScreenActivity activity = openHadithBooks();
        install(activity, ABUDAWUD);
        row(activity.findViewById(R.id.sectionRecyclerView), 0).performClick();
        idle();
        // The header gives the section's hadith range, matching its two rows.
        assertEquals("Hadith 1 – 2", text(activity, R.id.sectionText));
        RecyclerView hadiths = activity.findViewById(R.id.hadithRecyclerView);
        assertEquals(2, hadiths.getAdapter().getItemCount());
        View first = row(hadiths, 0);
        assertEquals("Hadith 1", text(first, R.id.hadithNumber));
        assertEquals("نص تجريبي: الحديث 1 (سنن أبي داود، الطهارة).", text(first, R.id.hadithNameArabic));
        // Despite its id, hadithNameEnglish shows the translation in the chosen language: Urdu
        // here, and English after the language test switches.
        assertEquals("نمونہ متن: حدیث 1 (سنن ابو داؤد، طہارت)۔", text(first, R.id.hadithNameEnglish));
        assertEquals("سنن ابو داؤد 1", text(first, R.id.referenceBookText));
        assertEquals("Book 1, Hadith 1", text(first, R.id.referenceText));
        // Tapping the grades row opens a nested list of scholars' gradings.
        first.findViewById(R.id.gradesLinearLayout).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.expandable_layout).getVisibility());
        RecyclerView grades = first.findViewById(R.id.child_rv);
        assertEquals(2, grades.getAdapter().getItemCount());
        assertEquals("Al-Albani", text(row(grades, 0), R.id.gradesScholar));
        assertEquals("Sahih", text(row(grades, 0), R.id.gradesAuthenticitiy));

        first.findViewById(R.id.bookmarkIcon).performClick();
        // Idling lets the bookmark save run before the bookmark screen reads it.
        idle();
        activity.findViewById(R.id.actionbar_bookmark).performClick();
        BookmarkScreenActivity bookmarks = next(activity, BookmarkScreenActivity.class);
        RecyclerView saved = bookmarks.findViewById(R.id.bookmarkRecyclerView);
        assertEquals(1, saved.getAdapter().getItemCount());
        assertEquals("Hadith 1", text(row(saved, 0), R.id.hadithNumber));
        // Unbookmarking on the bookmark screen empties its list once the looper idles.
        row(saved, 0).findViewById(R.id.bookmarkIcon).performClick();
        idle();
        assertEquals(0, saved.getAdapter().getItemCount());
        // Opening the screen again shows the removal was stored, not just dropped from one
        // adapter.
        activity.findViewById(R.id.actionbar_bookmark).performClick();
        bookmarks = next(activity, BookmarkScreenActivity.class);
        assertEquals(0, ((RecyclerView) bookmarks.findViewById(R.id.bookmarkRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void searchFindsHadithsOfInstalledBooksByTextOrNumber() throws Exception {
        HadithBooksScreenActivity activity = openHadithBooks();
        install(activity, ABUDAWUD);
        // Back returns to the book list, which install needs because it taps a book row.
        activity.onBackPressed();
        idle();
        install(activity, BUKHARI);
        activity.findViewById(R.id.actionbar_search).performClick();
        SearchScreenActivity search = next(activity, SearchScreenActivity.class);
        RecyclerView results = search.findViewById(R.id.searchRecyclerView);
        EditText query = search.findViewById(R.id.searchEdit);

        query.setText("نماز");
        idle();
        // Both installed books are searched, and the Abu Dawud hit comes first.
        assertEquals(2, results.getAdapter().getItemCount());
        assertEquals("سنن ابو داؤد 3", text(row(results, 0), R.id.referenceBookText));

        search.findViewById(R.id.filterButton).performClick();
        idle();
        Dialog filter = ShadowDialog.getLatestDialog();
        // The Sahih filter applies on tap, leaving only the Abu Dawud hit.
        filter.findViewById(R.id.buttonSahih).performClick();
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("سنن ابو داؤد 3", text(row(results, 0), R.id.referenceBookText));

        // A second tap turns Sahih off. buttonNumber then makes the query match hadith numbers, so
        // "5" hits one hadith per installed book until the Bukhari filter keeps one.
        filter.findViewById(R.id.buttonSahih).performClick();
        filter.findViewById(R.id.buttonNumber).performClick();
        query.setText("5");
        assertEquals(2, results.getAdapter().getItemCount());
        filter.findViewById(R.id.buttonBukhari).performClick();
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("صحیح بخاری 5", text(row(results, 0), R.id.referenceBookText));
        assertEquals(View.GONE, search.findViewById(R.id.emptyText).getVisibility());

        // With no hadith numbered 99, the list empties and the empty text shows.
        query.setText("99");
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.emptyText).getVisibility());
    }

    @Test
    public void changingTheLanguageShowsSectionsAndHadithsInIt() throws Exception {
        HadithBooksScreenActivity activity = openHadithBooks();
        install(activity, ABUDAWUD);
        assertEquals("طہارت", text(row(activity.findViewById(R.id.sectionRecyclerView), 0), R.id.sectionName));
        activity.onBackPressed();
        idle();

        activity.findViewById(R.id.actionbar_settings).performClick();
        SettingsSalatActivity settings = next(activity, SettingsSalatActivity.class);
        RadioGroup languages = settings.findViewById(R.id.languageGroup);
        RadioButton english = null;
        // Buttons are found by label, so the group's order does not matter here, and Urdu must
        // start checked.
        for (int i = 0; i < languages.getChildCount(); i++) {
            RadioButton button = (RadioButton) languages.getChildAt(i);
            if (button.getText().toString().equals("اردو")) {
                assertTrue(button.isChecked());
            } else if (button.getText().toString().equals("English")) {
                english = button;
            }
        }
        english.performClick();
        // The settings screen finishes and the same hadith activity is used again without being
        // rebuilt, so it must pick up the new language itself.
        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());

        // ABUDAWUD is already installed, so its sections open at once, now named in English.
        row(activity.findViewById(R.id.bookRecyclerView), ABUDAWUD).performClick();
        idle();
        assertEquals("Sunan Abu Dawud", text(activity, R.id.toolBarText));
        RecyclerView sections = activity.findViewById(R.id.sectionRecyclerView);
        assertEquals("Purification", text(row(sections, 0), R.id.sectionName));
        row(sections, 0).performClick();
        idle();
        assertEquals("Sample text: hadith 1 (Sunan Abu Dawud, Purification).",
                text(row(activity.findViewById(R.id.hadithRecyclerView), 0), R.id.hadithNameEnglish));
    }

    @Test
    public void namesOfAllahListsAllNinetyNine() {
        SelectBookScreenActivity select = Robolectric.buildActivity(SelectBookScreenActivity.class).setup().get();
        select.findViewById(R.id.allah_99_names).performClick();
        NameAllahScreenActivity names = next(select, NameAllahScreenActivity.class);
        assertEquals("99 Names of Allah", text(names, R.id.title));
        RecyclerView list = names.findViewById(R.id.names99RecyclerView);
        // All 99 names are listed, and rows 0 and 98 are the first and last.
        assertEquals(99, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("1", text(first, R.id.tv_surah_no));
        assertEquals("الرحمن", text(first, R.id.arabic_name));
        assertEquals("Ar-Rahman", text(first, R.id.tvEnglishName));
        assertEquals("The Most Gracious", text(first, R.id.maki_madni));
        View last = row(list, 98);
        assertEquals("99", text(last, R.id.tv_surah_no));
        assertEquals("الصبور", text(last, R.id.arabic_name));
        assertEquals("As-Sabur", text(last, R.id.tvEnglishName));
        assertEquals("The Most Patient", text(last, R.id.maki_madni));
    }

    /**
     * Also checks the select screen's title before tapping the hadith entry.
     */
    private static HadithBooksScreenActivity openHadithBooks() {
        SelectBookScreenActivity select = Robolectric.buildActivity(SelectBookScreenActivity.class).setup().get();
        assertEquals("Islamic holy books", text(select, R.id.actionbar_title));
        select.findViewById(R.id.hadits).performClick();
        return next(select, HadithBooksScreenActivity.class);
    }

    /** Taps the book, "download", and waits until its sections show. */
    private static void install(HadithBooksScreenActivity activity, int position) throws InterruptedException {
        // Assumes the book list is shown and the book is not yet installed; otherwise the latest
        // dialog would be an old one, or none.
        row(activity.findViewById(R.id.bookRecyclerView), position).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveBtn).performClick();
        waitUntil(() -> shown(activity) instanceof SectionScreenFragment, Duration.ofMillis(100));
    }

    /** Starts the activity the given one asked for. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric does not start requested activities, so the intent is read from the shadow,
        // checked, and used to build the next activity; idle then runs its posted work.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    /** The row of the list at that position, laid out. */
    private static View row(RecyclerView list, int position) {
        // Scrolling only requests a layout, so the list is measured and laid out by hand; without
        // that, the view holder for the position may be missing.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Lets the main looper run (its clock moving by step each round) until done holds. */
    private static void waitUntil(BooleanSupplier done, Duration step) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep, about five seconds. The condition is tested before
        // each round, so a condition that already holds costs nothing.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(step);
        }
        assertTrue(done.getAsBoolean());
    }
}
