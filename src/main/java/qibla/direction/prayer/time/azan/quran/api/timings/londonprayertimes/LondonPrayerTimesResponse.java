/*
 * Holds one day's times as text. LondonUnifiedPrayerTimingsService parses each one with
 * LocalTime.parse, so any value not in "HH:mm" form makes its call fail and the offline times take
 * over.
 */
package qibla.direction.prayer.time.azan.quran.api.timings.londonprayertimes;

/**
 * One day of the London Unified timetable, times "HH:mm" in London time.
 */
public class LondonPrayerTimesResponse {
    private String fajr;
    private String sunrise;
    private String dhuhr;
    private String asr;
    private String magrib;
    private String isha;

    public String getFajr() {
        return fajr;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getDhuhr() {
        return dhuhr;
    }

    public String getAsr() {
        return asr;
    }

    public String getMagrib() {
        return magrib;
    }

    public String getIsha() {
        return isha;
    }
}
