/*
 * Forwards an enabled flag to the chrome touch view's updatePressEnabled method.
 */
package dev.lanvovik.persimmon.selectionmenu

internal object UpdatePressEnabled : (PersimmonReaderChromeTouchView, Boolean) -> Unit {
    override fun invoke(view: PersimmonReaderChromeTouchView, enabled: Boolean) {
        view.updatePressEnabled(enabled)
    }
}
