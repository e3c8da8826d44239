/*
 * Exercises CalendarActivity's month grid and date converter, with a StubServer started for the
 * whole class. The grid test waits for the loading indicator to go and checks today's cell
 * background. It then chooses items in the year and month popups and steps one page right to reach
 * March 2025, where it checks Hijri day numbers, holiday backgrounds and the holiday list. The
 * converter test drives value pickers by scrolling and tapping, and checks both directions between
 * 1 Ramadan 1446 and its Gregorian dates. Day cells are found by walking the view tree for visible
 * day-number texts on the page whose left edge is 0.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.calendar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendarview.CalendarView;
import com.torvefen.valuepicker.ValuePickerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {
    private static StubServer server;
    /**
     * Set by each test before any helper reads it.
     */
    private CalendarActivity activity;

    @org.junit.Rule
    public final qibla.direction.prayer.time.azan.quran.WorkManagerReset workManagerReset = new qibla.direction.prayer.time.azan.quran.WorkManagerReset();


    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(NetworkModule.STUB_SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(NetworkModule.STUB_SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void monthGridShowsHijriDaysTodayAndHolidaysAndTheNextMonth() throws Exception {
        activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.loadingIndicator).getVisibility() == View.GONE);
        // Today's cell, found by its day number on the month page shown first.
        assertEquals(R.drawable.calendar_today_bg, backgroundRes(LocalDate.now().getDayOfMonth()));

        // The numbers are menu item ids, not titles. With month item 2 and one step right, the
        // header must read March 2025.
        choose(R.id.expand_year_parent, 2025);
        choose(R.id.expand_month_parent, 2);
        activity.findViewById(R.id.right).performClick();
        // A second of looper time lets the page change settle before polling.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> activity.findViewById(R.id.loadingIndicator).getVisibility() == View.GONE);

        assertEquals("March 2025", ((TextView) activity.findViewById(R.id.month_name)).getText().toString());
        assertEquals("1", hijriDay(1));
        assertEquals("2", hijriDay(2));
        // Day 30 reads 1 again, where a new Hijri month starts.
        assertEquals("1", hijriDay(30));
        assertEquals(R.drawable.calendar_holiday_bg, backgroundRes(1));
        assertEquals(R.drawable.calendar_holiday_bg, backgroundRes(27));
        assertEquals(R.drawable.calendar_holiday_bg, backgroundRes(30));
        // An ordinary day has no background at all, not just a different one.
        assertNull(((View) dayText(2).getParent()).getBackground());
        // The list must hold exactly these three entries, in date order.
        assertEquals(Arrays.asList("First day of Ramadan — 1 March", "Laylat al-Qadr — 27 March", "Eid al-Fitr — 30 March"),
                holidayList());
    }

    @Test
    public void converterTurnsGregorianIntoUmmAlQuraAndBack() {
        activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        // Switches to the converter tab before any picker is looked up.
        activity.findViewById(R.id.tab_converter).performClick();
        shadowOf(getMainLooper()).idle();

        pick(R.id.gregorianYearPicker, "2025");
        pick(R.id.gregorianMonthPicker, "March");
        pick(R.id.gregorianDayPicker, "1");
        assertEquals("1 Ramadan 1446", ((TextView) activity.findViewById(R.id.hijriPreview)).getText().toString());

        // Changing only the Hijri month must move the Gregorian side with it.
        pick(R.id.hijriMonthPicker, "Shawwal");
        assertEquals("1 Shawwal 1446", ((TextView) activity.findViewById(R.id.hijriPreview)).getText().toString());
        assertEquals("Sunday, March 30, 2025", ((TextView) activity.findViewById(R.id.gregorianPreview)).getText().toString());
        ValuePickerView gregorianDay = activity.findViewById(R.id.gregorianDayPicker);
        // The day picker's selection itself must follow, not only the preview text.
        assertEquals(29, gregorianDay.getSelectedIndex());
    }

    /** Scrolls a picker to the value, as a swipe would, then taps it. */
    private void pick(int pickerId, String value) {
        ValuePickerView picker = activity.findViewById(pickerId);
        // Scrolls so the item gets laid out; only laid-out children can be found and clicked
        // below.
        picker.scrollToPosition(picker.getItems().indexOf(value));
        shadowOf(getMainLooper()).idle();
        for (int i = 0; i < picker.getChildCount(); i++) {
            TextView item = (TextView) picker.getChildAt(i);
            // contentEquals because getText returns a CharSequence.
            if (value.contentEquals(item.getText())) {
                item.performClick();
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        // Reached when the value is not among the laid-out children.
        throw new AssertionError(value + " not shown");
    }

    private void choose(int chooserId, int itemId) {
        activity.findViewById(chooserId).performClick();
        // The latest popup is the one the click above just opened.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the listener directly with the item of that id, as a tap on it would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private List<String> holidayList() {
        View overview = activity.findViewById(R.id.overview);
        ViewGroup parent = (ViewGroup) overview.getParent();
        // The holiday list is taken as the view right after the overview in the same parent;
        // moving it in the layout breaks this lookup.
        RecyclerView list = (RecyclerView) parent.getChildAt(parent.indexOfChild(overview) + 1);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only bound children are read, so entries scrolled out of view would be missed.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.item_holiday_text_view)).getText().toString());
        }
        return names;
    }

    private String hijriDay(int day) {
        return ((TextView) ((View) dayText(day).getParent()).findViewById(R.id.hijri_calendar_date_text_view)).getText().toString();
    }

    private int backgroundRes(int day) {
        // The resource id the cell's background drawable was created from.
        return shadowOf(((View) dayText(day).getParent()).getBackground()).getCreatedFromResId();
    }

    /** The Gregorian day number of the month page on screen. */
    private TextView dayText(int day) {
        CalendarView calendarView = activity.findViewById(R.id.calendarView);
        for (int i = 0; i < calendarView.getChildCount(); i++) {
            View page = calendarView.getChildAt(i);
            // The page at left 0 is the one on screen; neighbouring pages have other left edges.
            if (page.getLeft() == 0) {
                TextView found = find((ViewGroup) page, String.valueOf(day));
                if (found != null) return found;
            }
        }
        throw new AssertionError("day " + day + " not on screen");
    }

    private static TextView find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The visibility check skips hidden day texts that carry the same number.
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

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Sleeps first, then idles, up to 200 × 25 ms, about 5 s; the final assert fails if the
        // condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(true, condition.getAsBoolean());
    }
}
