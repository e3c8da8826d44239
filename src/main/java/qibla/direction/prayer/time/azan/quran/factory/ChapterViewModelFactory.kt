/*
 * Lets ViewModelProvider build a ChapterViewModel with constructor arguments, by handing it the
 * Application and ChapterRepository given to the factory. Any other requested class makes create
 * throw IllegalArgumentException.
 */
package qibla.direction.prayer.time.azan.quran.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import qibla.direction.prayer.time.azan.quran.data.Repository.ChapterRepository
import qibla.direction.prayer.time.azan.quran.viewModels.ChapterViewModel

class ChapterViewModelFactory constructor(
    application: Application,
    chapterRepository: ChapterRepository
) : ViewModelProvider.Factory {
    val mApplication: Application = application
    val repository: ChapterRepository = chapterRepository

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ChapterViewModel::class.java)) {
            // The cast is unchecked, but the check above means T is ChapterViewModel or a
            // supertype of it.
            return ChapterViewModel(mApplication, repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
