/*
 * Holds one day's prayer times at one place. Every field is final and set once by the constructor,
 * and each getter returns the stored value. The two maps key the times by PrayerEnum and
 * ComplementaryTimingEnum. Coordinates are primitives and always present, while city and country
 * may be null. The Hijri date is kept as three numbers next to the stored CalculationMethodEnum.
 */
package qibla.direction.prayer.time.azan.quran.api.timings;

import androidx.annotation.Nullable;

import java.time.LocalDateTime;
import java.util.Map;

import qibla.direction.prayer.time.azan.quran.api.timings.calculations.CalculationMethodEnum;
import qibla.direction.prayer.time.azan.quran.network.common.ComplementaryTimingEnum;
import qibla.direction.prayer.time.azan.quran.network.common.PrayerEnum;

/**
 * The prayer times of one day at one place. Times are local to the place's timezone.
 */
public class DayPrayer {
    /**
     * The maps are stored as they are passed in, so a change made to them later through the
     * caller's reference shows here too.
     */
    private final Map<PrayerEnum, LocalDateTime> timings;
    private final Map<ComplementaryTimingEnum, LocalDateTime> complementaryTiming;
    /**
     * May be null, so callers check before showing it; the same holds for country.
     */
    @Nullable
    private final String city;
    @Nullable
    private final String country;
    private final double latitude;
    private final double longitude;
    private final long timestamp;
    /**
     * A LocalDateTime carries no zone of its own, so this zone id is what ties the times to real
     * instants.
     */
    private final String timezone;
    private final int hijriDay;
    private final int hijriMonthNumber;
    private final int hijriYear;
    private final CalculationMethodEnum calculationMethodEnum;

    public DayPrayer(Map<PrayerEnum, LocalDateTime> timings,
                     Map<ComplementaryTimingEnum, LocalDateTime> complementaryTiming,
                     @Nullable String city, @Nullable String country,
                     double latitude, double longitude,
                     long timestamp, String timezone,
                     int hijriDay, int hijriMonthNumber, int hijriYear,
                     CalculationMethodEnum calculationMethodEnum) {
        this.timings = timings;
        this.complementaryTiming = complementaryTiming;
        this.city = city;
        this.country = country;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
        this.timezone = timezone;
        this.hijriDay = hijriDay;
        this.hijriMonthNumber = hijriMonthNumber;
        this.hijriYear = hijriYear;
        this.calculationMethodEnum = calculationMethodEnum;
    }

    public Map<PrayerEnum, LocalDateTime> getTimings() {
        return timings;
    }

    public Map<ComplementaryTimingEnum, LocalDateTime> getComplementaryTiming() {
        return complementaryTiming;
    }

    @Nullable
    public String getCity() {
        return city;
    }

    @Nullable
    public String getCountry() {
        return country;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Epoch seconds of noon of the day, at the place.
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * The place's zone id.
     */
    public String getTimezone() {
        return timezone;
    }

    public int getHijriDay() {
        return hijriDay;
    }

    /**
     * 1 (Muharram) to 12.
     */
    public int getHijriMonthNumber() {
        return hijriMonthNumber;
    }

    public int getHijriYear() {
        return hijriYear;
    }

    public CalculationMethodEnum getCalculationMethodEnum() {
        return calculationMethodEnum;
    }
}
