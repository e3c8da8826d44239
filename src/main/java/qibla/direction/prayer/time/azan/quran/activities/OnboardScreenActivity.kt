/*
 * Runs a three-page onboarding that ends on the location-access screen. Each press of
 * materialButton advances the top-level stage counter and swaps the matching page into
 * fragment_container. After the last page it starts AllowAccessToLocationActivity and finishes.
 * The activity draws edge to edge with the system bars hidden and refreshes a native ad fragment
 * when ads are enabled. It also ignores the back button, so pages can only be left by moving
 * forward.
 */
package qibla.direction.prayer.time.azan.quran.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import qibla.direction.prayer.time.azan.quran.AdsConfig
import qibla.direction.prayer.time.azan.quran.R
import qibla.direction.prayer.time.azan.quran.databinding.ActivityOnboardBinding
import qibla.direction.prayer.time.azan.quran.fragments.AdNativeFragment
import qibla.direction.prayer.time.azan.quran.fragments.FirstOnboardScreenFragment
import qibla.direction.prayer.time.azan.quran.fragments.SecondScreenOnboardFragment
import qibla.direction.prayer.time.azan.quran.fragments.ThirdOnboardScreenFragment
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity
import qibla.direction.prayer.time.azan.quran.network.ui.tracker.TrackerLoad

/**
 * Top-level state that lives for the whole process and is never reset in onCreate. It starts at 1
 * to match the first page, so a later instance in the same process continues from the old count.
 */
var stage = 1

class OnboardScreenActivity : BaseActivity() {
    private lateinit var binding: ActivityOnboardBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the content can lay out behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        hideSystemBars()
        // load default
        if (savedInstanceState == null) {
            // Only on first creation. After recreation the restored page fragment stays in place.
            loadFragment(FirstOnboardScreenFragment())
        }
        binding.materialButton.setOnClickListener({ v: View? -> handleNewStage() })


        // Comparing with true treats a null LiveData value as ads disabled.
        if (AdsConfig.isAdEnabled.value == true) {
            val nativeAd =
                supportFragmentManager.findFragmentById(R.id.admob_fragment) as? AdNativeFragment
            // If the container holds no AdNativeFragment, the safe cast gives null and the refresh
            // is skipped.
            nativeAd?.refreshAd(AdsConfig.getNativeAdId(), R.layout.ad_native_layout)
        }
        TrackerLoad.saveFirstMonth()
    }


    private fun handleNewStage() {
        // Trace from 1: a press gives 2 and the second page. The next gives 3, relabels the button
        // to start and shows the third page. The next gives 4, whose branch recurses to 5 and
        // falls into else.
        stage++
        when (stage) {
            1 -> {
                loadFragment(FirstOnboardScreenFragment())
            }

            2 -> {
                loadFragment(SecondScreenOnboardFragment())
            }

            3 -> {
                binding.materialButton.setText(getString(R.string.btn_start))
                loadFragment(ThirdOnboardScreenFragment())
            }

            4 -> handleNewStage()
            else -> {
                startActivity(Intent(this, AllowAccessToLocationActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Returns early when there is no insets controller. Otherwise it hides the bars through the
     * compat controller and also sets the legacy immersive view flags.
     */
    private fun hideSystemBars() {
        val windowInsetsController: WindowInsetsControllerCompat? =
            ViewCompat.getWindowInsetsController(window.decorView)
        if (windowInsetsController == null) {
            return
        }
        // Configure the behavior of the hidden system bars
        windowInsetsController.setSystemBarsBehavior(
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        )

        // Hide both the status bar and the navigation bar
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        // Keep the bars hidden in sticky immersive mode (view flags)
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }


    /**
     * The empty override without a super call swallows every back press.
     */
    override fun onBackPressed() {
    }

    /**
     * Returns true after queueing the replace and false for null. commit is asynchronous, so the
     * page swaps on a later frame.
     */
    private fun loadFragment(fragment: Fragment?): Boolean {
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
            return true
        }
        return false
    }
}
