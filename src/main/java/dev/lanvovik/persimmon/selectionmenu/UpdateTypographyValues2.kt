package dev.lanvovik.persimmon.selectionmenu

/**
 * Calls the picker view's updateValues with the given strings and second argument 2.
 */
internal object UpdateTypographyValues2 : (PersimmonReaderTypographyPickerView, List<String>) -> Unit {
    override fun invoke(view: PersimmonReaderTypographyPickerView, values: List<String>) {
        view.updateValues(values, 2)
    }
}
