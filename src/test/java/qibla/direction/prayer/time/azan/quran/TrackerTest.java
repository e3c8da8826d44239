/*
 * Drives the prayer tracker screen of MainActivity through month navigation, day selection and box
 * taps, and checks the grid backgrounds, the five box drawables and what gets saved. Marks are
 * seeded in SharedPreferences under "trackers" as comma-separated entries: a five-digit code, a
 * zero-based month slot and a two-digit day. TrackerHelper loads them in the background into the
 * static HomeViewModel.mTrackerList, which the tests poll for. Today's timings are set around the
 * current time, so three prayers are past and two are still to come. Helpers find views by id, and
 * find calendar days by their number on the page that sits at left offset zero.
 */
package qibla.direction.prayer.time.azan.quran;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.kizitonwose.calendarview.CalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.chrono.HijrahDate;
import java.time.format.TextStyle;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import qibla.direction.prayer.time.azan.quran.helper.SharedPreferencesHelper;
import qibla.direction.prayer.time.azan.quran.helper.TrackerHelper;
import qibla.direction.prayer.time.azan.quran.network.common.PrayerEnum;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.network.ui.MainActivity;
import qibla.direction.prayer.time.azan.quran.network.ui.home.HomeViewModel;
import qibla.direction.prayer.time.azan.quran.network.ui.tracker.StateDraw;
import qibla.direction.prayer.time.azan.quran.network.ui.tracker.TrackerFragment;
import qibla.direction.prayer.time.azan.quran.network.ui.tracker.TrackerLoad;

