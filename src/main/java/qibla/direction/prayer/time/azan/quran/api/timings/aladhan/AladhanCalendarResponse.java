package qibla.direction.prayer.time.azan.quran.api.timings.aladhan;

import java.util.List;

/**
 * Answer of the Aladhan Gregorian-to-Hijri calendar endpoint: one date per day of the month.
 */
public class AladhanCalendarResponse {
    private List<AladhanDate> data;

    public List<AladhanDate> getData() {
        return data;
    }
}
