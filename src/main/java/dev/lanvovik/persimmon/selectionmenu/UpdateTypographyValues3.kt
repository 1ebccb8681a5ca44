package dev.lanvovik.persimmon.selectionmenu

/**
 * Calls the picker view's updateValues with the given strings and second argument 3.
 */
internal object UpdateTypographyValues3 : (PersimmonReaderTypographyPickerView, List<String>) -> Unit {
    override fun invoke(view: PersimmonReaderTypographyPickerView, values: List<String>) {
        view.updateValues(values, 3)
    }
}
