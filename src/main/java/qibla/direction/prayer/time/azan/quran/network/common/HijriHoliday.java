/*
 * Maps fixed Hijri days to holiday name resources. getHoliday scans the constants in declaration
 * order and returns the first one whose day and month both match.
 */
package qibla.direction.prayer.time.azan.quran.network.common;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import qibla.direction.prayer.time.azan.quran.R;

/**
 * Holidays that fall on a fixed day of a Hijri month (months 1 to 12).
 */
public enum HijriHoliday {
    /**
     * Each constant gives the day first and the month second, so ASHURA is the 10th of month 1.
     */
    ISLAMIC_NEW_YEAR(1, 1, R.string.holiday_islamic_new_year),
    ASHURA(10, 1, R.string.holiday_ashura),
    MAWLID(12, 3, R.string.holiday_mawlid),
    ISRA_MIRAJ(27, 7, R.string.holiday_isra_miraj),
    MID_SHABAN(15, 8, R.string.holiday_mid_shaban),
    RAMADAN_START(1, 9, R.string.holiday_ramadan_start),
    LAYLAT_AL_QADR(27, 9, R.string.holiday_laylat_al_qadr),
    EID_AL_FITR(1, 10, R.string.holiday_eid_al_fitr),
    ARAFAH(9, 12, R.string.holiday_arafah),
    EID_AL_ADHA(10, 12, R.string.holiday_eid_al_adha);

    private final int day;
    private final int month;
    @StringRes
    private final int nameRes;

    HijriHoliday(int day, int month, @StringRes int nameRes) {
        this.day = day;
        this.month = month;
        this.nameRes = nameRes;
    }

    @StringRes
    public int getNameRes() {
        // Callers resolve this id with getString to show the name in the current locale.
        return nameRes;
    }

    /**
     * The holiday on that Hijri day, or null for an ordinary day.
     */
    @Nullable
    public static HijriHoliday getHoliday(int hijriDay, int hijriMonth) {
        // No two constants share a day-month pair, so at most one matches; a day or month outside
        // the table, such as month 13, returns null.
        for (HijriHoliday holiday : values()) {
            if (holiday.day == hijriDay && holiday.month == hijriMonth) {
                return holiday;
            }
        }
        return null;
    }
}
