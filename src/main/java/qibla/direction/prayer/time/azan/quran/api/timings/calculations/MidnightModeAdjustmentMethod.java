package qibla.direction.prayer.time.azan.quran.api.timings.calculations;

/**
 * Midnight halfway from sunset to sunrise (standard) or to Fajr (Jafari). The value is the
 * Aladhan "midnightMode" parameter.
 */
public enum MidnightModeAdjustmentMethod {
    STANDARD(0),
    JAFARI(1);

    private final int value;

    MidnightModeAdjustmentMethod(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
