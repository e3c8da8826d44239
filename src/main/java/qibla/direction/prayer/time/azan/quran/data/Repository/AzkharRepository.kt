/*
 * Reads the bundled azkar list and keeps a tap count for each dhikr in the "tasbeeh" preferences.
 * Counts are keyed by the dhikr's position in azkar.json.
 */
package qibla.direction.prayer.time.azan.quran.data.Repository

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson

/**
 * The azkar bundled in assets/azkar.json, with each dhikr's count kept in preferences.
 */
class AzkharRepository(private val application: Application) {

    data class Zikr(val arabic: String, val transliteration: String, val translation: String, val target: Int)

    private val prefs = application.getSharedPreferences("tasbeeh", Context.MODE_PRIVATE)

    fun getAzkar(): List<Zikr> =
        application.assets.open("azkar.json").bufferedReader().use {
            /**
             * The file is parsed again on every call.
             */
            Gson().fromJson(it, Array<Zikr>::class.java).toList()
        }

    /**
     * The key is the list position, so reordering azkar.json moves counts to other azkar. An unset
     * count is 0.
     */
    fun getCount(index: Int): Int = prefs.getInt("count_$index", 0)

    fun setCount(index: Int, count: Int) = prefs.edit { putInt("count_$index", count) }
}
