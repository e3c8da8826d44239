/*
 * Shows one day of prayer times on the home tab: the next prayer with a live countdown and
 * progress ring, the five prayer times with sunrise and sunset, Gregorian and Hijri dates, the
 * location, and a five-slot prayer tracker. HomeViewModel feeds it through two LiveData streams. A
 * loaded DayPrayer redraws everything and starts a CountDownTimer whose finish recomputes the next
 * prayer, while an error puts placeholders on screen. The location dialog either leads to a
 * permission request, whose answer picks a device or IP load, or goes straight to a manual load.
 * The day arrows move todayDate and the view model together, so the two stay on the same day.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.faltenreich.skeletonlayout.Skeleton;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.jgabrielfreitas.core.BlurImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.activities.DetailSalatSettingsActivity;
import qibla.direction.prayer.time.azan.quran.api.timings.DayPrayer;
import qibla.direction.prayer.time.azan.quran.helper.AnalyticsUtils;
import qibla.direction.prayer.time.azan.quran.helper.InterstitialAdsManager;
import qibla.direction.prayer.time.azan.quran.helper.PrayerUtils;
import qibla.direction.prayer.time.azan.quran.helper.TimeUtils;
import qibla.direction.prayer.time.azan.quran.helper.TimingUtils;
import qibla.direction.prayer.time.azan.quran.helper.TrackerHelper;
import qibla.direction.prayer.time.azan.quran.helper.TypefaceSpanCompat;
import qibla.direction.prayer.time.azan.quran.helper.UiLocationHelper;
import qibla.direction.prayer.time.azan.quran.helper.UiUtils;
import qibla.direction.prayer.time.azan.quran.network.common.ComplementaryTimingEnum;
import qibla.direction.prayer.time.azan.quran.network.common.PrayerEnum;
import qibla.direction.prayer.time.azan.quran.network.job.WorkCreator;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.network.ui.MainActivity;
import qibla.direction.prayer.time.azan.quran.network.ui.clock.AnalogClock;
import qibla.direction.prayer.time.azan.quran.network.ui.timingtable.TimingTableActivity;
import qibla.direction.prayer.time.azan.quran.network.ui.tracker.StateDraw;

/**
 * Holds its own view references and per-view state; the timer field holds at most the countdown
 * last started, and it is cancelled before newly loaded data is drawn.
 */
public class PrayersFragment extends Fragment {
    @Inject
    PreferencesHelper prefs;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Built directly by the factory in each onCreateView rather than looked up through a
     * ViewModelProvider, so each new view gets its own instance.
     */
    private HomeViewModel homeViewModel;

    private TextView prayerNametextView;
    private TextView prayerTimetextView;
    private TextView todayDateTextView;
    private BlurImageView background;
    private TextView timeRemainingTextView;
    private CircularProgressBar circularProgressBar;
    private TextView locationTextView;
    private ImageView calendarImage;
    private ImageView shareImage;
    private TextView hintTextView;
    private ImageView listItemsHideGrey;
    private ImageView backFragmentHideGrey;

    private TextView fajrTimingTextView;
    private TextView dohrTimingTextView;
    private TextView asrTimingTextView;
    private TextView maghribTimingTextView;
    private TextView ichaTimingTextView;

    private TextView sunriseTimingTextView;
    private TextView sunsetTimingTextView;

    private TextView fajrLabel;
    private TextView dohrLabel;
    private TextView asrLabel;
    private TextView maghribLabel;
    private TextView ichaLabel;

    private TextView calculationMethodTextView;

    private String adhanCallsPreferences;
    private String adhanCallKeyPart;

    /**
     * The countdown for the shown next prayer. startAnimationTimer overwrites this field without
     * cancelling it. Every caller except the timer's own onFinish, where the timer has already
     * ended, runs cancelTimer first; otherwise an old timer would keep writing to the views.
     */
    private CountDownTimer timeRemainingTimer;

    private LinearLayout locationClickable;

    private AnalogClock fajrClock;
    private AnalogClock dohrClock;
    private AnalogClock asrClock;
    private AnalogClock maghribClock;
    private AnalogClock ichaClock;

    private Skeleton skeleton;
    /**
     * Last DayPrayer drawn, null until the first load. While it is null, openTimingTable opens the
     * location dialog instead of the table, and the tracker shortcut hands null timings to the
     * next screen.
     */
    private DayPrayer lastPrayer;

    private TextView gregorianDayName;
    private TextView hijriDateName;

    /**
     * The unblurred background saved just before the one-time helper blur, so dismissing the hint
     * can put it back; it stays null if no blur happened.
     */
    private Drawable preBlur;
    private ImageView arrowLeft;
    private ImageView arrowRight;
    private MaterialDialog locationDialog;
    /**
     * Lets only the first error of this fragment instance open the location dialog by itself;
     * later errors just show placeholders.
     */
    private boolean waitingToShowInitialDialog = true;
    /**
     * Set when the user picks GPS or manual location and cleared by the first result, so each
     * attempt is logged to analytics once. The error observer clears only the GPS flag; the manual
     * flag waits for a successful load.
     */
    private boolean waitingToLogLocationGps = false;
    private boolean waitingToLogLocationManual = false;


    private LocalDateTime todayDate;

    /**
     * Five tracker icons in prayer order, Fajr to Isha; index i here matches character i of the
     * tracker code strings.
     */
    private ImageView[] fragTrackers;
    /**
     * Tracker drawables by state, as this code uses them: 0 for a slot that can't be toggled, 1
     * for a prayer not marked (code character '0'), 2 for a marked prayer ('1'). setClickTrack
     * compares icons against these exact instances, so they must not be replaced by copies.
     */
    private Drawable[] stateTrackerDraw;


