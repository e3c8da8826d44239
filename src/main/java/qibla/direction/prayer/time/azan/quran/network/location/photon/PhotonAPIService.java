/*
 * Singleton wrapper that runs a place-name search in the app's language against the "photon_api"
 * Retrofit. search maps a stored language of "-" to "en", builds the endpoint proxy and runs the
 * call synchronously, so it must run off the main thread.
 */
package qibla.direction.prayer.time.azan.quran.network.location.photon;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

import retrofit2.Retrofit;

@Singleton
public class PhotonAPIService {

    private final Retrofit retrofit;
    private final PreferencesHelper preferencesHelper;
    @Inject
    public PhotonAPIService(@Named("photon_api") final Retrofit retrofit,
                          final PreferencesHelper preferencesHelper) {
        this.retrofit = retrofit;
        this.preferencesHelper = preferencesHelper;
    }

    public PhotonAPIResponse search(final String geoNames, final int limit) throws IOException {
        final String language = preferencesHelper.getAppLanguage(); // язык приложения

        final String lang = "-".equals(language) ? Locale.ENGLISH.getLanguage() : language;

        // The result is null when the server answers with a non-success status. Network errors
        // reach the caller as IOException.
        return retrofit.create(PhotonAPIResource.class)
                .search(geoNames, limit, lang)
                .execute()
                .body();
    }
}
