/*
 * Reads and writes string values in the "SharedPreferencesHelper" preferences file, which is
 * opened on every call.
 */
package qibla.direction.prayer.time.azan.quran.helper;

import android.content.Context;

/**
 * Plain string values kept in one private file, apart from the settings.
 */
public class SharedPreferencesHelper {
    private static final String FILE_NAME = "SharedPreferencesHelper";

    /**
     * Returns defaultValue when the key has never been stored.
     */
    public static String getValue(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * apply() writes to disk in the background, while reads in this process see the new value at
     * once.
     */
    public static void storeValue(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
