/*
 * ChapterViewModel holds the chapter list from ChapterRepository, and SurahViewModel holds the
 * search query and filters lists by it. Both LiveData sources call the same update lambda, which
 * filters the latest chapters by the current query and hands the result to SurahAdapter. The
 * search box writes into query, so typing reaches the list through the observer. A tapped row
 * starts AyahScreenActivity with the surah's number and English name as extras.
 */
package qibla.direction.prayer.time.azan.quran.activities

import android.content.Intent
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import qibla.direction.prayer.time.azan.quran.R
import qibla.direction.prayer.time.azan.quran.adapters.SurahAdapter
import qibla.direction.prayer.time.azan.quran.data.Repository.ChapterRepository
import qibla.direction.prayer.time.azan.quran.databinding.ActivitySurahBinding
import qibla.direction.prayer.time.azan.quran.factory.ChapterViewModelFactory
import qibla.direction.prayer.time.azan.quran.factory.SurahViewModelFactory
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity
import qibla.direction.prayer.time.azan.quran.viewModels.ChapterViewModel
import qibla.direction.prayer.time.azan.quran.viewModels.SurahViewModel

/**
 * The 114 surahs with a search box; a row opens the surah's ayahs.
 */
class SurahScreenActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySurahBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewToolbar.title.text = getString(R.string.quran_title)
        binding.viewToolbar.back.setOnClickListener { finish() }
        if (prefs.isForceRTL) binding.viewToolbar.back.setImageResource(R.drawable.ic_back_rtl)

        val chapters = ViewModelProvider(this, ChapterViewModelFactory(application, ChapterRepository(application)))
            .get(ChapterViewModel::class.java)
        val search = ViewModelProvider(this, SurahViewModelFactory(application)).get(SurahViewModel::class.java)
        val adapter = SurahAdapter {
            startActivity(Intent(this, AyahScreenActivity::class.java)
                .putExtra(AyahScreenActivity.EXTRA_SURAH, it.number)
                .putExtra(AyahScreenActivity.EXTRA_NAME, it.englishName))
        }
        binding.surahRecycler.adapter = adapter
        // Reads chapters.value at call time rather than a captured list, so a query change filters
        // whatever was last loaded; before anything has loaded it filters an empty list.
        val update = { adapter.surahs = search.filter(chapters.chapters.value.orEmpty()) }
        // Observing both sources refreshes the list whichever of chapters or query changes last.
        chapters.chapters.observe(this) { update() }
        search.query.observe(this) { update() }
        binding.searchEdit.doAfterTextChanged { search.query.value = it?.toString() }
    }
}
