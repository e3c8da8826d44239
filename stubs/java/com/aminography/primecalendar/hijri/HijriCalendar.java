// Stand-in for PrimeCalendar's HijriCalendar (com.aminography:primecalendar, not served on Maven Central): the Hijri date is kept by the served Umm al-Qura calendar (com.github.msarhan:ummalqura-calendar).
package com.aminography.primecalendar.hijri;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;

/**
 * A Hijri date; starts at the current moment. Months count from 0 (Muharram) to 11.
 */
public class HijriCalendar {
    private final UmmalquraCalendar calendar = new UmmalquraCalendar();

    public void setTimeInMillis(long timeInMillis) {
        calendar.setTimeInMillis(timeInMillis);
    }

    /**
     * Moves the date by amount units of a Calendar field, such as Calendar.DAY_OF_MONTH.
     */
    public void add(int field, int amount) {
        calendar.add(field, amount);
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
