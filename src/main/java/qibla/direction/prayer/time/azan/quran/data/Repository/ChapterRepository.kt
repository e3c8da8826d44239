/*
 * Parses the bundled surah list with Gson on every call, on the caller's thread. Nothing is
 * cached, and a missing or malformed file throws.
 */
package qibla.direction.prayer.time.azan.quran.data.Repository

import android.app.Application
import com.google.gson.Gson
import qibla.direction.prayer.time.azan.quran.models.Pojo.VersetModel

/**
 * The 114 surahs as the app bundles them in assets/quran/surahs.json.
 */
class ChapterRepository(private val application: Application) {

    fun getChapters(): List<VersetModel> =
        application.assets.open("quran/surahs.json").bufferedReader().use {
            Gson().fromJson(it, Array<VersetModel>::class.java).toList()
        }
}
