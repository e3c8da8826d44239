// Stand-in for play-services-maps (the map renderer cannot run here): a line kept on a GoogleMap.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final Runnable onRemove;
    private final List<LatLng> points;
    private final boolean geodesic;
    private final int color;
    private final float width;
    private final List<PatternItem> pattern;

    /** Made by GoogleMap.addPolyline; onRemove takes it off that map. */
    public Polyline(PolylineOptions options, Runnable onRemove) {
        this.onRemove = onRemove;
        this.points = new ArrayList<>(options.getPoints());
        this.geodesic = options.isGeodesic();
        this.color = options.getColor();
        this.width = options.getWidth();
        this.pattern = options.getPattern();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public boolean isGeodesic() {
        return geodesic;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public List<PatternItem> getPattern() {
        return pattern;
    }

    public void remove() {
        onRemove.run();
    }
}
