/*
 * Hands a list of label strings to the picker view's updateLabels method.
 */
package dev.lanvovik.persimmon.selectionmenu

internal object UpdateLabels : (PersimmonReaderTypographyPickerView, List<String>) -> Unit {
    override fun invoke(view: PersimmonReaderTypographyPickerView, labels: List<String>) {
        view.updateLabels(labels)
    }
}