    /**
     * Injects prefs and viewModelFactory before super.onAttach; onCreateView uses both, so the
     * injection has to finish first.
     */
    @Override
    public void onAttach(Context context) {
        ((App) requireContext().getApplicationContext())
                .appComponent
                .homeComponent()
                .create()
                .inject(this);

        super.onAttach(context);
    }

    /**
     * Binds the views, wires the location dialog and subscribes to the view model. The observers
     * use the view lifecycle, so they detach with this view and are added again on the next
     * onCreateView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Captured once per view and moved by the day arrows. The next-prayer calculations read its
        // date.
        todayDate = LocalDateTime.now();

        adhanCallsPreferences = "ADTHAN_CALLS";
        adhanCallKeyPart = "_ADTHAN_CALL_ENABLED";
        TypedArray styledAttributes = requireContext().getTheme().obtainStyledAttributes(R.styleable.mainStyles);
        int textColor1 = styledAttributes.getColor(R.styleable.mainStyles_mainColorTextPrimary,
                ContextCompat.getColor(requireContext(), R.color.alabaster));
        int textColor2 = styledAttributes.getColor(R.styleable.mainStyles_mainColorTextSecondary,
                ContextCompat.getColor(requireContext(), R.color.alabaster));
        styledAttributes.recycle();
        homeViewModel = viewModelFactory.create(HomeViewModel.class);
        View rootView = inflater.inflate(R.layout.fragment_prayers, container, false);
        initializeViews(rootView);

        // Both dialog callbacks are Kotlin function types, hence the Unit.INSTANCE returns. The
        // GPS choice only launches the permission request; the load itself starts in
        // locationContract once the user answers.
        locationClickable.setOnClickListener(v -> UiLocationHelper.showLocationDialog(PrayersFragment.this, () -> {
            waitingToLogLocationGps = true;
            prefs.setLocationSetManually(false);
            locationContract.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            return Unit.INSTANCE;
        }, () -> {
            // The manual choice loads at once. The loading dialog is dismissed by whichever
            // observer fires next.
            waitingToLogLocationManual = true;
            prefs.setLocationSetManually(true);
            locationDialog = UiLocationHelper.showLocationLoadingDialog(requireContext());
            // This static flag is raised before every load request in this class, here and in
            // locationContract.
            HomeViewModel.ALLOWED_TO_INITIALIZE_SELF = true;
            homeViewModel.setLiveData(requireContext());
            return Unit.INSTANCE;
        }));
        homeViewModel.getError().observe(
                getViewLifecycleOwner(),
                errorMessage -> {
                    // The countdown of earlier data would keep overwriting the dashes set below.
                    cancelTimer();
                    // A dialog is open only while a user-started location attempt runs, so the
                    // toast appears just for those failures and not for errors that arrive with no
                    // dialog open.
                    if (locationDialog != null) {
                        locationDialog.dismiss();
                        locationDialog = null;
                        Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show();
                    }

                    if (waitingToLogLocationGps) {
                        waitingToLogLocationGps = false;
                        AnalyticsUtils.logFailedGpsGeoSetting();
                    }

                    // Turns the location line into an underlined amber prompt to add a location.
                    // If the font fails to load, only the bold span is dropped; the underline and
                    // colour remain.
                    Spannable locationString = new SpannableStringBuilder(getString(R.string.add_location));
                    locationString.setSpan(new UnderlineSpan(), 0, getString(R.string.add_location).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    locationString.setSpan(new ForegroundColorSpan(0xFFFFCA28), 0, getString(R.string.add_location).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    try {
                        locationString.setSpan(new TypefaceSpanCompat(ResourcesCompat.getFont(requireContext(), R.font.jost_bold)), 0, getString(R.string.add_location).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                    locationTextView.setText(locationString);
                    // updateDatesTextViews turns the caps off again once a location loads.
                    locationTextView.setAllCaps(true);
                    // Every next-prayer and prayer-time field gets a dash placeholder; sunrise and
                    // sunset keep their earlier text.
                    prayerNametextView.setText(getString(R.string.next_prayer, "-"));
                    prayerTimetextView.setText("--:--");
                    timeRemainingTextView.setText(getString(R.string.remaining_time, "--:--:--"));
                    fajrTimingTextView.setText("--:--");
                    dohrTimingTextView.setText("--:--");
                    asrTimingTextView.setText("--:--");
                    maghribTimingTextView.setText("--:--");
                    ichaTimingTextView.setText("--:--");

                    // With no DayPrayer, both date lines fall back to the device's current date,
                    // not to the day the arrows point to.
                    Calendar calendar1 = Calendar.getInstance();
                    gregorianDayName.setText(calendar1.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()) +
                            ", " + calendar1.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
                            + " " + calendar1.get(Calendar.DAY_OF_MONTH)
                    );
                    UmmalquraCalendar ummalquraCalendar = new UmmalquraCalendar();
                    ummalquraCalendar.setTime(calendar1.getTime());
                    hijriDateName.setText(ummalquraCalendar.get(Calendar.DAY_OF_MONTH) + " " +
                            ummalquraCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) +
                            " " + ummalquraCalendar.get(Calendar.YEAR));

                    // performClick runs the location click listener, opening the dialog as if the
                    // user had tapped it.
                    if (waitingToShowInitialDialog) {
                        waitingToShowInitialDialog = false;
                        locationClickable.performClick();
                    }
                }
        );

        // A null value only closes the dialog and logs analytics; the views keep whatever was
        // drawn before.
        homeViewModel.getDayPrayers().observe(getViewLifecycleOwner(), dayPrayer -> {
            cancelTimer();
            if (null != locationDialog) {
                locationDialog.dismiss();
                locationDialog = null;
            }

            if (waitingToLogLocationManual) {
                waitingToLogLocationManual = false;
                AnalyticsUtils.logSuccessManualGeoSetting();
            }

            if (waitingToLogLocationGps) {
                waitingToLogLocationGps = false;
                AnalyticsUtils.logSuccessGpsGeoSetting();
            }

            if (dayPrayer != null) {
                // This must run before updateNextPrayerViews. It replaces the location text, and
                // the helper blur in updateNextPrayerViews checks that the text is no longer the
                // add-location prompt.
                updateDatesTextViews(dayPrayer);
                updateNextPrayerViews(dayPrayer);
                lastPrayer = dayPrayer;
                updateTimingsTextViews(dayPrayer);
                // Work is scheduled again for every loaded day, including days reached with the
                // arrows.
                startPrayerSchedulerWork(dayPrayer);
                Calendar calendar = Calendar.getInstance();
                // getTimestamp is in seconds, hence the * 1000L. The Calendar renders that instant
                // in the device time zone, and the Umm al-Qura calendar converts the same instant
                // to the Hijri day, month name and year.
                calendar.setTime(new Date(lastPrayer.getTimestamp() * 1000L));
                gregorianDayName.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()) +
                        ", " + calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
                        + " " + calendar.get(Calendar.DAY_OF_MONTH)
                );
                UmmalquraCalendar ummalquraCalendar = new UmmalquraCalendar();
                ummalquraCalendar.setTime(calendar.getTime());
                hijriDateName.setText(ummalquraCalendar.get(Calendar.DAY_OF_MONTH) + " " +
                        ummalquraCalendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) +
                        " " + ummalquraCalendar.get(Calendar.YEAR));

                (prefs.isForceRTL() ? arrowRight : arrowLeft).setOnClickListener(v -> {
                    // Under forced RTL the two arrows swap roles through the ternaries, so this
                    // listener is always the back action. todayDate and the view model step back
                    // one day together. The listeners are replaced on every load.
                    todayDate = todayDate.minusDays(1L);
                    homeViewModel.previousDay();
                });
                (prefs.isForceRTL() ? arrowLeft : arrowRight).setOnClickListener(v -> {
                    // Forward step: todayDate and the view model both move one day ahead, keeping
                    // the next-prayer calculation on the viewed date.
                    todayDate = todayDate.plusDays(1L);
                    homeViewModel.nextDay();
                });


                // Only a successful load swaps the skeleton placeholder for the real layout; the
                // error path leaves the skeleton in place.
                skeleton.showOriginal();
            }


        });


        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        return rootView;

    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called while the
     * fragment is being created, before it starts. A granted permission resets the last known
     * address and loads through setLiveData; a refusal still loads, through setLiveDataIp. Both
     * paths show the loading dialog that the observers dismiss.
     */
    private final ActivityResultLauncher<String> locationContract = registerForActivityResult(new ActivityResultContracts
            .RequestPermission(), isGranted -> {
        if (isGranted) {
            locationDialog = UiLocationHelper.showLocationLoadingDialog(requireContext());
            prefs.resetLastKnownAddress();
            HomeViewModel.ALLOWED_TO_INITIALIZE_SELF = true;
            homeViewModel.setLiveData(requireContext());
        } else {
            locationDialog = UiLocationHelper.showLocationLoadingDialog(requireContext());
            HomeViewModel.ALLOWED_TO_INITIALIZE_SELF = true;
            homeViewModel.setLiveDataIp(requireContext());
        }
    });