/**
 * The tracker as the salat screen opens it: a new MainActivity with "goTracker", today's times in
 * App.timing, the saved marks already loaded by the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerTest {
    /**
     * Set by each test and read by every helper below.
     */
    private Activity activity;

    @org.junit.Rule
    public final WorkManagerReset workManagerReset = new WorkManagerReset();


    @Test
    public void gridFollowsTheMarksOfPastDaysTodayAndFutureDaysStayClosedAndEditsSurviveHome() throws Exception {
        App app = ApplicationProvider.getApplicationContext();
        // Marks the launch as not the first one before the activity is built.
        new PreferencesHelper(app).setFirstTimeLaunch(false);
        YearMonth thisMonth = YearMonth.now();
        YearMonth lastMonth = thisMonth.minusMonths(1);
        // Zero-based month index; for example, if last month is March, the slot is 3 − 1 = 2 and
        // its entries read "…-2-05".
        int slot = lastMonth.getMonthValue() - 1;
        // The month before holds the marks that last month gets below: equal months keep their own slots.
        int earlierSlot = lastMonth.minusMonths(1).getMonthValue() - 1;
        // Day 5 of last month is seeded with 11100 and day 10 with 11111. The same two days of the
        // month before get 01110 and 11111.
        SharedPreferencesHelper.storeValue(app, "trackers", "11100-" + slot + "-05,11111-" + slot + "-10,01110-"
                + earlierSlot + "-05,11111-" + earlierSlot + "-10");
        TrackerHelper.startLoadTrackers(app);
        // Waits up to about 10 s for the background load to publish the static list the screen
        // reads.
        for (int i = 0; i < 200 && HomeViewModel.mTrackerList == null; i++) Thread.sleep(50);
        LocalDateTime now = LocalDateTime.now();
        Map<PrayerEnum, LocalDateTime> today = new EnumMap<>(PrayerEnum.class);
        // Fajr, Dhohr and Asr fall before now and Maghrib and Icha after it, which gives the
        // past/future split the boxes show.
        today.put(PrayerEnum.FAJR, now.minusHours(3));
        today.put(PrayerEnum.DHOHR, now.minusHours(2));
        today.put(PrayerEnum.ASR, now.minusHours(1));
        today.put(PrayerEnum.MAGHRIB, now.plusHours(1));
        today.put(PrayerEnum.ICHA, now.plusHours(2));
        App.setTiming(today);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("goTracker", "")).setup();
        activity = controller.get();
        // Advances the simulated clock 3 s so delayed work on the main looper runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertHeader(thisMonth);
        // Today has no stored mark, so the three past prayers show the waiting state and the two
        // later ones are off.
        assertBoxes(StateDraw.dwWAIT, StateDraw.dwWAIT, StateDraw.dwWAIT, StateDraw.dwOFF, StateDraw.dwOFF);

        click(R.id.left);
        assertHeader(lastMonth);
        // The day background follows the count of marked prayers: three give prayer_day_2 and five
        // give prayer_day_4.
        assertEquals(R.drawable.prayer_day_2, backgroundRes(5));
        assertEquals(R.drawable.prayer_day_4, backgroundRes(10));
        // Day 6 has no entry, so its cell has no background at all.
        assertNull(((View) dayText(6).getParent()).getBackground());

        tapDay(5);
        // Day 5's code 11100 shows three boxes on; its two unmarked prayers on a past day show as
        // waiting.
        assertBoxes(StateDraw.dwON, StateDraw.dwON, StateDraw.dwON, StateDraw.dwWAIT, StateDraw.dwWAIT);
        // Tapping a waiting box marks it. Four marks give prayer_day_3.
        click(R.id.pray_box3);
        assertBoxes(StateDraw.dwON, StateDraw.dwON, StateDraw.dwON, StateDraw.dwON, StateDraw.dwWAIT);
        assertEquals(R.drawable.prayer_day_3, backgroundRes(5));
        // Tapping a marked box clears it again, leaving 01110 with three marks and prayer_day_2.
        click(R.id.pray_box0);
        assertBoxes(StateDraw.dwWAIT, StateDraw.dwON, StateDraw.dwON, StateDraw.dwON, StateDraw.dwWAIT);
        assertEquals(R.drawable.prayer_day_2, backgroundRes(5));
        // The edit is readable right away, before anything is saved.
        assertEquals("01110", TrackerHelper.getCodeToDate(lastMonth.atDay(5)));

        click(R.id.right);
        // Two steps forward from last month lead to next month.
        click(R.id.right);
        assertHeader(thisMonth.plusMonths(1));
        tapDay(1);
        // A future day shows every box off, and tapping one changes nothing.
        assertBoxes(StateDraw.dwOFF, StateDraw.dwOFF, StateDraw.dwOFF, StateDraw.dwOFF, StateDraw.dwOFF);
        click(R.id.pray_box0);
        assertBoxes(StateDraw.dwOFF, StateDraw.dwOFF, StateDraw.dwOFF, StateDraw.dwOFF, StateDraw.dwOFF);

        // Reset so that the wait below ends only after a new load following the home button.
        TrackerLoad.endLoad = false;
        click(R.id.actionbar_left);
        for (int i = 0; i < 200 && !TrackerLoad.endLoad; i++) Thread.sleep(50);
        // The edit is still there after going home.
        assertEquals("01110", TrackerHelper.getCodeToDate(lastMonth.atDay(5)));
        controller.pause();
        // The stored string is polled after pause, running the main looper while the save
        // completes.
        for (int i = 0; i < 200 && !SharedPreferencesHelper.getValue(app, "trackers", "").contains("01110-" + slot); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(SharedPreferencesHelper.getValue(app, "trackers", "").contains("01110-" + slot + "-05"));
        // The month before also had 01110 on day 5; its entry must still be stored under its own
        // slot after the save.
        assertTrue(SharedPreferencesHelper.getValue(app, "trackers", "").contains("01110-" + earlierSlot + "-05"));
    }

    /** A month scroll while the marks are not loaded, as when the tracker opens first and starts their load itself. */
    @Test
    public void monthsScrollWhileTheMarksAreNotLoaded() throws Exception {
        // Simulates the tracker opening while the marks are not loaded.
        App app = ApplicationProvider.getApplicationContext();
        new PreferencesHelper(app).setFirstTimeLaunch(false);
        TrackerHelper.startLoadTrackers(app);
        // Runs the main looper while waiting, unlike the first test.
        for (int i = 0; i < 200 && HomeViewModel.mTrackerList == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("goTracker", "")).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Keeps the loaded list so it can be put back after the scroll.
        ArrayList<Map<String, String>> loaded = HomeViewModel.mTrackerList;
        HomeViewModel.mTrackerList = null;
        // Both the static list and the fragment's month marks are cleared, so the scroll happens
        // with no marks present.
        TrackerFragment.monthTrackers = null;
        click(R.id.left);
        // The header must still move to the previous month.
        assertHeader(YearMonth.now().minusMonths(1));
        // the load ends as it does in the app, for the cases that follow
        HomeViewModel.mTrackerList = loaded;
    }

    /** Hijri month and year of the same day of that month on top, "Mon, yyyy" over the grid. */
    private void assertHeader(YearMonth month) {
        // Uses today's day of month, clamped to the month's length; for example, the 31st becomes
        // the 30th in a 30-day month.
        LocalDate day = month.atDay(Math.min(LocalDate.now().getDayOfMonth(), month.lengthOfMonth()));
        HijrahDate hijri = HijrahDate.from(day);
        // UmmalquraCalendar counts months from zero, hence the −1. Day 1 is enough because only
        // the month name is read, in the default locale.
        String hijriMonth = new UmmalquraCalendar(hijri.get(ChronoField.YEAR), hijri.get(ChronoField.MONTH_OF_YEAR) - 1, 1)
                .getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        assertEquals(hijriMonth + " " + hijri.get(ChronoField.YEAR), text(R.id.month_name));
        // The Gregorian line is the short English month name, a comma, a space and the year.
        assertEquals(month.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH) + ", " + month.getYear(),
                text(R.id.month_name_grig));
    }

    /**
     * Each argument is an index into StateDraw.dwState, given for boxes 0 to 4 in order.
     */
    private void assertBoxes(int... states) {
        int[] boxes = {R.id.pray_box0, R.id.pray_box1, R.id.pray_box2, R.id.pray_box3, R.id.pray_box4};
        for (int i = 0; i < boxes.length; i++) {
            Drawable shown = ((ImageView) activity.findViewById(boxes[i])).getDrawable();
            // assertSame requires each box to hold the very drawable instance from dwState, not
            // merely an equal image.
            assertSame("box " + i, StateDraw.dwState[states[i]], shown);
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each click is followed by 1 s of simulated time so the posted updates run.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void tapDay(int day) {
        ((View) dayText(day).getParent().getParent()).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private int backgroundRes(int day) {
        Drawable background = ((View) dayText(day).getParent()).getBackground();
        // Returns the resource id the drawable was loaded from. Days with no background are
        // checked directly instead, as for day 6.
        return shadowOf(background).getCreatedFromResId();
    }

    /** The day number of the month page on screen. */
    private TextView dayText(int day) {
        // Several month pages can be children at once; the one at left offset 0 is the page on
        // screen.
        CalendarView calendarView = activity.findViewById(R.id.calendarView);
        for (int i = 0; i < calendarView.getChildCount(); i++) {
            View page = calendarView.getChildAt(i);
            if (page.getLeft() == 0) {
                TextView found = find((ViewGroup) page, String.valueOf(day));
                if (found != null) return found;
            }
        }
        // Fails the test when the day number is not found on that page.
        throw new AssertionError("day " + day + " not on screen");
    }

    /**
     * Depth-first search that returns the first visible calendarDayText whose text equals the
     * given day number.
     */
    private static TextView find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == R.id.calendarDayText && child.getVisibility() == View.VISIBLE
                    && text.contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView found = find((ViewGroup) child, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
