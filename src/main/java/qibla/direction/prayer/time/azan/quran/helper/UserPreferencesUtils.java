/*
 * Stores doubles in SharedPreferences as strings, since the editor has no double type, and reads
 * them back leniently.
 */
package qibla.direction.prayer.time.azan.quran.helper;

import android.content.SharedPreferences;

public class UserPreferencesUtils {

    public static void putDouble(final SharedPreferences.Editor edit, final String key, final double newValue) {
        edit.putString(key, newValue+"");
    }
    public static double getDouble(final SharedPreferences prefs, final String key, final double defaultValue) {
        try {
            // Reading through getAll accepts a String written by putDouble or any stored Number,
            // such as a float; any other type or an unparsable string gives defaultValue.
            Object value = prefs.getAll().get(key);
            if (value == null) {
                return defaultValue;
            } else if (value instanceof String) {
                return Double.parseDouble((String) value);
            } else if (value instanceof Number) {
                return ((Number) value).doubleValue();
            }
        }
        catch (Exception e) {e.fillInStackTrace();}
        return defaultValue;
    }

}