    /**
     * The arguments stay empty; the fragment takes all its state from prefs and the view model.
     */
    public static PrayersFragment newInstance() {
        Bundle args = new Bundle();
        PrayersFragment fragment = new PrayersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stops the countdown so that no further tick or onFinish reload runs after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        cancelTimer();
        super.onDestroy();
    }

    /**
     * Looks up every view and wires the clicks that do not depend on loaded data. It runs before
     * any observer is attached, so the location text still holds its layout value when the helper
     * overlay is decided.
     */
    private void initializeViews(View rootView) {
        skeleton = rootView.findViewById(R.id.skeletonLayout);
        arrowLeft = rootView.findViewById(R.id.left);
        arrowRight = rootView.findViewById(R.id.right);
        gregorianDayName = rootView.findViewById(R.id.gregorian_day_name);
        hijriDateName = rootView.findViewById(R.id.hijri_date);
        locationClickable = rootView.findViewById(R.id.location_clickable);
        locationTextView = rootView.findViewById(R.id.locationTextView);
        todayDateTextView = rootView.findViewById(R.id.todayDateTextView);
        prayerNametextView = rootView.findViewById(R.id.prayerNametextView);
        background = rootView.findViewById(R.id.mBgAnim);
        prayerTimetextView = rootView.findViewById(R.id.prayerTimetextView);
        timeRemainingTextView = rootView.findViewById(R.id.timeRemainingTextView);
        circularProgressBar = rootView.findViewById(R.id.circularProgressBar);
        fajrTimingTextView = rootView.findViewById(R.id.fajr_timing_text_view);
        calendarImage = rootView.findViewById(R.id.calendarImage);

        calendarImage.setOnClickListener(this::openTimingTable);

        LinearLayout tracker = rootView.findViewById(R.id.go_tracker);
        // The tracker screen opens only from the interstitial callback. The timings travel through
        // the static App.setTiming rather than the intent, and are null when nothing has loaded.
        tracker.setOnClickListener(v -> InterstitialAdsManager.show(requireActivity(),
                () -> {
                    Intent trackerIntent = new Intent(requireActivity(), MainActivity.class);
                    trackerIntent.putExtra("goTracker", "");
                    App.setTiming(lastPrayer != null ? lastPrayer.getTimings() : null);
                    startActivity(trackerIntent);
                }));

        shareImage = rootView.findViewById(R.id.shareImage);

        // The message is built from the texts on screen, so "--:--" placeholders are shared when
        // nothing has loaded. The date is the day being viewed.
        shareImage.setOnClickListener(v -> {
            AnalyticsUtils.logShareBtnClick();
            String location = locationTextView.getText().toString();
            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based, hence getMonthValue() - 1; for example March (3)
            // becomes 2.
            calendar.set(todayDate.getYear(), todayDate.getMonthValue() - 1, todayDate.getDayOfMonth());
            String date = calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
            // The five times are read in prayer order, Fajr to Isha, and joined with commas after
            // the date and location.
            String times1 = ((TextView) v.getRootView().findViewById(R.id.fajr_timing_text_view)).getText().toString();
            String times2 = ((TextView) v.getRootView().findViewById(R.id.dohr_timing_text_view)).getText().toString();
            String times3 = ((TextView) v.getRootView().findViewById(R.id.asr_timing_text_view)).getText().toString();
            String times4 = ((TextView) v.getRootView().findViewById(R.id.maghreb_timing_text_view)).getText().toString();
            String times5 = ((TextView) v.getRootView().findViewById(R.id.icha_timing_text_view)).getText().toString();
            String times = getResources().getString(R.string.PRAYER_TIMES_FOR) + " " + date + " (" + location + "): " + times1 + ", " + times2 + ", " + times3 + ", " + times4 + ", " + times5 + "  \n\n" + getResources().getString(R.string.DOWNLOAD_THE_APP_GOOGLE_PLAY) + "\nhttps://play.google.com/store/apps/details?id=qibla.direction.prayer.time.azan.quran";
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, times);
            startActivity(Intent.createChooser(shareIntent, "Share using"));
        });

