/*
 * Retrofit description of the reverse-geocoding "reverse" GET endpoint, resolved against the
 * supplying Retrofit's base URL. Coordinates, zoom, the address-detail flag and the response
 * format go in as query parameters.
 */
package qibla.direction.prayer.time.azan.quran.network.location.osm;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NominatimAPIResource {

    @GET("reverse")
    Call<NominatimReverseGeocodeResponse> getReverseGeocode(
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("zoom") int zoom,
            @Query("addressdetails") int addressdetails,
            @Query("format") String format
    );
}
