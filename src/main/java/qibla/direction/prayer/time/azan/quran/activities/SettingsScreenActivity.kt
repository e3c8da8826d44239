/*
 * Hosts SettingsFragment and forwards the launching intent's "salat" flag as its argument,
 * defaulting to false when the extra is absent. The custom back arrow calls onBackPressed, and
 * forced RTL swaps in the mirrored arrow.
 */
package qibla.direction.prayer.time.azan.quran.activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import qibla.direction.prayer.time.azan.quran.R
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity
import qibla.direction.prayer.time.azan.quran.settings.SettingsFragment

class SettingsScreenActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = 0xFFF9F9F9.toInt()
        setContentView(R.layout.settings_activity)
        // Only on first creation. A restored fragment keeps the arguments it was first created
        // with.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.settings,
                    SettingsFragment::class.java,
                    bundleOf("salat" to intent.getBooleanExtra("salat", false))
                )
                .commit()
        }
        // The safe call skips this when the theme provides no support action bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The fragment replace is not on the back stack, so onBackPressed closes this activity.
        this.findViewById<ImageView>(R.id.actionbar_left).setOnClickListener {
            onBackPressed()
        }
        this.findViewById<TextView>(R.id.actionbar_title).setText(resources.getString(R.string.title_settings))
        if (prefs.isForceRTL) {
            this.findViewById<ImageView>(R.id.actionbar_left)
                .setImageResource(R.drawable.ic_back_rtl)
        }
    }
}
