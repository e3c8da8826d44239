/*
 * Reverse-geocodes a coordinate into an Android Address through a remote geocoding web API.
 * callAddress passes the latitude and longitude to getLocatedPlaceName. That method builds a fresh
 * Retrofit client, asks for the place name in the app's language and returns the raw response
 * body, which ReversUtils.makeAddress then parses. The HTTP call is synchronous, so callers must
 * stay off the main thread.
 */
package qibla.direction.prayer.time.azan.quran.network.location.georeverse;

import android.location.Address;
import android.location.Location;
import android.util.Log;

import java.io.IOException;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;
import qibla.direction.prayer.time.azan.quran.network.location.rapidgeo.RapidGeoApiResource;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AddressReverse {

    static ResponseBody getLocatedPlaceName(double latitude, double longitude) {
        OkHttpClient client = new NetworkModule().provideOkHttpClient();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://forward-reverse-geocoding.p.rapidapi.com/v1/forward/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        RapidGeoApiResource service = retrofit.create(RapidGeoApiResource.class);

        PreferencesHelper helper = new PreferencesHelper(App.get());

        String language = helper.getAppLanguage(); // язык приложения
        // A stored language of "-" is sent as "en". Any other stored value, such as "ar", is
        // passed through unchanged.
        String lang = "-".equals(language) ? Locale.ENGLISH.getLanguage() : language;

        Call<ResponseBody> call = service.getPlaceNameReverse("YOUR_RAPIDAPI_KEY", latitude, longitude,
                lang,
                18);
        try {
            // execute() blocks until the reply arrives. body() is null for a non-success HTTP
            // status, and an IOException also ends in the null return below.
            return call.execute().body();
        } catch (IOException e) {
            e.fillInStackTrace();
        }
        return null;
    }

    public static Address callAddress(Location location) {
        Log.d("my call rapidgeo", "is call");
        // A null body gives null. Otherwise an Address always comes back, although its name fields
        // may be empty if parsing fails.
        ResponseBody summary = getLocatedPlaceName(location.getLatitude(), location.getLongitude());
        if (summary != null) {
            return ReversUtils.makeAddress(location, summary);
        }
        return null;
    }
}
