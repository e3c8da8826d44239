package qibla.direction.prayer.time.azan.quran.helper;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.hardware.SensorEvent;
import android.location.Location;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import qibla.direction.prayer.time.azan.quran.R;
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper;

/**
 * The user's marker on the map, turned with the device heading. Only one is shown: enabling a new
 * one takes the previous one off the map and stops its sensor. The sensor runs while the activity
 * is resumed.
 */
public class MyMarker implements Compass.CompassListener, DefaultLifecycleObserver {
    private static MyMarker current;

    private final Activity activity;
    private final PreferencesHelper preferencesHelper;
    private final Compass compass;
    private GoogleMap map;
    private Marker marker;

    public MyMarker(Activity activity, PreferencesHelper preferencesHelper) {
        this.activity = activity;
        this.preferencesHelper = preferencesHelper;
        compass = new Compass(activity);
        compass.setListener(this);
    }

    public void enableSensor(GoogleMap map) {
        if (current != null && current != this) {
            current.disable();
        }
        current = this;
        this.map = map;
        if (activity instanceof LifecycleOwner) {
            // The observer is brought up to the activity's state at once, so a resumed activity
            // starts the sensor here.
            ((LifecycleOwner) activity).getLifecycle().addObserver(this);
        } else {
            compass.start(activity);
        }
    }

    /**
     * Puts the marker at the location, or at the saved address when the location is null.
     */
    public void updateLocation(Location location) {
        if (map == null) {
            return;
        }
        LatLng position = location != null
                ? new LatLng(location.getLatitude(), location.getLongitude())
                : new LatLng(preferencesHelper.getLastKnownAddress().getLatitude(),
                preferencesHelper.getLastKnownAddress().getLongitude());
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions()
                    .position(position)
                    .anchor(0.5f, 0.5f)
                    .flat(true)
                    .icon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(activity.getResources(), R.drawable.user_map_marker))));
        } else {
            marker.setPosition(position);
        }
    }

    public void disable() {
        compass.stop();
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().removeObserver(this);
        }
        if (marker != null) {
            marker.remove();
            marker = null;
        }
        map = null;
        if (current == this) {
            current = null;
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        compass.start(activity);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        compass.stop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        disable();
    }

    @Override
    public void updateCompass(SensorEvent event) {
        if (marker == null) {
            return;
        }
        // The marker is flat, so its rotation is a heading clockwise from north on the map.
        marker.setRotation(MathUtils.calculateAzimuth(
                new RotationVector(event.values[0], event.values[1], event.values[2]),
                displayRotation()).getDegrees());
    }

    @Override
    public void onNewAzimuth(float azimuth) {
    }

    @Override
    public void onAccuracyChanged(String accuracy) {
    }

    @SuppressWarnings("deprecation")
    private DisplayRotation displayRotation() {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return DisplayRotation.ROTATION_90;
            case Surface.ROTATION_180:
                return DisplayRotation.ROTATION_180;
            case Surface.ROTATION_270:
                return DisplayRotation.ROTATION_270;
            default:
                return DisplayRotation.ROTATION_0;
        }
    }
}
