package qibla.direction.prayer.time.azan.quran.api.timings.aladhan;

/**
 * One day given both as a Gregorian and as a Hijri date.
 */
public class AladhanDate {
    private AladhanDateType gregorian;
    private AladhanDateType hijri;

    public AladhanDate(AladhanDateType gregorian, AladhanDateType hijri) {
        this.gregorian = gregorian;
        this.hijri = hijri;
    }

    public AladhanDateType getGregorian() {
        return gregorian;
    }

    public AladhanDateType getHijri() {
        return hijri;
    }
}
