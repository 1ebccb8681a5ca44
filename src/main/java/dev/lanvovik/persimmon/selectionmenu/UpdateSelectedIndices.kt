/*
 * Hands a list of selected indices to the picker view's updateSelectedIndices method.
 */
package dev.lanvovik.persimmon.selectionmenu

internal object UpdateSelectedIndices : (PersimmonReaderTypographyPickerView, List<Int>) -> Unit {
    override fun invoke(view: PersimmonReaderTypographyPickerView, indices: List<Int>) {
        view.updateSelectedIndices(indices)
    }
}
