/*
 * Holds a date in one calendar with day, month and year as text, so CalendarService's offline path
 * writes them with String.valueOf to match the Aladhan answer.
 */
package qibla.direction.prayer.time.azan.quran.api.timings.aladhan;

/**
 * A date in one calendar. Numbers come as text.
 */
public class AladhanDateType {
    private String day;
    private AladhanMonth month;
    private String year;

    public AladhanDateType(String day, AladhanMonth month, String year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public String getDay() {
        return day;
    }

    public AladhanMonth getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }
}
