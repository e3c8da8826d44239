/*
 * Exercises reverse geocoding and place search over real HTTP against a StubServer, using the
 * app's own Gson and OkHttpClient from NetworkModule. The server's base URL is put in the
 * STUB_SERVER_PROPERTY system property before each test and removed after it. The Retrofit
 * instances are built inside the tests, after that point, while the client and Gson are built with
 * the test object. The reverse lookup also checks what PreferencesHelper keeps as the last known
 * address.
 */
package qibla.direction.prayer.time.azan.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Address;
import android.location.Location;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;
import qibla.direction.prayer.time.azan.quran.di.module.WidgetModule;
import qibla.direction.prayer.time.azan.quran.di.module.WidgetModule_ProvidesAddressHelperFactory;
import qibla.direction.prayer.time.azan.quran.network.location.address.AddressHelper;
import qibla.direction.prayer.time.azan.quran.network.location.address.AddressSearchService;
import qibla.direction.prayer.time.azan.quran.network.location.address.AddressSearchService_Factory;
import qibla.direction.prayer.time.azan.quran.network.location.osm.NominatimAPIService_Factory;
import qibla.direction.prayer.time.azan.quran.network.location.photon.PhotonAPIService_Factory;
import qibla.direction.prayer.time.azan.quran.network.location.rapidgeo.RapidGeoApiService_Factory;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;
import stubs.server.StubServer;

/**
 * Place names for the prayer-time chain and the manual location dialog, answered by the stand-in
 * server through the app's own HTTP client.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressLookupTest {
    @org.junit.Rule
    public final WorkManagerReset workManagerReset = new WorkManagerReset();

    private final Context context = ApplicationProvider.getApplicationContext();
    private final PreferencesHelper prefs = new PreferencesHelper(context);
    private final NetworkModule networkModule = new NetworkModule();
    private final Gson gson = networkModule.provideGson();
    private final OkHttpClient client = networkModule.provideOkHttpClient();
    private StubServer server;

    @Before
    public void startServer() throws IOException {
        // A fresh server per test keeps each test's requests and replies apart.
        server = StubServer.start(0);
        System.setProperty(NetworkModule.STUB_SERVER_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        // The property is cleared so nothing run later in the same JVM is pointed at a stopped
        // server.
        System.clearProperty(NetworkModule.STUB_SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void locationGivesNearestCityAndBecomesLastKnownAddress() {
        // Only the NominatimAPIService is handed to the helper, so the reverse lookup goes through
        // that one Retrofit.
        AddressHelper addressHelper = WidgetModule_ProvidesAddressHelperFactory.providesAddressHelper(
                new WidgetModule(), context,
                NominatimAPIService_Factory.newInstance(networkModule.provideNominatimApiRetrofit(gson, client)),
                prefs);
        Location location = new Location("gps");
        location.setLatitude(21.43);
        location.setLongitude(39.81);

        // blockingGet waits on the test thread for the Rx result, so no scheduler needs to be
        // driven.
        Address address = addressHelper.getAddressFromLocation(location).blockingGet();

        assertEquals("Mecca", address.getLocality());
        assertEquals("Saudi Arabia", address.getCountryName());
        // This is read straight after blockingGet, so the lookup must have saved its result by the
        // time it completes; the coordinates must match the queried point to 1e-9.
        Address saved = prefs.getLastKnownAddress();
        assertEquals("Mecca", saved.getLocality());
        assertEquals(21.43, saved.getLatitude(), 1e-9);
        assertEquals(39.81, saved.getLongitude(), 1e-9);
    }

    @Test
    public void searchGivesPlacesStartingWithTheText() {
        // "Lond" is only a prefix and 5 is the limit; exactly one place must come back, with a
        // lower-case country code.
        List<Address> found = searchService().searchForLocation("Lond", 5).blockingGet();

        assertEquals(1, found.size());
        assertEquals("London", found.get(0).getLocality());
        assertEquals("gb", found.get(0).getCountryCode());
        assertEquals(51.5074, found.get(0).getLatitude(), 1e-9);
    }

    @Test
    public void emptyOrUnknownSearchGivesEmptyList() {
        AddressSearchService service = searchService();

        // Both must complete with an empty list rather than an error, since blockingGet would
        // throw an error out of the test.
        assertTrue(service.searchForLocation("", 5).blockingGet().isEmpty());
        assertTrue(service.searchForLocation("Xyzzyville", 5).blockingGet().isEmpty());
    }

    /**
     * Gives AddressSearchService both providers in constructor order, RapidGeoApiService then
     * PhotonAPIService, each sharing prefs and the app client.
     */
    private AddressSearchService searchService() {
        return AddressSearchService_Factory.newInstance(
                RapidGeoApiService_Factory.newInstance(networkModule.provideRapidGeoApiRetrofit(gson, client), prefs),
                PhotonAPIService_Factory.newInstance(networkModule.providePhotonApiRetrofit(gson, client), prefs),
                context);
    }
}
