/*
 * The activity hosts a two-page ViewPager2. On the grid page, CalendarFragment asks
 * CalendarService for the Hijri dates of each month the grid scrolls to. It keeps them in the
 * static hijriDates and lists that month's holidays. Day cells post MessageEvent through EventBus,
 * and the fragment records the tap in the static selectedDate and redraws the affected cells. The
 * statics are reset each time the grid's view is created. DateConverterFragment shares no state
 * with the grid and converts between its Gregorian and Umm al-Qura pickers.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.kizitonwose.calendarview.CalendarView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.api.calendar.CalendarService;
import qibla.direction.prayer.time.azan.quran.api.timings.aladhan.AladhanDate;
import qibla.direction.prayer.time.azan.quran.databinding.ActivityCalendarBinding;
import qibla.direction.prayer.time.azan.quran.databinding.FragmentCalendarBinding;
import qibla.direction.prayer.time.azan.quran.databinding.FragmentDateConverterBinding;
import qibla.direction.prayer.time.azan.quran.network.common.HijriHoliday;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity;

/**
 * Two pages, switched by the tabs: the Gregorian month grid with each day's Hijri date and the
 * month's Hijri holidays, and the Gregorian/Hijri date converter. The month shown and the selected
 * day are static so CalendarDayBinder can read them.
 */
public class CalendarActivity extends BaseActivity {

    /**
     * Static, so the value outlives any one fragment; CalendarFragment.onViewCreated sets it back
     * to null so a selection from an earlier visit is not drawn.
     */
    private static LocalDate selectedDate;
    /**
     * Replaced only as a whole: null while a month is loading or after a failed request, then the
     * list from showHijriDates.
     */
    private static List<AladhanDate> hijriDates;
    @Inject
    CalendarService calendarService;

    /**
     * The day the user picked in the grid, or null.
     */
    public static LocalDate getSelectedDate() {
        return selectedDate;
    }

    /**
     * One entry per day of the Gregorian month on screen, index day - 1, or null while loading.
     */
    public static List<AladhanDate> getHijriDates() {
        return hijriDates;
    }

    /**
     * A tapped day of the grid, posted through EventBus by the day cells.
     */
    public static class MessageEvent {
        public final LocalDate date;

        public MessageEvent(LocalDate date) {
            this.date = date;
        }
    }

