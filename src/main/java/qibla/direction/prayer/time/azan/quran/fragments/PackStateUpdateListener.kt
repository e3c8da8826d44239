/*
 * Reacts to asset pack state updates during a book download that BooksScreenFragment started, and
 * ends that flow. When the download completes it calls the fragment's onItemClick again so
 * navigation proceeds. When it fails it shows a toast instead, and the listener unregisters itself
 * on completion, failure or cancellation.
 */
package qibla.direction.prayer.time.azan.quran.fragments

import android.view.View
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.play.core.assetpacks.AssetPackManager
import com.google.android.play.core.assetpacks.AssetPackState
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener
import com.google.android.play.core.assetpacks.model.AssetPackStatus

import qibla.direction.prayer.time.azan.quran.R

class PackStateUpdateListener(
    private val fragment: BooksScreenFragment,
    private val position: Int,
    private val dialog: MaterialDialog,
    private val assetPackManager: AssetPackManager,
    private val view: View
) : AssetPackStateUpdateListener {
    override fun onStateUpdate(assetPackState: AssetPackState) {
        // Intermediate states fall into the else branch. They leave the listener registered and
        // the progress dialog on screen.
        when (assetPackState.status()) {
            AssetPackStatus.COMPLETED -> {
                // With the pack now installed, onItemClick finds its location and replaces the
                // fragment with the book's sections. The dialog is dismissed afterwards.
                fragment.onItemClick(position)
                dialog.dismiss()
                assetPackManager.unregisterListener(this)
            }
            AssetPackStatus.FAILED -> {
                dialog.dismiss()
                // When the view has no context, this returns before the toast and before
                // unregisterListener below.
                val context = view.context ?: return
                Toast.makeText(
                    context,
                    fragment.getString(R.string.something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
                assetPackManager.unregisterListener(this)
            }
            // This is reached when the dialog's cancel handler has called cancel on the pack.
            AssetPackStatus.CANCELED -> assetPackManager.unregisterListener(this)
            else -> return
        }
    }
}
