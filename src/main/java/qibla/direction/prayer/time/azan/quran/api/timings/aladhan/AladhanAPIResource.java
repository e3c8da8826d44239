package qibla.direction.prayer.time.azan.quran.api.timings.aladhan;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AladhanAPIResource {

    /**
     * date is "dd-MM-yyyy"; tune holds nine comma separated minute offsets (Imsak, Fajr, Sunrise,
     * Dhuhr, Asr, Maghrib, Sunset, Isha, Midnight); adjustment moves the Hijri date by days.
     */
    @GET("timings/{date}")
    Call<AladhanTimingsResponse> getTimings(
            @Path("date") final String date,
            @Query("latitude") final double latitude,
            @Query("longitude") final double longitude,
            @Query("method") final int method,
            @Query("school") final int school,
            @Query("latitudeAdjustmentMethod") final int latitudeAdjustmentMethod,
            @Query("midnightMode") final int midnightMode,
            @Query("tune") final String tune,
            @Query("adjustment") final int adjustment
    );

    @GET("gToHCalendar/{month}/{year}")
    Call<AladhanCalendarResponse> getHijriCalendar(
            @Path("month") final int month,
            @Path("year") final int year,
            @Query("adjustment") final int adjustment
    );
}
