package com.torvefen.valuepicker.valueeffects.concrete

import android.animation.ArgbEvaluator
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.torvefen.valuepicker.R
import com.torvefen.valuepicker.model.Orientation
import com.torvefen.valuepicker.valueeffects.ValueEffect
import kotlin.math.abs

/**
 * Fades, recolors and re-weights each picker item by how far its center is from the middle of the
 * list along the scroll axis.
 */
class FadingValueEffect : ValueEffect {

    private val evaluator = ArgbEvaluator()

    override fun applyEffect(child: View, recyclerView: RecyclerView, orientation: Orientation) {
        val childAlpha =
            calculateChildAlpha(
                abs(
                    calculateCenter(recyclerView, orientation) -
                            calculateChildCenter(child, orientation),
                ),
                getDimension(recyclerView, orientation),
            )

        // Throws ClassCastException if the item view is not an AppCompatTextView.
        val textView: AppCompatTextView = child as AppCompatTextView

        // Color stays black until alpha passes 0.7. At the center the fraction is only 0.3, so the
        // text never fully reaches the second color.
        val textColor: Int = evaluator.evaluate(
            (childAlpha - 0.7f).coerceIn(0f..1f),
            Color.BLACK,
            0xFF6C5AE1.toInt()
        ) as Int

        textView.setTextColor(textColor)


        try {
            textView.typeface =
                ResourcesCompat.getFont(
                    textView.getContext(),
                    if ((0.9f..1f).contains(childAlpha)) {
                        R.font.jost_bold
                    } else if ((0.8f..0.9f).contains(childAlpha)) {
                        R.font.jost_semi_bold
                    } else if ((0.7f..0.8f).contains(childAlpha)) {
                        R.font.jost_medium
                    } else {
                        R.font.jost_regular
                    },
                )
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
        textView.setAlpha(childAlpha)


    }

    private fun calculateCenter(recyclerView: RecyclerView, orientation: Orientation): Float {
        return getDimension(recyclerView, orientation) / 2f
    }

    private fun getDimension(recyclerView: RecyclerView, orientation: Orientation): Int {
        return when (orientation) {
            Orientation.VERTICAL -> recyclerView.height
            Orientation.HORIZONTAL -> recyclerView.width
        }
    }

    private fun calculateChildCenter(child: View, orientation: Orientation): Int {
        return when (orientation) {
            Orientation.VERTICAL -> child.top + (child.height / 2)
            Orientation.HORIZONTAL -> child.left + (child.width / 2)
        }
    }

    private fun calculateChildAlpha(
        rvDistanceFrmChildCenter: Float,
        rvDimension: Int,
    ): Float {
        // 1 at the center and 0 at the edge. For example, with height 400 and the child center at
        // 150, the distance is 50, giving 1 - 50/200 = 0.75.
        return 1 - (rvDistanceFrmChildCenter / (rvDimension / 2f))
    }

}
