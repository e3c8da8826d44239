/*
 * Lists four fixed skins, two free and two premium, and reads the premium state from
 * PremiumUtils.isUserPremium each time a row is bound. Subclasses implement itemClick to act on
 * the chosen dial and needle drawables. The locked flag passed to itemClick is the one worked out
 * when the row was last bound.
 */
package qibla.direction.prayer.time.azan.quran.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import qibla.direction.prayer.time.azan.quran.R
import qibla.direction.prayer.time.azan.quran.databinding.ItemCompassBinding
import qibla.direction.prayer.time.azan.quran.premium.PremiumUtils

/**
 * The compass skins: each is a dial and a Kaaba needle. Premium skins are locked, and drawn
 * blurred, while the user is not premium. A tap hands the skin and its lock state to itemClick.
 */
abstract class CompassAdapter(private val context: Context?) :
    RecyclerView.Adapter<CompassAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemCompassBinding) : RecyclerView.ViewHolder(binding.root)

    private class Skin(val compassRes: Int, val compassKRes: Int, val premium: Boolean)

    private val skins = listOf(
        Skin(R.drawable.compass_dial_1, R.drawable.compass_needle_1, false),
        Skin(R.drawable.compass_dial_2, R.drawable.compass_needle_2, false),
        Skin(R.drawable.compass_dial_3, R.drawable.compass_needle_3, true),
        Skin(R.drawable.compass_dial_4, R.drawable.compass_needle_4, true)
    )

    abstract fun itemClick(compassRes: Int, compassKRes: Int, lockedCompass: Boolean)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Falls back to the parent's context when no context was given.
         */
        return ViewHolder(ItemCompassBinding.inflate(LayoutInflater.from(context ?: parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val skin = skins[position]
        // A null premium value counts as not premium, so premium skins stay locked until the value
        // is known to be true.
        val locked = skin.premium && PremiumUtils.isUserPremium.value != true
        holder.binding.imgCompass.setImageResource(skin.compassRes)
        holder.binding.imgCompassK.setImageResource(skin.compassKRes)
        if (locked) {
            holder.binding.imgCompass.setBlur(LOCKED_BLUR)
            holder.binding.imgCompassK.setBlur(LOCKED_BLUR)
        }
        // The click keeps this bind's skin and locked state, so a change in premium status reaches
        // the click only after the row is bound again.
        holder.binding.root.setOnClickListener {
            itemClick(skin.compassRes, skin.compassKRes, locked)
        }
    }

    override fun getItemCount() = skins.size

    private companion object {
        const val LOCKED_BLUR = 5
    }
}
