/*
 * Runs the home screen. It takes one day's prayer data from HomeViewModel's LiveData and shows the
 * next prayer, a live countdown with a progress ring, the dates, the place, sunrise and sunset,
 * and five prayer tracker rings. It also routes taps to the other screens, most of them behind an
 * interstitial ad. The call order matters: onAttach injects the factory and preferences,
 * onCreateView builds the view model, binds views and attaches observers, and onStart asks the
 * view model for data. Each delivery of data or error cancels the running countdown before the
 * views are rewritten, so only one timer ever writes to them.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.android.material.navigation.NavigationView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;

import qibla.direction.prayer.time.azan.quran.AdsConfig;
import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.activities.LiveActivity;
import qibla.direction.prayer.time.azan.quran.activities.MosqueFinderActivity;
import qibla.direction.prayer.time.azan.quran.activities.QiblaDirectionScreenActivity;
import qibla.direction.prayer.time.azan.quran.activities.SalatScreenActivity;
import qibla.direction.prayer.time.azan.quran.activities.SelectBookScreenActivity;
import qibla.direction.prayer.time.azan.quran.activities.SettingsScreenActivity;
import qibla.direction.prayer.time.azan.quran.activities.SurahScreenActivity;
import qibla.direction.prayer.time.azan.quran.activities.TasbeehScreenActivity;
import qibla.direction.prayer.time.azan.quran.api.timings.DayPrayer;
import qibla.direction.prayer.time.azan.quran.dialogs.RateUsDialog;
import qibla.direction.prayer.time.azan.quran.dialogs.rateSelected;
import qibla.direction.prayer.time.azan.quran.helper.AnalyticsUtils;
import qibla.direction.prayer.time.azan.quran.helper.InterstitialAdsManager;
import qibla.direction.prayer.time.azan.quran.helper.LocationSave;
import qibla.direction.prayer.time.azan.quran.helper.PrayerUtils;
import qibla.direction.prayer.time.azan.quran.helper.RateUtils;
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
import qibla.direction.prayer.time.azan.quran.network.ui.calendar.CalendarActivity;
import qibla.direction.prayer.time.azan.quran.network.ui.timingtable.TimingTableActivity;
import qibla.direction.prayer.time.azan.quran.premium.BuyPremiumActivity;

/**
 * Fragment that also serves as the shared click listener for the feature tiles handled in onClick.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * When true, onCreateView opens the autocomplete location dialog, and the error observer shows
     * no toast. The data observer clears it once timings arrive.
     */
    public static boolean instantGeoDialog = false;
    /**
     * Localized prayer names, in Fajr to Isha order. The index lines up with the tracker rings and
     * with the characters of the tracker code. These are first read from the application's
     * resources and re-read in onViewCreated.
     */
    public static String[] prayerNames = {Objects.requireNonNull(App.get()).getResources().getString(R.string.FAJR),
            Objects.requireNonNull(App.get()).getResources().getString(R.string.DHOHR),
            Objects.requireNonNull(App.get()).getResources().getString(R.string.ASR),
            Objects.requireNonNull(App.get()).getResources().getString(R.string.MAGHRIB),
            Objects.requireNonNull(App.get()).getResources().getString(R.string.ICHA)};
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    PreferencesHelper prefs;
    /**
     * Built in onCreateView from the injected factory, so it exists before onStart calls
     * setLiveData on it.
     */
    private HomeViewModel homeViewModel;
    /**
     * Set by checkNotificationPermission, and checked in onViewCreated so the delayed permission
     * check is not posted again.
     */
    private boolean notificationPermissionChecked;
    private TextView todayDateTextView;
    private TextView prayerNametextView;
    private TextView prayerTimetextView;
    private TextView timeRemainingTextView;
    /**
     * Tracker views: five texts and five rings, one per prayer, plus four lines. The line at index
     * i sits between prayer i and prayer i+1.
     */
    private TextView[] trackerTexts;
    private View rootView;
    private CountDownTimer timeRemainingTimer;
    private LocalDateTime todayDate;
    /**
     * The last day of timings received. It stays null until the first successful load, and the
     * click handlers use that null to tell whether any data has loaded.
     */
    private DayPrayer lastDayPrayer;
    private TextView locationTextView;
    private CircularProgressBar circularProgressBar;
    private TextView sunsetTimingTextView;
    private TextView sunriseTimingTextView;
    private LottieAnimationView swipeAnimationView;
    private AppCompatImageView background;
    private ImageView footerBackground;
    private ImageView[] trackerRings;
    private TextView[] trackerLines;
    private DrawerLayout drawerLayout;
    /**
     * The loading dialog for a location request in flight. Both observers dismiss it and set it to
     * null, and the error observer shows a toast only while one is open.
     */
    private MaterialDialog locationDialog;
    private LinearLayout locationClickable;
    /**
     * These flags mark a GPS or manual location attempt, so the outcome is logged to analytics
     * once per attempt. The observers clear the flag when they log.
     */
    private boolean waitingToLogLocationGps = false;
    private boolean waitingToLogLocationManual = false;

    /**
     * Registered as a field initializer because AndroidX needs result launchers registered before
     * the fragment is created. The callback gets the permission outcome.
     */
    private final ActivityResultLauncher<String> locationContract =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isPermissionGranted -> {
                // With fine location granted, the stored address is reset and data is fetched
                // through the normal path.
                if (isPermissionGranted) {
                    locationDialog = UiLocationHelper.showLocationLoadingDialog(requireContext());
                    prefs.resetLastKnownAddress();
                    HomeViewModel.ALLOWED_TO_INITIALIZE_SELF = true;
                    homeViewModel.setLiveData(requireContext());
                } else {
                    // When permission is refused, the location falls back to the IP-based request.
                    // A loading dialog is still shown, and an observer closes it.
                    locationDialog = UiLocationHelper.showLocationLoadingDialog(requireContext());
                    HomeViewModel.ALLOWED_TO_INITIALIZE_SELF = true;
                    homeViewModel.setLiveDataIp(requireContext());
                }
            });

    public HomeFragment() {

    }

    /**
     * Injection runs before super.onAttach. It fills viewModelFactory and prefs, which
     * onCreateView and onStart use right after.
     */
    @Override
    public void onAttach(Context context) {
        ((App) requireContext().getApplicationContext()).appComponent.homeComponent().create().inject(HomeFragment.this);
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks for fresh data on every start. The observers attached in onCreateView then redraw
        // the screen.
        homeViewModel.setLiveData(requireContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        InterstitialAdsManager.load(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept as the moment the view was built. It is not read again in this class.
        todayDate = LocalDateTime.now();
        // A fresh view model is created on each view creation, straight from the injected factory.
        homeViewModel = viewModelFactory.create(HomeViewModel.class);
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        initializeViews(rootView);
        // The static view model flag is set to true before each data request in this class.
        HomeViewModel.ALLOWED_TO_INITIALIZE_SELF = true;
        // The location row opens a chooser with two callbacks. The first uses GPS through the
        // permission launcher, and the second uses a manually entered place.
        locationClickable.setOnClickListener((v) -> UiLocationHelper.showLocationDialog(this, () -> {
            // GPS path: this records the attempt for analytics, clears the manual setting, and
            // lets the permission result decide between GPS and IP lookup.
            waitingToLogLocationGps = true;
            prefs.setLocationSetManually(false);
            locationContract.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            return Unit.INSTANCE;
        }, () -> {
            // Manual path: the place has already been chosen in the dialog, so data is requested
            // at once under a loading dialog.
            waitingToLogLocationManual = true;
            prefs.setLocationSetManually(true);
            locationDialog = UiLocationHelper.showLocationLoadingDialog(requireContext());
            HomeViewModel.ALLOWED_TO_INITIALIZE_SELF = true;
            homeViewModel.setLiveData(requireContext());
            return Unit.INSTANCE;
        }));
        // The error observer puts the screen into a placeholder state. The location row becomes an
        // "add location" prompt, and the prayer fields show dashes.
        homeViewModel.getError().observe(getViewLifecycleOwner(), (error) -> {
            // The countdown of earlier data would keep overwriting the dashes set below.
            cancelTimer();
            // The toast appears only when a user-started request was in flight. An error on a
            // plain refresh only changes the views.
            if (locationDialog != null) {
                locationDialog.dismiss();
                locationDialog = null;
                if (!instantGeoDialog)
                    Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show();
            }

            // Only a failed GPS attempt is logged here. The manual flag is left as it is.
            if (waitingToLogLocationGps) {
                waitingToLogLocationGps = false;
                AnalyticsUtils.logFailedGpsGeoSetting();
            }
            {
                // The "add location" prompt is underlined, coloured with a fixed ARGB value and
                // bolded across its full length. It is shown in capitals to set it apart from a
                // real place name.
                Spannable spanString = new SpannableStringBuilder(getString(R.string.add_location));
                spanString.setSpan(new UnderlineSpan(), 0, getString(R.string.add_location).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString.setSpan(new ForegroundColorSpan(0xffffca28), 0, getString(R.string.add_location).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // If the font cannot be loaded, the prompt keeps the underline and colour spans
                // without the bold typeface.
                try {
                    Typeface font = ResourcesCompat.getFont(requireContext(), R.font.jost_bold);
                    spanString.setSpan(new TypefaceSpanCompat(font), 0, getString(R.string.add_location).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                }
                locationTextView.setText(spanString);
                locationTextView.setAllCaps(true);
                prayerNametextView.setText(getString(R.string.next_prayer, "-"));
                prayerTimetextView.setText("--:--");
                timeRemainingTextView.setText(getString(R.string.remaining_time, "--:--:--"));
                // No DayPrayer exists in this state, so the date line is built from the device
                // clock. It gives the Gregorian day and month name with the date, plus the
                // matching Umm al-Qura Hijri date.
                Calendar calendar = Calendar.getInstance();
                String todayGregorianDate = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()) + ", " + calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + " " + calendar.get(Calendar.DATE);
                // The Hijri calendar is set to the same instant as the Gregorian one, so both
                // halves of the line describe the same day.
                UmmalquraCalendar hijri = new UmmalquraCalendar();
                hijri.setTime(calendar.getTime());
                String todayHijriDate = hijri.get(UmmalquraCalendar.DATE) + " " + hijri.getDisplayName(UmmalquraCalendar.MONTH, Calendar.LONG, Locale.getDefault()) + " " + hijri.get(UmmalquraCalendar.YEAR);
                todayDateTextView.setText(StringUtils.capitalize(todayGregorianDate + " | " + todayHijriDate));
            }
        });

        // The data observer runs on every delivered day, including refreshes from onStart. The
        // timer is cancelled first because updateNextPrayerViews starts a new one.
        homeViewModel.getDayPrayers().observe(getViewLifecycleOwner(), (dayPrayer) -> {
            cancelTimer();
            if (locationDialog != null) {
                locationDialog.dismiss();
                locationDialog = null;
            }
            // After the first successful load, the first-launch location flow is over, so later
            // errors may show toasts again.
            if (instantGeoDialog)
                instantGeoDialog = false;

            // Each successful attempt is logged once, and its flag is cleared.
            if (waitingToLogLocationManual) {
                waitingToLogLocationManual = false;
                AnalyticsUtils.logSuccessManualGeoSetting();
            }

            if (waitingToLogLocationGps) {
                waitingToLogLocationGps = false;
                AnalyticsUtils.logSuccessGpsGeoSetting();
            }
            // The dates and place come first. updateNextPrayerViews then picks the next prayer,
            // sets the background, draws the trackers and starts the countdown.
            updateDatesTextViews(dayPrayer);
            updateNextPrayerViews(dayPrayer);
            updateTimingsTextViews(dayPrayer);
            startPrayerSchedulerWork(dayPrayer);
            // This is stored only after the views are updated. From here on, the calendar and
            // mosque buttons use these timings.
            lastDayPrayer = dayPrayer;
            // Asks for the platform in-app review flow each time data loads.
            RateUtils.requestReviewFlow(requireActivity());
            // The swipe hint shows only while the preference says it has not been dismissed.
            if (prefs.isShowingSwipe()) {
                startAnimationSwipeWithThread(swipeAnimationView);
            }
        });
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // First-launch flow: the swipe hint is suppressed and the place is picked through the
        // autocomplete dialog.
        if (instantGeoDialog) {
            // Keeps the swipe preference on, so the hint can still be shown after the location is
            // set, even though the animation is hidden for now.
            prefs.setShowingSwipe(true);
            swipeAnimationView.cancelAnimation();
            swipeAnimationView.setVisibility(View.GONE);
            // This static flag stays true until a place is chosen. While it and instantGeoDialog
            // are both true, startAnimationSwipeWithThread skips the auto-hide thread.
            PreferencesHelper.firstLaunchCache = true;
            // The chosen place triggers a manual data request. The loading dialog here uses a
            // dismiss callback that does nothing.
            locationDialog = UiLocationHelper.showLocationAutoCompleteTextDialog((AppCompatActivity) requireActivity(), () -> {
                waitingToLogLocationManual = true;
                prefs.setLocationSetManually(true);
                locationDialog = UiLocationHelper.showLocationLoadingDialogCustomDismiss(requireContext(), () -> Unit.INSTANCE);
                // Clears the flag that held back the swipe hint's auto-hide, just before data is
                // requested.
                PreferencesHelper.firstLaunchCache = false;
                HomeViewModel.ALLOWED_TO_INITIALIZE_SELF = true;
                homeViewModel.setLiveData(requireContext());
                return Unit.INSTANCE;
            });
        }

        // Tile listeners are bound last, after initializeViews has set every view field they use.
        setOnClick(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is set inside checkNotificationPermission, so the delayed check runs at most once per
        // fragment instance.
        if (!notificationPermissionChecked) {
            try {
                new Handler().postDelayed(this::checkNotificationPermission, 1000);
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }
        if (!Boolean.TRUE.equals(AdsConfig.isAdEnabled().getValue())) {
            setNativeAdVisibility(view, true);
        } else {
            setNativeAdVisibility(view, false);
        }
        if (prefs.isForceRTL()) {
            ((ImageView) view.findViewById(R.id.img_soon)).setImageResource(R.drawable.soon_text_rtl);
        }
        // Names are re-read from this fragment's resources, so they match the strings that
        // updateNextPrayerViews resolves by identifier. Otherwise a locale change could make the
        // name comparisons fail.
        prayerNames = new String[]{getResources().getString(R.string.FAJR),
                getResources().getString(R.string.DHOHR),
                getResources().getString(R.string.ASR),
                getResources().getString(R.string.MAGHRIB),
                getResources().getString(R.string.ICHA)};

    }

    private static void setNativeAdVisibility(View view, Boolean show) {
        // The native ad is kept hidden whatever the ad setting is
        view.findViewById(R.id.native_ad).setVisibility(View.GONE);
    }

    /**
     * Returns a new fragment with an empty argument bundle.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds the tiles to onClick and gives the drawer, calendar and mosque buttons their own
     * lambdas.
     */
    private void setOnClick(View rootView) {
        rootView.findViewById(R.id.read_quran).setOnClickListener(this);
        rootView.findViewById(R.id.salat).setOnClickListener(this);
        drawerLayout = rootView.findViewById(R.id.skeletonLayout);
        rootView.findViewById(R.id.navImage).setOnClickListener(view -> drawerLayout.open());
        rootView.findViewById(R.id.medina_live).setOnClickListener(this);
        rootView.findViewById(R.id.hadith_books).setOnClickListener(this);
        rootView.findViewById(R.id.mecca_live).setOnClickListener(this);
        rootView.findViewById(R.id.qibla_direction).setOnClickListener(this);
        rootView.findViewById(R.id.prayer_Calender).setOnClickListener(this);
        rootView.findViewById(R.id.tasbeeh).setOnClickListener(this);
        rootView.findViewById(R.id.islamic_Calender).setOnClickListener(this);
        this.rootView.findViewById(R.id.ll_footer).setOnClickListener(this);
        // After the interstitial, the timing table opens only if data has loaded. Otherwise the
        // tap is forwarded to the location row, so the user is asked to set a place first.
        rootView.findViewById(R.id.calendarImage).setOnClickListener(view -> InterstitialAdsManager.show(requireActivity(), () -> {
            if (lastDayPrayer != null) {
                requireActivity().startActivity(new Intent(requireActivity(), TimingTableActivity.class));
            } else {
                locationClickable.performClick();
            }
        }));
        // The mosque finder gets coordinates only when timings have loaded. Otherwise it starts
        // without the "lat" and "lng" extras.
        rootView.findViewById(R.id.materialCardView10).setOnClickListener(view -> {
            Intent newIntent = new Intent(requireActivity(), MosqueFinderActivity.class);
            if (lastDayPrayer != null) {
                newIntent.putExtra("lat", lastDayPrayer.getLatitude());
                newIntent.putExtra("lng", lastDayPrayer.getLongitude());
            }
            startActivity(newIntent);
        });
    }

    /**
     * Dispatches tile taps by view id. Most targets start only from the interstitial manager's
     * callback, so the activity opens after the ad step is done.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Both live tiles open the same stream activity. They pass the stream address under
            // the "live" extra, and only the Medina tile adds the "medina" flag.
            case R.id.mecca_live: {
                InterstitialAdsManager.show(requireActivity(), () -> {
                    Intent newIntent = new Intent(getActivity(), LiveActivity.class);
                    newIntent.putExtra("live", "http://m.live.net.sa:1935/live/quran/playlist.m3u8");
                    startActivity(newIntent);
                });
                break;
            }
            case R.id.medina_live: {
                InterstitialAdsManager.show(requireActivity(), () -> {
                    Intent newIntent = new Intent(getActivity(), LiveActivity.class);
                    newIntent.putExtra("live", "http://m.live.net.sa:1935/live/sunnah/playlist.m3u8");
                    newIntent.putExtra("medina", true);
                    startActivity(newIntent);
                });
                break;
            }
            case R.id.tasbeeh:
                InterstitialAdsManager.show(requireActivity(), () -> {
                    startActivity(new Intent(getActivity(), TasbeehScreenActivity.class));
                });
                break;
            case R.id.qibla_direction:
                InterstitialAdsManager.show(requireActivity(), () -> startActivity(new Intent(getActivity(), QiblaDirectionScreenActivity.class)));
                break;
            case R.id.salat:
                InterstitialAdsManager.show(requireActivity(), () -> startActivity(new Intent(getActivity(), SalatScreenActivity.class)));
                break;
            case R.id.read_quran:
                InterstitialAdsManager.show(requireActivity(), () -> startActivity(new Intent(getActivity(), SurahScreenActivity.class)));
                break;
            // The hadith books and Islamic calendar tiles start their activities directly, without
            // the interstitial step.
            case R.id.hadith_books:
                startActivity(new Intent(getActivity(), SelectBookScreenActivity.class));
                break;
            case R.id.prayer_Calender:
                InterstitialAdsManager.show(requireActivity(), () -> startActivity(new Intent(getActivity(), CalendarActivity.class)));
                break;
            // This tile opens the same timing table as the calendar icon, but without the check
            // that data has loaded.
            case R.id.islamic_Calender:
                startActivity(new Intent(getActivity(), TimingTableActivity.class));
                break;
            // The footer shares a store link made from this app's package name through the system
            // chooser. Any failure is caught and dropped.
            case R.id.ll_footer:
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String shareMessage = "Let me recommend you this application"
                            + "\n\n" + "https://play.google.com/store/apps/details?id=" +
                            requireActivity().getPackageName() + "\n\n";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Cancels the countdown so its ticks stop writing to views once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        cancelTimer();
        super.onDestroy();
    }

    /**
     * Saves the tracker state each time the fragment pauses.
     */
    @Override
    public void onPause() {
        TrackerHelper.startSaveTrackers(requireContext());
        super.onPause();
    }

    /**
     * Finds every view field and wires the listeners that belong to the content area and the
     * drawer. It must run before any observer callback, because those write to these fields.
     */
    private void initializeViews(@NonNull View rootView) {
        final ScrollView mainScrollView = rootView.findViewById(R.id.mainScrollView);
        background = rootView.findViewById(R.id.mBgAnim);
        footerBackground = rootView.findViewById(R.id.footer_img);
        locationTextView = rootView.findViewById(R.id.locationTextView);
        locationClickable = rootView.findViewById(R.id.locationClickable);
        todayDateTextView = rootView.findViewById(R.id.todayDateTextView);
        prayerNametextView = rootView.findViewById(R.id.prayerNametextView);
        prayerTimetextView = rootView.findViewById(R.id.prayerTimetextView);
        timeRemainingTextView = rootView.findViewById(R.id.timeRemainingTextView);
        circularProgressBar = rootView.findViewById(R.id.circularProgressBar);
        sunriseTimingTextView = rootView.findViewById(R.id.sunrise_timing_text_view);
        sunsetTimingTextView = rootView.findViewById(R.id.sunset_timing_text_view);
        TextView seeMoreTextView = rootView.findViewById(R.id.seeMoreTextView);
        swipeAnimationView = rootView.findViewById(R.id.swipeAnimationView);
        // The five rings are indexed like prayerNames and the tracker code characters: 0 is Fajr
        // and 4 is Isha.
        trackerRings = new ImageView[]{
                rootView.findViewById(R.id.pray_circle0),
                rootView.findViewById(R.id.pray_circle1),
                rootView.findViewById(R.id.pray_circle2),
                rootView.findViewById(R.id.pray_circle3),
                rootView.findViewById(R.id.pray_circle4)};
        // Only four lines exist, one between each pair of neighbouring prayers. checkColorLines
        // relies on this count.
        trackerLines = new TextView[]{
                rootView.findViewById(R.id.pray_line0),
                rootView.findViewById(R.id.pray_line1),
                rootView.findViewById(R.id.pray_line2),
                rootView.findViewById(R.id.pray_line3)
        };
        // The five labels use the same indices as the rings.
        trackerTexts = new TextView[]{
                rootView.findViewById(R.id.textPray0),
                rootView.findViewById(R.id.textPray1),
                rootView.findViewById(R.id.textPray2),
                rootView.findViewById(R.id.textPray3)
                , rootView.findViewById(R.id.textPray4)
        };
        // If the font fails to load, the label keeps its default typeface.
        try {
            seeMoreTextView.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.jost_medium));
        } catch (Exception e) {
        }
        // Loads the tracker data here, before the first setTrackerColor call reads today's code.
        TrackerHelper.startLoadTrackers(requireContext());
        rootView.findViewById(R.id.more_tracker_home).setOnClickListener((v) -> {
            InterstitialAdsManager.show(requireActivity(), () -> {
                // The tracker opens one second after the interstitial callback. It receives
                // the last timings, or null when none have loaded.
                new Handler().postDelayed(() -> {
                    App.setTiming(lastDayPrayer != null ? lastDayPrayer.getTimings() : null);
                    NavHostFragment.findNavController(this).navigate(R.id.nav_tracker);
                }, 1000);

            });
        });
        rootView.findViewById(R.id.seeMoreButton).setOnClickListener((v) -> {
            InterstitialAdsManager.show(requireActivity(), () -> startActivity(new Intent(getActivity(), SalatScreenActivity.class)));
        });
        // Any scroll while the swipe hint is visible dismisses it for good, through
        // closeAnimationSwipe.
        mainScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (swipeAnimationView.getVisibility() == View.VISIBLE) {
                    Log.i("TAG3", "FALSE");

                    closeAnimationSwipe(swipeAnimationView);
                }
            }
        });
        rootView.findViewById(R.id.privacy_policy).setOnClickListener((v) -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/qibla/"));
            startActivity(browserIntent);
        });
        NavigationView navigationView = rootView.findViewById(R.id.nvView);
// Setup drawer view
        navigationView.setNavigationItemSelectedListener(
                menuItem -> {
                    // Handles drawer menu picks. Each case runs its action, and the listener
                    // returns false.
                    switch (menuItem.getItemId()) {
                        case R.id.contactUsMenu:
                            try {
                                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                                emailIntent.setData(Uri.parse("mailto:"));
                                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app-developer.example"});
                                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "App feedback");
                                startActivity(emailIntent);
                            } catch (android.content.ActivityNotFoundException ex) {
                                Toast.makeText(requireContext(),
                                        "There are no email client installed on your device.",
                                        Toast.LENGTH_LONG).show();
                            }
                            break;
                        // The rating dialog branches on the score. Scores of 1 to 3 only show a
                        // thank-you toast, and scores of 4 or 5 open the store listing.
                        case R.id.rateMenu:
                            RateUsDialog rateUsDialog = new RateUsDialog(new rateSelected() {
                                @Override
                                public void rate1_3() {
                                    Toast.makeText(requireContext(), "Thanks for your feedback!", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void rate4_5() {
                                    // Tries the market URI first. If no app handles it, it falls
                                    // back to the web address of the same listing.
                                    try {
                                        Intent intent = rateIntentForUrl("market://details");
                                        startActivity(intent);
                                    } catch (android.content.ActivityNotFoundException e) {
                                        Intent intent = rateIntentForUrl("https://play.google.com/store/apps/details");
                                        startActivity(intent);
                                    }
                                }
                            });
                            rateUsDialog.show(getChildFragmentManager(), "rate_dialog");
                            break;
                        case R.id.settingMenu:
                            startActivity(new Intent(requireActivity(), SettingsScreenActivity.class));
                            break;
                        case R.id.shareMenu:
                            try {
                                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                                String shareMessage = "Let me recommend you this application"
                                        + "\n\n" + "https://play.google.com/store/apps/details?id=" +
                                        requireActivity().getPackageName() + "\n\n";
                                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                                startActivity(Intent.createChooser(sendIntent, "choose one"));
                            } catch (Exception ex) {
                            }
                            break;
                        default:
                            break;
                    }
                    // In NavigationView, returning false means the chosen item is not shown as
                    // selected in the drawer.
                    return false;
                });
        // The premium button sits in the first header view. It closes the drawer before starting
        // the purchase screen.
        View headerView = navigationView.getHeaderView(0);
        headerView.findViewById(R.id.btnPremium).setOnClickListener((v) -> {
            drawerLayout.close();
            startActivity(new Intent(requireActivity(), BuyPremiumActivity.class));
        });


    }

    /**
     * Runs one second after view creation and asks for notification permission once per fragment
     * instance.
     */
    public void checkNotificationPermission() {
        notificationPermissionChecked = true;
        // POST_NOTIFICATIONS exists only from API 33 onwards, which is what SDK_INT > S_V2 selects.
        // The request goes through the application's current activity, with MainActivity's code.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            try {
                // The request is skipped when the system says a rationale should be shown. Any
                // exception, such as a null current activity in requireNonNull, is caught and
                // dropped.
                if (ActivityCompat.checkSelfPermission(Objects.requireNonNull(App.get()), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    ActivityCompat.requestPermissions(Objects.requireNonNull(Objects.requireNonNull(App.get())
                                    .getCurrentActivity()),
                            new String[]{
                                    Manifest.permission.POST_NOTIFICATIONS,
                            },
                            MainActivity.PERMISSION_REQUEST_CODE);

                }
            } catch (Exception e) {
                e.fillInStackTrace();
            }
        }
    }

    /**
     * Shows the swipe hint and hides it after 15 seconds on a background thread. It checks the
     * preference again, because it can be called from more than one place.
     */
    private void startAnimationSwipeWithThread(LottieAnimationView lottieAnimationView) {
        if (prefs.isShowingSwipe()) {
            Log.i("TAG", "TRUE");
            startAnimationSwipe(lottieAnimationView);
            // The sleeping thread hands the hide back to the UI thread. If the fragment has
            // detached by then, requireActivity throws and the catch drops the hide.
            Thread thread = new Thread(() -> {
                try {
                    Thread.sleep(15000);
                    requireActivity().runOnUiThread(() -> closeAnimationSwipe(lottieAnimationView));
                } catch (Exception e) {
                }
            });
            // The auto-hide is skipped only while both first-launch flags are true. In every other
            // case the hint goes away after 15 seconds.
            if (!HomeFragment.instantGeoDialog || !PreferencesHelper.firstLaunchCache)
                thread.start();
        } else {
            Log.i("TAG", "FALSE");
        }
    }

    /**
     * Makes the hint visible and starts its animation. It does not touch the preference.
     */
    private void startAnimationSwipe(LottieAnimationView lottieAnimationView) {
        lottieAnimationView.setVisibility(View.VISIBLE);
        lottieAnimationView.playAnimation();
    }

    /**
     * Dismissing the hint also sets the preference to false, so later data loads will not show it
     * again.
     */
    private void closeAnimationSwipe(LottieAnimationView lottieAnimationView) {
        Log.i("TAG2", "FALSE");
        prefs.setShowingSwipe(false);
        lottieAnimationView.cancelAnimation();
        lottieAnimationView.setVisibility(View.GONE);

    }

    /**
     * Fills the sunrise and sunset labels. requireNonNull throws if either time is missing from
     * the day's extra timings.
     */
    private void updateTimingsTextViews(@NonNull DayPrayer dayPrayer) {
        LocalDateTime sunrise = dayPrayer.getComplementaryTiming().get(ComplementaryTimingEnum.SUNRISE);
        LocalDateTime sunset = dayPrayer.getComplementaryTiming().get(ComplementaryTimingEnum.SUNSET);
        sunriseTimingTextView.setText(UiUtils.formatTiming(Objects.requireNonNull(sunrise)));
        sunsetTimingTextView.setText(UiUtils.formatTiming(Objects.requireNonNull(sunset)));
    }

    /**
     * Colours trackers in Fajr-to-Isha order up to the next prayer. For example, if the next
     * prayer is Asr (index 2), rings 0 and 1 are drawn and the loop stops at 2. If the name
     * matches none of the five, all five are drawn.
     */
    @SuppressLint("NonConstantResourceId")
    private void updateTracker(String prayName) {
        for (int i = 0; i < 5; i++) {
            if (!prayName.equals(prayerNames[i])) {
                setTrackerColor(i);
            } else {
                // When the next prayer is Fajr and the device clock reads PM, Fajr is marked as
                // passed. Later names never equal Fajr, so rings 1 to 4 are drawn as well. Before
                // noon, nothing is drawn.
                if (i == 0) {
                    //المفروض يكون عندي الفجر
                    if (Calendar.getInstance().get(Calendar.AM_PM) == Calendar.PM) {
                        //إذا السيستم بالليل خليه يعلمها على أنها فايتة وما يغير لقدام
                        setTrackerColor(i);
                        continue;
                    }
                }
                break;
            }
        }
    }

    /**
     * Draws one ring as done or not done from today's tracker code and sets a click listener on
     * it. The click writes a new code and calls this method again to redraw.
     */
    @SuppressLint("NonConstantResourceId")
    private void setTrackerColor(int index) {
        Log.d("my setTracker color", "invoke" + index);
        // Today's code holds one character per prayer, with '1' meaning done. charAt(index) needs
        // at least index+1 characters.
        String strCode = TrackerHelper.getCodeToday();
        Log.d("my pray code", strCode);
        // Both drawables are loaded on every call. All shown labels are set to black.
        Drawable onDrawable = requireContext().getResources().getDrawable(R.drawable.property_1_on__1_, null);
        Drawable offDrawable = requireContext().getResources().getDrawable(R.drawable.prayer_uncheck, null);
        trackerTexts[index].setTextColor(Color.BLACK);
        // A done ring redraws the lines, then gets a listener that clears its own character in a
        // copy of today's code and saves it with an "m" prefix.
        if (strCode.charAt(index) == '1') {
            trackerRings[index].setImageDrawable(onDrawable);
            checkColorLines();
            trackerRings[index].setOnClickListener((vv) -> {
                StringBuilder code = new StringBuilder(TrackerHelper.getCodeToday());
                code.setCharAt(index, '0');
                TrackerHelper.updateTrackers("m" + code, LocalDate.now());
                setTrackerColor(index);
            });
        } else {
            trackerRings[index].setImageDrawable(offDrawable);
            checkColorLines();
            // A ring not yet done gets a listener that writes a new code, built from "00000" with
            // only this index set to '1'.
            trackerRings[index].setOnClickListener((vv) -> {
                Log.d("my is click33 ", "for dw0");
                StringBuilder code = new StringBuilder("00000");
                code.setCharAt(index, '1');
                Log.d("my update33", code + "");
                TrackerHelper.updateTrackers(code.toString(), LocalDate.now());
                setTrackerColor(index);
            });
        }
    }

    // Colors the line between two neighbouring prayers when both are marked as done
    private void checkColorLines() {
        // Every line is first reset to the neutral colour, so a line whose pair is no longer both
        // done loses the highlight.
        StringBuilder code = new StringBuilder(TrackerHelper.getCodeToday());
        for (TextView prayLine : trackerLines) {
            prayLine.setBackgroundColor(0xffcfcfcf);
        }
        for (int i = 0; i < 5; i++) {
            // Fajr has no line before it, so only the line to the next prayer is checked.
            if (i == 0) {
                if (code.charAt(i) == '1') {
                    if (code.charAt(i + 1) == '1') {
                        trackerLines[i].setBackgroundColor(0xff423789);
                    }
                }
            } else if (i != 4) {
                // Middle prayers check both neighbours. A pair can be coloured twice, from each
                // side, with the same result.
                if (code.charAt(i) == '1') {
                    if (code.charAt(i + 1) == '1') {
                        trackerLines[i].setBackgroundColor(0xff423789);
                    }
                    if (code.charAt(i - 1) == '1') {
                        trackerLines[i - 1].setBackgroundColor(0xff423789);
                    }
                }
            } else {
                // Isha has no line after it, so only the line before it is checked.
                if (code.charAt(i) == '1') {
                    if (code.charAt(i - 1) == '1') {
                        trackerLines[i - 1].setBackgroundColor(0xff423789);
                    }
                }
            }
        }

    }

    /**
     * Builds a store view intent of the form "<url>?id=<package>". The flags keep it off the
     * history stack and open it in a separate document task.
     */
    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, requireContext().getPackageName())));
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        intent.addFlags(flags);
        return intent;
    }

    /**
     * Works out the next and previous prayers from the current time. It sets the background,
     * labels and trackers, and starts the countdown for the next prayer.
     */
    private void updateNextPrayerViews(@NonNull DayPrayer todayPrayer) {
        Map<PrayerEnum, LocalDateTime> timings = todayPrayer.getTimings();
        // The previous prayer comes from the next prayer's key, not from the clock, so the two
        // always stand next to each other in prayer order.
        PrayerEnum nextPrayerName = PrayerUtils.getNextPrayer(timings, LocalDateTime.now());
        PrayerEnum previousPrayerName = PrayerUtils.getPreviousPrayerKey(nextPrayerName);
        // remainingTime is measured from now. betweenTime
        // spans from the previous prayer to the next one and is the denominator of the progress
        // bar.
        long remainingTime = TimingUtils.getTimeBetweenTwoPrayer(LocalDateTime.now(), Objects.requireNonNull(timings.get(nextPrayerName)));
        long betweenTime = TimingUtils.getTimeBetweenTwoPrayer(Objects.requireNonNull(timings.get(previousPrayerName)), Objects.requireNonNull(timings.get(nextPrayerName)));
        @SuppressLint("DiscouragedApi") String nextPrayer = requireContext().getResources().getString(getResources().getIdentifier(
                nextPrayerName.toString(), "string", requireContext().getPackageName()));
        // The background is picked by comparing the localized name with prayerNames. If nothing
        // matches, the previous image stays.
        if (nextPrayer.equals(prayerNames[0])) {
            background.setImageResource(R.drawable.img_pray_fajr);
            footerBackground.setImageResource(R.drawable.img_pray_fajr);

        } else if (nextPrayer.equals(prayerNames[1])) {
            background.setImageResource(R.drawable.img_pray_dhuhr);
            footerBackground.setImageResource(R.drawable.img_pray_dhuhr);

        } else if (nextPrayer.equals(prayerNames[2])) {
            background.setImageResource(R.drawable.img_pray_asr);
            footerBackground.setImageResource(R.drawable.img_pray_asr);

        } else if (nextPrayer.equals(prayerNames[3])) {
            background.setImageResource(R.drawable.img_pray_maghrib);
            footerBackground.setImageResource(R.drawable.img_pray_maghrib);

        } else if (nextPrayer.equals(prayerNames[4])) {
            background.setImageResource(R.drawable.img_pray_isha);
            footerBackground.setImageResource(R.drawable.img_pray_isha);

        }

        // nextPrayer comes from the string resource named after the enum value. A missing resource
        // would make getString throw, because getIdentifier returns 0.
        prayerNametextView.setText(getString(R.string.next_prayer, nextPrayer));
        prayerTimetextView.setText(UiUtils.formatTiming(Objects.requireNonNull(timings.get(nextPrayerName))));
        timeRemainingTextView.setText(UiUtils.formatTimeForTimer(remainingTime));
        // The tracker is updated with the same localized name, so its comparison against
        // prayerNames lines up with the background choice.
        updateTracker(nextPrayer);
        // The countdown starts from the same remaining and span values used for the first label
        // and progress.
        startAnimationTimer(remainingTime, betweenTime, todayPrayer);
    }

    /**
     * Fills the date line and place label from the delivered day, using the location's timezone
     * rather than the device's.
     */
    private void updateDatesTextViews(@NonNull DayPrayer todayPrayer) {

        // The weekday and Gregorian date come from the timestamp in the data's timezone. So a
        // place in a zone already past midnight shows the next day.
        ZonedDateTime zonedTimestamp = TimingUtils.getZonedDateTimeFromTimestamps(todayPrayer.getTimestamp(), todayPrayer.getTimezone());
        String todayDayName = zonedTimestamp.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault());
        // The Hijri month name is looked up as the resource "hijri_month_<n>", with n as given by
        // the data.
        @SuppressLint("DiscouragedApi") String todayHijriMonth = requireContext().getResources().getString(getResources().getIdentifier(
                "hijri_month_" + todayPrayer.getHijriMonthNumber(), "string", requireContext().getPackageName()));
        String todayHijriDate = UiUtils.formatFullHijriDate(todayDayName, todayPrayer.getHijriDay(), todayHijriMonth, todayPrayer.getHijriYear());
        String todayGregorianDate = UiUtils.formatReadableGregorianDate(zonedTimestamp);
        UiUtils.formatReadableTimezone(zonedTimestamp);
        todayDateTextView.setText(StringUtils.capitalize(todayGregorianDate + " | " + todayHijriDate));
        // The label shows "City - Country", using the offline text when there is no city. For
        // example, "paris" and "france" become "Paris - France", because each part is capitalized
        // on its own.
        String cityCountry;
        if (todayPrayer.getCity() != null) {
            cityCountry = StringUtils.capitalize(todayPrayer.getCity());
        } else {
            cityCountry = getString(R.string.common_offline);
        }
        // The country is added even when the city is missing, after the offline text.
        if (todayPrayer.getCountry() != null) {
            cityCountry += " - " + StringUtils.capitalize(todayPrayer.getCountry());
        }
        final Spannable spanString = new SpannableStringBuilder(cityCountry);
        spanString.setSpan(new UnderlineSpan(), 0, cityCountry.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        locationTextView.setText(spanString);
        locationTextView.setAllCaps(false);
        // The global name joins with ", " and capitalizes only the first letter of the whole
        // string. So the same input gives "Paris, france", and it is null when there is no city.
        App.globalLocationName = todayPrayer.getCity() == null ? null : StringUtils.capitalize(todayPrayer.getCity()
                + (todayPrayer.getCountry() == null ? "" : ", " + todayPrayer.getCountry()));
        // Analytics for a newly placed location are logged only when LocationSave reports a first
        // GPS fix.
        if (LocationSave.firstGps()) {
            AnalyticsUtils.newPlaceOk();
        }
    }

    /**
     * Animates the ring to its starting percentage over one second, then ticks once a second. Each
     * tick updates the remaining text and the progress.
     */
    private void startAnimationTimer(long remainingTime, long betweenTime, @NonNull DayPrayer todayPrayer) {
        circularProgressBar.setProgressWithAnimation(getProgressBarPercentage(remainingTime, betweenTime), 1000L);
        // The timer field is replaced here. cancelTimer only reaches the newest timer, which is
        // why the callers cancel before starting another.
        timeRemainingTimer = new CountDownTimer(remainingTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeRemainingTextView.setText(UiUtils.formatTimeForTimer(millisUntilFinished));
                circularProgressBar.setProgress(getProgressBarPercentage(millisUntilFinished, betweenTime));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the next prayer is worked out again from the same day's
                // timings. That starts the next timer, so the countdown carries on without new
                // data.
                updateNextPrayerViews(todayPrayer);
            }
        };
        timeRemainingTimer.start();
    }

    /**
     * Stops the current countdown if there is one. It can be called before any timer exists.
     */
    private void cancelTimer() {
        if (timeRemainingTimer != null) {
            timeRemainingTimer.cancel();
        }
    }

    /**
     * Schedules a one-time background job with the delivered day each time data arrives.
     */
    private void startPrayerSchedulerWork(DayPrayer todayPrayer) {
        WorkCreator.scheduleOneTimePrayerUpdater(requireContext(), todayPrayer);
    }

    /**
     * Returns elapsed progress as a percentage of the span between the two prayers.
     */
    private float getProgressBarPercentage(long remainingTime, long betweenTime) {
        // For example, a 3-hour span (10,800,000 ms) with 1 hour left (3,600,000 ms) gives 100 −
        // 33.33 = 66.67. The product is taken in long before the cast, and the division is in
        // float.
        return 100 - (float) (remainingTime * 100) / betweenTime;
    }
}
