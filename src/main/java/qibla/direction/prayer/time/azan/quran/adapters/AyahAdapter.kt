/*
 * Holds pairs of an AyahModel and its translation; each row shows the verse number, the Arabic
 * text and the translation. playing, the list index of the current ayah, and isPlaying together
 * decide which row shows the pause icon, and each setter rebinds the whole list. A row's button
 * reports its current adapter position to onPlay.
 */
package qibla.direction.prayer.time.azan.quran.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import qibla.direction.prayer.time.azan.quran.R
import qibla.direction.prayer.time.azan.quran.databinding.ItemQuranAyahBinding
import qibla.direction.prayer.time.azan.quran.models.Pojo.AyahModel

/**
 * Ayahs with their translation; the playing one shows the pause icon.
 */
class AyahAdapter(private val onPlay: (Int) -> Unit) : RecyclerView.Adapter<AyahAdapter.Holder>() {

    var ayahs: List<Pair<AyahModel, String>> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * -1 matches no row, so every button shows play.
     */
    var playing = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var isPlaying = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(val binding: ItemQuranAyahBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemQuranAyahBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (ayah, translation) = ayahs[position]
        holder.binding.run {
            tvItemAyahVerse.text = ayah.numberInSurah.toString()
            tvItemAyahArab.text = ayah.text
            tvItemAyahTranslate.text = translation
            // Pause shows only when this row is current and audio is actually playing; a paused
            // current ayah shows play.
            btnPlayPause.setImageResource(if (position == playing && isPlaying) R.drawable.ic_pause0 else R.drawable.ic_play0)
            // The position is read at click time because the holder may have been rebound to
            // another ayah; it can be NO_POSITION.
            btnPlayPause.setOnClickListener { onPlay(holder.bindingAdapterPosition) }
        }
    }

    override fun getItemCount() = ayahs.size
}
