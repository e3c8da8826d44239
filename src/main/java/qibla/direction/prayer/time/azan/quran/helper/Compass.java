/*
 * Turns rotation-vector sensor events into compass headings for a single CompassListener. start
 * registers this object with SensorManager at game rate. Each event then goes to the listener
 * twice: raw through updateCompass, then as degrees through onNewAzimuth, computed by
 * MathUtils.calculateAzimuth for the unrotated display. lastAccuracy remembers the previous
 * accuracy level so only a drop from medium or high is reported. stop unregisters this listener
 * from all sensors.
 */
package qibla.direction.prayer.time.azan.quran.helper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import qibla.direction.prayer.time.azan.quran.R;

/**
 * Listens to the rotation-vector sensor between start and stop and hands each reading to the
 * listener. The listener hears about accuracy only when it falls to low or unreliable.
 */
public class Compass implements SensorEventListener {

    public interface CompassListener {
        void onNewAzimuth(float azimuth);

        void updateCompass(SensorEvent event);

        void onAccuracyChanged(String accuracy);
    }

    private final Context context;
    private final SensorManager sensorManager;
    private final Sensor rotationSensor;
    private CompassListener listener;
    /**
     * Starting at high lets the first low or unreliable report after construction through.
     */
    private int lastAccuracy = SensorManager.SENSOR_STATUS_ACCURACY_HIGH;

    public Compass(Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
    }

    public void setListener(CompassListener listener) {
        this.listener = listener;
    }

    /** A device without a rotation-vector sensor gets no readings. */
    public void start(Context context) {
        if (rotationSensor != null) {
            sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events are ignored until setListener is called, so readings before that are lost.
        if (listener == null || event.sensor.getType() != Sensor.TYPE_ROTATION_VECTOR) {
            return;
        }
        listener.updateCompass(event);
        // Only the first three values are used: the x, y and z rotation components.
        RotationVector vector = new RotationVector(event.values[0], event.values[1], event.values[2]);
        // ROTATION_0 gives the heading for the device's natural orientation; no screen rotation is
        // applied here.
        listener.onNewAzimuth(MathUtils.calculateAzimuth(vector, DisplayRotation.ROTATION_0).getDegrees());
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Sensor status values rise with quality, from unreliable 0 to high 3, so above low means
        // medium or high.
        boolean wasGood = lastAccuracy > SensorManager.SENSOR_STATUS_ACCURACY_LOW;
        lastAccuracy = accuracy;
        // lastAccuracy is updated even when nothing is reported, so each fall is reported once.
        // For example, high to low reports, and low to unreliable stays silent until accuracy
        // climbs back to medium or high.
        if (listener == null || !wasGood) {
            return;
        }
        if (accuracy == SensorManager.SENSOR_STATUS_ACCURACY_LOW) {
            listener.onAccuracyChanged(context.getString(R.string.compass_accuracy_low));
        } else if (accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
            listener.onAccuracyChanged(context.getString(R.string.compass_accuracy_unreliable));
        }
    }
}
