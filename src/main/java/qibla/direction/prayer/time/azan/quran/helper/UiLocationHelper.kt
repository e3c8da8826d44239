/*
 * Builds and shows the MaterialDialog popups for the location flow: a choice between detecting
 * location and entering it by hand, a loading spinner, and a first-launch reminder. The choice and
 * loading dialogs reuse one layout, dialog_location, and the loading variants hide its two buttons
 * and reveal its progress indicator instead. Callers pass callbacks that run on button taps, so
 * the location work itself stays with the caller. On "enter manually", the choice dialog closes
 * and hands off to a separate search dialog, whose dismissal calls openPrefs.
 */
package qibla.direction.prayer.time.azan.quran.helper

import android.content.Context
import android.location.LocationManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import qibla.direction.prayer.time.azan.quran.R
import qibla.direction.prayer.time.azan.quran.network.location.tracker.LocationHelper
import qibla.direction.prayer.time.azan.quran.settings.location.AutoCompleteTextPreference
import qibla.direction.prayer.time.azan.quran.settings.location.AutoCompleteTextPreferenceDialog
import qibla.direction.prayer.time.azan.quran.settings.location.LocationAutoCompleteTextDialog

/**
 * Each builder shows its dialog before returning it, so callers can dismiss it later. The loading
 * dialog is the one exception: with location off it is returned unshown.
 */
