/*
 * Robolectric tests drive the settings screen and check what its choices do to the prayer times,
 * the Hijri date, the home screen's digits and the method resources. A stub server is started once
 * for the class, and its base URL is put in the system property named by NetworkModule before any
 * test builds an activity. The helpers open and choose tap a preference and act on the dialog it
 * shows. The helper load asks a HomeViewModel to reload and polls the main looper until a new
 * DayPrayer arrives. The first test compares each load with the one before it, so the order of its
 * steps matters.
 */
package qibla.direction.prayer.time.azan.quran.settings;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.location.Address;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.test.core.app.ApplicationProvider;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.travijuu.numberpicker.library.NumberPicker;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Calendar;
import java.util.Locale;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.activities.SettingsScreenActivity;
import qibla.direction.prayer.time.azan.quran.api.timings.DayPrayer;
import qibla.direction.prayer.time.azan.quran.api.timings.calculations.MidnightModeAdjustmentMethod;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;
import qibla.direction.prayer.time.azan.quran.network.common.PrayerEnum;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import qibla.direction.prayer.time.azan.quran.network.ui.MainActivity;
import qibla.direction.prayer.time.azan.quran.network.ui.home.HomeViewModel;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsPrayerTimesTest {
    @org.junit.Rule
    public final qibla.direction.prayer.time.azan.quran.WorkManagerReset workManagerReset =
            new qibla.direction.prayer.time.azan.quran.WorkManagerReset();

    /**
     * These are all the preference keys the settings screen must expose; the first test fails
     * naming the first key that findPreference cannot find.
     */
    private static final String[] KEYS = {"LOCATION_PREFERENCE", "CALCULATION_METHOD", "SCHOOL_ADJUSTMENT_METHOD",
            "LATITUDE_ADJUSTMENT_METHOD", "MIDNIGHT_MODE_ADJUSTMENT_METHOD", "TIMINGS_TUNE", "HIJRI_ADJUSTMENT",
            "ADHAN_FAJR_CALLER_URI_NEW", "ADHAN_DHOHR_CALLER_URI_NEW", "ADHAN_ASR_CALLER_URI_NEW",
            "ADHAN_MAGHRIB_CALLER_URI_NEW", "ADHAN_ICHA_CALLER_URI_NEW", "ADTHAN_REMINDER_INTERVAL",
            "ADTHAN_REMINDER_CALL_ENABLED", "CHRONOMETER_ENABLED", "THEME_PREFERENCE", "APP_LANGUAGE", "FORCE_RTL", "24H_FORMAT",
            "USE_ARABIC_LOCALE", "ARABIC_NUMERALS_TYPE"};
    private static StubServer server;
    /**
     * The default locale is captured when each test instance is built, so restoreLocale can put it
     * back in case a test changes it.
     */
    private final Locale locale = Locale.getDefault();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(NetworkModule.STUB_SERVER_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void choicesInSettingsChangeTheTimesShown() throws Exception {
        PreferencesHelper prefs = new PreferencesHelper(ApplicationProvider.getApplicationContext());
        // A manually set location in Mecca fixes the coordinates behind every time loaded below.
        prefs.updateAddressPreferences(place("Mecca", 21.4225, 39.8262));
        prefs.setLocationSetManually(true);
        SettingsScreenActivity activity = Robolectric.buildActivity(SettingsScreenActivity.class).setup().get();
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
        for (String key : KEYS) {
            assertNotNull(key, settings.findPreference(key));
        }
        // The model comes from the fragment's own factory, so times can be loaded without opening
        // MainActivity.
        HomeViewModel home = settings.viewModelFactory.create(HomeViewModel.class);

        // This first load, before any choice, is the baseline; Egypt is compared with it, Hanafi
        // with Egypt, and the tuned times with Hanafi.
        DayPrayer mwl = load(home);
        choose(settings, "CALCULATION_METHOD", "EGYPT");
        DayPrayer egypt = load(home);
        assertTrue(fajr(egypt).isBefore(fajr(mwl)));
        choose(settings, "SCHOOL_ADJUSTMENT_METHOD", "HANAFI");
        DayPrayer hanafi = load(home);
        assertTrue(hanafi.getTimings().get(PrayerEnum.ASR).isAfter(egypt.getTimings().get(PrayerEnum.ASR)));
        choose(settings, "MIDNIGHT_MODE_ADJUSTMENT_METHOD", "JAFARI");
        // Only the stored preference is checked for the midnight mode, not any shown time.
        assertEquals(MidnightModeAdjustmentMethod.JAFARI, prefs.getMidnightModeAdjustmentMethod());

        AlertDialog dialog = open(settings, "TIMINGS_TUNE");
        NumberPicker fajrTune = dialog.findViewById(R.id.fajr_number_picker);
        // Clicking child 2 of the picker five times raises the Fajr tune by five, which the check
        // below expects as a Fajr exactly 5 minutes later than the Hanafi one.
        for (int i = 0; i < 5; i++) {
            fajrTune.getChildAt(2).performClick();
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DayPrayer tuned = load(home);
        assertEquals(5, Duration.between(fajr(hanafi), fajr(tuned)).toMinutes());

        dialog = open(settings, "HIJRI_ADJUSTMENT");
        ((NumberPicker) dialog.findViewById(R.id.numberPicker)).getChildAt(2).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DayPrayer adjusted = load(home);
        // UmmalquraCalendar counts months from 0, so the 1-based month from DayPrayer is lowered
        // by one. The calendar adds the day so a month end rolls over, as from day 29 of a 29-day
        // month to day 1.
        UmmalquraCalendar nextDay = new UmmalquraCalendar(tuned.getHijriYear(), tuned.getHijriMonthNumber() - 1, tuned.getHijriDay());
        nextDay.add(Calendar.DATE, 1);
        assertEquals(nextDay.get(Calendar.DAY_OF_MONTH), adjusted.getHijriDay());

        // Far north the twilight outlasts a seventh of the night in every season.
        prefs.updateAddressPreferences(place("Oulu", 65.0121, 25.4651));
        // This load uses the latitude method still in place, so that switching to ONE_SEVENTH is
        // the only change before the next load.
        DayPrayer angleBased = load(home);
        choose(settings, "LATITUDE_ADJUSTMENT_METHOD", "ONE_SEVENTH");
        assertNotEquals(fajr(angleBased), fajr(load(home)));
    }

    @Test
    public void arabicNumeralsWriteThePrayerTimesAsTheCountdown() throws Exception {
        PreferencesHelper prefs = new PreferencesHelper(ApplicationProvider.getApplicationContext());
        prefs.updateAddressPreferences(place("Mecca", 21.4225, 39.8262));
        prefs.setLocationSetManually(true);
        prefs.setFirstTimeLaunch(false);
        SettingsScreenActivity activity = Robolectric.buildActivity(SettingsScreenActivity.class).setup().get();
        ((SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings)).findPreference("USE_ARABIC_LOCALE").performClick();

        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView countdown = home.findViewById(R.id.timeRemainingTextView);
        // The loop polls up to 500 times 20 ms, about 10 s, idling the main looper each time,
        // until the countdown shows an Arabic-Indic digit.
        for (int i = 0; i < 500 && !countdown.getText().toString().matches(".*[٠-٩].*"); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        // Home lets every later home model load at once; a new process would start without that.
        HomeViewModel.ALLOWED_TO_INITIALIZE_SELF = false;
        String time = ((TextView) home.findViewById(R.id.prayerTimetextView)).getText().toString();
        // The time must be exactly two Arabic-Indic digits, a colon and two more, for example
        // ٠٥:١٢.
        assertTrue(time, time.matches("[٠-٩]{2}:[٠-٩]{2}"));
    }

    @Test
    public void salatViewHasAShortNameForEachMethodTheSettingsOffer() {
        SettingsScreenActivity activity = Robolectric.buildActivity(SettingsScreenActivity.class).setup().get();
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
        // getIdentifier returns 0 when no such resource exists. Each entry value is lowercased, so
        // EGYPT must have the string short_method_egypt.
        for (CharSequence method : ((ListPreference) settings.findPreference("CALCULATION_METHOD")).getEntryValues()) {
            // As the salat view looks up its method tooltip.
            assertNotEquals(method.toString(), 0, activity.getResources().getIdentifier("short_method_"
                    + method.toString().toLowerCase(), "string", activity.getPackageName()));
        }
    }

    /**
     * The Address carries only a city, a country and coordinates, which is all these tests set.
     */
    private static Address place(String city, double latitude, double longitude) {
        Address address = new Address(Locale.ENGLISH);
        address.setLocality(city);
        address.setCountryName("Country");
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }

    private static LocalDateTime fajr(DayPrayer dayPrayer) {
        return dayPrayer.getTimings().get(PrayerEnum.FAJR);
    }

    /**
     * Taps the preference's row and returns the dialog it opens.
     */
    private static AlertDialog open(SettingsFragment settings, String key) {
        Preference preference = settings.findPreference(key);
        preference.performClick();
        // Idling the looper lets the click show its dialog before getLatestDialog reads it.
        shadowOf(getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void choose(SettingsFragment settings, String key, String value) {
        AlertDialog dialog = open(settings, key);
        int index = ((ListPreference) settings.findPreference(key)).findIndexOfValue(value);
        // The row to click is the index of the value among the list preference's entry values.
        dialog.getListView().performItemClick(null, index, index);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Loads the day as the home screen does and waits for the answer.
     */
    private static DayPrayer load(HomeViewModel home) throws InterruptedException {
        // Pending main-thread work is flushed first, so earlier preference writes are in place
        // before the reload.
        shadowOf(getMainLooper()).idle();
        DayPrayer old = home.getDayPrayers().getValue();
        home.setLiveData(ApplicationProvider.getApplicationContext());
        // The check is by reference: any new DayPrayer object ends the wait, even one equal to the
        // old. After about 10 s without one, the assertion below fails.
        for (int i = 0; i < 500 && home.getDayPrayers().getValue() == old; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertNotEquals(old, home.getDayPrayers().getValue());
        return home.getDayPrayers().getValue();
    }
}
