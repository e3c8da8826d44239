package qibla.direction.prayer.time.azan.quran.network.common;

/**
 * Timings of the day that are not prayers.
 */
public enum ComplementaryTimingEnum {
    SUNRISE,
    SUNSET
}
