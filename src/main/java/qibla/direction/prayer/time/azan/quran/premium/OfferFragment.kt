/*
 * Shows a yearly-plan offer screen over an activity's content at most once per day. showOncePerDay
 * checks premium status and the stored "DatePremium" day, records today, adds the fragment and
 * hands it the caller's callback. Inside the fragment, both the close button and a purchase that
 * turns the user premium call nextScreenListener, which the caller uses to move on. The
 * description text is rebuilt from the yearly price LiveData.
 */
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
import androidx.fragment.app.FragmentActivity
import java.util.Calendar
import java.util.Locale
import qibla.direction.prayer.time.azan.quran.R
import qibla.direction.prayer.time.azan.quran.databinding.FragmentOfferBinding
import qibla.direction.prayer.time.azan.quran.helper.SharedPreferencesHelper

class OfferFragment : Fragment(R.layout.fragment_offer) {

    /**
     * Binds to requireView(), so it can only be used from onViewCreated onward.
     */
    private val binding: FragmentOfferBinding by lazy {
        FragmentOfferBinding.bind(requireView())
    }

    /**
     * Defaults to a no-op; showOncePerDay replaces it with the caller's callback before the
     * fragment is added.
     */
    var nextScreenListener: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener {
            nextScreenListener()
        }
        binding.btnContinue.setOnClickListener {
            BillingWrapper.subscribeYearly(requireActivity())
            // Tied to viewLifecycleOwner, so the observer goes away with the view; an already
            // premium user triggers nextScreenListener at once.
            PremiumUtils.isUserPremium.observe(viewLifecycleOwner) {
                if (it) {
                    nextScreenListener()
                }
            }
        }

        // The whole description is rebuilt each time the yearly price changes, and that price is
        // passed into try_continuation_trial.
        PremiumUtils.yearlyPrice.observe(viewLifecycleOwner) {
            binding.textDesc.text = buildSpannedString {
                append(getString(R.string.try_a))
                val color = ForegroundColorSpan(0xFF423789.toInt())
                // Records where the bold part begins, so the color span covers the bold word
                // together with its two spaces.
                val start = length
                bold {
                    append(" ")
                    append(getString(R.string.free_caps))
                    append(" ")
                }
                // INCLUSIVE_EXCLUSIVE keeps the span from growing at its end, so the continuation
                // appended next stays uncolored.
                setSpan(color, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append(getString(R.string.try_continuation_trial, it))
            }
        }

        // Keep the close button below the display cutout
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val mlp = binding.btnClose.layoutParams as ViewGroup.MarginLayoutParams
            val topInset = insets.getInsets(WindowInsetsCompat.Type.displayCutout()).top
            mlp.setMargins(
                mlp.leftMargin,
                topInset,
                mlp.rightMargin,
                mlp.bottomMargin
            )
            binding.btnClose.layoutParams = mlp
            insets
        }
    }

    companion object {
        /**
         * Shows the offer over the activity's content once a day while the user is not premium, and
         * records the day as "DatePremium" in the same form as BuyPremiumActivity. Returns false,
         * showing nothing, when the user is premium or the premium offer was already shown today.
         */
        fun showOncePerDay(activity: FragmentActivity, next: () -> Unit): Boolean {
            // Must match the format in BuyPremiumActivity.setShowedPremiumToday, or the stored day
            // would never compare equal.
            val today = Calendar.getInstance()
            val todayString = "${today.get(Calendar.DAY_OF_MONTH)} ${
                today.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
            }"
            // A null premium value counts as not premium. The "" default for a missing key never
            // equals a date string, so a first run shows the offer.
            if (PremiumUtils.isUserPremium.value == true ||
                SharedPreferencesHelper.getValue(activity, "DatePremium", "") == todayString
            ) return false
            // Stored before the fragment is added, so the day counts as shown even if the
            // transaction is later lost.
            SharedPreferencesHelper.storeValue(activity.applicationContext, "DatePremium", todayString)
            // commitAllowingStateLoss lets the commit go through after the activity has saved its
            // state; in that case the fragment may not survive a restore.
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, OfferFragment().apply { nextScreenListener = next })
                .commitAllowingStateLoss()
            return true
        }
    }
}
