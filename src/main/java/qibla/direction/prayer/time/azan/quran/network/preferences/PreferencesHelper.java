package qibla.direction.prayer.time.azan.quran.network.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;

import androidx.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import qibla.direction.prayer.time.azan.quran.api.timings.calculations.CalculationMethodEnum;
import qibla.direction.prayer.time.azan.quran.api.timings.calculations.LatitudeAdjustmentMethod;
import qibla.direction.prayer.time.azan.quran.api.timings.calculations.MidnightModeAdjustmentMethod;
import qibla.direction.prayer.time.azan.quran.api.timings.calculations.SchoolAdjustmentMethod;
import qibla.direction.prayer.time.azan.quran.helper.UserPreferencesUtils;
import qibla.direction.prayer.time.azan.quran.network.common.PrayerEnum;

/**
 * Settings live in the default SharedPreferences, written by the settings screens under the keys
 * below. The last known address lives in the separate "LOCATION" file, which other code also
 * reads directly. Instances keep no state of their own, so several of them agree.
 */
@Singleton
public class PreferencesHelper {
    /**
     * Set while the first-launch location dialog is being shown, for the rest of this process.
     */
    public static boolean firstLaunchCache;

    private static final String LOCATION_FILE = "LOCATION";
    private static final String LAST_KNOWN_LATITUDE = "LAST_KNOWN_LATITUDE";
    private static final String LAST_KNOWN_LONGITUDE = "LAST_KNOWN_LONGITUDE";
    private static final String LAST_KNOWN_LOCALITY = "LAST_KNOWN_LOCALITY";
    private static final String LAST_KNOWN_SUB_LOCALITY = "LAST_KNOWN_SUB_LOCALITY";
    private static final String LAST_KNOWN_COUNTRY = "LAST_KNOWN_COUNTRY";
    private static final String LAST_KNOWN_COUNTRY_CODE = "LAST_KNOWN_COUNTRY_CODE";

    private final Context context;
    private final SharedPreferences preferences;
    private final SharedPreferences locationPreferences;

    @Inject
    public PreferencesHelper(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.locationPreferences = context.getSharedPreferences(LOCATION_FILE, Context.MODE_PRIVATE);
    }

    /**
     * "-" stands for the system language.
     */
    public String getAppLanguage() {
        return preferences.getString("APP_LANGUAGE", "-");
    }

    public void setLanguageSet(boolean languageSet) {
        preferences.edit().putBoolean("LANGUAGE_SET", languageSet).apply();
    }

    public boolean isForceRTL() {
        return preferences.getBoolean("FORCE_RTL", false);
    }

    public boolean is24HourFormat() {
        return preferences.getBoolean("24H_FORMAT", true);
    }

    public boolean isUseArabicLocale() {
        return preferences.getBoolean("USE_ARABIC_LOCALE", false);
    }

    /**
     * A Unicode numbering system, "arab" for Arabic-Indic digits or "latn" for Western ones.
     */
    public String getArabicNumeralsType() {
        return preferences.getString("ARABIC_NUMERALS_TYPE", "arab");
    }

    public String getThemePreference() {
        return preferences.getString("THEME_PREFERENCE", "THEME_WHITE_BLUE");
    }

    public boolean isChronometerEnabled() {
        return preferences.getBoolean("CHRONOMETER_ENABLED", true);
    }

    /**
     * Each caller is a sound Uri, or the shown text of "none", "silent" or "only vibration" as the
     * sound list stores it. Unset, it is the short prayer call.
     */
    public String getFajrAdhanCaller() {
        return getAdhanCaller("ADHAN_FAJR_CALLER_URI_NEW");
    }

    public String getDhohrAdhanCaller() {
        return getAdhanCaller("ADHAN_DHOHR_CALLER_URI_NEW");
    }

    public String getAsrAdhanCaller() {
        return getAdhanCaller("ADHAN_ASR_CALLER_URI_NEW");
    }

    public String getMachribAdhanCaller() {
        return getAdhanCaller("ADHAN_MAGHRIB_CALLER_URI_NEW");
    }

    public String getIchaAdhanCaller() {
        return getAdhanCaller("ADHAN_ICHA_CALLER_URI_NEW");
    }

    private String getAdhanCaller(String key) {
        return preferences.getString(key, "android.resource://" + context.getPackageName() + "/raw/short_prayer_call");
    }

    /**
     * Written together with the interval: an interval of 0 turns the reminder off.
     */
    public boolean isReminderEnabled() {
        return preferences.getBoolean("ADTHAN_REMINDER_ENABLED", true);
    }

    /**
     * Minutes before the prayer.
     */
    public int getReminderInterval() {
        return preferences.getInt("ADTHAN_REMINDER_INTERVAL", 10);
    }

    public boolean isReminderCallEnabled() {
        return preferences.getBoolean("ADTHAN_REMINDER_CALL_ENABLED", false);
    }

    /**
     * Stored as the enum name. Unset or unknown gives the Muslim World League method.
     */
    public CalculationMethodEnum getCalculationMethod() {
        return getEnum("CALCULATION_METHOD", CalculationMethodEnum.class, CalculationMethodEnum.MWL);
    }

