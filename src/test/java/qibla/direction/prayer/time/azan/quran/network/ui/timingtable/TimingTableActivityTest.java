/*
 * Opens TimingTableActivity with no location provider on and walks the manual place search. It
 * picks the first suggestion for "Mecc", confirms, and waits for the table. It then checks one row
 * per day of the current month. The first three rows are compared against timings from a
 * separately built TimingsService for the saved address, chosen through the same WidgetModule
 * factory and calculation method and served by the same StubServer. Helpers read row texts, find
 * the first view of a type depth-first, and poll while idling the main looper.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.timingtable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.YearMonth;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.api.timings.DayPrayer;
import qibla.direction.prayer.time.azan.quran.api.timings.TimingsService;
import qibla.direction.prayer.time.azan.quran.api.timings.aladhan.AladhanTimingsService;
import qibla.direction.prayer.time.azan.quran.api.timings.londonprayertimes.LondonUnifiedPrayerTimingsService;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;
import qibla.direction.prayer.time.azan.quran.di.module.WidgetModule;
import qibla.direction.prayer.time.azan.quran.di.module.WidgetModule_ProvidesTimingServiceFactoryFactory;
import qibla.direction.prayer.time.azan.quran.helper.UiUtils;
import qibla.direction.prayer.time.azan.quran.network.common.PrayerEnum;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TimingTableActivityTest {
    private static StubServer server;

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
    public void withoutAPlaceItAsksForOneThenListsEveryDayOfTheMonth() throws Exception {
        App app = ApplicationProvider.getApplicationContext();
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        // With both GPS and network off no fix is available, and the test waits for the activity's
        // dialog instead.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        TimingTableActivity activity = Robolectric.buildActivity(TimingTableActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        // The first dialog's manual-entry button opens the search dialog read below.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnEnterManually).performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog search = (AlertDialog) ShadowDialog.getLatestDialog();
        // The search field is the first AutoCompleteTextView in the dialog's view tree.
        AutoCompleteTextView text = find(search.getWindow().getDecorView(), AutoCompleteTextView.class);
        text.setText("Mecc");
        // Lets 600 ms of main-looper time pass so delayed posts after typing run, then polls for
        // suggestions.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> text.getAdapter().getCount() > 0);
        // Picks position 0, the first suggestion, with null parent and view.
        text.getOnItemClickListener().onItemClick(null, null, 0, 0);
        search.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView table = activity.findViewById(R.id.recyclerTimingTable);
        waitFor(() -> table.getAdapter() != null && table.getChildCount() > 0);

        YearMonth month = YearMonth.now();
        // One row per day; for example, 31 in a 31-day month.
        assertEquals(month.lengthOfMonth(), table.getAdapter().getItemCount());
        PreferencesHelper prefs = new PreferencesHelper(app);
        NetworkModule networkModule = new NetworkModule();
        Gson gson = networkModule.provideGson();
        OkHttpClient client = networkModule.provideOkHttpClient();
        // Builds the service through the generated factory method, with the same calculation
        // method saved in prefs, so the expected values come from the same service choice.
        TimingsService core = WidgetModule_ProvidesTimingServiceFactoryFactory.providesTimingServiceFactory(new WidgetModule(),
                new LondonUnifiedPrayerTimingsService(networkModule.provideLondonApiRetrofit(gson, client), prefs),
                new AladhanTimingsService(networkModule.provideAladhanApiRetrofit(gson, client), prefs))
                .create(prefs.getCalculationMethod());
        String place = ((TextView) activity.findViewById(R.id.textLocation)).getText().toString();
        assertEquals("Mecca - Saudi Arabia", place);
        for (int day = 1; day <= 3; day++) {
            // Expected timings for days 1 to 3 at the address saved by the search.
            DayPrayer expected = core.getTimingsByCity(month.atDay(day), prefs.getLastKnownAddress()).blockingGet();
            // findViewByPosition only returns laid-out rows; the first three are expected on
            // screen.
            View row = table.getLayoutManager().findViewByPosition(day - 1);
            assertTrue(text(row, R.id.date).endsWith(" " + day));
            // The short date is Hijri day slash month number, for example "12/8" for day 12 of
            // month 8.
            assertEquals(expected.getHijriDay() + "/" + expected.getHijriMonthNumber(), text(row, R.id.shortDate));
            assertEquals(UiUtils.formatTiming(expected.getTimings().get(PrayerEnum.FAJR)), text(row, R.id.fajr));
            assertEquals(UiUtils.formatTiming(expected.getTimings().get(PrayerEnum.DHOHR)), text(row, R.id.dhuhr));
            assertEquals(UiUtils.formatTiming(expected.getTimings().get(PrayerEnum.ASR)), text(row, R.id.asr));
            assertEquals(UiUtils.formatTiming(expected.getTimings().get(PrayerEnum.MAGHRIB)), text(row, R.id.maghrib));
            assertEquals(UiUtils.formatTiming(expected.getTimings().get(PrayerEnum.ICHA)), text(row, R.id.isha));
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first: the view itself is checked before its children, and the first match wins.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds of a 25 ms sleep plus idling, about 10 s, before the final assert.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
