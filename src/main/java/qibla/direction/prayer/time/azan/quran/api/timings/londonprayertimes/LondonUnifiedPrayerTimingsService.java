/*
 * Fetches one day of the London Unified timetable and turns it into a DayPrayer. getTimingsByCity
 * runs the blocking getDayPrayer on the io scheduler. Any exception, including a missing key, an
 * empty body or an unparsable time, switches to OfflineTimingsService, which uses the method
 * chosen in preferences. The Hijri date comes from that same offline service's calendar.
 */
package qibla.direction.prayer.time.azan.quran.api.timings.londonprayertimes;

import android.location.Address;

import com.aminography.primecalendar.hijri.HijriCalendar;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.EnumMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import qibla.direction.prayer.time.azan.quran.BuildConfig;
import qibla.direction.prayer.time.azan.quran.api.timings.DayPrayer;
import qibla.direction.prayer.time.azan.quran.api.timings.TimingsService;
import qibla.direction.prayer.time.azan.quran.api.timings.calculations.CalculationMethodEnum;
import qibla.direction.prayer.time.azan.quran.api.timings.offline.OfflineTimingsService;
import qibla.direction.prayer.time.azan.quran.network.common.ComplementaryTimingEnum;
import qibla.direction.prayer.time.azan.quran.network.common.PrayerEnum;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

import retrofit2.Retrofit;

/**
 * Reads the London Unified timetable, which needs an API key. Without a key, or when the call
 * fails, the times are computed offline instead.
 */
public class LondonUnifiedPrayerTimingsService implements TimingsService {
    /**
     * Every result is placed in London time and tagged with this zone, whatever the address's own
     * location.
     */
    private static final ZoneId LONDON = ZoneId.of("Europe/London");

    private final Retrofit retrofit;
    private final PreferencesHelper preferencesHelper;
    private final OfflineTimingsService offlineTimingsService;

    @Inject
    public LondonUnifiedPrayerTimingsService(@Named("london_api") final Retrofit retrofit,
                                             final PreferencesHelper preferencesHelper) {
        this.retrofit = retrofit;
        this.preferencesHelper = preferencesHelper;
        this.offlineTimingsService = new OfflineTimingsService(preferencesHelper);
    }

    @Override
    public Single<DayPrayer> getTimingsByCity(LocalDate date, Address address) {
        return Single.fromCallable(() -> getDayPrayer(date, address))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(error -> offlineTimingsService.getTimingsByCity(date, address));
    }

    private DayPrayer getDayPrayer(LocalDate date, Address address) throws IOException {
        // A null key throws before any request, which sends the call straight to the offline
        // fallback.
        String key = BuildConfig.LONDON_UNIFIED_TIMINGS_API_KEY;
        if (key == null) {
            throw new IOException("No London Unified API key");
        }
        // date.toString() yields the ISO yyyy-MM-dd form the resource expects. With "24hours" set
        // to "true", the times come as "HH:mm", which LocalTime.parse reads directly.
        LondonPrayerTimesResponse response = retrofit.create(LondonPrayerTimesResource.class)
                .getTimes("json", key, date.toString(), "true")
                .execute()
                .body();
        if (response == null) {
            throw new IOException("No timings from London Unified");
        }
        Map<PrayerEnum, LocalDateTime> timings = new EnumMap<>(PrayerEnum.class);
        timings.put(PrayerEnum.FAJR, date.atTime(LocalTime.parse(response.getFajr())));
        timings.put(PrayerEnum.DHOHR, date.atTime(LocalTime.parse(response.getDhuhr())));
        timings.put(PrayerEnum.ASR, date.atTime(LocalTime.parse(response.getAsr())));
        timings.put(PrayerEnum.MAGHRIB, date.atTime(LocalTime.parse(response.getMagrib())));
        // Isha is kept on the requested date, with no rollover check against Maghrib.
        timings.put(PrayerEnum.ICHA, date.atTime(LocalTime.parse(response.getIsha())));
        Map<ComplementaryTimingEnum, LocalDateTime> complementaryTimings = new EnumMap<>(ComplementaryTimingEnum.class);
        complementaryTimings.put(ComplementaryTimingEnum.SUNRISE, date.atTime(LocalTime.parse(response.getSunrise())));
        // The timetable's Maghrib is at sunset.
        complementaryTimings.put(ComplementaryTimingEnum.SUNSET, timings.get(PrayerEnum.MAGHRIB));

        // The adjustment shifts the Hijri day as in offline mode. getMonth counts from 0, hence
        // the +1 below.
        HijriCalendar hijriCalendar = offlineTimingsService.getHijriCalendar(date, preferencesHelper.getHijriAdjustment());
        // The method is always LONDON_UNIFIED here, whatever preference is set. Noon of the date
        // in London gives the timestamp.
        return new DayPrayer(timings, complementaryTimings, address.getLocality(), address.getCountryName(),
                address.getLatitude(), address.getLongitude(),
                date.atTime(LocalTime.NOON).atZone(LONDON).toEpochSecond(), LONDON.getId(),
                hijriCalendar.getDayOfMonth(), hijriCalendar.getMonth() + 1, hijriCalendar.getYear(),
                CalculationMethodEnum.LONDON_UNIFIED);
    }
}
