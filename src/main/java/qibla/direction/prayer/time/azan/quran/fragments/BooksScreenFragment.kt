/*
 * Shows six hadith collections in a vertical list and, when one is tapped, opens its sections from
 * that book's Play asset pack or offers to download the pack first. Taps reach onItemClick with a
 * row index into bookModels, which is also the list the adapter displays. If the pack's location
 * is known, a SectionScreenFragment replaces this one. Otherwise a dialog starts a fetch and
 * registers a PackStateUpdateListener. On completion that listener calls onItemClick again with
 * the same position, and this time the pack location resolves and navigation happens.
 */
package qibla.direction.prayer.time.azan.quran.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.play.core.assetpacks.AssetPackManager
import com.google.android.play.core.assetpacks.AssetPackManagerFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import qibla.direction.prayer.time.azan.quran.R
import qibla.direction.prayer.time.azan.quran.adapters.BooksAdapter
import qibla.direction.prayer.time.azan.quran.adapters.BooksClickListener
import qibla.direction.prayer.time.azan.quran.models.BookModel

class BooksScreenFragment : Fragment(), BooksClickListener {
    /**
     * Built on first access, which is in onCreateView, so the fragment must already be attached
     * for resources and requireContext to work. The order here fixes the positions that
     * onItemClick receives and uses to index this list.
     */
    private val bookModels: ArrayList<BookModel> by lazy {
        arrayListOf(
            BookModel(
                resources.getString(R.string.bukhari_book),
                "bukhari",
                "${resources.getString(R.string.by_author)} ${resources.getString(R.string.bukhari_author)}",
                ContextCompat.getColor(requireContext(), R.color.bukhariBook),
                "B"
            ),
            BookModel(
                resources.getString(R.string.muslim_book),
                "muslim",
                "${resources.getString(R.string.by_author)} ${resources.getString(R.string.muslim_author)}",
                ContextCompat.getColor(requireContext(), R.color.muslimBook),
                "M"
            ),
            BookModel(
                resources.getString(R.string.nasai_book),
                "nasai",
                "${resources.getString(R.string.by_author)} ${resources.getString(R.string.nasai_author)}",
                ContextCompat.getColor(requireContext(), R.color.nasaiBook),
                "N"
            ),
            BookModel(
                resources.getString(R.string.abudawud_book),
                "abudawud",
                "${resources.getString(R.string.by_author)} ${resources.getString(R.string.abudawud_author)}",
                ContextCompat.getColor(requireContext(), R.color.abudawudBook),
                "D"
            ),
            BookModel(
                resources.getString(R.string.tirmidhi_book),
                "tirmidhi",
                "${resources.getString(R.string.by_author)} ${resources.getString(R.string.tirmidhi_author)}",
                ContextCompat.getColor(requireContext(), R.color.tirmidhiBook),
                "T"
            ),
            BookModel(
                resources.getString(R.string.ibnmajah_book),
                "ibnmajah",
                "${resources.getString(R.string.by_author)} ${resources.getString(R.string.ibnmajah_author)}",
                ContextCompat.getColor(requireContext(), R.color.ibnmajahBook),
                "I"
            ),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_book, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.bookRecyclerView)
        // Passing this fragment as the BooksClickListener routes every row tap back into
        // onItemClick with that row's index.
        recyclerView.adapter = BooksAdapter(requireContext(), bookModels, this)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        return view
    }

    override fun onItemClick(position: Int) {
        // The application context is used, so the manager does not depend on the activity
        // instance.
        val assetPackManager: AssetPackManager = AssetPackManagerFactory.getInstance(
            requireActivity().applicationContext
        )
        // Each book is shipped as its own asset pack
        val id = "book_" + bookModels[position].displayName
        // Play Core returns null here when the pack is not available on the device, and that
        // decides between opening the book and offering a download. For example, a displayName of
        // x gives the pack name book_x.
        val assetPackLocation = assetPackManager.getPackLocation(id)
        if (assetPackLocation != null) {
            // Adding the transaction to the back stack lets Back return to this list, which
            // triggers onResume again.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment, SectionScreenFragment.newInstance(
                        assetPackLocation.assetsPath(),
                        bookModels[position].displayName
                    )
                )
                .addToBackStack(null).commit()
        } else {
            // The dialog is fully wired up before it is shown at the end of this branch.
            val dialog = MaterialDialog(requireContext())
                .customView(R.layout.download_dialog)
                .cornerRadius(18f)
            val customView = dialog.getCustomView()
            val titleLabel = customView.findViewById<TextView>(R.id.textTitle)
            titleLabel.text = bookModels[position].bookName
            val descLabel = customView.findViewById<TextView>(R.id.textDesc)
            // The title shows the human-readable bookName, not the displayName used for the pack
            // name.
            descLabel.text = getString(R.string.surah_dl_book)

            val negativeBtn = customView.findViewById<MaterialButton>(R.id.negativeBtn)
            negativeBtn.setOnClickListener {
                dialog.dismiss()
            }
            val positiveBtn = customView.findViewById<MaterialButton>(R.id.positiveBtn)
            positiveBtn.setOnClickListener {
                val progressView =
                    customView.findViewById<CircularProgressIndicator>(R.id.loading_indicator)
                // Swapping the buttons for the spinner keeps the same dialog from starting a
                // second fetch.
                progressView.visibility = View.VISIBLE
                val buttonView = customView.findViewById<LinearLayout>(R.id.buttons)
                buttonView.visibility = View.GONE

                // Abort the download when the dialog is cancelled
                dialog.onCancel { assetPackManager.cancel(listOf(id)) }
                // The fetch and listener registration run off the main thread. Progress is then
                // reported through the task callbacks and the registered listener, not through
                // this coroutine.
                CoroutineScope(Dispatchers.IO).launch {
                    assetPackManager.fetch(listOf(id))
                        .addOnFailureListener {
                            // This covers a rejected fetch request. Download failures that happen
                            // later arrive as FAILED states in PackStateUpdateListener. The
                            // context null check skips the toast when the view has no context.
                            dialog.dismiss()
                            customView.context?.let { ctx ->
                                Toast.makeText(
                                    ctx,
                                    getString(
                                        R.string.something_went_wrong
                                    ),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    // The listener gets the position and the dialog so it can call onItemClick
                    // again and close the dialog once the pack is ready.
                    assetPackManager.registerListener(
                        PackStateUpdateListener(
                            this@BooksScreenFragment,
                            position, dialog, assetPackManager, customView
                        )
                    )
                }
            }
            dialog.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // The activity's toolbar title is set on every resume, including the return from the
        // sections screen.
        requireActivity().findViewById<TextView>(R.id.toolBarText).text =
            getString(R.string.hadith)
    }

    companion object {

        /**
         * Creates the fragment with an empty arguments bundle. No arguments are read anywhere in
         * this class.
         */
        fun newInstance() =
            BooksScreenFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
