/*
 * Runs a blocking forward geocoding search. Each call builds the API proxy from the injected
 * Retrofit, sends the key constant and the app language, and waits on execute, so it must run off
 * the main thread.
 */
package qibla.direction.prayer.time.azan.quran.network.location.rapidgeo;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Retrofit;

public class RapidGeoApiService {

    public static final String RAPID_GEO_API_KEY = "YOUR_RAPID_API_KEY";

    private final Retrofit retrofit;
    private final PreferencesHelper preferencesHelper;

    @Inject
    public RapidGeoApiService(@Named("rapid_geo_api") Retrofit retrofit,
                   PreferencesHelper preferencesHelper) {
        this.retrofit = retrofit;
        this.preferencesHelper = preferencesHelper;
    }

    public List<CityInfo> search(final String query, final int limit) {
        // A stored language of "-" falls back to English, so "en" is sent in its place; any other
        // value goes out as stored.
        Call<List<CityInfo>> cityInfoCall = retrofit.create(RapidGeoApiResource.class)
                .search(RAPID_GEO_API_KEY, query,
                        Objects.equals(preferencesHelper.getAppLanguage(), "-") ? Locale.ENGLISH.getLanguage() : preferencesHelper.getAppLanguage(),
                        limit);
        try {
            // body() is null for non-2xx responses, and an IOException also yields null, so
            // callers must handle null.
            return cityInfoCall.execute().body();
        } catch (IOException e) {
            e.fillInStackTrace();
            return null;
        }
    }
}
