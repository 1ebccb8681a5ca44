/*
 * Forwards a color Int to the chrome touch view's updateRippleColor.
 */
package dev.lanvovik.persimmon.selectionmenu

internal object UpdateRippleColor : (PersimmonReaderChromeTouchView, Int) -> Unit {
    override fun invoke(view: PersimmonReaderChromeTouchView, color: Int) {
        view.updateRippleColor(color)
    }
}
