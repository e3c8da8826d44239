package qibla.direction.prayer.time.azan.quran.api.timings.calculations;

/**
 * The school that sets the shadow length for Asr. The value is the Aladhan "school" parameter.
 */
public enum SchoolAdjustmentMethod {
    SHAFII(0),
    HANAFI(1);

    private final int value;

    SchoolAdjustmentMethod(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
