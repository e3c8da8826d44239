/*
 * Hosts TasbeehFragment under a toolbar whose back button finishes the screen and is mirrored when
 * the app forces right-to-left.
 */
package qibla.direction.prayer.time.azan.quran.activities

import android.os.Bundle
import qibla.direction.prayer.time.azan.quran.R
import qibla.direction.prayer.time.azan.quran.databinding.ActivityTasbeehBinding
import qibla.direction.prayer.time.azan.quran.fragments.TasbeehFragment
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity

class TasbeehScreenActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTasbeehBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewToolbar.title.text = getString(R.string.tasbeeh_title)
        binding.viewToolbar.back.setOnClickListener { finish() }
        if (prefs.isForceRTL) binding.viewToolbar.back.setImageResource(R.drawable.ic_back_rtl)
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it would discard the restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.names99_fragment_container, TasbeehFragment()).commit()
        }
    }
}
