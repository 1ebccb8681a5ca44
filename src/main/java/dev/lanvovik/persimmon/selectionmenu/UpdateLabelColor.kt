/*
 * Forwards a color Int to the typography picker view's updateLabelColor method.
 */
package dev.lanvovik.persimmon.selectionmenu

internal object UpdateLabelColor : (PersimmonReaderTypographyPickerView, Int) -> Unit {
    override fun invoke(view: PersimmonReaderTypographyPickerView, color: Int) {
        view.updateLabelColor(color)
    }
}
