package qibla.direction.prayer.time.azan.quran.helper;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import qibla.direction.prayer.time.azan.quran.models.HadithModel;

/**
 * The bookmarked hadiths, kept as "<bookId>:<hadith number>" in a JSON array under the
 * SharedPreferencesHelper key "bookmarks", oldest first.
 */
public class HadithBookmarks {
    private static final String KEY = "bookmarks";

    public static List<String> keys(Context context) {
        List<String> keys = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(SharedPreferencesHelper.getValue(context, KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                keys.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return keys;
    }

    public static String key(HadithModel hadith) {
        return hadith.getBookId() + ":" + hadith.getHadithNumber();
    }

    public static boolean isBookmarked(Context context, HadithModel hadith) {
        return keys(context).contains(key(hadith));
    }

    /** Adds or removes the hadith and tells whether it is bookmarked now. */
    public static boolean toggle(Context context, HadithModel hadith) {
        List<String> keys = keys(context);
        boolean bookmarked = !keys.remove(key(hadith));
        if (bookmarked) {
            keys.add(key(hadith));
        }
        SharedPreferencesHelper.storeValue(context, KEY, new JSONArray(keys).toString());
        return bookmarked;
    }
}
