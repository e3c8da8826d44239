/*
 * Lets ViewModelProvider build a SurahViewModel, which needs the Application passed to its
 * constructor. Requests for any other class throw IllegalArgumentException.
 */
package qibla.direction.prayer.time.azan.quran.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import qibla.direction.prayer.time.azan.quran.viewModels.SurahViewModel

class SurahViewModelFactory constructor(
    application: Application
) : ViewModelProvider.Factory {
    val mApplication: Application = application

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SurahViewModel::class.java)) {
            return SurahViewModel(mApplication) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
