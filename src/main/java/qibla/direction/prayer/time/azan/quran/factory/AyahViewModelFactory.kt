/*
 * Lets ViewModelProvider build an AyahViewModel that needs constructor arguments, by passing in
 * the Application and AyahRepository given to the factory. Any other requested class makes create
 * throw IllegalArgumentException.
 */
package qibla.direction.prayer.time.azan.quran.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import qibla.direction.prayer.time.azan.quran.data.Repository.AyahRepository
import qibla.direction.prayer.time.azan.quran.viewModels.AyahViewModel

class AyahViewModelFactory constructor(
    application: Application,
    ayahRepository: AyahRepository
) : ViewModelProvider.Factory {
    val mApplication: Application = application
    val repository: AyahRepository = ayahRepository

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AyahViewModel::class.java)) {
            // The unchecked cast holds because modelClass is AyahViewModel or one of its
            // supertypes.
            return AyahViewModel(mApplication, repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
