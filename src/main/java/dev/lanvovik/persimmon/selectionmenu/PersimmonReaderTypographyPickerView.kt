/*
 * Lays out four equal-width cells, each a centred label above a NumberPicker, and lets props fill
 * them: values per column, the selected index of every column, labels, text colors and label size.
 * A user's scroll to a new value fires onChange with the column and the new index. selectedIndices
 * is shared by updateValues and updateSelectedIndices, so whichever of the two props arrives
 * first, the selection ends up applied.
 */
package dev.lanvovik.persimmon.selectionmenu

import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.viewevent.EventDispatcher
import expo.modules.kotlin.views.ExpoView

/**
 * Four columns, each a label over a picker of values; a pick sends onChange with its column and index.
 */
class PersimmonReaderTypographyPickerView(context: Context, appContext: AppContext) : ExpoView(context, appContext) {
    private val onChange by EventDispatcher<Map<String, Any?>>()

    private val labelViews = List(4) { TextView(context).apply { gravity = Gravity.CENTER } }

    private val pickers = List(4) { column ->
        NumberPicker(context).apply {
            // NumberPicker calls this only for user scrolls, not for values set in code, so prop
            // updates never send onChange.
            setOnValueChangedListener { _, _, index -> onChange(mapOf("column" to column, "index" to index)) }
        }
    }

    /** Kept so that values arriving after the indices still open at the selected index. */
    private var selectedIndices = emptyList<Int>()

    init {
        for (column in 0 until 4) {
            val cell = LinearLayout(context)
            cell.orientation = VERTICAL
            cell.gravity = Gravity.CENTER_HORIZONTAL
            cell.addView(labelViews[column])
            cell.addView(pickers[column])
            // Width 0 with weight 1 splits the row evenly among the four cells.
            addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun updateValues(values: List<String>, column: Int) {
        val picker = pickers[column]
        // Cleared before the range changes, because NumberPicker looks labels up by value and
        // rejects an array shorter than its range.
        picker.displayedValues = null
        picker.minValue = 0
        // An empty list still leaves a range of 0..0, since maxValue can't go below minValue;
        // three values give 0..2.
        picker.maxValue = maxOf(0, values.size - 1)
        if (values.isNotEmpty()) {
            picker.displayedValues = values.toTypedArray()
        }
        // Reapplies the index that updateSelectedIndices stored, so values arriving later keep the
        // selection; with no stored index the picker stays where the new range left it.
        selectedIndices.getOrNull(column)?.let { picker.value = it }
    }

    fun updateSelectedIndices(indices: List<Int>) {
        selectedIndices = indices
        // zip stops at the shorter list, so extra indices are ignored and missing ones leave
        // pickers alone. Indices [1, 0, 2, 0] that arrive before any values meet 0..0 ranges here;
        // each later updateValues reapplies its entry, giving b0, a1, c2, a3.
        pickers.zip(indices) { picker, index -> picker.value = index }
    }

    fun updateLabels(labels: List<String>) {
        // At most four labels are set; a shorter list leaves the remaining labels' text unchanged.
        labelViews.zip(labels) { view, label -> view.text = label }
    }

    fun updateTextColor(color: Int) {
        // NumberPicker's text color setter exists only from API 29, so on older devices this prop
        // has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pickers.forEach { it.textColor = color }
        }
    }

    fun updateLabelFontSize(size: Double) {
        // Read as sp, so it follows the font scale; at density 1 and scale 1, 13.0 gives a
        // textSize of 13 px.
        labelViews.forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat()) }
    }

    fun updateLabelColor(color: Int) {
        labelViews.forEach { it.setTextColor(color) }
    }
}