        ImageView fajrAdhanCallImageView = rootView.findViewById(R.id.fajr_call_image_view);
        FrameLayout fajrAdhanCallLayout = rootView.findViewById(R.id.fajr_label_main_layout_);
        // Setting up the call view for Fajr prayer
        initializeImageViewIcon(fajrAdhanCallLayout, fajrAdhanCallImageView, PrayerEnum.FAJR);


        ImageView dohrAdhanCallImageView = rootView.findViewById(R.id.dohr_call_image_view);
        FrameLayout dohrAdhanCallLayout = rootView.findViewById(R.id.dohr_label_main_layout_); // Setting up the call view for Dohr prayer
        initializeImageViewIcon(dohrAdhanCallLayout, dohrAdhanCallImageView, PrayerEnum.DHOHR);

        ImageView asrAdhanCallImageView = rootView.findViewById(R.id.asr_call_image_view);
        FrameLayout asrAdhanCallLayout = rootView.findViewById(R.id.asr_label_main_layout_); // Setting up the call view for Asr prayer
        initializeImageViewIcon(asrAdhanCallLayout, asrAdhanCallImageView, PrayerEnum.ASR);


        ImageView maghribAdhanCallImageView = rootView.findViewById(R.id.maghreb_call_image_view);
        FrameLayout maghribAdhanCallLayout = rootView.findViewById(R.id.maghrib_label_main_layout_); // Setting up the call view for Maghrib prayer
        initializeImageViewIcon(maghribAdhanCallLayout, maghribAdhanCallImageView, PrayerEnum.MAGHRIB);

        ImageView ichaAdhanCallImageView = rootView.findViewById(R.id.icha_call_image_view);
        FrameLayout ichaAdhanCallLayout = rootView.findViewById(R.id.icha_label_main_layout_); // Setting up the call view for Icha prayer
        initializeImageViewIcon(ichaAdhanCallLayout, ichaAdhanCallImageView, PrayerEnum.ICHA);

        dohrTimingTextView = rootView.findViewById(R.id.dohr_timing_text_view);
        asrTimingTextView = rootView.findViewById(R.id.asr_timing_text_view);
        maghribTimingTextView = rootView.findViewById(R.id.maghreb_timing_text_view);
        ichaTimingTextView = rootView.findViewById(R.id.icha_timing_text_view);

        sunriseTimingTextView = rootView.findViewById(R.id.sunrise_timing_text_view);
        sunsetTimingTextView = rootView.findViewById(R.id.sunset_timing_text_view);

        fajrLabel = rootView.findViewById(R.id.fajr_label_text_view);
        dohrLabel = rootView.findViewById(R.id.dohr_label_text_view);
        asrLabel = rootView.findViewById(R.id.asr_label_text_view);
        maghribLabel = rootView.findViewById(R.id.maghrib_label_text_view);
        ichaLabel = rootView.findViewById(R.id.icha_label_text_view);

        listItemsHideGrey = rootView.findViewById(R.id.list_items_hide_grey);
        backFragmentHideGrey = rootView.findViewById(R.id.back_fragment_hide_grey);
        hintTextView = rootView.findViewById(R.id.hint_textView);
        Log.d("my fr ", "" + prefs.getShowHelper());
        // The overlay shows while prefs.getShowHelper() is true. updateNextPrayerViews clears that
        // flag on the first load, so the overlay appears only on views created before then.
        // Tapping the hint hides the overlay, restores full alpha and puts back the background
        // saved in preBlur.
        if (prefs.getShowHelper() && !locationTextView.getText().toString().equals(getResources().getString(R.string.add_location)))
        {
            listItemsHideGrey.setVisibility(View.VISIBLE);
            backFragmentHideGrey.setVisibility(View.VISIBLE);
            hintTextView.setVisibility(View.VISIBLE);
            tracker.setAlpha(0.2F);
            LinearLayout arrows = rootView.findViewById(R.id.arrows_container);
            locationClickable.setAlpha(0.3F);
            arrows.setAlpha(0.3F);
            hintTextView.setOnClickListener(v -> {
                listItemsHideGrey.setVisibility(View.GONE);
                backFragmentHideGrey.setVisibility(View.GONE);
                hintTextView.setVisibility(View.GONE);
                locationClickable.setAlpha(1F);
                arrows.setAlpha(1F);
                tracker.setAlpha(1F);
                if (null != preBlur) {
                    background.setImageDrawable(preBlur);
                }
            });
        }

