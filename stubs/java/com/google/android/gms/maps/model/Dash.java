// Stand-in for play-services-maps (the map renderer cannot run here): a drawn stretch of a stroke pattern.
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public Dash(float length) {
        super(length);
    }
}
