package qibla.direction.prayer.time.azan.quran.api.timings.aladhan;

/**
 * A month of an AladhanDateType; the number runs from 1.
 */
public class AladhanMonth {
    private String number;

    public AladhanMonth(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
