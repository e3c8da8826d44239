/*
 * Hosts PrayersFragment under a custom bar with back and settings buttons, on a solid light status
 * bar. The settings button opens SettingsScreenActivity with the "salat" extra set to true, and
 * that activity forwards it to its SettingsFragment. prefs comes from BaseActivity and flips the
 * back icon for forced RTL.
 */
package qibla.direction.prayer.time.azan.quran.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.Fragment
import qibla.direction.prayer.time.azan.quran.R
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity
import qibla.direction.prayer.time.azan.quran.network.ui.home.PrayersFragment

class SalatScreenActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_salat)
        // On recreation the FragmentManager restores the fragment, so it is loaded only the first time.
        if (savedInstanceState == null) loadFragment(PrayersFragment.newInstance())

        this.findViewById<ImageView>(R.id.back)
            .setOnClickListener { finish() }
        this.findViewById<ImageView>(R.id.settingsImage).setOnClickListener(
            View.OnClickListener {
                // The "salat" flag tells SettingsScreenActivity to open SettingsFragment in its
                // salat variant.
                val i = Intent(this, SettingsScreenActivity::class.java)
                i.putExtra("salat", true)
                startActivity(i)
            }
        )
        // Android applies statusBarColor only when the window draws system bar backgrounds and the
        // status bar is not translucent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = 0xFFF9F9F9.toInt()
        if (prefs.isForceRTL) {
            this.findViewById<ImageView>(R.id.back)
                .setImageResource(R.drawable.ic_back_rtl)
        }
    }

    /**
     * Returns true after queueing the replace into names99_fragment_container, and false for null
     * without touching the FragmentManager.
     */
    private fun loadFragment(fragment: Fragment?): Boolean {
        //switching fragment
        if (fragment != null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.names99_fragment_container, fragment)
                .commit()
            return true
        }
        return false
    }
}
