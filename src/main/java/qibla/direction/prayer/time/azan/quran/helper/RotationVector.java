package qibla.direction.prayer.time.azan.quran.helper;

/**
 * The x, y and z values of a TYPE_ROTATION_VECTOR reading.
 */
public class RotationVector {
    public final float x;
    public final float y;
    public final float z;

    public RotationVector(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
