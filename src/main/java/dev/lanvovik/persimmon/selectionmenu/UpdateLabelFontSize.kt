/*
 * Forwards a Double size to the picker view's updateLabelFontSize method.
 */
package dev.lanvovik.persimmon.selectionmenu

internal object UpdateLabelFontSize : (PersimmonReaderTypographyPickerView, Double) -> Unit {
    override fun invoke(view: PersimmonReaderTypographyPickerView, size: Double) {
        view.updateLabelFontSize(size)
    }
}
