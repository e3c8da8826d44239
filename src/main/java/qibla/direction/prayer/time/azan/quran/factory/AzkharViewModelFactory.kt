/*
 * Lets ViewModelProvider build an AzkharViewModel from the stored Application alone. Requests for
 * any other class throw IllegalArgumentException.
 */
package qibla.direction.prayer.time.azan.quran.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import qibla.direction.prayer.time.azan.quran.data.Repository.AzkharRepository
import qibla.direction.prayer.time.azan.quran.viewModels.AzkharViewModel

class AzkharViewModelFactory(
    application: Application
) : ViewModelProvider.Factory {
    val mApplication: Application = application

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AzkharViewModel::class.java)) {
            // Each create call builds a new AzkharRepository from the Application, rather than
            // sharing one repository.
            return AzkharViewModel(
                AzkharRepository(mApplication),
                mApplication
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
