/*
 * Retrofit declarations for a RapidAPI forward and reverse geocoding host. The absolute URLs
 * replace any base URL of the Retrofit instance, the host header is fixed, and the key is passed
 * on each call.
 */
package qibla.direction.prayer.time.azan.quran.network.location.rapidgeo;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface RapidGeoApiResource {

    /**
     * Looks up places by city name; the JSON array maps onto CityInfo, and limit caps how many
     * come back.
     */
    @GET("https://forward-reverse-geocoding.p.rapidapi.com/v1/forward")
    @Headers("X-RapidAPI-Host: forward-reverse-geocoding.p.rapidapi.com")
    Call<List<CityInfo>> search(
            @Header("X-RapidAPI-Key") String rapidKey,
            @Query("city") String city,
            @Query("accept-language") String acceptLanguage,
            @Query("limit") int limit
    );

    /**
     * Returns the raw body, so the caller parses it and must close it.
     */
    @GET("https://forward-reverse-geocoding.p.rapidapi.com/v1/reverse")
    @Headers("X-RapidAPI-Host: forward-reverse-geocoding.p.rapidapi.com")
    Call<ResponseBody> getPlaceNameReverse(
            @Header("X-RapidAPI-Key") String rapidKey,
            @Query("lat") double latitude,
            @Query("lon") double longitude,
            @Query("accept-language") String acceptLanguage,
            @Query("zoom") int zoom
    );
}
