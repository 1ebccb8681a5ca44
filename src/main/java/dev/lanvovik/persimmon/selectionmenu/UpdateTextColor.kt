/*
 * Forwards a color Int to the picker view's updateTextColor method.
 */
package dev.lanvovik.persimmon.selectionmenu

internal object UpdateTextColor : (PersimmonReaderTypographyPickerView, Int) -> Unit {
    override fun invoke(view: PersimmonReaderTypographyPickerView, color: Int) {
        view.updateTextColor(color)
    }
}
