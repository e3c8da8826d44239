package qibla.direction.prayer.time.azan.quran.helper;

import android.content.SharedPreferences;

public class UserPreferencesUtils {

    /**
     * SharedPreferences has no double type, so the value is stored as a string. The caller still
     * has to apply or commit.
     */
    public static void putDouble(final SharedPreferences.Editor edit, final String key, final double newValue) {
        edit.putString(key, newValue+"");
    }
    public static double getDouble(final SharedPreferences prefs, final String key, final double defaultValue) {
        try {
            // Reading through getAll accepts string and numeric entries alike. An unparseable
            // string falls back to defaultValue.
            Object flo = prefs.getAll().get(key);
            if (flo == null) {
                return defaultValue;
            } else if (flo instanceof String) {
                return Double.parseDouble((String) flo);
            } else if (flo instanceof Number) {
                return ((Number) flo).doubleValue();
            }
        }
        catch (Exception e) {e.fillInStackTrace();}
        return defaultValue;
    }

}
