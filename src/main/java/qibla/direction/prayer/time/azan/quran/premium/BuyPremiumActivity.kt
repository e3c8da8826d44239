/*
 * Runs a full-screen paywall where the user picks a monthly or yearly subscription, starts the
 * purchase through BillingWrapper and closes once PremiumUtils.isUserPremium becomes true. Trial
 * days and prices arrive as LiveData from PremiumUtils. Each observer copies its value into a
 * field and calls updatePremiumInfo, which redraws every label from those fields and selectedPlan,
 * so the order in which values arrive does not matter. Opening the screen stores today's date
 * under "DatePremium", the key OfferFragment.showOncePerDay compares against, so the offer is not
 * shown again that same day.
 */
package qibla.direction.prayer.time.azan.quran.premium

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import java.util.Calendar
import java.util.Locale
import qibla.direction.prayer.time.azan.quran.R
import qibla.direction.prayer.time.azan.quran.databinding.FragmentBuyPremiumBinding
import qibla.direction.prayer.time.azan.quran.helper.SharedPreferencesHelper
import qibla.direction.prayer.time.azan.quran.network.ui.BaseActivity

class BuyPremiumActivity : BaseActivity() {

    /**
     * Inflated on first use, which is the setContentView call in onCreate; every later view access
     * goes through this same instance.
     */
    private val binding by lazy { FragmentBuyPremiumBinding.inflate(layoutInflater) }

    /**
     * Yearly is preselected; updatePremiumInfo uses it to choose the highlighted button and which
     * plan's text fills textInfo.
     */
    private var selectedPlan: Plan = Plan.Yearly

    /**
     * These mirror the PremiumUtils LiveData values and stay at these defaults only until the
     * observers below deliver.
     */
    private var monthlyTrialDays: Int = 0
    private var yearlyTrialDays: Int = 0

    private var monthlyPrice: String = "..."
    private var yearlyPrice: String = "..."

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the content draws edge to edge behind the system bars;
        // the insets listener below then moves the close button clear of the cutout.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        hideSystemBars()

        binding.btnClose.setOnClickListener { finish() }
        binding.btnContinue.setOnClickListener {
            when (selectedPlan) {
                Plan.Monthly -> BillingWrapper.subscribeMonthly(this)
                Plan.Yearly -> BillingWrapper.subscribeYearly(this)
            }
            // LiveData hands its current value to a new observer once the activity is started, so
            // a user who is already premium closes the screen straight away.
            PremiumUtils.isUserPremium.observe(this) {
                if (it) {
                    finish()
                }
            }
        }

        binding.btnRestore.setOnClickListener {
            BillingWrapper.restore()
            Toast.makeText(this, "Restored!", Toast.LENGTH_SHORT).show()
        }
        // Fills the two %s slots with "month" or "year" and this app's package name, then opens
        // the result with ACTION_VIEW.
        binding.btnManagement.setOnClickListener {
            val plan = when (selectedPlan) {
                Plan.Monthly -> "month"
                Plan.Yearly -> "year"
            }
            val url =
                "https://play.google.com/store/account/subscriptions?product=%s&package=%s"
            val uri = Uri.parse(String.format(url, plan, packageName))
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }

        binding.btnMonthlyPlan.setOnClickListener {
            selectedPlan = Plan.Monthly
            updatePremiumInfo()
        }
        binding.btnYearlyPlan.setOnClickListener {
            selectedPlan = Plan.Yearly
            updatePremiumInfo()
        }

        // LiveData emits its current value as soon as the activity starts, so the labels are
        // filled from the defaults even if billing never updates them.
        PremiumUtils.monthlyTrialDays.observe(this) {
            monthlyTrialDays = it
            updatePremiumInfo()
        }
        PremiumUtils.yearlyTrialDays.observe(this) {
            yearlyTrialDays = it
            updatePremiumInfo()
        }
        PremiumUtils.monthlyPrice.observe(this) {
            monthlyPrice = it
            updatePremiumInfo()
        }
        PremiumUtils.yearlyPrice.observe(this) {
            yearlyPrice = it
            updatePremiumInfo()
        }

        // Keep the close button below the display cutout
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val mlp = binding.btnClose.layoutParams as ViewGroup.MarginLayoutParams
            // Only the cutout's top inset is used, because the system bars are hidden; with no
            // cutout the top margin becomes 0, replacing any top margin set in the layout.
            val topInset = insets.getInsets(WindowInsetsCompat.Type.displayCutout()).top
            mlp.setMargins(
                mlp.leftMargin,
                topInset,
                mlp.rightMargin,
                mlp.bottomMargin
            )
            binding.btnClose.layoutParams = mlp
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }

        // Runs on every onCreate, including when the activity is recreated.
        setShowedPremiumToday()
    }

    /**
     * For example, with Yearly selected, yearlyTrialDays 5 and yearlyPrice "...", textInfo gets
     * premium_info formatted with 5 and "...". The four per-plan labels always show both plans.
     */
    private fun updatePremiumInfo() = binding.run {
        btnMonthlyPlan.isSelected = selectedPlan == Plan.Monthly
        btnYearlyPlan.isSelected = selectedPlan == Plan.Yearly

        when (selectedPlan) {
            Plan.Yearly -> {
                textInfo.text =
                    getString(R.string.premium_info, yearlyTrialDays, yearlyPrice)
            }

            Plan.Monthly -> {
                textInfo.text =
                    getString(R.string.premium_info, monthlyTrialDays, monthlyPrice)
            }
        }
        textMonthlyTrialInfo.text =
            getString(R.string.get_d_days_free_trial, monthlyTrialDays)
        textMonthlyPriceInfo.text =
            getString(R.string.then_s_month_cancel_anytime, monthlyPrice)
        textYearlyTrialInfo.text =
            getString(R.string.get_d_days_free_trial, yearlyTrialDays)
        textYearlyPriceInfo.text =
            getString(R.string.then_s_year_cancel_anytime, yearlyPrice)
    }

    private fun hideSystemBars() {
        // When there is no controller, this returns before setting the legacy flags or the cutout
        // mode.
        val controller = ViewCompat.getWindowInsetsController(window.decorView) ?: return
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        controller.hide(WindowInsetsCompat.Type.systemBars())
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        // Short-edges cutout mode exists only from API 28, so older devices keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }

    private enum class Plan {
        Monthly, Yearly
    }

    private fun setShowedPremiumToday() {
        val today = Calendar.getInstance()
        // Day of month plus the long month name in the default locale, for example "7 March".
        // OfferFragment builds the same string, so the two must stay in the same format.
        val todayString = "${today.get(Calendar.DAY_OF_MONTH)} ${
            today.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
        }"

        SharedPreferencesHelper.storeValue(
            this.applicationContext,
            "DatePremium",
            todayString
        )
    }
}
