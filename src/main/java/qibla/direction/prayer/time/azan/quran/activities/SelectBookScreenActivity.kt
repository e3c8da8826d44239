/*
 * Shows the holy-books menu, where the 99 names entry and the hadith entry each open their screen
 * after an interstitial. The ad is loaded in onCreate, before any tap can call show. Forced RTL
 * swaps the back arrow and both "soon" badges for mirrored images.
 */
package qibla.direction.prayer.time.azan.quran.activities

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import qibla.direction.prayer.time.azan.quran.R
import qibla.direction.prayer.time.azan.quran.helper.InterstitialAdsManager
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity

class SelectBookScreenActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = 0xFFF9F9F9.toInt()
        // The interstitial starts loading as the screen opens, ahead of both click handlers that
        // show it.
        InterstitialAdsManager.load(this)
        setContentView(R.layout.activity_select_book)
        findViewById<TextView>(R.id.actionbar_title).text = getString(R.string.islamic_holy_books)
        findViewById<ImageView>(R.id.actionbar_left).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.allah_99_names).setOnClickListener {
            // startActivity is inside show's callback, so the next screen opens only when show
            // invokes it.
            InterstitialAdsManager.show(this) {
                startActivity(Intent(this, NameAllahScreenActivity::class.java))
            }
        }

        findViewById<LinearLayout>(R.id.hadits).setOnClickListener {
            InterstitialAdsManager.show(this) {
                startActivity(Intent(this, HadithBooksScreenActivity::class.java))
            }
        }

        // Forced RTL also mirrors the "soon" images on the entries that have no click handler.
        if (prefs.isForceRTL) {
            findViewById<ImageView>(R.id.actionbar_left)
                .setImageResource(R.drawable.ic_back_rtl)
            findViewById<ImageView>(R.id.dua_soon)
                .setImageResource(R.drawable.soon_text_rtl)
            findViewById<ImageView>(R.id.islam_soon)
                .setImageResource(R.drawable.soon_text_rtl)
        }
    }
}
