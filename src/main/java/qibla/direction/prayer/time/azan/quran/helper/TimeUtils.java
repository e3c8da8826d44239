package qibla.direction.prayer.time.azan.quran.helper;

import java.time.LocalDate;

public class TimeUtils {

    /**
     * 0 when the viewed day is today, -1 when it lies before today, 1 when it lies after.
     */
    public static int compareDate(LocalDate today, LocalDate viewed) {
        return Integer.signum(viewed.compareTo(today));
    }
}
