package qibla.direction.prayer.time.azan.quran.helper;

/**
 * How far the screen is turned from the device's natural orientation.
 */
public enum DisplayRotation {
    ROTATION_0,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270
}
