/*
 * Fetches one day's prayer times from the Aladhan API, using settings read from PreferencesHelper
 * at call time: method, school, latitude rule, midnight mode, per-prayer minute offsets and Hijri
 * shift. getTimingsByCity runs the blocking getDayPrayer on the io scheduler. Any exception there,
 * such as an IOException, a parse error or an unknown zone id, switches the Single to
 * OfflineTimingsService for the same date and address. getDayPrayer turns the "HH:mm" texts into
 * LocalDateTimes on the requested date and builds a DayPrayer in the timezone the response names.
 */
package qibla.direction.prayer.time.azan.quran.api.timings.aladhan;

import android.location.Address;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.EnumMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import qibla.direction.prayer.time.azan.quran.api.timings.DayPrayer;
import qibla.direction.prayer.time.azan.quran.api.timings.TimingsService;
import qibla.direction.prayer.time.azan.quran.api.timings.calculations.CalculationMethodEnum;
import qibla.direction.prayer.time.azan.quran.api.timings.offline.OfflineTimingsService;
import qibla.direction.prayer.time.azan.quran.network.common.ComplementaryTimingEnum;
import qibla.direction.prayer.time.azan.quran.network.common.PrayerEnum;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

import retrofit2.Retrofit;

/**
 * Asks the Aladhan API for the times of a day with the current calculation settings. When the
 * call fails, the times are computed offline instead.
 */
public class AladhanTimingsService implements TimingsService {
    private final Retrofit retrofit;
    private final PreferencesHelper preferencesHelper;
    private final OfflineTimingsService offlineTimingsService;

    @Inject
    public AladhanTimingsService(@Named("aladhan_api") final Retrofit retrofit,
                                 final PreferencesHelper preferencesHelper) {
        this.retrofit = retrofit;
        this.preferencesHelper = preferencesHelper;
        // The fallback is built here with this service's PreferencesHelper, so the online and
        // offline paths read the same settings.
        this.offlineTimingsService = new OfflineTimingsService(preferencesHelper);
    }

    @Override
    public Single<DayPrayer> getTimingsByCity(LocalDate date, Address address) {
        // Nothing runs until subscription. Subscribers see an error only if the offline
        // computation also fails.
        return Single.fromCallable(() -> getDayPrayer(date, address))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(error -> offlineTimingsService.getTimingsByCity(date, address));
    }

    /**
     * Blocking call; throws IOException when no answer arrives.
     */
    private DayPrayer getDayPrayer(LocalDate date, Address address) throws IOException {
        CalculationMethodEnum method = preferencesHelper.getCalculationMethod();
        // A proxy is created on every call. execute() blocks, and body() is null for a non-2xx
        // answer, which the check below turns into an IOException. The date goes day first, e.g.
        // the fifth of March is sent as 05-03 followed by the year.
        AladhanTimingsResponse response = retrofit.create(AladhanAPIResource.class)
                .getTimings(date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                        address.getLatitude(), address.getLongitude(), method.getMethodId(),
                        preferencesHelper.getSchoolAdjustmentMethod().getValue(),
                        preferencesHelper.getLatitudeAdjustmentMethod().getValue(),
                        preferencesHelper.getMidnightModeAdjustmentMethod().getValue(),
                        getAladhanTune(preferencesHelper.getTuneMap()),
                        preferencesHelper.getHijriAdjustment())
                .execute()
                .body();
        if (response == null || response.getData() == null) {
            throw new IOException("No timings from Aladhan");
        }
        AladhanTimingsResponse.Data data = response.getData();
        // Times are placed in the response's zone, not the device's. ZoneId.of throws for an
        // unrecognised id, which also leads to the offline fallback.
        ZoneId zone = ZoneId.of(data.getMeta().getTimezone());
        Map<String, String> times = data.getTimings();

        Map<PrayerEnum, LocalDateTime> timings = new EnumMap<>(PrayerEnum.class);
        timings.put(PrayerEnum.FAJR, parse(date, times.get("Fajr")));
        timings.put(PrayerEnum.DHOHR, parse(date, times.get("Dhuhr")));
        timings.put(PrayerEnum.ASR, parse(date, times.get("Asr")));
        timings.put(PrayerEnum.MAGHRIB, parse(date, times.get("Maghrib")));
        // Example: Maghrib 22:40 and Isha 00:55 give Isha 00:55 on the following day.
        LocalDateTime isha = parse(date, times.get("Isha"));
        // Far north Isha may fall after midnight.
        timings.put(PrayerEnum.ICHA, isha.isBefore(timings.get(PrayerEnum.MAGHRIB)) ? isha.plusDays(1) : isha);
        Map<ComplementaryTimingEnum, LocalDateTime> complementaryTimings = new EnumMap<>(ComplementaryTimingEnum.class);
        complementaryTimings.put(ComplementaryTimingEnum.SUNRISE, parse(date, times.get("Sunrise")));
        complementaryTimings.put(ComplementaryTimingEnum.SUNSET, parse(date, times.get("Sunset")));

        AladhanDateType hijri = data.getDate().getHijri();
        // The Hijri fields arrive as text and the month counts from 1, so they are parsed with no
        // +1, unlike the HijriCalendar paths. The timestamp is noon of the date in the response
        // zone.
        return new DayPrayer(timings, complementaryTimings, address.getLocality(), address.getCountryName(),
                address.getLatitude(), address.getLongitude(),
                date.atTime(LocalTime.NOON).atZone(zone).toEpochSecond(), zone.getId(),
                Integer.parseInt(hijri.getDay()), Integer.parseInt(hijri.getMonth().getNumber()),
                Integer.parseInt(hijri.getYear()), method);
    }

    /**
     * "HH:mm", possibly followed by a zone label, on that day.
     */
    private static LocalDateTime parse(LocalDate date, String time) {
        // Keeps the first five characters after trimming, e.g. " 05:12 (CEST)" gives 05:12 on
        // date. A null or shorter text throws, which ends in the offline fallback.
        return date.atTime(LocalTime.parse(time.trim().substring(0, 5)));
    }

    /**
     * Aladhan's nine offsets from the five prayer offsets; the others stay 0.
     */
    private static String getAladhanTune(Map<String, Integer> tune) {
        // Puts the five prayers in slots 2, 4, 5, 6 and 8 of nine, e.g. FAJR 2, DHOHR 0, ASR 1,
        // MAGHRIB 3, ICHA -1 give "0,2,0,0,1,3,0,-1,0".
        return "0," + tune.get(PrayerEnum.FAJR.name()) + ",0," + tune.get(PrayerEnum.DHOHR.name())
                + "," + tune.get(PrayerEnum.ASR.name()) + "," + tune.get(PrayerEnum.MAGHRIB.name())
                + ",0," + tune.get(PrayerEnum.ICHA.name()) + ",0";
    }
}
