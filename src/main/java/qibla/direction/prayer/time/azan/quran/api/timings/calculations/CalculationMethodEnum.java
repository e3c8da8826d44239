package qibla.direction.prayer.time.azan.quran.api.timings.calculations;

import androidx.annotation.Nullable;

import com.batoulapps.adhan.CalculationMethod;

/**
 * Calculation methods with their Aladhan method id and twilight angles. An Isha "angle" in minutes
 * is a fixed interval after Maghrib, written like "90 min". Where the adhan library knows the
 * method, its own parameters are used offline; otherwise the angles are.
 */
public enum CalculationMethodEnum {
    MWL(3, "18", "17", false, CalculationMethod.MUSLIM_WORLD_LEAGUE),
    ISNA(2, "15", "15", false, CalculationMethod.NORTH_AMERICA),
    EGYPT(5, "19.5", "17.5", false, CalculationMethod.EGYPTIAN),
    MAKKAH(4, "18.5", "90 min", true, CalculationMethod.UMM_AL_QURA),
    KARACHI(1, "18", "18", false, CalculationMethod.KARACHI),
    TEHRAN(7, "17.7", "14", false, null),
    JAFARI(0, "16", "14", false, null),
    GULF(8, "19.5", "90 min", true, null),
    KUWAIT(9, "18", "17.5", false, CalculationMethod.KUWAIT),
    QATAR(10, "18", "90 min", true, CalculationMethod.QATAR),
    SINGAPORE(11, "20", "18", false, CalculationMethod.SINGAPORE),
    FRANCE(12, "12", "12", false, null),
    TURKEY(13, "18", "17", false, null),
    RUSSIA(14, "16", "15", false, null),
    DUBAI(16, "18.2", "18.2", false, CalculationMethod.DUBAI),
    /**
     * The fixed London timetable. Away from its service it is computed like MWL.
     */
    LONDON_UNIFIED(3, "18", "17", false, CalculationMethod.MUSLIM_WORLD_LEAGUE);

    private final int methodId;
    private final String fajrAngle;
    private final String ichaAngle;
    private final boolean ichaAngleInMinute;
    @Nullable
    private final CalculationMethod adhanMethod;

    CalculationMethodEnum(int methodId, String fajrAngle, String ichaAngle, boolean ichaAngleInMinute,
                          @Nullable CalculationMethod adhanMethod) {
        this.methodId = methodId;
        this.fajrAngle = fajrAngle;
        this.ichaAngle = ichaAngle;
        this.ichaAngleInMinute = ichaAngleInMinute;
        this.adhanMethod = adhanMethod;
    }

    /**
     * The "method" parameter of the Aladhan API.
     */
    public int getMethodId() {
        return methodId;
    }

    public String getFajrAngle() {
        return fajrAngle;
    }

    public String getIchaAngle() {
        return ichaAngle;
    }

    public boolean isIchaAngleInMinute() {
        return ichaAngleInMinute;
    }

    /**
     * The adhan library's own method, or null when only the angles describe it.
     */
    @Nullable
    public CalculationMethod getAdhanMethod() {
        return adhanMethod;
    }
}
