package qibla.direction.prayer.time.azan.quran.api.timings.calculations;

/**
 * How Fajr and Isha are bounded at high latitudes. The value is the Aladhan
 * "latitudeAdjustmentMethod" parameter.
 */
public enum LatitudeAdjustmentMethod {
    MIDDLE_OF_THE_NIGHT(1),
    ONE_SEVENTH(2),
    ANGLE_BASED(3);

    private final int value;

    LatitudeAdjustmentMethod(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
