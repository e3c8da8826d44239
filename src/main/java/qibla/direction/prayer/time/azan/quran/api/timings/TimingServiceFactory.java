package qibla.direction.prayer.time.azan.quran.api.timings;

import qibla.direction.prayer.time.azan.quran.api.timings.aladhan.AladhanTimingsService;
import qibla.direction.prayer.time.azan.quran.api.timings.calculations.CalculationMethodEnum;
import qibla.direction.prayer.time.azan.quran.api.timings.londonprayertimes.LondonUnifiedPrayerTimingsService;

/**
 * Picks the timing service for a calculation method: the London timetable for London Unified,
 * Aladhan for every other method. Both fall back to offline times on their own.
 */
public class TimingServiceFactory {
    private final LondonUnifiedPrayerTimingsService londonUnifiedPrayerTimingsService;
    private final AladhanTimingsService aladhanTimingsService;

    public TimingServiceFactory(LondonUnifiedPrayerTimingsService londonUnifiedPrayerTimingsService,
                                AladhanTimingsService aladhanTimingsService) {
        this.londonUnifiedPrayerTimingsService = londonUnifiedPrayerTimingsService;
        this.aladhanTimingsService = aladhanTimingsService;
    }

    public TimingsService create(CalculationMethodEnum method) {
        if (method == CalculationMethodEnum.LONDON_UNIFIED) {
            return londonUnifiedPrayerTimingsService;
        }
        return aladhanTimingsService;
    }
}
