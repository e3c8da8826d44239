/*
 * Drives MainActivity and the salat day view under Robolectric, feeding them a simulated GPS fix
 * or a saved address, with web requests answered by a local StubServer. Class setup starts the
 * server once and publishes its URL through the property NetworkModule reads. It also sets the JVM
 * default zone to Asia/Riyadh, so the app's clock and the expected values share one zone; class
 * teardown undoes both. Each test starts from a later launch, places the device, opens the home
 * screen and polls with waitUntil, which advances the main looper, until background work has
 * filled in the place. Expected prayer times are computed separately with the Adhan library and
 * compared to the minute.
 */
package qibla.direction.prayer.time.azan.quran;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.android.material.navigation.NavigationView;

import org.apache.commons.lang3.ArrayUtils;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import qibla.direction.prayer.time.azan.quran.activities.LiveActivity;
import qibla.direction.prayer.time.azan.quran.activities.MosqueFinderActivity;
import qibla.direction.prayer.time.azan.quran.activities.QiblaDirectionScreenActivity;
import qibla.direction.prayer.time.azan.quran.activities.SalatScreenActivity;
import qibla.direction.prayer.time.azan.quran.activities.SelectBookScreenActivity;
import qibla.direction.prayer.time.azan.quran.activities.SettingsScreenActivity;
import qibla.direction.prayer.time.azan.quran.activities.SurahScreenActivity;
import qibla.direction.prayer.time.azan.quran.activities.TasbeehScreenActivity;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.network.ui.MainActivity;
import qibla.direction.prayer.time.azan.quran.network.ui.calendar.CalendarActivity;
import qibla.direction.prayer.time.azan.quran.network.ui.timingtable.TimingTableActivity;
import qibla.direction.prayer.time.azan.quran.premium.BuyPremiumActivity;
import qibla.direction.prayer.time.azan.quran.settings.location.AutoCompleteLoading;
import stubs.server.StubServer;

