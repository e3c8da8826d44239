/*
 * Retrofit search endpoint whose "." path resolves to the base URL itself. It takes query text, a
 * result limit and a language.
 */
package qibla.direction.prayer.time.azan.quran.network.location.photon;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PhotonAPIResource {

    @GET(".")
    Call<PhotonAPIResponse> search(
            @Query("q") final String geoName,
            @Query("limit") final int limit,
            @Query("lang") final String language
    );
}
