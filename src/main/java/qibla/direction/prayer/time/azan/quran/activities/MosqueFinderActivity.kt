/*
 * Shows a two-step screen for finding mosques or halal food around a location passed in by intent.
 * The activity copies the intent's lat/lng into companion fields, then puts SelectionFragment into
 * R.id.container. Tapping a card shows an interstitial ad, and its callback swaps in
 * FinderMapFragment on the back stack with a "mosque" or "halal" argument. FinderMapFragment reads
 * the shared coordinates and loads a Google Maps search page into a WebView, so onCreate must set
 * them before the map view is built.
 */
package qibla.direction.prayer.time.azan.quran.activities

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.card.MaterialCardView
import javax.inject.Inject
import qibla.direction.prayer.time.azan.quran.App
import qibla.direction.prayer.time.azan.quran.R
import qibla.direction.prayer.time.azan.quran.helper.InterstitialAdsManager
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity

class MosqueFinderActivity : BaseActivity() {

    companion object {
        /**
         * Process-wide values shared by every instance and by both nested fragments; they stay 0.0
         * until onCreate reads the intent, and each new activity instance overwrites them.
         */
        private var lat = 0.0
        private var lng = 0.0
    }

    class SelectionFragment : Fragment(R.layout.fragment_finder_selection) {
        @Inject
        lateinit var prefs: PreferencesHelper

        override fun onAttach(context: Context) {
            super.onAttach(context)
            // Starts loading an interstitial as soon as the fragment attaches, before either
            // card's click handler calls show.
            InterstitialAdsManager.load(requireActivity())
            // Injection runs here, before onViewCreated, because prefs is read there for the RTL
            // check.
            App.get()?.defaultComponent?.inject(this)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            requireView().findViewById<ImageView>(R.id.actionbar_left).setOnClickListener {
                requireActivity().finish()
            }
            requireView().findViewById<MaterialCardView>(R.id.mosque).setOnClickListener {
                // The transaction is built only inside show's callback, so the map opens only when
                // that lambda runs. addToBackStack lets the map's back arrow return to this
                // selection screen.
                InterstitialAdsManager.show(requireActivity()) {
                    requireActivity().supportFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.container,
                            FinderMapFragment::class.java,
                            bundleOf("mosque" to true)
                        )
                        .addToBackStack(null)
                        .commit()
                }

            }
            // Same path as the mosque card, but the map fragment switches to halal mode only on
            // this "halal" key.
            requireView().findViewById<MaterialCardView>(R.id.halal).setOnClickListener {
                InterstitialAdsManager.show(requireActivity()) {
                    requireActivity().supportFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.container,
                            FinderMapFragment::class.java,
                            bundleOf("halal" to true)
                        )
                        .addToBackStack(null)
                        .commit()
                }
            }
            if (prefs.isForceRTL) {
                view.findViewById<ImageView>(R.id.actionbar_left)
                    .setImageResource(R.drawable.ic_back_rtl)
            }
        }
    }

    class FinderMapFragment : Fragment(R.layout.fragment_finder_map) {
        /**
         * True only when the arguments hold "halal" set to true. Missing arguments or a missing
         * key give false, which selects mosque mode.
         */
        private val isHalal by lazy { arguments?.getBoolean("halal") ?: false }

        @Inject
        lateinit var prefs: PreferencesHelper

        override fun onAttach(context: Context) {
            super.onAttach(context)
            App.get()?.defaultComponent?.inject(this)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Pops the back stack to return to SelectionFragment instead of closing the activity.
            requireView().findViewById<ImageView>(R.id.actionbar_left).setOnClickListener {
                requireActivity().supportFragmentManager
                    .popBackStack()
            }
            requireView().findViewById<TextView>(R.id.actionbar_title)
                .setText(getString(if (isHalal) R.string.halal else R.string.mosque))
            if (prefs.isForceRTL) {
                view.findViewById<ImageView>(R.id.actionbar_left)
                    .setImageResource(R.drawable.ic_back_rtl)
            }
            // A fresh PreferencesHelper on the application context supplies appLanguage for the
            // page's hl parameter.
            val language = PreferencesHelper(App.get() as Context)
            requireView().findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
            // Example: halal mode with lat 21.4 and lng 39.8 loads
            // ".../maps/search/halal/@21.4,39.8,12z/...", a halal search centred there at Google
            // Maps zoom 12.
            requireView().findViewById<WebView>(R.id.webView).loadUrl(
                "https://www.google.com/maps/search/${if (isHalal) "halal" else "mosque"}/@$lat,$lng,12z/data=!3m1!4b1?entry=ttu&hl=${language.appLanguage}"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar colour is set before super.onCreate.
        window.statusBarColor = 0xFFBA4222.toInt()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_finder)
        // An absent extra yields 0.0, the same value as the field default.
        lat = intent.getDoubleExtra("lat", 0.0)
        lng = intent.getDoubleExtra("lng", 0.0)
        // Only on first creation. After recreation the FragmentManager restores its fragments and
        // back stack.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, SelectionFragment())
                .commit()
        }
    }


}