    /**
     * The appComponent injection runs before super.onCreate, and BaseActivity's onCreate then
     * injects prefs and applies the theme. This is why prefs can be read below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((App) getApplicationContext()).appComponent.inject(this);
        super.onCreate(savedInstanceState);
        ActivityCalendarBinding binding = ActivityCalendarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.actionbarLeft.setOnClickListener(v -> finish());
        if (prefs.isForceRTL()) {
            binding.actionbarLeft.setImageResource(R.drawable.ic_back_rtl);
        }
        // Swiping stays with the month grid; the tabs change pages.
        binding.pager.setUserInputEnabled(false);
        // Page 0 is the month grid and page 1 the converter, as createFragment maps them.
        binding.pager.setAdapter(new CalendarPagerAdapter(this));
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Exactly one of the two tabs is styled as selected for any page position.
                styleTab(binding.tabCalendar, position == 0);
                styleTab(binding.tabConverter, position == 1);
            }
        });
        binding.tabCalendar.setOnClickListener(v -> binding.pager.setCurrentItem(0));
        binding.tabConverter.setOnClickListener(v -> binding.pager.setCurrentItem(1));
        // The tabs are styled up front for page 0, the pager's starting page.
        styleTab(binding.tabCalendar, true);
        styleTab(binding.tabConverter, false);
    }

    /**
     * A selected tab is dodger_blue and bold, any other is mine_shaft and normal. A null typeface
     * keeps the default family and changes only the style.
     */
    private void styleTab(AppCompatTextView tab, boolean selected) {
        tab.setTextColor(ContextCompat.getColor(this, selected ? R.color.dodger_blue : R.color.mine_shaft));
        tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    private static class CalendarPagerAdapter extends FragmentStateAdapter {
        CalendarPagerAdapter(@NonNull FragmentActivity activity) {
            super(activity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Any position other than 0 yields the converter; getItemCount limits positions to 0
            // and 1.
            return position == 0 ? new CalendarFragment() : new DateConverterFragment();
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    /**
     * Month grid with arrows and month/year choosers, a loading card while the month's Hijri dates
     * arrive, and the list of that month's holidays.
     */
    public static class CalendarFragment extends Fragment {
        /**
         * The grid spans this many months on each side of the current month, 121 months in all.
         * Since 60 months is exactly five years, the year menu covers the current year minus 5
         * through plus 5, which is 11 entries.
         */
        private static final int MONTH_RANGE = 60;

        @Inject
        CalendarService calendarService;
        @Inject
        PreferencesHelper prefs;
        private FragmentCalendarBinding binding;
        /**
         * Holds at most the request for the month on screen, because showMonth clears it before
         * adding the next one.
         */
        private final CompositeDisposable compositeDisposable = new CompositeDisposable();
        /**
         * The same list instance is given to HolidayAdapter, so it is changed in place and then
         * followed by notifyDataSetChanged.
         */
        private final List<String> holidays = new ArrayList<>();
        private HolidayAdapter holidayAdapter;
        /**
         * Set only by showMonth; the arrows and both menus move relative to it.
         */
        private YearMonth currentMonth;

        public CalendarFragment() {
        }

        /**
         * The calendar subcomponent injects calendarService and prefs before super.onAttach.
         */
        @Override
        public void onAttach(@NonNull Context context) {
            ((App) context.getApplicationContext()).appComponent.calendarComponent().create().inject(this);
            super.onAttach(context);
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentCalendarBinding.inflate(inflater, container, false);
            return binding.getRoot();
        }

        @Override
        public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Both statics are cleared before the grid is set up, so the first bind of its cells
            // sees no selection and no Hijri dates.
            selectedDate = null;
            hijriDates = null;

            // The holiday list goes right under its header.
            RecyclerView holidayList = new RecyclerView(requireContext());
            holidayList.setLayoutManager(new LinearLayoutManager(requireContext()));
            holidayList.setNestedScrollingEnabled(false);
            holidayAdapter = new HolidayAdapter(holidays);
            holidayList.setAdapter(holidayAdapter);
            ViewGroup overviewParent = (ViewGroup) binding.overview.getParent();
            // Inserting at the index after the overview view places the list directly beneath it
            // inside the same parent.
            overviewParent.addView(holidayList, overviewParent.indexOfChild(binding.overview) + 1,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            YearMonth now = YearMonth.now();
            CalendarView calendarView = binding.calendarView;
            calendarView.setDayBinder(new CalendarDayBinder());
            calendarView.setMonthHeaderBinder(new CalendarMonthBinder());
            // Weeks start on Monday.
            calendarView.setup(now.minusMonths(MONTH_RANGE), now.plusMonths(MONTH_RANGE), DayOfWeek.MONDAY);
            calendarView.scrollToMonth(now);
            // Each month the grid settles on goes through showMonth, which starts loading that
            // month's Hijri dates. The Kotlin callback must return Unit.INSTANCE.
            calendarView.setMonthScrollListener(calendarMonth -> {
                showMonth(calendarMonth.getYearMonth());
                return Unit.INSTANCE;
            });

            // With forced RTL the two arrow views swap, as on the tracker.
            View left = prefs.isForceRTL() ? binding.right : binding.left;
            View right = prefs.isForceRTL() ? binding.left : binding.right;
            // Arrows scroll smoothly by one month from currentMonth, while the menus below jump
            // without animation.
            left.setOnClickListener(v -> calendarView.smoothScrollToMonth(currentMonth.minusMonths(1)));
            right.setOnClickListener(v -> calendarView.smoothScrollToMonth(currentMonth.plusMonths(1)));
            binding.expandMonthParent.setOnClickListener(this::chooseMonth);
            binding.expandYearParent.setOnClickListener(this::chooseYear);
        }

        /**
         * Menu item ids and order are the month numbers 1 to 12, so the clicked id feeds withMonth
         * directly and the current year is kept.
         */
        private void chooseMonth(View anchor) {
            PopupMenu popup = new PopupMenu(requireContext(), anchor);
            for (int month = 1; month <= 12; month++) {
                popup.getMenu().add(0, month, month, java.time.Month.of(month).getDisplayName(TextStyle.FULL, Locale.getDefault()));
            }
            popup.setOnMenuItemClickListener(item -> {
                binding.calendarView.scrollToMonth(currentMonth.withMonth(item.getItemId()));
                return true;
            });
            popup.show();
        }

        /**
         * Item ids are the years themselves. The chosen year keeps the current month and is
         * clamped to the grid's range. For example, if the range ends at June of year Y+5 and
         * November is on screen, picking Y+5 gives November Y+5, which is past the end, so June
         * Y+5 is shown.
         */
        private void chooseYear(View anchor) {
            PopupMenu popup = new PopupMenu(requireContext(), anchor);
            YearMonth now = YearMonth.now();
            for (int year = now.minusMonths(MONTH_RANGE).getYear(); year <= now.plusMonths(MONTH_RANGE).getYear(); year++) {
                popup.getMenu().add(0, year, year, String.valueOf(year));
            }
            popup.setOnMenuItemClickListener(item -> {
                YearMonth chosen = currentMonth.withYear(item.getItemId());
                YearMonth first = now.minusMonths(MONTH_RANGE);
                YearMonth last = now.plusMonths(MONTH_RANGE);
                binding.calendarView.scrollToMonth(chosen.isBefore(first) ? first : chosen.isAfter(last) ? last : chosen);
                return true;
            });
            popup.show();
        }

        /**
         * The header texts change at once. The old month's Hijri dates and holidays are dropped
         * before the new request, so neither the grid nor the list shows data from a different
         * month. On error only the loader is hidden, leaving hijriDates null and the holiday list
         * empty.
         */
        private void showMonth(YearMonth month) {
            currentMonth = month;
            binding.monthName.setText(month.format(DateTimeFormatter.ofPattern("LLLL yyyy", Locale.getDefault())));
            binding.expandMonth.setText(month.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()));
            binding.expandYear.setText(String.valueOf(month.getYear()));
            binding.loadingIndicator.setVisibility(View.VISIBLE);
            hijriDates = null;
            holidays.clear();
            holidayAdapter.notifyDataSetChanged();
            // Disposes the request for the month scrolled away from, so its late reply cannot
            // overwrite the new month.
            compositeDisposable.clear();
            compositeDisposable.add(calendarService.getHijriCalendar(month)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(dates -> showHijriDates(month, dates),
                            error -> binding.loadingIndicator.setVisibility(View.GONE)));
        }

        /**
         * Entry i is taken as day i+1 of month. For example, if index 9 holds a Hijri day and
         * month that HijriHoliday matches, the list gets that holiday's name with the 10th of the
         * Gregorian month in "d MMMM" form.
         */
        @SuppressLint("NotifyDataSetChanged")
        private void showHijriDates(YearMonth month, List<AladhanDate> dates) {
            hijriDates = dates;
            binding.loadingIndicator.setVisibility(View.GONE);
            // Rebinds the cells of month so they read the new hijriDates.
            binding.calendarView.notifyMonthChanged(month);
            DateTimeFormatter dayFormat = DateTimeFormatter.ofPattern("d MMMM", Locale.getDefault());
            for (int i = 0; i < dates.size(); i++) {
                // The Hijri day and month come as strings and are parsed to ints before the
                // holiday lookup.
                HijriHoliday holiday = HijriHoliday.getHoliday(Integer.parseInt(dates.get(i).getHijri().getDay()),
                        Integer.parseInt(dates.get(i).getHijri().getMonth().getNumber()));
                if (holiday != null) {
                    holidays.add(getString(R.string.calendar_holiday_item, getString(holiday.getNameRes()),
                            month.atDay(i + 1).format(dayFormat)));
                }
            }
            holidayAdapter.notifyDataSetChanged();
            // The overview text switches to calendar_no_holidays when no entry matched.
            binding.overview.setText(holidays.isEmpty() ? R.string.calendar_no_holidays : R.string.calendar_holidays_overview);
        }

        @Override
        public void onStart() {
            super.onStart();
            // Subscribing only between onStart and onStop means taps are handled only while the
            // fragment is started.
            EventBus.getDefault().register(this);
        }

        @Override
        public void onStop() {
            super.onStop();
            EventBus.getDefault().unregister(this);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // clear rather than dispose leaves the container usable if the view is created again.
            // It also stops a pending reply from touching the old binding.
            compositeDisposable.clear();
        }

        /**
         * Moves the selection ring to the tapped day.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(MessageEvent event) {
            // The previous day is rebound so its ring disappears, then the new one is rebound so
            // its ring appears. If the same day is tapped twice, it is simply rebound twice.
            LocalDate oldDate = selectedDate;
            selectedDate = event.date;
            if (oldDate != null) binding.calendarView.notifyDateChanged(oldDate);
            binding.calendarView.notifyDateChanged(event.date);
        }
    }

    /**
     * Gregorian day/month/year pickers and Umm al-Qura Hijri day/month/year pickers; choosing a
     * date on one side moves the other side to the same day.
     */
    public static class DateConverterFragment extends Fragment {
        /**
         * Picker indices map to years by offset: index = year - MIN. A year outside a range
         * selects its nearest end.
         */
        private static final int MIN_GREGORIAN_YEAR = 1937;
        private static final int MAX_GREGORIAN_YEAR = 2077;
        private static final int MIN_HIJRI_YEAR = 1356;
        private static final int MAX_HIJRI_YEAR = 1500;
        /**
         * Indexed by the 0-based Hijri month. The same 0-based value serves as picker index,
         * Calendar.MONTH of UmmalquraCalendar and constructor argument.
         */
        private static final int[] HIJRI_MONTHS = {R.string.hijri_month_1, R.string.hijri_month_2,
                R.string.hijri_month_3, R.string.hijri_month_4, R.string.hijri_month_5, R.string.hijri_month_6,
                R.string.hijri_month_7, R.string.hijri_month_8, R.string.hijri_month_9, R.string.hijri_month_10,
                R.string.hijri_month_11, R.string.hijri_month_12};

        private FragmentDateConverterBinding binding;

        public DateConverterFragment() {
        }

        /**
         * All pickers are filled and their listeners attached, then both sides are moved to today.
         */
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = FragmentDateConverterBinding.inflate(inflater, container, false);
            List<String> months = new ArrayList<>();
            for (int month = 1; month <= 12; month++) {
                months.add(java.time.Month.of(month).getDisplayName(TextStyle.FULL, Locale.getDefault()));
            }
            binding.gregorianMonthPicker.setItems(months);
            binding.gregorianYearPicker.setItems(numbers(MIN_GREGORIAN_YEAR, MAX_GREGORIAN_YEAR));
            List<String> hijriMonths = new ArrayList<>();
            for (int month : HIJRI_MONTHS) {
                hijriMonths.add(getString(month));
            }
            binding.hijriMonthPicker.setItems(hijriMonths);
            binding.hijriYearPicker.setItems(numbers(MIN_HIJRI_YEAR, MAX_HIJRI_YEAR));

            binding.gregorianDayPicker.setOnItemSelectedListener(index -> onGregorianChosen());
            binding.gregorianMonthPicker.setOnItemSelectedListener(index -> onGregorianChosen());
            binding.gregorianYearPicker.setOnItemSelectedListener(index -> onGregorianChosen());
            binding.hijriDayPicker.setOnItemSelectedListener(index -> onHijriChosen());
            binding.hijriMonthPicker.setOnItemSelectedListener(index -> onHijriChosen());
            binding.hijriYearPicker.setOnItemSelectedListener(index -> onHijriChosen());

            showGregorian(LocalDate.now());
            showHijri(toHijri(LocalDate.now()));
            return binding.getRoot();
        }

        private void onGregorianChosen() {
            // Gregorian month and day are 1-based, so each picker index is offset by one.
            int year = MIN_GREGORIAN_YEAR + binding.gregorianYearPicker.getSelectedIndex();
            int month = binding.gregorianMonthPicker.getSelectedIndex() + 1;
            // The day is capped at the month's length. For example, day 31 with the month changed
            // to February of a non-leap year becomes 28. showGregorian then rebuilds the day items
            // to 28.
            int day = Math.min(binding.gregorianDayPicker.getSelectedIndex() + 1, YearMonth.of(year, month).lengthOfMonth());
            LocalDate date = LocalDate.of(year, month, day);
            showGregorian(date);
            showHijri(toHijri(date));
        }

        private void onHijriChosen() {
            int year = MIN_HIJRI_YEAR + binding.hijriYearPicker.getSelectedIndex();
            int month = binding.hijriMonthPicker.getSelectedIndex();
            // The Hijri month index is passed as is (0-based). The day is capped at the Umm
            // al-Qura month's length, 29 or 30, before the calendar is built.
            int day = Math.min(binding.hijriDayPicker.getSelectedIndex() + 1, UmmalquraCalendar.lengthOfMonth(year, month));
            UmmalquraCalendar hijri = new UmmalquraCalendar(year, month, day);
            showHijri(hijri);
            // The Hijri date is turned into a local date in the system zone, the same zone toHijri
            // uses, so the two directions agree.
            showGregorian(hijri.getTime().toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
        }

        /**
         * Moves the Gregorian pickers to date (years outside the pickers stop at their ends) and
         * writes its preview.
         */
        private void showGregorian(LocalDate date) {
            // The day items are rebuilt for this month's length before a day is selected from
            // them.
            binding.gregorianDayPicker.setItems(numbers(1, date.lengthOfMonth()));
            binding.gregorianDayPicker.selectItem(date.getDayOfMonth() - 1);
            binding.gregorianMonthPicker.selectItem(date.getMonthValue() - 1);
            // A year past 2077 selects the last item, index 140.
            binding.gregorianYearPicker.selectItem(clamp(date.getYear(), MIN_GREGORIAN_YEAR, MAX_GREGORIAN_YEAR) - MIN_GREGORIAN_YEAR);
            binding.gregorianPreview.setText(date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).withLocale(Locale.getDefault())));
        }

        private void showHijri(UmmalquraCalendar hijri) {
            int year = hijri.get(Calendar.YEAR);
            int month = hijri.get(Calendar.MONTH);
            int day = hijri.get(Calendar.DAY_OF_MONTH);
            // The day list follows the length of this Hijri month.
            binding.hijriDayPicker.setItems(numbers(1, UmmalquraCalendar.lengthOfMonth(year, month)));
            binding.hijriDayPicker.selectItem(day - 1);
            binding.hijriMonthPicker.selectItem(month);
            binding.hijriYearPicker.selectItem(clamp(year, MIN_HIJRI_YEAR, MAX_HIJRI_YEAR) - MIN_HIJRI_YEAR);
            // The preview shows the unclamped year even when the year picker stopped at an end.
            binding.hijriPreview.setText(getString(R.string.converter_hijri_preview, day, getString(HIJRI_MONTHS[month]), year));
        }

        /**
         * Starts from midnight of date in the system zone; UmmalquraCalendar then computes the
         * Hijri fields from that instant.
         */
        private static UmmalquraCalendar toHijri(LocalDate date) {
            UmmalquraCalendar hijri = new UmmalquraCalendar();
            hijri.setTime(Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant()));
            return hijri;
        }

        /**
         * Both ends are included: numbers(1, 30) gives "1" through "30" as 30 items.
         */
        private static List<String> numbers(int from, int to) {
            List<String> numbers = new ArrayList<>();
            for (int i = from; i <= to; i++) {
                numbers.add(String.valueOf(i));
            }
            return numbers;
        }

        /**
         * Returns min when value is below it, max when above it, otherwise value.
         */
        private static int clamp(int value, int min, int max) {
            return Math.max(min, Math.min(max, value));
        }
    }
}
