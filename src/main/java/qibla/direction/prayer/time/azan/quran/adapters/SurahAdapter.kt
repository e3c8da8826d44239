/*
 * Lists surahs from a list that is replaced as a whole through the surahs property, and passes the
 * tapped surah to the onClick callback.
 */
package qibla.direction.prayer.time.azan.quran.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import qibla.direction.prayer.time.azan.quran.R
import qibla.direction.prayer.time.azan.quran.databinding.ItemQuranSurahBinding
import qibla.direction.prayer.time.azan.quran.models.Pojo.VersetModel

class SurahAdapter(private val onClick: (VersetModel) -> Unit) :
    RecyclerView.Adapter<SurahAdapter.Holder>() {

    /**
     * The list starts empty, so nothing shows until one is assigned; each assignment redraws every
     * row.
     */
    var surahs: List<VersetModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(val binding: ItemQuranSurahBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemQuranSurahBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val surah = surahs[position]
        holder.binding.run {
            tvItemSurahNumber.text = surah.number.toString()
            tvItemSurahSurah.text = surah.englishName
            tvItemSurahArab.text = surah.name
            tvItemSurahRevelationType.text = surah.revelationType
            // The verse count is formatted by the quran_verses string.
            tvItemSurahTotalAyah.text = root.context.getString(R.string.quran_verses, surah.numberOfAyahs)
            // Set on each bind, so a reused row reports the surah it shows now.
            root.setOnClickListener { onClick(surah) }
        }
    }

    override fun getItemCount() = surahs.size
}
