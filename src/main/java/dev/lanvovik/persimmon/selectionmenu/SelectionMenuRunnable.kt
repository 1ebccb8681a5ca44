/*
 * Shows a floating text-selection action mode for one text and selection box, unless the module's
 * presentation generation has moved on. It first finishes any open action mode and dismisses the
 * book menu. It then starts a floating mode whose callback adds a copy item plus items from the
 * module's share, web-search and process-text helpers. Finally it requests smart actions; when
 * they come back for the still-current generation, the mode is invalidated so onPrepareActionMode
 * inserts them.
 */
package dev.lanvovik.persimmon.selectionmenu

import android.app.Activity
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import kotlin.math.max
import kotlin.math.roundToInt

internal class SelectionMenuRunnable(
    private val generation: Int,
    private val module: PersimmonSelectionMenuModule,
    private val decorView: View,
    private val x: Double,
    private val y: Double,
    private val width: Double,
    private val height: Double,
    private val activity: Activity,
    private val text: String
) : Runnable {
    override fun run() {
        // Does nothing if presentationGeneration changed after this runnable was created, so a
        // stale request never shows a menu.
        if (generation != module.presentationGeneration) {
            return
        }

        module.actionMode?.finish()
        module.dismissBookMenu()
        val density = decorView.resources.displayMetrics.density
        // The coordinates are scaled by display density and rounded to pixels, and width and
        // height below 1 are raised to 1 so the box is never empty; with density 2.5, x 10 and
        // width 0, left is 25 and right is 28 (27.5 rounded up).
        val selectionRect = android.graphics.Rect(
            (x * density).roundToInt(),
            (y * density).roundToInt(),
            ((x + max(1.0, width)) * density).roundToInt(),
            ((y + max(1.0, height)) * density).roundToInt()
        )
        // The callback object captures this variable, so onPrepareActionMode sees whatever list
        // the smart-action load stores later.
        var smartActions: List<RemoteAction> = emptyList()

        val callback = object : ActionMode.Callback2() {
            override fun onCreateActionMode(
                mode: ActionMode,
                menu: Menu
            ): Boolean {
                // Copy is added first and always shown as an action, independent of what the
                // helpers add.
                menu
                    .add(
                        Menu.NONE,
                        android.R.id.copy,
                        Menu.NONE,
                        android.R.string.copy
                    )
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

                module.addShareAction(activity, menu, text)
                module.addWebSearchAction(activity, menu, text)
                module.addProcessTextActions(activity, menu, text)
                return true
            }

            override fun onPrepareActionMode(
                mode: ActionMode,
                menu: Menu
            ): Boolean {
                // Smart actions live in their own group and are rebuilt on every prepare.
                menu.removeGroup(MENU_GROUP_SMART_ACTIONS)
                // Removing the group first keeps repeated invalidate calls from stacking duplicate
                // smart items.
                module.addSmartActions(activity, menu, smartActions)
                return true
            }

            override fun onActionItemClicked(
                mode: ActionMode,
                item: MenuItem
            ): Boolean {
                if (item.itemId == android.R.id.copy) {
                    val clipboard =
                        activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The whole text goes to the clipboard with no label, then the mode closes.
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
                    mode.finish()
                    return true
                }

                if (item.groupId == MENU_GROUP_SMART_ACTIONS) {
                    // Smart item ids are offsets from MENU_ITEM_SMART_ACTION_START, so the
                    // difference indexes smartActions; an id outside the list returns false.
                    val index = item.itemId - MENU_ITEM_SMART_ACTION_START
                    val action = smartActions.getOrNull(index) ?: return false
                    // A canceled PendingIntent returns false and leaves the mode open.
                    return try {
                        action.actionIntent.send()
                        mode.finish()
                        true
                    } catch (e: PendingIntent.CanceledException) {
                        false
                    }
                }

                // Remaining items act only through their intent; a missing intent, no matching
                // activity or a SecurityException returns false without closing the mode.
                val intent = item.intent ?: return false
                return try {
                    activity.startActivity(intent)
                    mode.finish()
                    true
                } catch (e: ActivityNotFoundException) {
                    false
                } catch (e: SecurityException) {
                    false
                }
            }

            override fun onDestroyActionMode(mode: ActionMode) {
                // Only clear the current session.
                if (module.actionMode === mode) {
                    // A newer mode may already be stored when an older one is destroyed, and it
                    // must not be cleared.
                    module.actionMode = null
                }
            }

            // Converts the selection rectangle from window coordinates into coordinates relative to the view.
            override fun onGetContentRect(
                mode: ActionMode,
                view: View,
                outRect: android.graphics.Rect
            ) {
                // With selection left 100 and the view at window x 40, outRect left becomes 60.
                val viewLocation = intArrayOf(0, 0)
                view.getLocationInWindow(viewLocation)
                outRect.set(
                    selectionRect.left - viewLocation[0],
                    selectionRect.top - viewLocation[1],
                    selectionRect.right - viewLocation[0],
                    selectionRect.bottom - viewLocation[1]
                )
            }
        }

        // TYPE_FLOATING requests the floating presentation, positioned through onGetContentRect.
        module.actionMode =
            decorView.startActionMode(callback, ActionMode.TYPE_FLOATING)

        // This runs after the mode is stored, so the result check can see module.actionMode;
        // results for a newer generation or a closed mode are dropped.
        module.loadSmartActions(activity, decorView, text) { actions ->
            if (generation != module.presentationGeneration || module.actionMode == null) {
                return@loadSmartActions
            }

            smartActions = actions
            // Invalidating calls onPrepareActionMode again, which rebuilds the smart group from
            // the new list.
            module.actionMode?.invalidate()
        }
    }
}
