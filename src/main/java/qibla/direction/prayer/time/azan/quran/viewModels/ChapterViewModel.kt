/*
 * Exposes the repository's chapter list as LiveData, filled once when the ViewModel is built and
 * not refreshed here afterwards.
 */
package qibla.direction.prayer.time.azan.quran.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import qibla.direction.prayer.time.azan.quran.data.Repository.ChapterRepository
import qibla.direction.prayer.time.azan.quran.models.Pojo.VersetModel

class ChapterViewModel(application: Application, repository: ChapterRepository) : AndroidViewModel(application) {

    val chapters = MutableLiveData<List<VersetModel>>(repository.getChapters())
}
