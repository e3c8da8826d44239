package qibla.direction.prayer.time.azan.quran.di.module;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import qibla.direction.prayer.time.azan.quran.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One HTTP client for every web service the app calls, and one Retrofit per service.
 */
@Module
public class NetworkModule {

    /**
     * Setting that points the HTTP client at a stand-in server, e.g. "http://127.0.0.1:8080".
     * When it is set, a request to https://host/path?query goes to
     * &lt;setting&gt;/host/path?query instead; when it is not set, requests are left as they are.
     */
    public static final String STUB_SERVER_PROPERTY = "qibla.stub.server";

    private static final Interceptor STUB_SERVER_INTERCEPTOR = chain -> {
        Request request = chain.request();
        return chain.proceed(request.newBuilder().url(stubServerUrl(request.url().toString())).build());
    };

    /**
     * The address a request to url goes to under the setting above; url itself when it is not set.
     * The media players take their addresses through it, as their requests do not use the HTTP client.
     */
    public static String stubServerUrl(String url) {
        String stubServer = System.getProperty(STUB_SERVER_PROPERTY);
        HttpUrl original = HttpUrl.parse(url);
        if (stubServer == null || stubServer.isEmpty() || original == null) {
            return url;
        }
        return HttpUrl.get(stubServer).newBuilder()
                .addPathSegment(original.host())
                .addEncodedPathSegments(original.encodedPath().substring(1))
                .encodedQuery(original.encodedQuery())
                .build().toString();
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(STUB_SERVER_INTERCEPTOR)
                .build();
    }

    /**
     * The search and reverse endpoints are absolute URLs, so this base only has to be valid.
     */
    @Provides
    @Singleton
    @Named("rapid_geo_api")
    public Retrofit provideRapidGeoApiRetrofit(Gson gson, OkHttpClient okHttpClient) {
        return buildRetrofit("https://forward-reverse-geocoding.p.rapidapi.com/v1/", gson, okHttpClient);
    }

    @Provides
    @Singleton
    @Named("photon_api")
    public Retrofit providePhotonApiRetrofit(Gson gson, OkHttpClient okHttpClient) {
        return buildRetrofit("https://photon.komoot.io/api/", gson, okHttpClient);
    }

    /**
     * Nominatim refuses requests that do not name the application in the User-Agent.
     */
    @Provides
    @Singleton
    @Named("nominatim_api")
    public Retrofit provideNominatimApiRetrofit(Gson gson, OkHttpClient okHttpClient) {
        OkHttpClient client = okHttpClient.newBuilder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("User-Agent", BuildConfig.APPLICATION_ID + "/" + BuildConfig.VERSION_NAME)
                        .build()))
                .build();
        return buildRetrofit("https://nominatim.openstreetmap.org/", gson, client);
    }

    @Provides
    @Singleton
    @Named("aladhan_api")
    public Retrofit provideAladhanApiRetrofit(Gson gson, OkHttpClient okHttpClient) {
        return buildRetrofit("https://api.aladhan.com/v1/", gson, okHttpClient);
    }

    @Provides
    @Singleton
    @Named("london_api")
    public Retrofit provideLondonApiRetrofit(Gson gson, OkHttpClient okHttpClient) {
        return buildRetrofit("https://www.londonprayertimes.com/api/", gson, okHttpClient);
    }

    private static Retrofit buildRetrofit(String baseUrl, Gson gson, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }
}
