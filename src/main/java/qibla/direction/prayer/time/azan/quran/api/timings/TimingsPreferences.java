/*
 * Bundles the calculation settings into one object whose fields are set once in the constructor,
 * so a snapshot already taken does not change when the saved settings change.
 */
package qibla.direction.prayer.time.azan.quran.api.timings;

import qibla.direction.prayer.time.azan.quran.api.timings.calculations.CalculationMethodEnum;
import qibla.direction.prayer.time.azan.quran.api.timings.calculations.LatitudeAdjustmentMethod;
import qibla.direction.prayer.time.azan.quran.api.timings.calculations.MidnightModeAdjustmentMethod;
import qibla.direction.prayer.time.azan.quran.api.timings.calculations.SchoolAdjustmentMethod;

/**
 * One snapshot of the calculation settings.
 */
public class TimingsPreferences {
    /**
     * TimingServiceFactory uses the method to pick the source: LONDON_UNIFIED goes to the London
     * timetable and every other method to Aladhan.
     */
    private final CalculationMethodEnum method;
    private final String tune;
    private final LatitudeAdjustmentMethod latitudeAdjustmentMethod;
    private final SchoolAdjustmentMethod schoolAdjustmentMethod;
    private final MidnightModeAdjustmentMethod midnightModeAdjustmentMethod;
    /**
     * A number of days by which the Hijri date is moved, the same kind of value that the Aladhan
     * calls take as adjustment.
     */
    private final int hijriAdjustment;

    public TimingsPreferences(CalculationMethodEnum method,
                              String tune,
                              LatitudeAdjustmentMethod latitudeAdjustmentMethod,
                              SchoolAdjustmentMethod schoolAdjustmentMethod,
                              MidnightModeAdjustmentMethod midnightModeAdjustmentMethod,
                              int hijriAdjustment) {
        this.method = method;
        this.tune = tune;
        this.latitudeAdjustmentMethod = latitudeAdjustmentMethod;
        this.schoolAdjustmentMethod = schoolAdjustmentMethod;
        this.midnightModeAdjustmentMethod = midnightModeAdjustmentMethod;
        this.hijriAdjustment = hijriAdjustment;
    }

    public CalculationMethodEnum getMethod() {
        return method;
    }

    public LatitudeAdjustmentMethod getLatitudeAdjustmentMethod() {
        return latitudeAdjustmentMethod;
    }

    public SchoolAdjustmentMethod getSchoolAdjustmentMethod() {
        return schoolAdjustmentMethod;
    }

    public int getHijriAdjustment() {
        return hijriAdjustment;
    }
}
