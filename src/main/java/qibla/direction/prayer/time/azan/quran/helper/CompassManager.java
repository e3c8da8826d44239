package qibla.direction.prayer.time.azan.quran.helper;

import android.content.Context;
import android.content.SharedPreferences;

import qibla.direction.prayer.time.azan.quran.App;
import qibla.direction.prayer.time.azan.quran.R;

/**
 * Keeps the chosen compass skin: the dial and the Kaaba needle drawables. They are stored by
 * resource name, so a new build with other resource ids still finds them. The first skin is the
 * default.
 */
public class CompassManager {
    private static final String PREFS = "compass_manager";
    private static final String KEY_COMPASS = "compass";
    private static final String KEY_COMPASS_K = "compass_k";

    public static int getCompass() {
        return read(KEY_COMPASS, R.drawable.compass_dial_1);
    }

    public static int getCompassK() {
        return read(KEY_COMPASS_K, R.drawable.compass_needle_1);
    }

    public static void setCompass(int compassRes) {
        write(KEY_COMPASS, compassRes);
    }

    public static void setCompassK(int compassKRes) {
        write(KEY_COMPASS_K, compassKRes);
    }

    private static SharedPreferences prefs() {
        return App.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static int read(String key, int defaultRes) {
        String name = prefs().getString(key, null);
        if (name == null) {
            return defaultRes;
        }
        int res = App.get().getResources().getIdentifier(name, "drawable", App.get().getPackageName());
        return res != 0 ? res : defaultRes;
    }

    private static void write(String key, int res) {
        prefs().edit().putString(key, App.get().getResources().getResourceEntryName(res)).apply();
    }
}
