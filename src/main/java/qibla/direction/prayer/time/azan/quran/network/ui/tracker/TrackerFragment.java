/*
 * Runs the prayer tracker screen: a month calendar of days coloured by how many of five prayers
 * were ticked, plus five tappable boxes for the chosen day. Most state is static and shared with
 * TrackerDayBinder: mainDate, selectedDate, monthTrackers, and the last bound day cell views. A
 * day's code is a string with one character per prayer ('1' ticked, '0' not). Binding a cell
 * stores its views, selectDate repaints the boxes through changeTracker, and each box tap writes a
 * new code through TrackerHelper and recolours the stored cell. EventBus date events from the
 * calendar screen call selectDate while the fragment is started.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.tracker;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.kizitonwose.calendarview.CalendarView;
import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.DayOwner;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.temporal.WeekFields;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.FBAnalytics;
import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.api.calendar.CalendarService;
import qibla.direction.prayer.time.azan.quran.helper.PrayerUtils;
import qibla.direction.prayer.time.azan.quran.helper.TrackerHelper;
import qibla.direction.prayer.time.azan.quran.helper.UiLocationHelper;
import qibla.direction.prayer.time.azan.quran.network.common.PrayerEnum;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.network.ui.calendar.CalendarActivity;
import qibla.direction.prayer.time.azan.quran.network.ui.calendar.CalendarMonthBinder;
import qibla.direction.prayer.time.azan.quran.network.ui.home.HomeViewModel;

public class TrackerFragment extends Fragment {

    private static Context context;
    /**
     * English month abbreviations used for the grid header, indexed by a zero-based month.
     */
    private static final String[] monthNames = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    private static final Drawable[] dwState = StateDraw.dwState;
    private static final Drawable[] dwDot = StateDraw.dwDot;
    /**
     * Prayer times used to decide which of today's unticked boxes can still be tapped;
     * constructors overwrite this for every instance.
     */
    private static Map<PrayerEnum, LocalDateTime> timings;
    /**
     * Year, zero-based month and day of month of the day the view was created; it decides whether
     * a date is past, future or today.
     */
    public static int[] mainDate;
    /**
     * Shared with TrackerDayBinder to draw the selection ring; it is null from a month scroll
     * until the next selectDate or box tap.
     */
    private static LocalDate selectedDate;
    private static ImageView todayDot;
    private static TextView[] namePray;
    private static TextView dayText;

    /**
     * These hold the most recently bound or set cell views, and the colour helpers write to them.
     */
    private static View selectedDayLayout;
    static ImageView[] boxPray;
    private CalendarView mCalendarView;
    private static final int MIN_MONTH_COUNT = 11;
    private static final int MAX_MONTH_COUNT = 12;
    @Inject
    PreferencesHelper prefs;
    private MaterialDialog locationDialog;
    /**
     * Codes for the shown month, keyed by two-digit day of month, with each value holding the code
     * before its first '-'.
     */
    public static Map<String, String> monthTrackers;
    @Inject
    CalendarService calendarService;
    private CompositeDisposable compositeDisposable;
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires. It only acts when the permission is granted and the
     * fragment is still attached.
     */
    private final ActivityResultLauncher<String> locationContract =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted && getContext() != null) {
                    locationDialog = UiLocationHelper.showLocationLoadingDialog(requireContext());
                    prefs.resetLastKnownAddress();
                    HomeViewModel.ALLOWED_TO_INITIALIZE_SELF = true;
                }
            });

    /**
     * Both constructors reset the static context and timings, so the most recently constructed
     * instance decides them for all.
     */
    public TrackerFragment() {
        context = App.get();
        TrackerFragment.timings = App.getTiming();
        FBAnalytics.sendEvent(context);
    }

    public TrackerFragment(Map<PrayerEnum, LocalDateTime> timings) {
        context = App.get();
        TrackerFragment.timings = timings;
        FBAnalytics.sendEvent(context);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        ((App) requireContext().getApplicationContext()).appComponent.homeComponent().create();
        super.onAttach(context);
    }


    /**
     * Sets the stored cell's background from a code. "off" gives the off drawable and "null" gives
     * no background. A 't' prefix marks today, where zero ticks clear the background instead of
     * using the zero-sum drawable. For example, "t10100" gives sum 2, so getSumDrawable(2) with
     * white bold digits; "00000" for a past day gives getSumDrawable(0) with black digits.
     */
    private static void changeDayBg(String code) {
        if (code.equals("off")) {
            selectedDayLayout.setBackground(dwState[StateDraw.dwOFF]);
            setNumberColor(false);
            return;
        }

        if (code.equals("null")) {
            selectedDayLayout.setBackground(null);
            setNumberColor(false);
            return;
        }
        // a leading "t" marks today's code
        boolean fixed = code.startsWith("t");
        if (fixed) {
            code = code.substring(1);
        }
        // Counts ticked prayers, from 0 to 5 for a five-character code.
        int sum = StringUtils.countMatches(code, "1");

        if (sum == 0) {
            if (fixed) {
                setNumberColor(false);
                selectedDayLayout.setBackground(null);
            } else {
                setNumberColor(false);
                selectedDayLayout.setBackground(TrackerHelper.getSumDrawable(sum));
            }
        } else {
            selectedDayLayout.setBackground(TrackerHelper.getSumDrawable(sum));
            setNumberColor(true);
        }
    }
    /**
     * Ticked days get white weight-700 digits on the coloured background, and others get black
     * weight-400 digits.
     */
    private static void setNumberColor(boolean on ){
        if(on) {
            dayText.setTextColor(Color.WHITE);
            dayText.setFontVariationSettings("'wght' 700");
        }else{
            dayText.setTextColor(Color.BLACK);
            dayText.setFontVariationSettings("'wght' 400");
        }

    }
    /**
     * Entry point for TrackerDayBinder. It remembers the cell views, then chooses a code by where
     * the date falls relative to mainDate: past days use the stored code or "null", future days
     * always get "null", and today gets a 't' prefix, with "t00000" when nothing is stored.
     */
    protected static void setDayBg(CalendarDay day, View dayLayout, TextView textView, ImageView dotView) {
        dayText = textView;
        selectedDayLayout = dayLayout;
        String code = getDayCode(day);
        if (TrackerHelper.isBackDay(day.getDate(), mainDate)) {
            changeDayBg(Objects.requireNonNullElse(code, "null"));
        } else if (TrackerHelper.isFutureDay(day.getDate(), mainDate)) {
            changeDayBg("null");
        } else {
            todayDot = dotView;
            if (code != null) {
                Log.d("my dayCode today", code);
                // The white dot is used only for the real current date with at least one tick.
                if(!code.equals("00000") && day.getDate().equals(LocalDate.now())){
                    todayDot.setImageDrawable(dwDot[1]);
                }
                changeDayBg("t" + code);

            } else {
                Log.d("my dayCode today", "is null");
                Log.d("my cal day", day.toString());
                changeDayBg("t00000");
            }

        }
    }

    /**
     * Paints today's boxes from a code: '1' becomes on, and '0' becomes waiting or off depending
     * on its index against the next-prayer number. For example, a next number of 3 with "10000"
     * gives on, wait, wait, off, off.
     */
    private static void setTrackerColor(String code, CalendarDay day) {
        if(timings == null) return;
        int nextPrayerOrNew = PrayerUtils.getNextPrayerNumber(TrackerFragment.timings, LocalDateTime.now());
        // When the next number is 0, the half of the day decides: in the morning -1 turns every
        // unticked box off, and after noon the code length makes every unticked box waiting.
        if(nextPrayerOrNew ==  0 ){
            if(Calendar.getInstance().get(Calendar.AM_PM)==Calendar.AM){
                 nextPrayerOrNew = -1;
            }else{
                nextPrayerOrNew =  code.length();
            }
        }
        for (int i = 0; i < code.length(); i++) {
            if (code.charAt(i) == '1') {
                setStateDraw(StateDraw.dwON, i, day);
                continue;
            }
            if (code.charAt(i) == '0') {
                if(i< nextPrayerOrNew ) {
                    setStateDraw(StateDraw.dwWAIT, i, day);
                }else {
                    setStateDraw(StateDraw.dwOFF, i, day);
                }
            }
        }

    }

    /**
     * Looks up the stored code by the two-digit day taken from the ISO date, so a date ending
     * "-07" reads key "07". It returns null when no month is loaded or that day has no entry. The
     * key ignores month and year, so the result depends on which month monthTrackers currently
     * holds.
     */
    private static String getDayCode(CalendarDay day) {
         String[] data = day.getDate().toString().split("-");
        String key = data[2];
        if( key!= null&& monthTrackers != null&&monthTrackers.containsKey(key)) {
            return Objects.requireNonNull(monthTrackers.get(data[2])).split("-")[0];
        } else { return null; }

    }



    /**
     * Repaints the five boxes. A 't' prefix passes the rest to the time-aware painter, "off"
     * disables every box, and any other code needs at least five characters, where '0' gives
     * waiting and '1' gives on. A null day is allowed because setClickListener falls back to
     * today.
     */
    private static void changeTracker(String code, CalendarDay day) {
        Log.d("my changeTracker ", code+ day);
        if (code.startsWith("t")) {
            setTrackerColor(code.substring(1), day);
            return;
        }
        for (int i = 0; i < 5; i++) {
            if (code.equals("off")) {
                setStateDraw(StateDraw.dwOFF,i, day);
                continue;
            }
            if (code.charAt(i) == '0') {
                setStateDraw(StateDraw.dwWAIT,i, day);
            } else if (code.charAt(i) == '1') {
                setStateDraw(StateDraw.dwON, i, day);
            }
        }

    }

    /**
     * Injection runs in onCreate, before onViewCreated reads prefs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((App) requireActivity().getApplicationContext()).appComponent.trackerComponent().create().inject(this);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Sets the status bar to a fixed opaque grey while this screen is shown.
        requireActivity().getWindow().setStatusBarColor(0xffb4b4b4);

        return inflater.inflate(R.layout.fragment_tracker, container, false);
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.actionbar_left).setOnClickListener(v -> Navigation.findNavController(requireActivity(), R.id.home_host_fragment).navigate(R.id.nav_home));

        // The UK locale fixes the calendar system used for this date; the month index it returns
        // is zero-based.
        Calendar cal = Calendar.getInstance(Locale.UK);
        mainDate = new int[]{cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)};

        namePray = new TextView[]{view.findViewById(R.id.pray0), view.findViewById(R.id.pray1),
                view.findViewById(R.id.pray2), view.findViewById(R.id.pray3), view.findViewById(R.id.pray4)};
        boxPray = new ImageView[]{view.findViewById(R.id.pray_box0), view.findViewById(R.id.pray_box1), view.findViewById(R.id.pray_box2),
                view.findViewById(R.id.pray_box3), view.findViewById(R.id.pray_box4)};

        // Loads the current month's codes only on first use, because monthTrackers is static and
        // survives between views. If the list is absent, a load is started and the list is checked
        // again immediately.
        if (monthTrackers == null) {
            if (HomeViewModel.mTrackerList != null) {
                monthTrackers = HomeViewModel.mTrackerList.get(LocalDate.now().getMonthValue() - 1);
            } else {
                TrackerHelper.startLoadTrackers(App.get());
                if(HomeViewModel.mTrackerList!= null)
                    monthTrackers = HomeViewModel.mTrackerList.get(LocalDate.now().getMonthValue()-1);
            }
        }

        selectedDate = LocalDate.now();

        mCalendarView = view.findViewById(R.id.calendarView);
        mCalendarView.setDayBinder(new TrackerDayBinder());
        mCalendarView.setMonthHeaderBinder(new CalendarMonthBinder());


        final AtomicReference<YearMonth> currentMonth = new AtomicReference<>(YearMonth.now());
        compositeDisposable = new CompositeDisposable();


        final AppCompatTextView monthName = view.findViewById(R.id.month_name);
        final AppCompatTextView monthNameGrid = view.findViewById(R.id.month_name_grig);


        YearMonth currentYearMonth = currentMonth.get();
        // The calendar spans 11 months back to 12 ahead, 24 months in all.
        YearMonth firstMonth = currentYearMonth.minusMonths(MIN_MONTH_COUNT);
        YearMonth lastMonth = currentYearMonth.plusMonths(MAX_MONTH_COUNT);
        // The UK week starts on Monday, so grid rows start on Monday whatever the device locale.
        DayOfWeek firstDayOfWeek = WeekFields.of(Locale.UK).getFirstDayOfWeek();

        mCalendarView.setup(firstMonth, lastMonth, firstDayOfWeek);
        mCalendarView.scrollToMonth(currentMonth.get());

        // Selects the date two seconds later on the main looper. It reads selectedDate when it
        // runs, so a scroll or event in between changes what is selected.
        new Handler().postDelayed(() -> selectDate(selectedDate), 2000);

        // Each time a new month becomes visible, this updates both headers, switches monthTrackers
        // to that month, clears the selection, disables the boxes and rebinds the month's cells.
        mCalendarView.setMonthScrollListener(calendarMonth -> {
            currentMonth.set(calendarMonth.getYearMonth());
            Calendar calendar = Calendar.getInstance();
            // Keeps today's day of month but clamps it to the target month, so the 31st maps to
            // the 30th in a 30-day month and the date stays valid before the Hijri conversion.
            calendar.set(calendarMonth.getYear(), calendarMonth.getMonth() - 1, Math.min(calendar.get(Calendar.DAY_OF_MONTH), calendarMonth.getYearMonth().lengthOfMonth()));
            // Converts that Gregorian date so the first header shows the Umm al-Qura month name
            // and year in the default locale.
            UmmalquraCalendar ummalquraCalendar = new UmmalquraCalendar(Locale.getDefault());
            ummalquraCalendar.setTime(calendar.getTime());


            monthName.setText(ummalquraCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
                    + " " + ummalquraCalendar.get(Calendar.YEAR));


            monthNameGrid.setText(monthNames[currentMonth.get().getMonthValue() - 1] + ", " + currentMonth.get().getYear());
            // The list is indexed by month only, so months with the same number in different years
            // share codes.
            if (HomeViewModel.mTrackerList != null)
                monthTrackers = HomeViewModel.mTrackerList.get(currentMonth.get().getMonthValue() - 1);
            selectedDate =  null;
            changeTracker("off", null);
            mCalendarView.notifyMonthChanged(calendarMonth.getYearMonth());

            // The listener is a Kotlin function type, so it must return Unit.
            return Unit.INSTANCE;
        });
        // With forced RTL the two arrow views swap roles, so the visual left arrow still goes back
        // a month.
        ImageView left = view.findViewById(prefs.isForceRTL() ? R.id.right : R.id.left);
        ImageView right = view.findViewById(prefs.isForceRTL() ? R.id.left : R.id.right);
        left.setOnClickListener(v -> mCalendarView.smoothScrollToMonth(currentMonth.get().minusMonths(1)));
        right.setOnClickListener(v -> mCalendarView.smoothScrollToMonth(currentMonth.get().plusMonths(1)));


    }

    /**
     * Moves the selection to a date, or to today when given null, and repaints the boxes for it.
     * The old date is notified first so its ring is redrawn without the selection; when there was
     * none, the new date is notified twice.
     */
    private void selectDate(LocalDate date) {
        if (date == null)
            date = LocalDate.now();

        mCalendarView.notifyDateChanged(Objects.requireNonNullElse(selectedDate, date));
        selectedDate = date;

        mCalendarView.notifyDateChanged(date);

        CalendarDay day = new CalendarDay(date, DayOwner.THIS_MONTH);
        String code = TrackerHelper.getCodeToDate(date);
        // The code gets the same past, future or today treatment as setDayBg, using mainDate as
        // "today".
        if (TrackerHelper.isFutureDay(date, mainDate)) changeTracker("off", day);
        else if (TrackerHelper.isBackDay(date, mainDate)) changeTracker(code, day);
        else changeTracker("t" + code, day);


    }


    /**
     * Attaches the tap handler for box i, bound to the given day or to today when day is null.
     * Taps toggle by comparing the box's current drawable with the shared dwState instances.
     * Drawable keeps Object equality, so only the exact objects set by setStateDraw match.
     */
    private static void setClickListener(int i, CalendarDay day) {
        CalendarDay calendarDay = day;
        if (calendarDay == null) calendarDay = new CalendarDay(LocalDate.now(), DayOwner.THIS_MONTH);
        CalendarDay finalCalendarDay = calendarDay;
        boxPray[i].setOnClickListener(v -> {
            // A waiting tap sends a code with only box i set, such as "00100" for i = 2, and the
            // helper applies it to the day.
            StringBuilder dayCode = new StringBuilder("00000");
            if (selectedDate == null) selectedDate = finalCalendarDay.getDate();
            if (boxPray[i].getDrawable().equals(dwState[StateDraw.dwWAIT])) {
                dayCode.setCharAt(i, '1');
                TrackerHelper.updateTrackers(dayCode.toString(), finalCalendarDay.getDate());
                setStateDraw(StateDraw.dwON, i, finalCalendarDay);
                // The sum is read back from the stored code after the update, so the cell colour
                // follows what is stored rather than only this tap.
                int sum = StringUtils.countMatches(getDayCode(finalCalendarDay), "1");
                selectedDayLayout.setBackground(TrackerHelper.getSumDrawable(sum));
                setNumberColor(true);
                setDotColor(finalCalendarDay, true);
            } else if (boxPray[i].getDrawable().equals(dwState[StateDraw.dwON])) {
                // Unticking needs a stored code for the day. For example, "11000" with i = 1
                // becomes "10000", which is sent with an "m" prefix and has sum 1.
                dayCode = new StringBuilder(Objects.requireNonNull(getDayCode(finalCalendarDay)));

                dayCode.setCharAt(i, '0');
                TrackerHelper.updateTrackers("m" + dayCode, finalCalendarDay.getDate());
                setStateDraw(StateDraw.dwWAIT, i, finalCalendarDay);
                int sum = StringUtils.countMatches(dayCode, "1");
                // With no ticks left, the cell goes back to plain, and so does the today dot if
                // this is today.
                if (sum == 0){
                    selectedDayLayout.setBackground(null);
                    setNumberColor(false);
                    setDotColor(finalCalendarDay,false);
                }

                else selectedDayLayout.setBackground(TrackerHelper.getSumDrawable(sum));
            }
        });

    }

    /**
     * Only today's dot changes: on gives dwDot[1] and off gives dwDot[0].
     */
    private static void setDotColor(CalendarDay calendarDay , boolean on){
        if(calendarDay.getDate().equals(LocalDate.now())) {
            if(on) todayDot.setImageDrawable(dwDot[1]);
            else todayDot.setImageDrawable(dwDot[0]);
        }
    }





    /**
     * Sets box i's name colour and image for a mode. On and waiting boxes get a fresh tap handler
     * for this day; off only greys the name and box.
     */
    private static void setStateDraw(int mode, int i, CalendarDay day) {
        switch (mode) {
            case StateDraw.dwON:
                namePray[i].setTextColor(Color.BLACK);
                boxPray[i].setImageDrawable(dwState[StateDraw.dwON]);
                setClickListener(i, day);

                break;
            case StateDraw.dwWAIT:
                namePray[i].setTextColor(Color.BLACK);
                boxPray[i].setImageDrawable(dwState[StateDraw.dwWAIT]);
                setClickListener(i, day);

                break;
            case StateDraw.dwOFF:
                namePray[i].setTextColor(0xffcfcfcf);
                boxPray[i].setImageDrawable(dwState[StateDraw.dwOFF]);
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart and removal in onStop limit date events to the time the fragment
        // is visible.
        EventBus.getDefault().register(this);
    }


    /**
     * Disables the boxes, then offers automatic or manual location. Automatic location asks for
     * fine-location permission through locationContract; manual location marks the location as set
     * by hand and shows the loading dialog at once.
     */
    private void showLocDialog() {
        changeTracker("off", null);
        UiLocationHelper.showLocationDialog(this,
                () -> {
                    prefs.setLocationSetManually(false);
                    locationContract.launch(Manifest.permission.ACCESS_FINE_LOCATION);
                    return Unit.INSTANCE;
                },
                () -> {
                    prefs.setLocationSetManually(true);
                    locationDialog = UiLocationHelper.showLocationLoadingDialog(requireContext());
                    HomeViewModel.ALLOWED_TO_INITIALIZE_SELF = true;
                    return Unit.INSTANCE;
                });
    }


    /**
     * Delivered on the main thread, so selectDate can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CalendarActivity.MessageEvent event) {
        selectDate(event.date);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // Disposes the container created in onViewCreated; a new one is made the next time the
        // view is created.
        compositeDisposable.dispose();
    }

    /**
     * Read by TrackerDayBinder to place the selection ring.
     */
    public static LocalDate getSelectedDate() {
        return selectedDate;
    }

}
