/*
 * Computes a day's prayer times on the device with the adhan library. It also serves as the
 * fallback that AladhanTimingsService and LondonUnifiedPrayerTimingsService switch to.
 * getDayPrayer reads the settings from PreferencesHelper and gets the adjusted Hijri date first,
 * because getCalculationParameters needs the month for the Ramadan rule. It then computes
 * PrayerTimes for the address's coordinates and converts each instant to device-zone minutes.
 * getHijriCalendar is public so the London path can reuse the same Hijri rule.
 */
package qibla.direction.prayer.time.azan.quran.api.timings.offline;

import android.location.Address;

import com.aminography.primecalendar.hijri.HijriCalendar;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.HighLatitudeRule;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerAdjustments;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Single;

import qibla.direction.prayer.time.azan.quran.api.timings.DayPrayer;
import qibla.direction.prayer.time.azan.quran.api.timings.TimingsService;
import qibla.direction.prayer.time.azan.quran.api.timings.calculations.CalculationMethodEnum;
import qibla.direction.prayer.time.azan.quran.api.timings.calculations.LatitudeAdjustmentMethod;
import qibla.direction.prayer.time.azan.quran.api.timings.calculations.SchoolAdjustmentMethod;
import qibla.direction.prayer.time.azan.quran.network.common.ComplementaryTimingEnum;
import qibla.direction.prayer.time.azan.quran.network.common.PrayerEnum;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

/**
 * Computes the prayer times on the device with the adhan library, in the device's timezone.
 */
public class OfflineTimingsService implements TimingsService {
    /**
     * HijriCalendar months count from 0, as the +1 passed to DayPrayer shows, so 8 is the ninth
     * month.
     */
    private static final int RAMADAN = 8;

    private final PreferencesHelper preferencesHelper;

    public OfflineTimingsService(PreferencesHelper preferencesHelper) {
        this.preferencesHelper = preferencesHelper;
    }

