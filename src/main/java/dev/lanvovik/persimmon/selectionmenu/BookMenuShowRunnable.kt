package dev.lanvovik.persimmon.selectionmenu

import android.widget.PopupMenu
import expo.modules.kotlin.modules.ModuleDefinitionBuilder

internal class BookMenuShowRunnable(
    private val generation: Int,
    private val module: PersimmonSelectionMenuModule,
    private val popup: PopupMenu,
    private val definitionBuilder: ModuleDefinitionBuilder
) : Runnable {
    override fun run() {
        // This runs after posting, so a newer presentation or replaced popup means nothing is
        // shown.
        if (generation != module.presentationGeneration || module.bookPopupMenu !== popup) {
            return
        }

        // If showing fails, complete the menu right away instead of waiting for a dismiss callback.
        runCatching { popup.show() }.onFailure {
            if (module.bookPopupMenu === popup) {
                module.completeBookMenu(null)
            }
        }
    }
}
