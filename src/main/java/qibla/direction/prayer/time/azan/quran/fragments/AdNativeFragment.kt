/*
 * Loads a Google Mobile Ads native ad into a bare FrameLayout slot that the fragment creates
 * hidden. A host calls refreshAd with an ad unit id and a layout. The loader's callback hands the
 * ad to showAd, which inflates that layout and binds headline, body, call to action and media into
 * its NativeAdView. It then swaps the layout into the slot and shows the slot. A failed load hides
 * the slot again, which also hides any ad shown earlier.
 */
package qibla.direction.prayer.time.azan.quran.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import qibla.direction.prayer.time.azan.quran.R

/**
 * A native ad slot. It stays hidden until an ad is loaded, so nothing shows when ads are disabled
 * or the load fails.
 */
class AdNativeFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FrameLayout(inflater.context).apply { visibility = View.GONE }
    }

    /**
     * Loads one native ad and shows it in layoutRes, whose views carry the ad_*2 ids.
     */
    fun refreshAd(adUnitId: String, @LayoutRes layoutRes: Int) {
        // requireContext throws if the fragment is not attached, so refreshAd must be called while
        // the fragment is attached.
        AdLoader.Builder(requireContext(), adUnitId)
            .forNativeAd { nativeAd -> showAd(nativeAd, layoutRes) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // view is null after the fragment's view is destroyed, so a failure that
                    // arrives late does nothing.
                    view?.visibility = View.GONE
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun showAd(nativeAd: NativeAd, @LayoutRes layoutRes: Int) {
        // If the slot is gone by the time the ad arrives, the ad is dropped without being shown.
        val slot = view as? FrameLayout ?: return
        // The slot is passed as parent only for layout params and nothing is attached yet, so the
        // old content can be cleared before the new layout goes in.
        val layout = layoutInflater.inflate(layoutRes, slot, false)
        val adView = layout.findViewById<NativeAdView>(R.id.root)
        val headline = layout.findViewById<TextView>(R.id.ad_headline2)
        val body = layout.findViewById<TextView>(R.id.ad_body2)
        val callToAction = layout.findViewById<TextView>(R.id.ad_call_to_action2)
        headline.text = nativeAd.headline
        body.text = nativeAd.body
        callToAction.text = nativeAd.callToAction
        adView.setHeadlineView(headline)
        adView.setBodyView(body)
        adView.setCallToActionView(callToAction)
        adView.setMediaView(layout.findViewById<MediaView>(R.id.ad_media2))
        adView.setNativeAd(nativeAd)
        // Clearing first means repeated refreshes leave exactly one ad layout in the slot.
        slot.removeAllViews()
        slot.addView(layout)
        slot.visibility = View.VISIBLE
    }
}
