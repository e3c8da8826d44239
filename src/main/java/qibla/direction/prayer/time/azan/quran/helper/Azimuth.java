package qibla.direction.prayer.time.azan.quran.helper;

/**
 * A compass heading in degrees clockwise from north, kept in [0, 360).
 */
public class Azimuth {
    private final float degrees;

    public Azimuth(float rawDegrees) {
        float normalized = rawDegrees % 360f;
        degrees = normalized < 0 ? normalized + 360f : normalized;
    }

    public float getDegrees() {
        return degrees;
    }
}
