/*
 * Checks that timings for a saved address follow the calculation method, school and per-prayer
 * tune held in the default SharedPreferences. For Mecca on a fixed date it compares the DayPrayer
 * returned by the timing service with times computed directly by the adhan library. The services
 * are wired by hand from NetworkModule providers and the
 * WidgetModule_ProvidesTimingServiceFactoryFactory method, and the factory is asked again after
 * the preferences change. A StubServer runs around each test, with its base URL set in
 * NetworkModule.STUB_SERVER_PROPERTY.
 */
package qibla.direction.prayer.time.azan.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.location.Address;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.HighLatitudeRule;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerAdjustments;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Locale;

import okhttp3.OkHttpClient;
import qibla.direction.prayer.time.azan.quran.api.timings.DayPrayer;
import qibla.direction.prayer.time.azan.quran.api.timings.TimingServiceFactory;
import qibla.direction.prayer.time.azan.quran.api.timings.aladhan.AladhanTimingsService;
import qibla.direction.prayer.time.azan.quran.api.timings.londonprayertimes.LondonUnifiedPrayerTimingsService;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;
import qibla.direction.prayer.time.azan.quran.di.module.WidgetModule;
import qibla.direction.prayer.time.azan.quran.di.module.WidgetModule_ProvidesTimingServiceFactoryFactory;
import qibla.direction.prayer.time.azan.quran.network.common.ComplementaryTimingEnum;
import qibla.direction.prayer.time.azan.quran.network.common.PrayerEnum;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TimingsTest {
    @org.junit.Rule
    public final WorkManagerReset workManagerReset = new WorkManagerReset();

    /**
     * Turns the library's instants into Mecca wall-clock times, the same zone the DayPrayer is
     * expected to report.
     */
    private static final ZoneId MECCA_ZONE = ZoneId.of("Asia/Riyadh");
    private StubServer server;

    @Before
    public void startServer() throws IOException {
        // Started before each test on a free port, so the property already holds the URL when the
        // services are built.
        server = StubServer.start(0);
        System.setProperty(NetworkModule.STUB_SERVER_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        // Cleared before stopping, so no later test inherits the URL.
        System.clearProperty(NetworkModule.STUB_SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void savedAddressGetsTheAdhanTimesOfTheMethodSchoolAndTuneInThePreferences() {
        Context context = ApplicationProvider.getApplicationContext();
        PreferencesHelper prefs = new PreferencesHelper(context);
        Address mecca = new Address(Locale.ENGLISH);
        mecca.setLatitude(21.4225);
        mecca.setLongitude(39.8262);
        mecca.setLocality("Mecca");
        mecca.setCountryName("Saudi Arabia");
        // The stored address is read back through getLastKnownAddress for both requests.
        prefs.updateAddressPreferences(mecca);
        NetworkModule networkModule = new NetworkModule();
        Gson gson = networkModule.provideGson();
        OkHttpClient client = networkModule.provideOkHttpClient();
        // create receives the method read from the preferences, so the service chosen follows that
        // preference.
        TimingServiceFactory factory = WidgetModule_ProvidesTimingServiceFactoryFactory.providesTimingServiceFactory(
                new WidgetModule(),
                new LondonUnifiedPrayerTimingsService(networkModule.provideLondonApiRetrofit(gson, client), prefs),
                new AladhanTimingsService(networkModule.provideAladhanApiRetrofit(gson, client), prefs));
        LocalDate date = LocalDate.of(2025, 6, 15);

        // blockingGet holds the test thread until the result arrives.
        DayPrayer mwl = factory.create(prefs.getCalculationMethod())
                .getTimingsByCity(date, prefs.getLastKnownAddress()).blockingGet();

        assertEquals("Asia/Riyadh", mwl.getTimezone());
        assertEquals("Mecca", mwl.getCity());
        // No method is set yet, and the test expects Muslim World League parameters in that case.
        assertTimes(CalculationMethod.MUSLIM_WORLD_LEAGUE.getParameters(), date, mwl);

        // commit() writes synchronously, so the next getCalculationMethod call sees the new
        // values. The tune has five values, one per prayer.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("CALCULATION_METHOD", "MAKKAH")
                .putString("SCHOOL_ADJUSTMENT_METHOD", "HANAFI")
                .putString("TIMINGS_TUNE", "2,0,0,0,-3")
                .commit();
        DayPrayer makkah = factory.create(prefs.getCalculationMethod())
                .getTimingsByCity(date, prefs.getLastKnownAddress()).blockingGet();

        CalculationParameters expected = CalculationMethod.UMM_AL_QURA.getParameters();
        expected.madhab = Madhab.HANAFI;
        // The library's adjustments take six values (fajr, sunrise, dhuhr, asr, maghrib, isha).
        // The five tune values map onto the prayers with sunrise left at 0, so 2 is added to Fajr
        // and −3 to Isha.
        expected.adjustments = new PrayerAdjustments(2, 0, 0, 0, 0, -3);
        assertTimes(expected, date, makkah);
        // Makes sure the second request did not return the same Isha time as the first.
        assertNotEquals(mwl.getTimings().get(PrayerEnum.ICHA), makkah.getTimings().get(PrayerEnum.ICHA));
    }

    private static void assertTimes(CalculationParameters parameters, LocalDate date, DayPrayer dayPrayer) {
        // Sets the high-latitude rule on the caller's parameter object before computing.
        parameters.highLatitudeRule = HighLatitudeRule.TWILIGHT_ANGLE;
        PrayerTimes times = new PrayerTimes(new Coordinates(21.4225, 39.8262),
                new DateComponents(date.getYear(), date.getMonthValue(), date.getDayOfMonth()), parameters);
        // Every comparison is made on minute-truncated local times.
        assertEquals(local(times.fajr), dayPrayer.getTimings().get(PrayerEnum.FAJR));
        assertEquals(local(times.dhuhr), dayPrayer.getTimings().get(PrayerEnum.DHOHR));
        assertEquals(local(times.asr), dayPrayer.getTimings().get(PrayerEnum.ASR));
        assertEquals(local(times.maghrib), dayPrayer.getTimings().get(PrayerEnum.MAGHRIB));
        assertEquals(local(times.isha), dayPrayer.getTimings().get(PrayerEnum.ICHA));
        assertEquals(local(times.sunrise), dayPrayer.getComplementaryTiming().get(ComplementaryTimingEnum.SUNRISE));
        // Sunset is expected as Maghrib with the user and method Maghrib offsets taken back off.
        // For example, with a user offset of 0 and a method offset of m minutes, sunset is Maghrib
        // minus m.
        assertEquals(local(times.maghrib).minusMinutes(parameters.adjustments.maghrib + parameters.methodAdjustments.maghrib),
                dayPrayer.getComplementaryTiming().get(ComplementaryTimingEnum.SUNSET));
    }

    private static LocalDateTime local(Date time) {
        // Truncation drops seconds, so for example a computed 04:12:47 compares equal to 04:12.
        return LocalDateTime.ofInstant(time.toInstant(), MECCA_ZONE).truncatedTo(ChronoUnit.MINUTES);
    }
}
