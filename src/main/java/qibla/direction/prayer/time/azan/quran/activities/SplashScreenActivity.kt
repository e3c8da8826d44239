package qibla.direction.prayer.time.azan.quran.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import javax.inject.Inject

import qibla.direction.prayer.time.azan.quran.AdsConfig
import qibla.direction.prayer.time.azan.quran.App
import qibla.direction.prayer.time.azan.quran.GDPRHelper
import qibla.direction.prayer.time.azan.quran.R
import qibla.direction.prayer.time.azan.quran.helper.InterstitialAdsManager
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity
import qibla.direction.prayer.time.azan.quran.network.ui.MainActivity
import qibla.direction.prayer.time.azan.quran.premium.OfferFragment

/**
 * Launcher. Waits for the app open ad (App releases it when the ad is done, fails or is disabled)
 * or for its timer, then opens the main screen.
 */
class SplashScreenActivity : BaseActivity() {
    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Opens the main screen once; later runs (App and the timer may both fire) do nothing. A tap on
     * the countdown notification ("openDef") asks the main screen for the prayer times on top.
     * The once-a-day premium offer comes first; going on from it runs this again.
     */
    var finishSplashRunnable: Runnable? = Runnable {
        if (!isFinishing && !OfferFragment.showOncePerDay(this) { finishSplashRunnable?.run() }) {
            val mainIntent = Intent(this, MainActivity::class.java)
            if (intent.getBooleanExtra("openDef", false)) {
                mainIntent.putExtra("isShowingPrayerTimes", true)
            }
            startActivity(mainIntent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        (applicationContext as App).appComponent.homeComponent().create().inject(this)
        InterstitialAdsManager.load(this)
        if (preferencesHelper.isFirstLaunch()) {
            // On the first launch App leaves starting the ads to the consent; the timer runs once
            // the consent is settled, so it does not run out while the form is shown.
            GDPRHelper.init(this) { startTimer() }
        } else {
            startTimer()
        }
    }

    private fun startTimer() {
        cancelTimer()
        finishSplashRunnable?.let { handler.postDelayed(it, AdsConfig.splashScreenDuration) }
    }

    fun cancelTimer() {
        finishSplashRunnable?.let { handler.removeCallbacks(it) }
    }

    override fun onDestroy() {
        cancelTimer()
        super.onDestroy()
    }
}