/**
 * Home screen, location dialogs and the salat day view, driven through MainActivity with the
 * stand-in server answering the app's web requests.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Every expected date and time is read in this zone, which matches the default zone set in
     * startServer.
     */
    private static final ZoneId MECCA_ZONE = ZoneId.of("Asia/Riyadh");
    private static StubServer server;
    /**
     * Keeps the zone in force before this class so stopServer can put it back; otherwise later
     * classes in the same JVM would run on Riyadh time.
     */
    private static TimeZone deviceZone;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server bind any free port, and baseUrl then reports the one it got.
        server = StubServer.start(0);
        // This must be set before any activity is built, because the app's network setup takes its
        // base URL from this property.
        System.setProperty(NetworkModule.STUB_SERVER_PROPERTY, server.baseUrl());
        // The phone is in Mecca: its clock runs on Mecca's time.
        deviceZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(MECCA_ZONE));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Restores the zone saved in startServer.
        TimeZone.setDefault(deviceZone);
    }

    @org.junit.Rule
    public final WorkManagerReset workManagerReset = new WorkManagerReset();

    /**
     * Runs before each test so the home screen is reached as on a later launch, not the first,
     * without a notification permission prompt in the way.
     */
    @Before
    public void secondLaunch() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        new PreferencesHelper(app).setFirstTimeLaunch(false);
    }

    @Test
    public void homeShowsTheDevicePlaceTodayAndTheNextPrayerCountingDown() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Location permissions plus a GPS fix at Mecca's coordinates, stamped with the current
        // time, are all the app has to name the device's place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location device = new Location(LocationManager.GPS_PROVIDER);
        device.setLatitude(21.4225);
        device.setLongitude(39.8262);
        device.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(device);

        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView place = home.findViewById(R.id.locationTextView);
        // The place name appears only after background work, so the test polls for it instead of
        // reading it once.
        waitUntil(() -> place.getText().toString().startsWith("Mecca"));

        // The expected date text is the Gregorian date, then " | ", then the Hijri day, month name
        // and year, all taken for the current instant in Mecca.
        ZonedDateTime now = ZonedDateTime.now(MECCA_ZONE);
        UmmalquraCalendar hijri = new UmmalquraCalendar();
        hijri.setTime(Date.from(now.toInstant()));
        String date = text(home, R.id.todayDateTextView);
        assertTrue(date, date.startsWith(now.format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.getDefault())) + " | "));
        // Calendar.MONTH counts from 0, so adding 1 picks the resource named hijri_month_1 for the
        // first month.
        assertTrue(date, date.endsWith(hijri.get(Calendar.DAY_OF_MONTH) + " "
                + app.getString(hijriMonth(hijri.get(Calendar.MONTH) + 1)) + " " + hijri.get(Calendar.YEAR)));

        // The label must name one of the five daily prayers.
        assertTrue(text(home, R.id.prayerNametextView).matches("Next prayer: (Fajr|Dhuhr|Asr|Maghrib|Isha)"));
        LocalTime next = LocalTime.parse(text(home, R.id.prayerTimetextView));
        // Between the two times is negative when the next prayer falls after midnight. Adding a
        // day and reducing modulo 86400 corrects this: at 23:00 with Fajr at 05:00, -18 h + 24 h
        // gives 21600 s. With Dhuhr two hours ahead, 26 h gives 93600 % 86400 = 7200 s.
        long untilNext = Duration.between(now.toLocalTime(), next).plusDays(1).getSeconds() % 86400;
        long shown = seconds(text(home, R.id.timeRemainingTextView));
        // The 90-second margin covers the time spent polling for the place name before the
        // countdown was read.
        assertTrue(shown + " vs " + untilNext, Math.abs(shown - untilNext) <= 90);
        // Three seconds of looper time must move the countdown down by at least two. The one
        // second of slack allows for a tick landing on the boundary.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(seconds(text(home, R.id.timeRemainingTextView)) <= shown - 2);
        assertTrue(LocalTime.parse(text(home, R.id.sunrise_timing_text_view))
                .isBefore(LocalTime.parse(text(home, R.id.sunset_timing_text_view))));
    }

    @Test
    public void enteringAPlaceByHandSetsHome() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        PreferencesHelper prefs = new PreferencesHelper(app);
        // A saved address flagged as set by hand makes the home screen show Mecca without any
        // location fix.
        prefs.updateAddressPreferences(place("Mecca", "Saudi Arabia", 21.4225, 39.8262));
        prefs.setLocationSetManually(true);
        FragmentActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> text(home, R.id.locationTextView).startsWith("Mecca"));

        // The location row opens a dialog, and its manual-entry button opens the search dialog.
        // Idling lets that dialog fragment be added before findDialog looks for it.
        home.findViewById(R.id.locationClickable).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnEnterManually).performClick();
        shadowOf(getMainLooper()).idle();
        // The search dialog can sit in a child fragment manager, so findDialog searches the whole
        // fragment tree.
        DialogFragment search = findDialog(home.getSupportFragmentManager());
        AlertDialog dialog = (AlertDialog) search.requireDialog();
        AutoCompleteLoading field = (AutoCompleteLoading) search.getView();
        // One letter and an empty field must both leave the suggestion list empty, even after two
        // seconds of looper time.
        for (String harmless : new String[]{"L", ""}) {
            field.setText(harmless);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(0, field.getAdapter().getCount());
        }
        // "Lon" must bring suggestions from the server, with London first.
        field.setText("Lon");
        waitUntil(() -> field.getAdapter().getCount() > 0);
        assertTrue(field.getAdapter().getItem(0).toString().startsWith("London"));
        // The widget opens its list itself only in a focused window, which Robolectric's dialog is not.
        field.showDropDown();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).performItemClick(0);
        // The positive button confirms the chosen suggestion as the new home place.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitUntil(() -> text(home, R.id.locationTextView).startsWith("London"));
        // The choice must be saved as the last known address and stay flagged as set by hand.
        assertEquals("London", prefs.getLastKnownAddress().getLocality());
        assertTrue(prefs.isLocationSetManually());
    }

    @Test
    public void homeCardsAndDrawerOpenTheirScreens() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        PreferencesHelper prefs = new PreferencesHelper(app);
        prefs.updateAddressPreferences(place("Mecca", "Saudi Arabia", 21.4225, 39.8262));
        prefs.setLocationSetManually(true);
        FragmentActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> text(home, R.id.locationTextView).startsWith("Mecca"));

        // Each row pairs a home card's view id with the activity its click must start; both live
        // cards open LiveActivity.
        Object[][] cards = {{R.id.salat, SalatScreenActivity.class}, {R.id.read_quran, SurahScreenActivity.class},
                {R.id.hadith_books, SelectBookScreenActivity.class}, {R.id.qibla_direction, QiblaDirectionScreenActivity.class},
                {R.id.prayer_Calender, CalendarActivity.class}, {R.id.islamic_Calender, TimingTableActivity.class},
                {R.id.tasbeeh, TasbeehScreenActivity.class}, {R.id.mecca_live, LiveActivity.class},
                {R.id.medina_live, LiveActivity.class}, {R.id.materialCardView10, MosqueFinderActivity.class}};
        for (Object[] card : cards) {
            home.findViewById((Integer) card[0]).performClick();
            // started() takes each intent off the queue, so every pass checks only the intent from
            // its own click.
            assertEquals(((Class<?>) card[1]).getName(), started(home).getComponent().getClassName());
        }

        // The image button opens the navigation drawer, whose menu items are then fired as taps by
        // id.
        home.findViewById(R.id.navImage).performClick();
        NavigationView drawer = home.findViewById(R.id.nvView);
        drawer.getMenu().performIdentifierAction(R.id.settingMenu, 0);
        assertEquals(SettingsScreenActivity.class.getName(), started(home).getComponent().getClassName());
        drawer.getHeaderView(0).findViewById(R.id.btnPremium).performClick();
        assertEquals(BuyPremiumActivity.class.getName(), started(home).getComponent().getClassName());
        drawer.getMenu().performIdentifierAction(R.id.shareMenu, 0);
        // Share must go through a chooser whose wrapped send intent carries a link holding this
        // package's id.
        Intent share = started(home);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + app.getPackageName()));
        drawer.getMenu().performIdentifierAction(R.id.contactUsMenu, 0);
        // Contact must open a bare mailto: address.
        assertEquals("mailto:", started(home).getDataString());
        drawer.getMenu().performIdentifierAction(R.id.rateMenu, 0);
        // Idling lets the rating dialog appear before it is fetched as the latest dialog.
        shadowOf(getMainLooper()).idle();
        Dialog rate = ShadowDialog.getLatestDialog();
        ((ViewGroup) rate.findViewById(R.id.ratingBar)).getChildAt(4).performClick();
        rate.findViewById(R.id.rateBtn).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), started(home).getDataString());

        home.findViewById(R.id.more_tracker_home).performClick();
        // Two seconds of looper time let the navigation inside the home host fragment finish
        // before its current destination is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(R.id.nav_tracker, Navigation.findNavController(home, R.id.home_host_fragment)
                .getCurrentDestination().getId());
    }

    @Test
    public void salatDayViewListsTheTimesOfTheSavedPlaceDayByDay() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        PreferencesHelper prefs = new PreferencesHelper(app);
        prefs.updateAddressPreferences(place("Mecca", "Saudi Arabia", 21.4225, 39.8262));
        prefs.setLocationSetManually(true);
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> text(home, R.id.locationTextView).startsWith("Mecca"));
        home.findViewById(R.id.salat).performClick();
        // The intent that the salat card fired builds the day view, so the screen gets the same
        // extras as in the app.
        Activity salat = Robolectric.buildActivity(SalatScreenActivity.class, started(home)).setup().get();

        LocalDate today = ZonedDateTime.now(MECCA_ZONE).toLocalDate();
        assertDay(salat, today);
        // Real time passes here so the countdown check below can tell a value fixed at opening
        // from one taken from now.
        Thread.sleep(3000);
        // The left arrow steps back one day and the right arrow steps forward one. Each step must
        // redraw both the day name and the times.
        salat.findViewById(R.id.left).performClick();
        assertDay(salat, today.minusDays(1));
        salat.findViewById(R.id.right).performClick();
        assertDay(salat, today);
        // Shown a while after the screen opened, the countdown still runs from now.
        long untilNext = Duration.between(LocalTime.now(), LocalTime.parse(text(salat, R.id.prayerTimetextView))).plusDays(1).getSeconds() % 86400;
        // Only a one-second margin is allowed, since nothing slow runs between the read of the
        // clock and the read of the countdown.
        assertTrue(text(salat, R.id.timeRemainingTextView) + " vs " + untilNext, Math.abs(seconds(text(salat, R.id.timeRemainingTextView)) - untilNext) <= 1);
        salat.findViewById(R.id.right).performClick();
        assertDay(salat, today.plusDays(1));

        // The share button shares the day on screen, which is tomorrow after the last arrow.
        salat.findViewById(R.id.shareImage).performClick();
        Intent send = started(salat).getParcelableExtra(Intent.EXTRA_INTENT);
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        LocalDate shown = today.plusDays(1);
        assertTrue(shared, shared.startsWith("Prayer times for " + shown.getDayOfMonth() + " "
                + shown.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " ("));
        // The shared text must name the saved place and list the five shown times,
        // comma-separated, in shownTimes order.
        assertTrue(shared, shared.contains("(Mecca - Saudi Arabia): " + String.join(", ", shownTimes(salat))));
    }

    /** Waits until the day view shows the given date with the times of Mecca on that date. */
    private static void assertDay(Activity salat, LocalDate day) throws Exception {
        // Builds the expected heading in the default locale, such as "Friday, March 15".
        String dayName = day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault()) + ", "
                + day.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + day.getDayOfMonth();
        waitUntil(() -> text(salat, R.id.gregorian_day_name).equals(dayName));
        // Expected times come from the Adhan library for Mecca's coordinates on that date under
        // the Muslim World League method.
        PrayerTimes expected = new PrayerTimes(new Coordinates(21.4225, 39.8262),
                new DateComponents(day.getYear(), day.getMonthValue(), day.getDayOfMonth()),
                CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters());
        // Sunset is Maghrib under this method.
        Date[] times = {expected.fajr, expected.dhuhr, expected.asr, expected.maghrib, expected.isha, expected.sunrise, expected.maghrib};
        // shown has the same order as times: the five prayers, then the sunrise and sunset labels.
        String[] shown = ArrayUtils.addAll(shownTimes(salat), text(salat, R.id.sunrise_timing_text_view), text(salat, R.id.sunset_timing_text_view));
        for (int i = 0; i < times.length; i++) {
            LocalTime want = times[i].toInstant().atZone(MECCA_ZONE).toLocalTime();
            // toMinutes truncates, so an offset of at most 1 means under two minutes apart. For
            // example, 05:13:40 expected against 05:14 shown differs by 20 s, which counts as 0.
            long off = Math.abs(Duration.between(want, LocalTime.parse(shown[i])).toMinutes());
            assertTrue(day + " " + want + " vs " + shown[i], off <= 1);
        }
    }

    /**
     * The order Fajr, Dhuhr, Asr, Maghrib, Isha matches both the expected array in assertDay and
     * the shared text.
     */
    private static String[] shownTimes(Activity salat) {
        return new String[]{text(salat, R.id.fajr_timing_text_view), text(salat, R.id.dohr_timing_text_view),
                text(salat, R.id.asr_timing_text_view), text(salat, R.id.maghreb_timing_text_view),
                text(salat, R.id.icha_timing_text_view)};
    }

    /**
     * Searches depth-first and returns the first fragment tagged as the location search dialog, or
     * null if no manager in the tree holds one.
     */
    private static DialogFragment findDialog(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if ("LocationAutoCompleteTextDialog".equals(fragment.getTag())) {
                return (DialogFragment) fragment;
            }
            DialogFragment dialog = findDialog(fragment.getChildFragmentManager());
            if (dialog != null) {
                return dialog;
            }
        }
        return null;
    }

    private static Intent started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one start;
        // the assertion fails when nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static int hijriMonth(int month) {
        // getIdentifier returns 0 when no string has that name, and getString(0) then throws,
        // failing the test.
        return ApplicationProvider.getApplicationContext().getResources()
                .getIdentifier("hijri_month_" + month, "string", "qibla.direction.prayer.time.azan.quran");
    }

    private static long seconds(String hms) {
        // Reads "H:MM:SS" as seconds, so "01:02:03" gives 3600 + 120 + 3 = 3723. Text without
        // three parts throws.
        String[] parts = hms.split(":");
        return Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60 + Long.parseLong(parts[2]);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Address place(String city, String country, double lat, double lon) {
        // Only the locality, country and coordinates are set, which is all the home screen and the
        // shared text read.
        Address address = new Address(Locale.getDefault());
        address.setLocality(city);
        address.setCountryName(country);
        address.setLatitude(lat);
        address.setLongitude(lon);
        return address;
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Allows up to 150 rounds. Each advances the looper 100 ms and sleeps 20 ms of real time
        // so background threads can post results. The final assertion fails the test if the
        // condition never held.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
