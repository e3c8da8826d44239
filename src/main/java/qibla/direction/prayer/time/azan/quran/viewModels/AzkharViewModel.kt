package qibla.direction.prayer.time.azan.quran.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import qibla.direction.prayer.time.azan.quran.data.Repository.AzkharRepository

/**
 * The chosen dhikr and its count; each dhikr keeps its own count.
 */
class AzkharViewModel(private val repository: AzkharRepository, application: Application) : AndroidViewModel(application) {

    val azkar = repository.getAzkar()
    val selected = MutableLiveData(0)
    val count = MutableLiveData(repository.getCount(0))

    fun select(index: Int) {
        selected.value = index
        count.value = repository.getCount(index)
    }

    /** One tap on the bead; returns true when the dhikr's target is reached. */
    fun tap(): Boolean {
        val index = selected.value ?: 0
        val next = (count.value ?: 0) + 1
        repository.setCount(index, next)
        count.value = next
        return next == azkar[index].target
    }

    fun reset() {
        repository.setCount(selected.value ?: 0, 0)
        count.value = 0
    }
}
