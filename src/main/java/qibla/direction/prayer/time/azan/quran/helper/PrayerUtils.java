package qibla.direction.prayer.time.azan.quran.helper;

import java.time.LocalDateTime;
import java.util.Map;

import qibla.direction.prayer.time.azan.quran.network.common.PrayerEnum;

public class PrayerUtils {

    /**
     * The first prayer of the day still ahead of now. After Isha the next one is Fajr, which the
     * map only holds for the same day.
     */
    public static PrayerEnum getNextPrayer(Map<PrayerEnum, LocalDateTime> timings, LocalDateTime now) {
        for (PrayerEnum prayer : PrayerEnum.values()) {
            LocalDateTime time = timings.get(prayer);
            if (time != null && time.isAfter(now)) {
                return prayer;
            }
        }
        return PrayerEnum.FAJR;
    }

    /**
     * The prayer before the given one; before Fajr comes Isha.
     */
    public static PrayerEnum getPreviousPrayerKey(PrayerEnum prayer) {
        PrayerEnum[] prayers = PrayerEnum.values();
        return prayers[(prayer.ordinal() + prayers.length - 1) % prayers.length];
    }

    /**
     * Index of the next prayer, 0 both before Fajr and once Isha has passed.
     */
    public static int getNextPrayerNumber(Map<PrayerEnum, LocalDateTime> timings, LocalDateTime now) {
        return getNextPrayer(timings, now).ordinal();
    }
}
