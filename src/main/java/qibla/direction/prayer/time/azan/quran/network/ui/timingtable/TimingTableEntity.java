/*
 * Holds one table row as display-ready strings: a date, its Hijri form and five prayer times,
 * which TimingTableListAdapter reads directly.
 */
package qibla.direction.prayer.time.azan.quran.network.ui.timingtable;

public class TimingTableEntity {
    /**
     * Fields are package-private and mutable; the constructor stores the arguments as given, nulls
     * included.
     */
    String date;
    String dateHijri;
    String fajrTime;
    String dhuhrTime;
    String asrTime;
    String maghribTime;
    String ishaTime;

    public TimingTableEntity(String date, String dateHijri, String fajrTime, String dhuhrTime, String asrTime, String maghribTime, String ishaTime) {
        this.date = date;
        this.dateHijri = dateHijri;
        this.fajrTime = fajrTime;
        this.dhuhrTime = dhuhrTime;
        this.asrTime = asrTime;
        this.maghribTime = maghribTime;
        this.ishaTime = ishaTime;
    }
}
