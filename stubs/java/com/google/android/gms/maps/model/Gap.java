// Stand-in for play-services-maps (the map renderer cannot run here): a blank stretch of a stroke pattern.
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    public Gap(float length) {
        super(length);
    }
}