    /**
     * The Umm al-Qura date of that day, moved by hijriAdjustment days.
     */
    public HijriCalendar getHijriCalendar(LocalDate date, int hijriAdjustment) {
        HijriCalendar hijriCalendar = new HijriCalendar();
        // Noon in the device zone picks the instant for the Gregorian date.
        hijriCalendar.setTimeInMillis(date.atTime(LocalTime.NOON).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        // Adding days lets the month and year roll over, e.g. -1 on the first day of a month gives
        // the last day of the previous month.
        hijriCalendar.add(Calendar.DAY_OF_MONTH, hijriAdjustment);
        return hijriCalendar;
    }

    /**
     * The method's parameters with the school's Asr, the high-latitude rule and the tune (minutes
     * by PrayerEnum name). Umm al-Qura puts Isha two hours after Maghrib in Ramadan.
     */
    public CalculationParameters getCalculationParameters(CalculationMethodEnum method,
                                                          SchoolAdjustmentMethod school,
                                                          LatitudeAdjustmentMethod latitude,
                                                          Map<String, Integer> tune,
                                                          HijriCalendar hijriCalendar) {
        // The order of checks decides the parameters. A library method wins. Otherwise a minutes
        // Isha such as "90 min" becomes a fixed 90-minute interval, e.g. GULF. Otherwise both
        // values are angles, e.g. TEHRAN gives 17.7 and 14.
        CalculationParameters parameters;
        double fajrAngle = Double.parseDouble(method.getFajrAngle());
        if (method.getAdhanMethod() != null) {
            parameters = method.getAdhanMethod().getParameters();
        } else if (method.isIchaAngleInMinute()) {
            parameters = new CalculationParameters(fajrAngle, Integer.parseInt(method.getIchaAngle().split(" ")[0]));
        } else {
            parameters = new CalculationParameters(fajrAngle, Double.parseDouble(method.getIchaAngle()));
        }
        // The check uses the Hijri month after the user's adjustment, so a shift of one day can
        // move the first or last day of Ramadan in or out of the rule.
        if (method == CalculationMethodEnum.MAKKAH && hijriCalendar.getMonth() == RAMADAN) {
            parameters.ishaInterval = 120;
        }
        // Any school other than HANAFI, including SHAFII, uses the Shafi shadow rule.
        parameters.madhab = school == SchoolAdjustmentMethod.HANAFI ? Madhab.HANAFI : Madhab.SHAFI;
        // A null latitude setting throws a NullPointerException at this switch.
        switch (latitude) {
            case MIDDLE_OF_THE_NIGHT:
                parameters.highLatitudeRule = HighLatitudeRule.MIDDLE_OF_THE_NIGHT;
                break;
            case ONE_SEVENTH:
                parameters.highLatitudeRule = HighLatitudeRule.SEVENTH_OF_THE_NIGHT;
                break;
            case ANGLE_BASED:
                parameters.highLatitudeRule = HighLatitudeRule.TWILIGHT_ANGLE;
                break;
        }
        // The second argument is the sunrise offset, left at 0 because the tune has no entry for
        // it.
        parameters.adjustments = new PrayerAdjustments(
                minutes(tune, PrayerEnum.FAJR), 0, minutes(tune, PrayerEnum.DHOHR), minutes(tune, PrayerEnum.ASR),
                minutes(tune, PrayerEnum.MAGHRIB), minutes(tune, PrayerEnum.ICHA));
        return parameters;
    }

    private static int minutes(Map<String, Integer> tune, PrayerEnum prayer) {
        // A prayer missing from the tune map counts as 0 minutes.
        Integer value = tune.get(prayer.name());
        return value == null ? 0 : value;
    }

    @Override
    public Single<DayPrayer> getTimingsByCity(LocalDate date, Address address) {
        // No scheduler is set, so the work runs on the subscribing thread. In the online services
        // that is the io thread where the error arrived.
        return Single.fromCallable(() -> getDayPrayer(date, address));
    }

    private DayPrayer getDayPrayer(LocalDate date, Address address) {
        CalculationMethodEnum method = preferencesHelper.getCalculationMethod();
        HijriCalendar hijriCalendar = getHijriCalendar(date, preferencesHelper.getHijriAdjustment());
        CalculationParameters parameters = getCalculationParameters(method,
                preferencesHelper.getSchoolAdjustmentMethod(), preferencesHelper.getLatitudeAdjustmentMethod(),
                preferencesHelper.getTuneMap(), hijriCalendar);
        PrayerTimes prayerTimes = new PrayerTimes(new Coordinates(address.getLatitude(), address.getLongitude()),
                new DateComponents(date.getYear(), date.getMonthValue(), date.getDayOfMonth()), parameters);
        // Times use the device's zone, not the address's, so a city in another zone shows
        // device-local clock times.
        ZoneId zone = ZoneId.systemDefault();

        Map<PrayerEnum, LocalDateTime> timings = new EnumMap<>(PrayerEnum.class);
        timings.put(PrayerEnum.FAJR, toLocal(prayerTimes.fajr, zone));
        timings.put(PrayerEnum.DHOHR, toLocal(prayerTimes.dhuhr, zone));
        timings.put(PrayerEnum.ASR, toLocal(prayerTimes.asr, zone));
        timings.put(PrayerEnum.MAGHRIB, toLocal(prayerTimes.maghrib, zone));
        timings.put(PrayerEnum.ICHA, toLocal(prayerTimes.isha, zone));
        Map<ComplementaryTimingEnum, LocalDateTime> complementaryTimings = new EnumMap<>(ComplementaryTimingEnum.class);
        complementaryTimings.put(ComplementaryTimingEnum.SUNRISE, toLocal(prayerTimes.sunrise, zone));
        // Maghrib is sunset moved by the tune and the method's own minutes.
        complementaryTimings.put(ComplementaryTimingEnum.SUNSET, toLocal(prayerTimes.maghrib, zone)
                .minusMinutes(parameters.adjustments.maghrib + parameters.methodAdjustments.maghrib));

        return new DayPrayer(timings, complementaryTimings, address.getLocality(), address.getCountryName(),
                address.getLatitude(), address.getLongitude(),
                date.atTime(LocalTime.NOON).atZone(zone).toEpochSecond(), zone.getId(),
                hijriCalendar.getDayOfMonth(), hijriCalendar.getMonth() + 1, hijriCalendar.getYear(), method);
    }

    /**
     * The library rounds to the minute but keeps the milliseconds; they are dropped.
     */
    private static LocalDateTime toLocal(Date date, ZoneId zone) {
        // Example: 05:12:00.500 becomes 05:12.
        return LocalDateTime.ofInstant(date.toInstant(), zone).truncatedTo(ChronoUnit.MINUTES);
    }
}