object UiLocationHelper {
    /**
     * Fragment variant of the choice dialog. With a null preference, the manual entry goes through
     * the standalone search dialog; otherwise it goes through the preference's own dialog.
     */
    @JvmStatic
    fun showLocationDialog(
        fragment: Fragment,
        preference: Preference? = null,
        allowGps: () -> Unit,
        openPrefs: () -> Unit
    ): MaterialDialog {
        val dialog = MaterialDialog(fragment.requireContext())
        dialog.customView(R.layout.dialog_location)
        dialog.cornerRadius(18f)
        dialog.findViewById<View>(R.id.imgClose).setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.btnLocateMe).setOnClickListener {
            // Set before allowGps runs, so the flag is already true when the callback starts its
            // location request.
            LocationHelper.UI_REQUEST = true
            AnalyticsUtils.logLocateMe()
            allowGps()
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.btnEnterManually).setOnClickListener {
            AnalyticsUtils.logEnterManually()
            // Dismissed before the next dialog is shown, so the two dialogs never stack.
            dialog.dismiss()
            if (preference == null) {
                LocationAutoCompleteTextDialog().apply {
                    setDismissListener { openPrefs() }
                }.show(
                    fragment.childFragmentManager,
                    "LocationAutoCompleteTextDialog"
                )
            } else {
                // The cast throws if the preference is not an AutoCompleteTextPreference. A target
                // fragment must live in the same FragmentManager as the dialog, which is why this
                // uses parentFragmentManager.
                AutoCompleteTextPreferenceDialog(preference as AutoCompleteTextPreference).apply {
                    setTargetFragment(fragment, 0)
                }.show(
                    fragment.parentFragmentManager,
                    "LocationAutoCompleteTextDialog"
                )
            }
        }
        dialog.show()
        return dialog
    }

    /**
     * Activity variant of the choice dialog: the same layout and buttons, but it never sets
     * LocationHelper.UI_REQUEST.
     */
    @JvmStatic
    fun showLocationDialog(
        activity: AppCompatActivity,
        allowGps: () -> Unit,
        openPrefs: () -> Unit
    ): MaterialDialog {
        val dialog = MaterialDialog(activity)
        dialog.customView(R.layout.dialog_location)
        dialog.cornerRadius(18f)
        dialog.findViewById<View>(R.id.imgClose).setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.btnLocateMe).setOnClickListener {
            AnalyticsUtils.logLocateMe()

            allowGps()
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.btnEnterManually).setOnClickListener {
            AnalyticsUtils.logEnterManually()
            dialog.dismiss()
            LocationAutoCompleteTextDialog().apply {
                setDismissListener { openPrefs() }
            }.show(activity.supportFragmentManager, "LocationAutoCompleteTextDialog")
        }
        dialog.show()
        return dialog
    }

    /**
     * Opens the search dialog straight away. The returned MaterialDialog has no view and is never
     * shown; only the fragment dialog is visible.
     */
    @JvmStatic
    fun showLocationAutoCompleteTextDialog(
        activity: AppCompatActivity,
        openPrefs: () -> Unit
    ): MaterialDialog {
        val dialog = MaterialDialog(activity)

        LocationAutoCompleteTextDialog().apply {
            setDismissListener { openPrefs() }
        }.show(
            activity.supportFragmentManager,
            "LocationAutoCompleteTextDialog"
        )
        return dialog
    }

    @JvmStatic
    fun showLocationLoadingDialog(
        context: Context
    ): MaterialDialog {
        val dialog = MaterialDialog(context)
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either provider counts as location being on. The spinner shows if GPS or network
        // location is enabled.
        val statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val statusOfWifi = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (statusOfGPS || statusOfWifi) {
            dialog.customView(R.layout.dialog_location)
            dialog.cornerRadius(18f)
            dialog.findViewById<View>(R.id.imgClose).setOnClickListener {
                dialog.dismiss()
            }
            // The choice buttons are hidden, so the close icon is the only control left while
            // loading.
            dialog.findViewById<MaterialButton>(R.id.btnLocateMe).visibility = View.GONE

            dialog.findViewById<MaterialButton>(R.id.btnEnterManually).visibility = View.GONE

            dialog.findViewById<CircularProgressIndicator>(R.id.loading_indicator).visibility =
                View.VISIBLE
            dialog.show()
        } else {
            // No location provider enabled: ask the user to turn location on. The dialog is
            // returned unshown, since it has no view.
            LocationHelper(context).turnLoc(null, context)
        }
        return dialog
    }

    /**
     * Loading dialog without the provider check, which runs customDismiss when the user leaves it.
     */
    @JvmStatic
    fun showLocationLoadingDialogCustomDismiss(
        context: Context,
        customDismiss: (() -> Unit)
    ): MaterialDialog {
        val dialog = MaterialDialog(context)

        dialog.customView(R.layout.dialog_location)
        dialog.cornerRadius(18f)
        // Covers back press and outside taps. A plain dismiss() does not fire onCancel, so the
        // close icon below calls customDismiss itself.
        dialog.onCancel {
            customDismiss.invoke()
            dialog.cancel()
        }
        dialog.findViewById<View>(R.id.imgClose).setOnClickListener {
            customDismiss.invoke()
            dialog.dismiss()
        }
        dialog.findViewById<MaterialButton>(R.id.btnLocateMe).visibility = View.GONE

        dialog.findViewById<MaterialButton>(R.id.btnEnterManually).visibility = View.GONE

        dialog.findViewById<CircularProgressIndicator>(R.id.loading_indicator).visibility =
            View.VISIBLE

        dialog.show()
        return dialog
    }
    @JvmStatic
    fun showLocationFirstLaunchReminderDialog(
        context: Context,
        allow: () -> Unit
    ): MaterialDialog {
        val dialog = MaterialDialog(context)
        dialog.customView(R.layout.dialog_location_reminder)
        dialog.cornerRadius(18f)
        // With back press and outside taps disabled, the only ways out are the close button and
        // the add-location button.
        dialog.cancelable(false)
        dialog.findViewById<View>(R.id.close_button).setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<MaterialButton>(R.id.btnAddLocation).setOnClickListener {
            // allow runs before the dismiss, so the dialog is still on screen while the callback
            // starts.
            allow()
            dialog.dismiss()
        }
        dialog.show()
        return dialog
    }
    @JvmStatic
    @Suppress("unused")
    fun showLocationDialog(
        fragment: Fragment,
        allowGps: () -> Unit,
        openPrefs: () -> Unit
    ): MaterialDialog {
        return showLocationDialog(fragment, null, allowGps, openPrefs)
    }
}
