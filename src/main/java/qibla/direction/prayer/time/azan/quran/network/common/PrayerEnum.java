package qibla.direction.prayer.time.azan.quran.network.common;

/**
 * The five daily prayers in the order of the day. The ordinal is the prayer's slot in the
 * tracker, and the name is also the name of its string resource.
 */
public enum PrayerEnum {
    FAJR,
    DHOHR,
    ASR,
    MAGHRIB,
    ICHA
}
