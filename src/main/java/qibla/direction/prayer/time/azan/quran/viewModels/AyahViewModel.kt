/*
 * Loads a surah's verses through AyahRepository and publishes them, each paired with a string, as
 * LiveData beside loading and error flags. load raises loading and clears error first. The result
 * is observed on the main thread, where success stores the list and failure sets error, and both
 * paths lower loading.
 */
package qibla.direction.prayer.time.azan.quran.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import qibla.direction.prayer.time.azan.quran.data.Repository.AyahRepository
import qibla.direction.prayer.time.azan.quran.models.Pojo.AyahModel

class AyahViewModel(application: Application, private val repository: AyahRepository) : AndroidViewModel(application) {

    val ayahs = MutableLiveData<List<Pair<AyahModel, String>>>()
    val loading = MutableLiveData(false)
    val error = MutableLiveData(false)
    private val disposables = CompositeDisposable()

    fun load(surah: Int) {
        loading.value = true
        error.value = false
        disposables.add(repository.getAyahs(surah).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading.value = false
                ayahs.value = it
            }, {
                loading.value = false
                error.value = true
            }))
    }

    /**
     * Clearing the disposables stops pending loads from writing to the LiveData after the
     * ViewModel ends.
     */
    override fun onCleared() = disposables.clear()
}
