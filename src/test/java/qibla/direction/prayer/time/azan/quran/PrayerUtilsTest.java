/*
 * Checks next-prayer lookup, the previous-prayer key, the next prayer's index and time-left
 * arithmetic on one fixed day's five timings. It covers a time between two prayers and a time
 * after the last prayer of the day, where the next prayer wraps to Fajr.
 */
package qibla.direction.prayer.time.azan.quran;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.EnumMap;
import java.util.Map;

import qibla.direction.prayer.time.azan.quran.helper.PrayerUtils;
import qibla.direction.prayer.time.azan.quran.helper.TimingUtils;
import qibla.direction.prayer.time.azan.quran.network.common.PrayerEnum;

/**
 * Plain JUnit with no Robolectric runner, since only date arithmetic is tested.
 */
public class PrayerUtilsTest {
    @org.junit.Rule
    public final WorkManagerReset workManagerReset = new WorkManagerReset();


    @Test
    public void nextPrayerAndTimeLeftAlsoAfterIsha() {
        LocalDate day = LocalDate.of(2025, 6, 15);
        Map<PrayerEnum, LocalDateTime> timings = new EnumMap<>(PrayerEnum.class);
        timings.put(PrayerEnum.FAJR, day.atTime(4, 10));
        timings.put(PrayerEnum.DHOHR, day.atTime(12, 20));
        timings.put(PrayerEnum.ASR, day.atTime(15, 40));
        timings.put(PrayerEnum.MAGHRIB, day.atTime(19, 5));
        timings.put(PrayerEnum.ICHA, day.atTime(20, 35));

        // At 13:00, Dhohr (12:20) has passed and Asr (15:40) has not, so Asr is next at index 2
        // after Fajr 0 and Dhohr 1. The wait is 15:40 − 13:00 = 160 minutes.
        LocalDateTime afternoon = day.atTime(13, 0);
        PrayerEnum next = PrayerUtils.getNextPrayer(timings, afternoon);
        assertEquals(PrayerEnum.ASR, next);
        assertEquals(PrayerEnum.DHOHR, PrayerUtils.getPreviousPrayerKey(next));
        assertEquals(2, PrayerUtils.getNextPrayerNumber(timings, afternoon));
        assertEquals(Duration.ofMinutes(160).toMillis(), TimingUtils.getTimeBetweenTwoPrayer(afternoon, timings.get(next)));

        // At 23:00 every stored time has passed, so the next prayer wraps to Fajr at index 0 and
        // the previous one is Icha.
        LocalDateTime night = day.atTime(23, 0);
        next = PrayerUtils.getNextPrayer(timings, night);
        assertEquals(PrayerEnum.FAJR, next);
        assertEquals(PrayerEnum.ICHA, PrayerUtils.getPreviousPrayerKey(next));
        assertEquals(0, PrayerUtils.getNextPrayerNumber(timings, night));
        // The map holds Fajr at 04:10 on the same day, before 23:00, yet the expected wait is to
        // the next morning: 60 + 240 + 10 = 310 minutes. The time difference must therefore roll a
        // target that lies earlier onto the following day.
        assertEquals(Duration.ofMinutes(310).toMillis(), TimingUtils.getTimeBetweenTwoPrayer(night, timings.get(next)));
        // The same rollover from Icha: 20:35 to midnight is 205 minutes, plus 250 to 04:10, gives
        // 455.
        assertEquals(Duration.ofMinutes(455).toMillis(),
                TimingUtils.getTimeBetweenTwoPrayer(timings.get(PrayerEnum.ICHA), timings.get(next)));
    }
}
