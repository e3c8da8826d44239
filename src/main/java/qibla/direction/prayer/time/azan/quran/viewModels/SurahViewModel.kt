package qibla.direction.prayer.time.azan.quran.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import qibla.direction.prayer.time.azan.quran.models.Pojo.VersetModel

/**
 * The surah list's search: a surah matches when its number, Arabic, English name or meaning
 * contains the typed text, ignoring case.
 */
class SurahViewModel(application: Application) : AndroidViewModel(application) {

    val query = MutableLiveData("")

    fun filter(chapters: List<VersetModel>): List<VersetModel> {
        val text = query.value.orEmpty().trim()
        return chapters.filter {
            text.isEmpty() || it.number.toString() == text || it.name.contains(text) ||
                    it.englishName.contains(text, true) || it.englishNameTranslation.contains(text, true)
        }
    }
}
