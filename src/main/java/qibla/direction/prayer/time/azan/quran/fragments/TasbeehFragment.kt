/*
 * Runs a tasbeeh counter from AzkharViewModel. The view model owns the dhikr list, the selected
 * index and the count; the fragment only renders them and forwards taps. Observers refill the
 * Arabic and translation texts when the selection changes, and the count label when the count
 * changes. The bead calls tap(), and a true result triggers a 300 ms vibration. Each list row
 * calls select() with its position.
 */
package qibla.direction.prayer.time.azan.quran.fragments

import android.content.Context
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import qibla.direction.prayer.time.azan.quran.R
import qibla.direction.prayer.time.azan.quran.factory.AzkharViewModelFactory
import qibla.direction.prayer.time.azan.quran.viewModels.AzkharViewModel

/**
 * Counts taps on the bead for the chosen dhikr (vibrating at its target); the list below picks
 * another dhikr, which keeps its own count; reset sets it to zero.
 */
class TasbeehFragment : Fragment(R.layout.fragment_tasbeeh) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the count and selection survive a configuration change but
        // start fresh for a new fragment.
        val viewModel = ViewModelProvider(this, AzkharViewModelFactory(requireActivity().application))
            .get(AzkharViewModel::class.java)
        val arabic = view.findViewById<TextView>(R.id.tasbeeh_arabic)
        val translation = view.findViewById<TextView>(R.id.tasbeeh_translation)
        val count = view.findViewById<TextView>(R.id.tasbeeh_count)

        viewModel.selected.observe(viewLifecycleOwner) {
            arabic.text = viewModel.azkar[it].arabic
            translation.text = viewModel.azkar[it].translation
        }
        viewModel.count.observe(viewLifecycleOwner) {
            // The target comes from the current selection, or index 0 before one is set; a count
            // of 12 with target 33 reads "12 / 33".
            count.text = "$it / ${viewModel.azkar[viewModel.selected.value ?: 0].target}"
        }
        view.findViewById<View>(R.id.img_tasbeeh).setOnClickListener {
            // The fragment does not compare count and target itself; tap() returning true is the
            // only cue to vibrate.
            if (viewModel.tap()) {
                (requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
                    .vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE))
            }
        }
        view.findViewById<View>(R.id.tasbeeh_reset).setOnClickListener { viewModel.reset() }

        view.findViewById<RecyclerView>(R.id.tasbeeh_azkar).adapter =
            object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(layoutInflater.inflate(
                        android.R.layout.simple_list_item_2, parent, false)) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    holder.itemView.findViewById<TextView>(android.R.id.text1).text =
                        viewModel.azkar[position].transliteration
                    holder.itemView.findViewById<TextView>(android.R.id.text2).text =
                        viewModel.azkar[position].translation
                    // The position is read at click time, not captured at bind time, so the click
                    // picks the row's current place in the list.
                    holder.itemView.setOnClickListener { viewModel.select(holder.bindingAdapterPosition) }
                }

                override fun getItemCount() = viewModel.azkar.size
            }
    }
}
