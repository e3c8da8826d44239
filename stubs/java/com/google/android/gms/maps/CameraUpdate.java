// Stand-in for play-services-maps (the map renderer cannot run here): a camera move, worked out on
// the Web Mercator plane the real renderer uses (a world of 256 dp at zoom 0, twice as wide per level).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    static final float MAX_ZOOM = 21f;

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int width;
    private final int height;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int width, int height, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    /** The camera after this move; density turns dp of the 256 dp world into screen pixels. */
    CameraPosition applyTo(CameraPosition current, float density) {
        if (bounds == null) {
            return new CameraPosition(target, Math.max(0f, Math.min(MAX_ZOOM, zoom)), current.tilt, current.bearing);
        }
        double west = worldX(bounds.southwest.longitude);
        double east = worldX(bounds.northeast.longitude);
        double north = worldY(bounds.northeast.latitude);
        double south = worldY(bounds.southwest.latitude);
        double availableWidth = Math.max(1, width - 2 * padding);
        double availableHeight = Math.max(1, height - 2 * padding);
        double scale = Math.min(
                east > west ? availableWidth / (east - west) : Double.MAX_VALUE,
                south > north ? availableHeight / (south - north) : Double.MAX_VALUE);
        float fitZoom = (float) (Math.log(scale / (256.0 * density)) / Math.log(2));
        LatLng center = new LatLng(latitudeOf((north + south) / 2), (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        return new CameraPosition(center, Math.max(0f, Math.min(MAX_ZOOM, fitZoom)), current.tilt, current.bearing);
    }

    private static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitudeOf(double worldY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
    }
}
