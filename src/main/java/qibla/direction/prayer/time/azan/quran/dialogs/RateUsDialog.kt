/*
 * Shows a star-rating dialog by placing an inflated layout inside an AlertDialog. The chosen
 * rating is kept in rateValue and, when the button is tapped, reported to the rateSelected
 * listener as a low or high score before the dialog closes. PreferencesHelper is injected in
 * onCreate, before onCreateDialog reads it for the right-to-left setting.
 */
package qibla.direction.prayer.time.azan.quran.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import javax.inject.Inject
import qibla.direction.prayer.time.azan.quran.App
import qibla.direction.prayer.time.azan.quran.databinding.FragmentRateUsDialogBinding
import qibla.direction.prayer.time.azan.quran.network.preferences.PreferencesHelper

/**
 * The no-argument constructor lets the system restore the dialog, for example after a rotation; a
 * restored dialog has no listener, so its button then only closes it.
 */
class RateUsDialog constructor(
    var rateSelected: rateSelected? = null
) : DialogFragment() {

    var binding: FragmentRateUsDialogBinding? = null

    @Inject
    lateinit var prefs: PreferencesHelper
    /**
     * Whole-star rating the button reports; it starts at 0, so tapping the button without changing
     * the rating takes the 1-to-3 path.
     */
    var rateValue = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to happen here, because onCreateDialog runs after onCreate and reads
        // prefs.
        App.get()?.defaultComponent?.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = FragmentRateUsDialogBinding.inflate(layoutInflater)
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(requireActivity())

        isCancelable = true
        builder.setView(binding!!.root)


        val dialog = builder.create()

        binding!!.ratingBar.rating = rateValue.toFloat()

        binding!!.ratingBar.setOnRatingChangeListener { ratingBar, rating, fromUser ->

            rateValue = rating.toInt()

        }


        binding!!.rateBtn.setOnClickListener {

            // Ratings below 4 take the low-rating path
            if (rateValue < 4.0F) {
                rateSelected?.rate1_3()
            } else {
                rateSelected?.rate4_5()
            }

            // Runs after the listener call, whether or not a listener is set.
            dismiss()
        }

        if (prefs.isForceRTL()) {
            binding!!.cardView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }



        // The transparent window background leaves only the inflated layout visible instead of the
        // default dialog background.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))






        return dialog
    }


}
