/*
 * Stores the clicked book-menu item as an action name in a shared reference, the kind
 * BookMenuDismissListener reads; unrecognized item ids return false and leave the stored value
 * unchanged.
 */
package dev.lanvovik.persimmon.selectionmenu

import android.view.MenuItem
import android.widget.PopupMenu
import kotlin.jvm.internal.Ref

internal class BookMenuItemClickListener(
    private val selectedAction: Ref.ObjectRef<String?>
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        selectedAction.element = when (item.itemId) {
            262145 -> "details"
            262146 -> "sync"
            262147 -> "delete"
            else -> return false
        }
        return true
    }
}
