/*
 * Checks CalendarService's month of Hijri dates over real HTTP against a StubServer, using
 * NetworkModule's Aladhan Retrofit with the app's Gson and OkHttpClient. The server's base URL
 * sits in the STUB_SERVER_PROPERTY system property from before the test until after it. Days are
 * checked by list index, and HijriHoliday.getHoliday turns a Hijri day and month number into a
 * holiday, or null.
 */
package qibla.direction.prayer.time.azan.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.YearMonth;
import java.util.List;

import okhttp3.OkHttpClient;
import qibla.direction.prayer.time.azan.quran.api.calendar.CalendarService;
import qibla.direction.prayer.time.azan.quran.api.timings.aladhan.AladhanDate;
import qibla.direction.prayer.time.azan.quran.api.timings.aladhan.AladhanDateType;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;
import qibla.direction.prayer.time.azan.quran.network.common.HijriHoliday;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CalendarServiceTest {
    @org.junit.Rule
    public final WorkManagerReset workManagerReset = new WorkManagerReset();

    private StubServer server;

    @Before
    public void startServer() throws IOException {
        server = StubServer.start(0);
        System.setProperty(NetworkModule.STUB_SERVER_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        System.clearProperty(NetworkModule.STUB_SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void monthGivesTheHijriDateOfEveryDayAndItsHolidays() {
        NetworkModule networkModule = new NetworkModule();
        Gson gson = networkModule.provideGson();
        OkHttpClient client = networkModule.provideOkHttpClient();
        // All of it is built inside the test, after startServer has set the property.
        CalendarService calendarService = new CalendarService(networkModule.provideAladhanApiRetrofit(gson, client),
                new PreferencesHelper(ApplicationProvider.getApplicationContext()));

        // One entry per Gregorian day is expected, in order, so index 0 is 1 March and index 29 is
        // 30 March.
        List<AladhanDate> march = calendarService.getHijriCalendar(YearMonth.of(2025, 3)).blockingGet();

        assertEquals(31, march.size());
        // Date parts come back as strings and are parsed before comparing.
        assertEquals(3, Integer.parseInt(march.get(0).getGregorian().getMonth().getNumber()));
        assertHijri(march.get(0).getHijri(), 1, 9, 1446);
        AladhanDateType eid = march.get(29).getHijri();
        // 30 March is expected as day 1 of month 10, 1446, which getHoliday maps to EID_AL_FITR.
        assertHijri(eid, 1, 10, 1446);
        assertEquals(HijriHoliday.EID_AL_FITR,
                HijriHoliday.getHoliday(Integer.parseInt(eid.getDay()), Integer.parseInt(eid.getMonth().getNumber())));
        AladhanDateType dayAfter = march.get(30).getHijri();
        // 31 March must give null, so the holiday belongs to that one day only.
        assertNull(HijriHoliday.getHoliday(Integer.parseInt(dayAfter.getDay()), Integer.parseInt(dayAfter.getMonth().getNumber())));
    }

    /**
     * Compares day, month number and year in that order, stopping at the first mismatch.
     */
    private static void assertHijri(AladhanDateType hijri, int day, int month, int year) {
        assertEquals(day, Integer.parseInt(hijri.getDay()));
        assertEquals(month, Integer.parseInt(hijri.getMonth().getNumber()));
        assertEquals(year, Integer.parseInt(hijri.getYear()));
    }
}
