/*
 * Passes the recorded book-menu action to the module when the popup closes, but only while this
 * popup is still the module's current book menu.
 */
package dev.lanvovik.persimmon.selectionmenu

import android.widget.PopupMenu
import kotlin.jvm.internal.Ref

internal class BookMenuDismissListener(
    private val module: PersimmonSelectionMenuModule,
    private val popup: PopupMenu,
    private val selectedAction: Ref.ObjectRef<String?>
) : PopupMenu.OnDismissListener {
    override fun onDismiss(menu: PopupMenu) {
        if (module.bookPopupMenu === popup) {
            module.completeBookMenu(selectedAction.element)
        }
    }
}
