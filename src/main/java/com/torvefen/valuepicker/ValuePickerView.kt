/*
 * A RecyclerView that shows strings as fixed-height rows in a vertical LinearLayoutManager, with a
 * LinearSnapHelper so that a finished scroll snaps a row to the centre. onMeasure pads the top and
 * bottom by half the spare height, so every index, the first and last included, can sit in the
 * middle. Each scroll and each layout re-runs valueEffect over the attached rows. When scrolling
 * goes idle, selectCentered picks the attached row nearest the middle. Taps and the items setter
 * go through selectItem, and selectedIndex is the state that all three share.
 */
package com.torvefen.valuepicker

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.torvefen.valuepicker.model.Orientation as PickerOrientation
import com.torvefen.valuepicker.valueeffects.ValueEffect
import com.torvefen.valuepicker.valueeffects.concrete.FadingValueEffect
import kotlin.math.abs
import kotlin.math.max

/**
 * Vertical snapping list of values; the value in the middle is the selected one. Dragging or
 * flinging selects the value it settles on, tapping a value selects it; both tell the listener.
 * Selecting from code does not.
 */
class ValuePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    fun interface OnItemSelectedListener {
        fun onItemSelected(index: Int)
    }

    /**
     * Fixed at VERTICAL to match the layout manager; it is only handed to valueEffect.
     */
    val pickerOrientation: PickerOrientation = PickerOrientation.VERTICAL

    /**
     * Replacing it takes effect on the next scroll or layout, since applyEffects reads it each
     * time.
     */
    var valueEffect: ValueEffect = FadingValueEffect()

    var onItemSelectedListener: OnItemSelectedListener? = null

    var items: List<String> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            itemAdapter.notifyDataSetChanged()
            // Keeps the old index where it still fits, else clamps it: with 3 items and
            // selectedIndex 7 it becomes 2, and an empty list gives 0 through max(0, -1). The
            // listener is not told.
            selectItem(selectedIndex.coerceIn(0, max(0, value.size - 1)))
        }

    var selectedIndex: Int = 0
        private set

    /**
     * Every row is 40dp tall, and onMeasure's centring padding depends on this single fixed
     * height.
     */
    private val itemHeight =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics).toInt()
    private val pickerLayoutManager = LinearLayoutManager(context, VERTICAL, false)
    private val itemAdapter = ItemAdapter()

    init {
        layoutManager = pickerLayoutManager
        // Rows must draw inside the padding, or the first and last values would be hidden while
        // they sit in the middle.
        clipToPadding = false
        itemAnimator = null
        overScrollMode = OVER_SCROLL_NEVER
        adapter = itemAdapter
        // After a drag or fling this snaps the nearest row's centre to the view's centre, so the
        // idle state that selectCentered waits for comes after the snap.
        LinearSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                applyEffects()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only on idle, so a fling that passes many values reports just the one it stops
                // at.
                if (newState == SCROLL_STATE_IDLE) selectCentered()
            }
        })
    }

    /** Puts the value at index in the middle without telling the listener. */
    fun selectItem(index: Int) {
        selectedIndex = index
        // Offset 0 puts the row right below the top padding, which is the middle: with height
        // 400px and a 120px row, the padding is 140 and the row's centre lands at 200.
        pickerLayoutManager.scrollToPositionWithOffset(index, 0)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // the padding lets the first and last values reach the middle
        val padding = max(0, (MeasureSpec.getSize(heightSpec) - itemHeight) / 2)
        // Padding is set only when the measured height changes the centring amount, so an
        // unchanged height does not reset it on every measure.
        if (padding != paddingTop) setPadding(paddingLeft, padding, paddingRight, padding)
        super.onMeasure(widthSpec, heightSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Styles rows that a layout placed rather than a scroll, such as on first show or after
        // the items are replaced.
        applyEffects()
    }

    private fun applyEffects() {
        for (i in 0 until childCount) {
            valueEffect.applyEffect(getChildAt(i), this, pickerOrientation)
        }
    }

    private fun selectCentered() {
        val center = height / 2
        var best = NO_POSITION
        var bestDistance = Int.MAX_VALUE
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Distance from the row's centre to the view's centre; among equally near rows the
            // first one wins, because the comparison is strict.
            val distance = abs(child.top + child.height / 2 - center)
            if (distance < bestDistance) {
                bestDistance = distance
                best = getChildAdapterPosition(child)
            }
        }
        // NO_POSITION remains when no rows are attached, and an unchanged index does not notify
        // the listener again.
        if (best != NO_POSITION && best != selectedIndex) {
            selectedIndex = best
            onItemSelectedListener?.onItemSelected(best)
        }
    }

    private inner class ItemAdapter : Adapter<ItemHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            val textView = AppCompatTextView(parent.context)
            textView.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
            textView.gravity = Gravity.CENTER
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            val holder = ItemHolder(textView)
            textView.setOnClickListener {
                // Read at click time because the holder is reused for other positions; NO_POSITION
                // means the row is being removed or is not yet bound.
                val position = holder.bindingAdapterPosition
                if (position != NO_POSITION) {
                    // Compared before selectItem overwrites selectedIndex, so tapping the selected
                    // value re-centres it without telling the listener.
                    val changed = position != selectedIndex
                    selectItem(position)
                    if (changed) onItemSelectedListener?.onItemSelected(position)
                }
            }
            return holder
        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            holder.textView.text = items[position]
        }

        override fun getItemCount(): Int = items.size
    }

    private class ItemHolder(val textView: AppCompatTextView) : ViewHolder(textView)
}