        // trackers init --------------
        fragTrackers = new ImageView[]{
                rootView.findViewById(R.id.pray_frag_tracker0),
                rootView.findViewById(R.id.pray_frag_tracker1),
                rootView.findViewById(R.id.pray_frag_tracker2),
                rootView.findViewById(R.id.pray_frag_tracker3),
                rootView.findViewById(R.id.pray_frag_tracker4)
        };
        stateTrackerDraw = StateDraw.dwPrayers;

    }

    /**
     * Formats each of the five prayers, plus sunrise and sunset, with UiUtils.formatTiming from
     * the day's two maps. The labels are reset to their localized names at the same time.
     */
    private void updateTimingsTextViews(DayPrayer dayPrayer) {

        Map<PrayerEnum, LocalDateTime> timings = dayPrayer.getTimings();
        LocalDateTime fajr = timings.get(PrayerEnum.FAJR);
        LocalDateTime dhuhr = timings.get(PrayerEnum.DHOHR);
        LocalDateTime asr = timings.get(PrayerEnum.ASR);
        LocalDateTime maghrib = timings.get(PrayerEnum.MAGHRIB);
        LocalDateTime isha = timings.get(PrayerEnum.ICHA);
        fajrTimingTextView.setText(UiUtils.formatTiming(fajr));
        dohrTimingTextView.setText(UiUtils.formatTiming(dhuhr));
        asrTimingTextView.setText(UiUtils.formatTiming(asr));
        maghribTimingTextView.setText(UiUtils.formatTiming(maghrib));
        ichaTimingTextView.setText(UiUtils.formatTiming(isha));

        LocalDateTime sunrise = dayPrayer.getComplementaryTiming().get(ComplementaryTimingEnum.SUNRISE);
        LocalDateTime sunset = dayPrayer.getComplementaryTiming().get(ComplementaryTimingEnum.SUNSET);
        sunriseTimingTextView.setText(UiUtils.formatTiming(sunrise));
        sunsetTimingTextView.setText(UiUtils.formatTiming(sunset));


        fajrLabel.setText(R.string.FAJR);
        dohrLabel.setText(R.string.DHOHR);
        asrLabel.setText(R.string.ASR);
        maghribLabel.setText(R.string.MAGHRIB);
        ichaLabel.setText(R.string.ICHA);
    }

    private void updateClockTime(AnalogClock clock, int hour, int minute) {
        clock.setTime(hour, minute, 0);
    }


    private void openTimingTable(View v) {
        if (lastPrayer != null) {
            startActivity(new Intent(getActivity(), TimingTableActivity.class));
        } else {
            locationClickable.performClick();
        }

    }

    /**
     * Sets the tracker row from TimeUtils.compareDate(today, viewed day). A result of -1 draws all
     * five slots from the viewed day's stored code, and 1 locks all five. A result of 0 is handled
     * as today and reads TrackerHelper.getCodeToday: prayers before the next one can be toggled
     * and the rest are locked. If the next prayer name matches none of HomeFragment.prayerNames,
     * the row is left as it was.
     */
    private void updateTracker(String nextPrayerName) {
        int compareResult = TimeUtils.compareDate(LocalDate.now(), homeViewModel.getTodayDate());
        if (compareResult != -1) {
            if (compareResult == 0) {
                for (int i = 0; i < 5; i++) {
                    // When Fajr is next, the half of the day decides. After noon, index 5 unlocks
                    // all five slots; before noon, index -1 locks all five. For any other prayer,
                    // its index splits the row: with Asr next (i = 2), Fajr and Dhuhr can be
                    // toggled while Asr to Isha are locked.
                    if (i == 0 && nextPrayerName.equals(HomeFragment.prayerNames[0])) {
                        if (Calendar.getInstance().get(Calendar.AM_PM) == Calendar.PM) {
                            setTrackerColorToday(5);
                            return;
                        } else {
                            setTrackerColorToday(-1);
                            return;
                        }
                    } else if (nextPrayerName.equals(HomeFragment.prayerNames[i])) {
                        setTrackerColorToday(i);
                        return;
                    }
                }
            } else if (compareResult == 1) {
                // Empty listeners replace any left from an earlier day, so a locked icon ignores
                // taps.
                for (int i = 0; i < 5; i++) {
                    fragTrackers[i].setImageDrawable(stateTrackerDraw[0]);
                    fragTrackers[i].setOnClickListener(v -> {
                    });
                }
            }
        } else {
            Log.d("my compare == ", "-1");
            setTrackerColorBack();
        }
    }

    /**
     * Each slot takes its state from the stored code of the viewed date.
     */
    private void setTrackerColorBack() {
        String trackStr = TrackerHelper.getCodeToDate(homeViewModel.getTodayDate());
        for (int i = 0; i < 5; i++) {
            setTrackColor(trackStr, i);
        }
    }


    /**
     * The code must have at least five characters or charAt throws. The two writes differ in form:
     * unmarking sends "m" plus the full code with character i set to '0', and marking sends
     * "00000" with only character i set to '1'. Both go to TrackerHelper.updateTrackers unchanged.
     * Example: with code "10100", unmarking slot 2 sends "m10000" and marking slot 1 sends
     * "01000". After a tap the icon is swapped first, then setClickTrack re-arms the opposite
     * action.
     */
    private void setTrackColor(String trackStr, int i) {
        if (trackStr.charAt(i) == '1') {
            fragTrackers[i].setImageDrawable(stateTrackerDraw[2]);
            fragTrackers[i].setOnClickListener(v -> {
                fragTrackers[i].setImageDrawable(stateTrackerDraw[1]);
                StringBuilder trackStrSend = new StringBuilder(TrackerHelper.getCodeToDate(homeViewModel.getTodayDate()));
                trackStrSend.setCharAt(i, '0');
                TrackerHelper.updateTrackers("m" + trackStrSend, homeViewModel.getTodayDate());
                setClickTrack(i);
            });
        } else {
            fragTrackers[i].setImageDrawable(stateTrackerDraw[1]);
            fragTrackers[i].setOnClickListener(v -> {
                fragTrackers[i].setImageDrawable(stateTrackerDraw[2]);
                StringBuilder trackStrSend = new StringBuilder("00000");
                trackStrSend.setCharAt(i, '1');
                TrackerHelper.updateTrackers(trackStrSend.toString(), homeViewModel.getTodayDate());
                setClickTrack(i);
            });
        }
    }

    /**
     * Slots below index use today's stored code. Slots at or after index show state 0 with an
     * empty listener, so index 5 unlocks all five slots and -1 unlocks none.
     */
    private void setTrackerColorToday(int index) {
        String trackStr = TrackerHelper.getCodeToday();
        for (int i = 0; i < 5; i++) {
            if (i >= index) {
                fragTrackers[i].setImageDrawable(stateTrackerDraw[0]);
                fragTrackers[i].setOnClickListener(v -> {
                });
            } else {
                setTrackColor(trackStr, i);
            }
        }
    }

    /**
     * Re-arms slot i after a tap by checking which state drawable it now shows. Drawable does not
     * override equals, so this is an identity test against the stateTrackerDraw entries. The code
     * used by the unmark action is read when the listener is set, not when it is tapped. Each
     * listener calls back here, so a slot can be toggled any number of times.
     */
    private void setClickTrack(int i) {
        String trackStr = TrackerHelper.getCodeToDate(homeViewModel.getTodayDate());
        if (fragTrackers[i].getDrawable().equals(stateTrackerDraw[2])) {
            fragTrackers[i].setOnClickListener(v -> {
                fragTrackers[i].setImageDrawable(stateTrackerDraw[1]);
                StringBuilder trackStrSend = new StringBuilder(trackStr);
                trackStrSend.setCharAt(i, '0');
                TrackerHelper.updateTrackers("m" + trackStrSend, homeViewModel.getTodayDate());
                setClickTrack(i);
            });
        } else if (fragTrackers[i].getDrawable().equals(stateTrackerDraw[1])) {
            fragTrackers[i].setOnClickListener(v -> {
                fragTrackers[i].setImageDrawable(stateTrackerDraw[2]);
                StringBuilder trackStrSend = new StringBuilder("00000");
                trackStrSend.setCharAt(i, '1');
                TrackerHelper.updateTrackers(trackStrSend.toString(), homeViewModel.getTodayDate());
                setClickTrack(i);
            });
        }
    }

    /**
     * Finds the next prayer for the viewed day, redraws its name, time, countdown, background and
     * tracker row, then starts the timer. It runs on each load and again from the timer's onFinish
     * with the same DayPrayer, so the next prayer advances without a reload.
     */
    private void updateNextPrayerViews(DayPrayer dayPrayer) {
        Map<PrayerEnum, LocalDateTime> timings = dayPrayer.getTimings();
        // The next prayer and the time left to it are found for the viewed day's date combined
        // with the current wall-clock time, so browsing to another day keeps the same time of day.
        LocalDateTime viewedNow = todayDate.toLocalDate().atTime(LocalTime.now());
        PrayerEnum nextPrayerKey = PrayerUtils.getNextPrayer(timings, viewedNow);
        PrayerEnum previousPrayerKey = PrayerUtils.getPreviousPrayerKey(nextPrayerKey);
        // Both durations are handled as milliseconds, the unit CountDownTimer and
        // formatTimeForTimer take. The gap from the previous prayer to the next one is the ring's
        // full span.
        long timeRemaining = TimingUtils.getTimeBetweenTwoPrayer(viewedNow, Objects.requireNonNull(timings.get(nextPrayerKey)));
        long timeBetweenPreviousNext = TimingUtils.getTimeBetweenTwoPrayer(Objects.requireNonNull(timings.get(previousPrayerKey)), Objects.requireNonNull(timings.get(nextPrayerKey)));

        // The string resource is named after the enum constant. getIdentifier returns 0 when no
        // such resource exists, and getString then throws.
        int nextPrayerNameResId = getResources().getIdentifier(nextPrayerKey.toString(), "string", requireContext().getPackageName());
        String nextPrayerName = requireContext().getResources().getString(nextPrayerNameResId);


        String[] prayerNames = {getResources().getString(R.string.FAJR),
                getResources().getString(R.string.DHOHR),
                getResources().getString(R.string.ASR),
                getResources().getString(R.string.MAGHRIB),
                getResources().getString(R.string.ICHA)};

        // The background is matched by localized name; a name equal to none of the five keeps the
        // previous image.
        if (nextPrayerName.equals(prayerNames[0])) {
            background.setImageResource(R.drawable.img_pray_fajr);
        } else if (nextPrayerName.equals(prayerNames[1])) {
            background.setImageResource(R.drawable.img_pray_dhuhr);
        } else if (nextPrayerName.equals(prayerNames[2])) {
            background.setImageResource(R.drawable.img_pray_asr);
        } else if (nextPrayerName.equals(prayerNames[3])) {
            background.setImageResource(R.drawable.img_pray_maghrib);
        } else if (nextPrayerName.equals(prayerNames[4])) {
            background.setImageResource(R.drawable.img_pray_isha);
        }


        // The helper blur runs at most once. The flag is cleared even when no location is shown;
        // in that case nothing is blurred and preBlur stays null.
        if (prefs.getShowHelper()) {
            if (!locationTextView.getText().toString().equals(getResources().getString(R.string.add_location))) {
                preBlur = background.getDrawable();
                background.setBlur(2);
            }
            prefs.setShowHelper(false);
        }

        prayerNametextView.setText(getString(R.string.next_prayer, nextPrayerName));
        prayerTimetextView.setText(UiUtils.formatTiming(Objects.requireNonNull(timings.get(nextPrayerKey))));
        timeRemainingTextView.setText(UiUtils.formatTimeForTimer(timeRemaining));

        updateTracker(nextPrayerName);

        startAnimationTimer(timeRemaining, timeBetweenPreviousNext, dayPrayer);
    }

    private void updateDatesTextViews(DayPrayer dayPrayer) {

        ZonedDateTime mappedDateTime = TimingUtils.getZonedDateTimeFromTimestamps(dayPrayer.getTimestamp(), dayPrayer.getTimezone());
        String dayOfWeekString = mappedDateTime.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault());

        // The Hijri month name comes from a resource named hijri_month_ plus the month number; a
        // missing resource makes getString throw.
        String hijriMonthName = requireContext().getResources().getString(
                getResources().getIdentifier("hijri_month_" + dayPrayer.getHijriMonthNumber(), "string",
                        requireContext().getPackageName())
        );
        String formattedHijriDate = UiUtils.formatFullHijriDate(dayOfWeekString, dayPrayer.getHijriDay(), hijriMonthName, dayPrayer.getHijriYear());

        String formattedGregorianDate = UiUtils.formatReadableGregorianDate(mappedDateTime);
        String formattedTimezone = UiUtils.formatReadableTimezone(mappedDateTime);

        // Location ----
        String locationString;
        // Builds "City - Country" with each first letter capitalized. A missing city becomes the
        // offline label and a missing country is dropped. setAllCaps(false) undoes the caps set by
        // the error path.
        if (null != dayPrayer.getCity()) {
            locationString = StringUtils.capitalize(dayPrayer.getCity());
        } else {
            locationString = getString(R.string.common_offline);
        }
        if (null != dayPrayer.getCountry()) {
            locationString += " - " + StringUtils.capitalize(dayPrayer.getCountry());
        }
        Spannable locationSpannableString = new SpannableStringBuilder(locationString);
        locationSpannableString.setSpan(new UnderlineSpan(), 0, locationString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        locationTextView.setText(locationSpannableString);
        locationTextView.setAllCaps(false);

        // CalculationMethod Details ----
        String methodDetails;
        String calculationMethodName = String.valueOf(dayPrayer.getCalculationMethodEnum()).toLowerCase();
        methodDetails = formatCalculationMethodAngle(
                dayPrayer.getCalculationMethodEnum().getFajrAngle(),
                dayPrayer.getCalculationMethodEnum().getIchaAngle(),
                dayPrayer.getCalculationMethodEnum().isIchaAngleInMinute()
        );
        int resId;
        String methodDescription;
        // The short description is looked up by the method's lowercased enum name and falls back
        // to an empty string when no such resource exists.
        resId = getResources().getIdentifier("short_method_" + calculationMethodName, "string", requireContext().getPackageName());
        methodDescription = 0 != resId ? getResources().getString(resId) : "";


        TypedArray styledAttributes = requireContext().getTheme().obtainStyledAttributes(R.styleable.tooltipStyle);
        int bgColor = styledAttributes.getColor(R.styleable.tooltipStyle_prayersTooltipBackground,
                ContextCompat.getColor(requireContext(), R.color.alabaster));
        int arrowColor = styledAttributes.getColor(R.styleable.tooltipStyle_prayersTooltipArrow,
                ContextCompat.getColor(requireContext(), R.color.mine_shaft));
        styledAttributes.recycle();


    }

    /**
     * Animates the ring to its start value over one second, then ticks every second to refresh the
     * remaining time and the ring. onFinish calls updateNextPrayerViews, which starts the next
     * timer, so the countdown chains from prayer to prayer until it is cancelled.
     */
    private void startAnimationTimer(final long timeRemaining, final long timeBetweenPreviousNext, DayPrayer dayPrayer) {
        circularProgressBar.setProgressWithAnimation(getProgressBarPercentage(timeRemaining, timeBetweenPreviousNext), 1000L);
        timeRemainingTimer = new CountDownTimer(timeRemaining, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeRemainingTextView.setText(UiUtils.formatTimeForTimer(millisUntilFinished));
                circularProgressBar.setProgress(getProgressBarPercentage(millisUntilFinished, timeBetweenPreviousNext));
            }

            @Override
            public void onFinish() {
                updateNextPrayerViews(dayPrayer);
            }
        }.start();
    }

    /**
     * Does nothing before the first timer exists; a finished or already cancelled CountDownTimer
     * can be cancelled again without effect.
     */
    private void cancelTimer() {
        if (null != timeRemainingTimer) {
            timeRemainingTimer.cancel();
        }
    }

    /**
     * Picks the icon from the caller stored for this prayer, compared against localized strings:
     * none, silent and vibration only each get their own icon, and any other value gets the
     * music-on icon. The two music icons are rotated under forced RTL. The surrounding layout then
     * opens this prayer's detail settings.
     */
    private void initializeImageViewIcon(FrameLayout callFrameLayout, ImageView adhanCallImageView, PrayerEnum prayerEnum) {
        String adhanCallInitialisation = null;
        if (Objects.equals(prayerEnum.toString(), PrayerEnum.FAJR.toString())) {
            adhanCallInitialisation = prefs.getFajrAdhanCaller();
        } else if (Objects.equals(prayerEnum.toString(), PrayerEnum.ICHA.toString())) {
            adhanCallInitialisation = prefs.getIchaAdhanCaller();
        } else if (Objects.equals(prayerEnum.toString(), PrayerEnum.DHOHR.toString())) {
            adhanCallInitialisation = prefs.getDhohrAdhanCaller();
        } else if (Objects.equals(prayerEnum.toString(), PrayerEnum.ASR.toString())) {
            adhanCallInitialisation = prefs.getAsrAdhanCaller();
        } else if (Objects.equals(prayerEnum.toString(), PrayerEnum.MAGHRIB.toString())) {
            adhanCallInitialisation = prefs.getMachribAdhanCaller();
        }
        if (Objects.equals(adhanCallInitialisation, getString(R.string.none))) {
            adhanCallImageView.setImageResource(R.drawable.property_1_off_notification);
        } else if (Objects.equals(adhanCallInitialisation, getString(R.string.silent))) {
            adhanCallImageView.setImageResource(R.drawable.property_1_off_music);
            if (prefs.isForceRTL()) adhanCallImageView.setRotation(180F);
        } else if (Objects.equals(adhanCallInitialisation, getString(R.string.only_vibration))) {
            adhanCallImageView.setImageResource(R.drawable.property_1_vibro);
        } else {
            adhanCallImageView.setImageResource(R.drawable.property_1_on_music);
            if (prefs.isForceRTL()) adhanCallImageView.setRotation(180F);
        }
        setClickToDetailsForwarder(callFrameLayout, prayerEnum.toString());
    }

    /**
     * Passes the enum name as the "adhan" extra and finishes the host activity, which removes it
     * from the back stack.
     */
    private void setClickToDetailsForwarder(FrameLayout adhanCallLayout, String data) {
        adhanCallLayout.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), DetailSalatSettingsActivity.class);
            intent.putExtra("adhan", data);
            startActivity(intent);
            requireActivity().finish();
        });
    }

    private void setNotifImgOnClickListener(ConstraintLayout adhanCallConstraintLayout, ImageView adhanCallImageView, String enabledKey) {
        adhanCallConstraintLayout.setOnClickListener(v -> {
            SharedPreferences preferences = requireContext()
                    .getSharedPreferences("prayer_notifications_settings", Context.MODE_PRIVATE);
            Vibrator vibrator = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE));
            boolean isEnabled = preferences.getBoolean(enabledKey, true);
            adhanCallImageView.setImageResource(isEnabled ? R.drawable.ic_notifications_off_24dp : R.drawable.ic_notifications_on_24dp);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(enabledKey, !isEnabled);
            editor.apply();
        });
    }

    /**
     * Called for every loaded DayPrayer; what is scheduled is up to WorkCreator.
     */
    private void startPrayerSchedulerWork(DayPrayer dayPrayer) {
        WorkCreator.scheduleOneTimePrayerUpdater(requireContext(), dayPrayer);
    }

    private void stopPrayerSchedulerWork() {
        if (lastPrayer != null) {
            WorkCreator.cancelOneTimePrayerUpdater(requireContext(), lastPrayer);
        }
    }

    /**
     * Builds "<Fajr label> : 18° - <Isha label> : 17°" with numbers in the default locale's
     * format; for example, "18.5" prints as "18,5" under a French locale. When the Isha value is
     * in minutes, the first run of one or two digits is taken, so "90 min" gives "90" followed by
     * the minutes word instead of a degree sign. A value with no digits makes requireNonNull
     * throw, and any angle that is not a float string makes parseFloat throw.
     */
    private String formatCalculationMethodAngle(String fajrAngle, String ichaAngle, boolean isIchaAngleMinute) {
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
        StringBuilder newAngle = new StringBuilder();
        if (isIchaAngleMinute) {
            Pattern pattern = Pattern.compile("([0-9]{1,2})");
            Matcher matcher = pattern.matcher(ichaAngle);
            String match = null;
            if (matcher.find()) {
                match = matcher.group(1);
            }
            ichaAngle = numberFormat.format(Float.parseFloat(Objects.requireNonNull(match)));

        } else {
            ichaAngle = numberFormat.format(Float.parseFloat(Objects.requireNonNull(ichaAngle)));
        }
        newAngle.append(requireContext().getString(R.string.method_fajr_angle))
                .append(" : ")
                .append(numberFormat.format(Float.parseFloat(fajrAngle)))
                .append("\u00b0").append(" - ")
                .append(requireContext().getString(R.string.method_ichaa_angle))
                .append(" : ")
                .append(ichaAngle)
                .append(isIchaAngleMinute ? " " + requireContext().getString(R.string.common_minutes) : "\u00b0");
        return newAngle.toString();
    }

    /**
     * Percentage of the previous-to-next gap already elapsed. Example: a 3-hour gap (10,800,000
     * ms) with 45 minutes (2,700,000 ms) left gives 100 - 25 = 75. 100 * timeRemaining is
     * multiplied as a long before the float division. A zero gap gives a non-finite result.
     */
    private float getProgressBarPercentage(long timeRemaining, long timeBetweenPreviousNext) {
        return 100 - 100 * timeRemaining / (float) timeBetweenPreviousNext;
    }
}
