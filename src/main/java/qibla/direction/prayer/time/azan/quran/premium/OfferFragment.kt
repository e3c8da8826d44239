package qibla.direction.prayer.time.azan.quran.premium

import android.os.Bundle
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import qibla.direction.prayer.time.azan.quran.R
import qibla.direction.prayer.time.azan.quran.databinding.FragmentOfferBinding

class OfferFragment : Fragment(R.layout.fragment_offer) {

    /**
     * The binding attaches to the existing view on first access. requireView throws before
     * onCreateView, so first use must be in onViewCreated or later.
     */
    private val binging: FragmentOfferBinding by lazy {
        FragmentOfferBinding.bind(requireView())
    }

    /**
     * This is called when the user taps close or becomes premium. The default does nothing.
     */
    var nextScreenListener: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binging.btnClose.setOnClickListener {
            nextScreenListener()
        }
        binging.btnContinue.setOnClickListener {
            BillingWrapper.subscribeYearly(requireActivity())
            PremiumUtils.isUserPremium.observe(viewLifecycleOwner) {
                if (it) {
                    nextScreenListener()
                }
            }
        }

        PremiumUtils.yearlyPrice.observe(viewLifecycleOwner) {
            binging.textDesc.text = buildSpannedString {
                append(getString(R.string.try_a))
                // ForegroundColorSpan takes an Int color, and toInt keeps the same 32 bits.
                val color = ForegroundColorSpan(0xFF423789.toInt())
                val start = length
                bold {
                    append(" ")
                    append(getString(R.string.free_caps))
                    append(" ")
                }
                // The color covers the bold word together with its surrounding spaces.
                setSpan(color, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // The yearly price fills the placeholder in try_continuation_trial.
                append(getString(R.string.try_continuation_trial, it))
            }
        }

        // Keep the close button below the display cutout
        ViewCompat.setOnApplyWindowInsetsListener(binging.root) { _, insets ->
            val mlp = binging.btnClose.layoutParams as ViewGroup.MarginLayoutParams
            val topInset = insets.getInsets(WindowInsetsCompat.Type.displayCutout()).top
            mlp.setMargins(
                mlp.leftMargin,
                topInset,
                mlp.rightMargin,
                mlp.bottomMargin
            )
            binging.btnClose.layoutParams = mlp
            insets
        }
    }
}
