package com.torvefen.valuepicker.valueeffects

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torvefen.valuepicker.model.Orientation

/**
 * Restyles one picker item from its position in the picker; applied to every item after each
 * layout and scroll.
 */
interface ValueEffect {
    fun applyEffect(child: View, recyclerView: RecyclerView, orientation: Orientation)
}
