// Stand-in for play-services-maps (the map renderer cannot run here): one element of a stroke pattern.
package com.google.android.gms.maps.model;

public class PatternItem {
    private final float length;

    PatternItem(float length) {
        this.length = length;
    }

    public float getLength() {
        return length;
    }
}