    public SchoolAdjustmentMethod getSchoolAdjustmentMethod() {
        return getEnum("SCHOOL_ADJUSTMENT_METHOD", SchoolAdjustmentMethod.class, SchoolAdjustmentMethod.SHAFII);
    }

    public LatitudeAdjustmentMethod getLatitudeAdjustmentMethod() {
        return getEnum("LATITUDE_ADJUSTMENT_METHOD", LatitudeAdjustmentMethod.class, LatitudeAdjustmentMethod.ANGLE_BASED);
    }

    public MidnightModeAdjustmentMethod getMidnightModeAdjustmentMethod() {
        return getEnum("MIDNIGHT_MODE_ADJUSTMENT_METHOD", MidnightModeAdjustmentMethod.class, MidnightModeAdjustmentMethod.STANDARD);
    }

    private <E extends Enum<E>> E getEnum(String key, Class<E> type, E defaultValue) {
        String name = preferences.getString(key, null);
        if (name != null) {
            for (E value : type.getEnumConstants()) {
                if (value.name().equals(name)) {
                    return value;
                }
            }
        }
        return defaultValue;
    }

    /**
     * Days added to the Hijri date.
     */
    public int getHijriAdjustment() {
        return preferences.getInt("HIJRI_ADJUSTMENT", 0);
    }

    /**
     * Minutes added to Fajr, Dhuhr, Asr, Maghrib and Isha, in that order, comma separated.
     */
    public String getTune() {
        return preferences.getString("TIMINGS_TUNE", "0,0,0,0,0");
    }

    /**
     * The tune by PrayerEnum name; a missing or unreadable entry counts as 0.
     */
    public Map<String, Integer> getTuneMap() {
        String[] minutes = getTune().split(",");
        Map<String, Integer> tuneMap = new HashMap<>();
        for (PrayerEnum prayer : PrayerEnum.values()) {
            int value = 0;
            if (prayer.ordinal() < minutes.length) {
                try {
                    value = Integer.parseInt(minutes[prayer.ordinal()].trim());
                } catch (NumberFormatException ignored) {
                }
            }
            tuneMap.put(prayer.name(), value);
        }
        return tuneMap;
    }

    /**
     * Never null: with nothing saved the address lies at 0, 0 and has no locality.
     */
    public Address getLastKnownAddress() {
        Address address = new Address(Locale.getDefault());
        address.setLatitude(UserPreferencesUtils.getDouble(locationPreferences, LAST_KNOWN_LATITUDE, 0));
        address.setLongitude(UserPreferencesUtils.getDouble(locationPreferences, LAST_KNOWN_LONGITUDE, 0));
        address.setLocality(locationPreferences.getString(LAST_KNOWN_LOCALITY, null));
        address.setSubLocality(locationPreferences.getString(LAST_KNOWN_SUB_LOCALITY, null));
        address.setCountryName(locationPreferences.getString(LAST_KNOWN_COUNTRY, null));
        address.setCountryCode(locationPreferences.getString(LAST_KNOWN_COUNTRY_CODE, null));
        return address;
    }

    public void updateAddressPreferences(Address address) {
        SharedPreferences.Editor editor = locationPreferences.edit();
        UserPreferencesUtils.putDouble(editor, LAST_KNOWN_LATITUDE, address.getLatitude());
        UserPreferencesUtils.putDouble(editor, LAST_KNOWN_LONGITUDE, address.getLongitude());
        editor.putString(LAST_KNOWN_LOCALITY, address.getLocality())
                .putString(LAST_KNOWN_SUB_LOCALITY, address.getSubLocality())
                .putString(LAST_KNOWN_COUNTRY, address.getCountryName())
                .putString(LAST_KNOWN_COUNTRY_CODE, address.getCountryCode())
                .apply();
    }

    public void resetLastKnownAddress() {
        locationPreferences.edit().clear().apply();
    }

    public boolean isLocationSetManually() {
        return preferences.getBoolean("LOCATION_SET_MANUALLY", false);
    }

    public void setLocationSetManually(boolean locationSetManually) {
        preferences.edit().putBoolean("LOCATION_SET_MANUALLY", locationSetManually).apply();
    }

    /**
     * Cleared once the user has chosen how the location is found. Not the "firstLaunch" file the
     * App reads before showing ads.
     */
    public boolean isFirstLaunch() {
        return preferences.getBoolean("IS_FIRST_TIME_LAUNCH", true);
    }

    public void setFirstTimeLaunch(boolean firstTimeLaunch) {
        preferences.edit().putBoolean("IS_FIRST_TIME_LAUNCH", firstTimeLaunch).apply();
    }

    public boolean isShowingSwipe() {
        return preferences.getBoolean("SHOWING_SWIPE", true);
    }

    public void setShowingSwipe(boolean showingSwipe) {
        preferences.edit().putBoolean("SHOWING_SWIPE", showingSwipe).apply();
    }

    public boolean getShowHelper() {
        return preferences.getBoolean("SHOW_HELPER", true);
    }

    public void setShowHelper(boolean showHelper) {
        preferences.edit().putBoolean("SHOW_HELPER", showHelper).apply();
    }
}
