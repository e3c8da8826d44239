package qibla.direction.prayer.time.azan.quran.api.timings.londonprayertimes;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LondonPrayerTimesResource {

    /**
     * date is "yyyy-MM-dd"; with "24hours" set the times come as "HH:mm".
     */
    @GET("times/")
    Call<LondonPrayerTimesResponse> getTimes(
            @Query("format") final String format,
            @Query("key") final String key,
            @Query("date") final String date,
            @Query("24hours") final String twentyFourHours
    );
}
