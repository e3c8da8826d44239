package qibla.direction.prayer.time.azan.quran.helper;

import android.hardware.SensorManager;

public class MathUtils {

    /**
     * Heading of the top of the screen: the rotation vector gives the rotation matrix, whose axes are
     * remapped for the screen's rotation before the orientation angles are read.
     */
    public static Azimuth calculateAzimuth(RotationVector rotationVector, DisplayRotation displayRotation) {
        float[] rotationMatrix = new float[9];
        SensorManager.getRotationMatrixFromVector(rotationMatrix,
                new float[]{rotationVector.x, rotationVector.y, rotationVector.z});

        float[] remapped = new float[9];
        switch (displayRotation) {
            case ROTATION_90:
                SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, remapped);
                break;
            case ROTATION_180:
                SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y, remapped);
                break;
            case ROTATION_270:
                SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X, remapped);
                break;
            default:
                remapped = rotationMatrix;
        }

        float[] orientation = new float[3];
        SensorManager.getOrientation(remapped, orientation);
        return new Azimuth((float) Math.toDegrees(orientation[0]));
    }
}
