/*
 * Exposes an Expo module that shows native Android menus over rectangles given in dp by
 * JavaScript: a text selection menu, a book popup menu and a table of contents dialog, and
 * registers two native view types. showSelectionMenu and showBookMenu each bump
 * presentationGeneration and pass the new value to the runnable they post on the decor view;
 * hideSelectionMenu bumps it too, finishes the action mode and closes the book menu. The book menu
 * keeps its popup, anchor view and promise in fields until completeBookMenu clears them and
 * resolves the promise. The add helpers fill a given menu with share, web search, process-text and
 * smart actions, each kind in its own id range, and smart actions are classified on a background
 * thread and handed back through the decor view.
 */
package dev.lanvovik.persimmon.selectionmenu

import android.app.Activity
import android.app.Dialog
import android.app.RemoteAction
import android.app.SearchManager
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.ActionMode
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassificationManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ScrollView
import android.widget.TextView
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinitionBuilder
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Group id set on each item added by addSmartActions; every other item in this file uses Menu.NONE
 * as its group.
 */
internal const val MENU_GROUP_SMART_ACTIONS = 0x00030000

/**
 * Process-text item ids count up from here by the resolved activity's index, so the third activity
 * found gets 0x00020002.
 */
private const val MENU_ITEM_PROCESS_TEXT_START = 0x00020000

internal const val MENU_ITEM_SMART_ACTION_START = 0x00030000

/**
 * Share and web search use the 0x0001xxxx range, book menu items 0x0004xxxx, so ids from the
 * different kinds never collide.
 */
private const val MENU_ITEM_SHARE = 0x00010001

private const val MENU_ITEM_WEB_SEARCH = 0x00010002

private const val MENU_ITEM_BOOK_DETAILS = 0x00040001

private const val MENU_ITEM_BOOK_SYNC = 0x00040002

private const val MENU_ITEM_BOOK_DELETE = 0x00040003

/**
 * The dp sizes below are turned into pixels by the local px function in showTableOfContents.
 */
private const val APP_CONTROL_DIAMETER_DP = 50f

private const val APP_CONTROL_ICON_DP = 22f

private const val APP_SHEET_HEADER_HEIGHT_DP = 66f

private const val TABLE_OF_CONTENTS_ROW_HEIGHT_DP = 50f

private const val APP_SHEET_HEADER_FONT_SP = 20f

class PersimmonSelectionMenuModule : Module() {
    /** Taken anew by each presentation, so runs posted for an older one show nothing. */
    internal var presentationGeneration = 0

    /**
     * The selection action mode on screen, if any; hideSelectionMenu and showBookMenu finish it.
     */
    internal var actionMode: ActionMode? = null

    /**
     * Non-null only from showBookMenu until completeBookMenu; dismissBookMenu compares it by
     * identity to avoid completing twice.
     */
    internal var bookPopupMenu: PopupMenu? = null

    /**
     * Held until the book menu completes, then cleared before it is resolved, so it resolves at
     * most once.
     */
    private var bookMenuPromise: Promise? = null

    /** The invisible view added to the window at the book menu's rectangle, which the popup anchors to. */
    private var bookMenuAnchor: View? = null

    override fun definition() = ModuleDefinition {
        Name("PersimmonSelectionMenu")

        AsyncFunction(
            "showSelectionMenu",
            XArgumentType,
            YArgumentType,
            WidthArgumentType,
            HeightArgumentType,
            TextArgumentType
        ) { args, promise ->
            val activity = currentActivity(promise) ?: return@AsyncFunction
            val decorView = activity.window.decorView
            val (x, y, width, height) = args
            // The menu is built in a posted runnable that carries the new generation, so a later
            // show or hide can make it stale before it runs.
            decorView.post(
                SelectionMenuRunnable(
                    ++presentationGeneration, this@PersimmonSelectionMenuModule, decorView,
                    x as Double, y as Double, width as Double, height as Double, activity, args[4] as String
                )
            )
            // Resolves at once, before the posted runnable runs, so this result says nothing about
            // whether the menu appeared.
            promise.resolve(null)
        }

        AsyncFunction(
            "showBookMenu",
            CanSyncArgumentType,
            XArgumentType,
            YArgumentType,
            WidthArgumentType,
            HeightArgumentType
        ) { args, promise ->
            val activity = currentActivity(promise) ?: return@AsyncFunction
            val (canSync, x, y, width, height) = args
            // The promise is handed on and resolves only when the book menu completes, not when
            // this call returns.
            showBookMenu(
                activity, canSync as Boolean, x as Double, y as Double, width as Double, height as Double, promise, this
            )
        }

        AsyncFunction("hideSelectionMenu") { _, promise ->
            currentActivity(promise) ?: return@AsyncFunction
            // Bumping the generation makes runnables already queued by earlier show calls stale.
            presentationGeneration++
            actionMode?.finish()
            // Any pending book menu promise resolves with null here.
            dismissBookMenu()
            promise.resolve(null)
        }

        AsyncFunction(
            "showTableOfContents",
            TextArgumentType,
            CloseLabelArgumentType,
            TitlesArgumentType,
            LevelsArgumentType,
            CurrentIndexArgumentType,
            ColorsArgumentType,
            BottomInsetArgumentType
        ) { args, promise ->
            val activity = currentActivity(promise) ?: return@AsyncFunction
            // The list casts are unchecked, so a list with the wrong element type fails only when
            // an element is used.
            @Suppress("UNCHECKED_CAST")
            showTableOfContents(
                activity, args[0] as String, args[1] as String, args[2] as List<String>, args[3] as List<Int>,
                args[4] as Int, args[5] as List<Int>, args[6] as Double, promise
            )
        }

        View(ChromeTouchViewType) {
            Events("onPress")
            Prop("pressEnabled", PressEnabledPropType, UpdatePressEnabled)
            Prop("rippleColor", RippleColorPropType, UpdateRippleColor)
        }

        View(TypographyPickerViewType) {
            Events("onChange")
            Prop("values0", Values0PropType, UpdateTypographyValues0)
            Prop("values1", Values1PropType, UpdateTypographyValues1)
            Prop("values2", Values2PropType, UpdateTypographyValues2)
            Prop("values3", Values3PropType, UpdateTypographyValues3)
            Prop("selectedIndices", SelectedIndicesPropType, UpdateSelectedIndices)
            Prop("labels", LabelsPropType, UpdateLabels)
            Prop("textColor", TextColorPropType, UpdateTextColor)
            Prop("labelFontSize", LabelFontSizePropType, UpdateLabelFontSize)
            Prop("labelColor", LabelColorPropType, UpdateLabelColor)
        }
    }

    /**
     * Rejects the promise when there is no activity; callers then return without touching the
     * promise again.
     */
    private fun currentActivity(promise: Promise): Activity? {
        val activity = appContext.currentActivity
        if (activity == null) {
            promise.reject("E_NO_ACTIVITY", "There is no current Activity to show the menu on", null)
        }
        return activity
    }

    internal fun addShareAction(activity: Activity, menu: Menu, text: String) {
        // The send intent is wrapped in a chooser with no title, so the user picks the target app
        // each time.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        menu.add(Menu.NONE, MENU_ITEM_SHARE, Menu.NONE, R.string.persimmon_selection_share)
            .setIntent(Intent.createChooser(send, null))
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }

    internal fun addWebSearchAction(activity: Activity, menu: Menu, text: String) {
        menu.add(Menu.NONE, MENU_ITEM_WEB_SEARCH, Menu.NONE, R.string.persimmon_selection_web_search)
            .setIntent(Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, text))
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }

    internal fun addProcessTextActions(activity: Activity, menu: Menu, text: String) {
        val packageManager = activity.packageManager
        val query = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
        // One item per activity that handles ACTION_PROCESS_TEXT for plain text, in the order the
        // package manager returns them; EXTRA_PROCESS_TEXT_READONLY marks the text as not
        // replaceable.
        packageManager.queryIntentActivities(query, 0).forEachIndexed { index, info ->
            val intent = Intent(query)
                .setClassName(info.activityInfo.packageName, info.activityInfo.name)
                .putExtra(Intent.EXTRA_PROCESS_TEXT, text)
                .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, true)
            menu.add(Menu.NONE, MENU_ITEM_PROCESS_TEXT_START + index, Menu.NONE, info.loadLabel(packageManager))
                .setIntent(intent)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
    }

    internal fun addSmartActions(activity: Activity, menu: Menu, actions: List<RemoteAction>) {
        // Each action's icon drawable is loaded on the calling thread as the item is added.
        actions.forEachIndexed { index, action ->
            menu.add(MENU_GROUP_SMART_ACTIONS, MENU_ITEM_SMART_ACTION_START + index, Menu.NONE, action.title)
                .setIcon(action.icon.loadDrawable(activity))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
    }

    /** Classifies the text off the main thread and hands its actions to the callback on the main thread. */
    internal fun loadSmartActions(
        activity: Activity,
        decorView: View,
        text: String,
        callback: (List<RemoteAction>) -> Unit
    ) {
        // If no classifier is available the callback is never called.
        val classifier = activity.getSystemService(TextClassificationManager::class.java)?.textClassifier ?: return
        thread {
            // Any exception from classification becomes an empty list, so once a classifier exists
            // the callback runs exactly once.
            val actions = runCatching {
                classifier.classifyText(TextClassification.Request.Builder(text, 0, text.length).build()).actions
            }.getOrDefault(emptyList())
            decorView.post { callback(actions) }
        }
    }

    private fun showBookMenu(
        activity: Activity,
        canSync: Boolean,
        x: Double,
        y: Double,
        width: Double,
        height: Double,
        promise: Promise,
        definitionBuilder: ModuleDefinitionBuilder
    ) {
        // The generation is taken before the show is posted, so a hide or another show in between
        // makes the posted show stale.
        val generation = ++presentationGeneration
        // The selection menu and any earlier book menu are closed first; the earlier promise
        // resolves with null before the fields are replaced.
        actionMode?.finish()
        dismissBookMenu()
        val decorView = activity.window.decorView as ViewGroup
        val density = decorView.resources.displayMetrics.density
        val anchor = View(activity)
        // dp values become pixels, e.g. width 120 at density 2.75 gives 330 px and x 10.4 gives
        // 28.6, rounded to 29.
        val anchorParams = FrameLayout.LayoutParams((width * density).roundToInt(), (height * density).roundToInt())
        anchorParams.leftMargin = (x * density).roundToInt()
        anchorParams.topMargin = (y * density).roundToInt()
        decorView.addView(anchor, anchorParams)

        val popup = PopupMenu(activity, anchor)
        popup.menu.add(Menu.NONE, MENU_ITEM_BOOK_DETAILS, Menu.NONE, R.string.persimmon_book_details)
        // The menu has three items when syncing is possible and two otherwise.
        if (canSync) {
            popup.menu.add(Menu.NONE, MENU_ITEM_BOOK_SYNC, Menu.NONE, R.string.persimmon_book_sync)
        }
        popup.menu.add(Menu.NONE, MENU_ITEM_BOOK_DELETE, Menu.NONE, R.string.persimmon_book_delete)
        // Shared by the click and dismiss listeners so the action picked by a click is still known
        // when the popup is dismissed.
        val selectedAction = Ref.ObjectRef<String?>()
        popup.setOnMenuItemClickListener(BookMenuItemClickListener(selectedAction))
        popup.setOnDismissListener(BookMenuDismissListener(this, popup, selectedAction))
        // The fields are set before posting, so a hide that arrives before the post runs still
        // resolves the promise through dismissBookMenu.
        bookPopupMenu = popup
        bookMenuAnchor = anchor
        bookMenuPromise = promise
        decorView.post(BookMenuShowRunnable(generation, this, popup, definitionBuilder))
    }

    /** Closes the current book menu; its promise resolves null, also when it was never shown. */
    internal fun dismissBookMenu() {
        val popup = bookPopupMenu ?: return
        popup.dismiss()
        // If dismissing already cleared the field through completeBookMenu, or a new popup
        // replaced it, this skips a second completion.
        if (bookPopupMenu === popup) {
            completeBookMenu(null)
        }
    }

    /**
     * Clears every book menu field and removes the anchor before resolving, so code run on
     * resolution sees no stale state.
     */
    internal fun completeBookMenu(action: String?) {
        val promise = bookMenuPromise
        bookMenuPromise = null
        bookPopupMenu = null
        // The parent check skips an anchor that is already detached.
        bookMenuAnchor?.let { (it.parent as? ViewGroup)?.removeView(it) }
        bookMenuAnchor = null
        promise?.resolve(action)
    }

    private fun showTableOfContents(
        activity: Activity,
        title: String,
        closeLabel: String,
        titles: List<String>,
        levels: List<Int>,
        currentIndex: Int,
        colors: List<Int>,
        bottomInset: Double,
        promise: Promise
    ) {
        val density = activity.resources.displayMetrics.density
        fun px(dp: Float) = (dp * density).roundToInt()
        // colors must have at least three entries, or the destructuring throws.
        val (backgroundColor, textColor, currentColor) = colors
        val dialog = Dialog(activity)
        var settled = false
        // Guards the promise: a row click settles with its index, and the dismiss that follows
        // calls settle(null), which is then ignored.
        fun settle(index: Int?) {
            if (!settled) {
                settled = true
                promise.resolve(index)
            }
        }
        // Any dismissal, by the close button, back or touch outside, resolves null unless a row
        // already settled.
        dialog.setOnDismissListener { settle(null) }

        // The non-null assertion throws if the drawable cannot be loaded.
        val closeIcon = activity.getDrawable(R.drawable.persimmon_close)!!
        // setCompoundDrawables uses the drawable's bounds as given, so they are set here to the
        // icon size.
        closeIcon.setBounds(0, 0, px(APP_CONTROL_ICON_DP), px(APP_CONTROL_ICON_DP))
        closeIcon.setTint(textColor)
        val close = TextView(activity).apply {
            contentDescription = closeLabel
            text = closeLabel
            maxLines = 1
            gravity = Gravity.CENTER
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
            setCompoundDrawables(null, closeIcon, null, null)
            val circle = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(currentColor)
            }
            // The circle in currentColor is the ripple's content, and the ripple uses textColor.
            background = RippleDrawable(ColorStateList.valueOf(textColor), circle, null)
            setOnClickListener { dialog.dismiss() }
        }
        val header = LinearLayout(activity).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPaddingRelative(px(16f), 0, px(8f), 0)
            addView(TextView(activity).apply {
                text = title
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(textColor)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, APP_SHEET_HEADER_FONT_SP)
            }, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
            addView(close, LinearLayout.LayoutParams(px(APP_CONTROL_DIAMETER_DP), px(APP_CONTROL_DIAMETER_DP)))
        }
        val rows = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // The bottom padding in dp keeps the last rows clear of the bottom inset.
            setPadding(0, 0, 0, px(bottomInset.toFloat()))
            titles.forEachIndexed { index, rowTitle ->
                addView(TextView(activity).apply {
                    text = rowTitle
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    gravity = Gravity.CENTER_VERTICAL
                    setTextColor(textColor)
                    // Indent is 16 dp per level plus 16, e.g. level 0 gives 16 dp and level 2
                    // gives 48 dp; levels needs an entry for each title index.
                    setPaddingRelative(px(16f * (1 + levels[index])), 0, px(16f), 0)
                    // A currentIndex outside the titles highlights no row.
                    if (index == currentIndex) {
                        setBackgroundColor(currentColor)
                    }
                    setOnClickListener {
                        settle(index)
                        dialog.dismiss()
                    }
                }, LinearLayout.LayoutParams(MATCH_PARENT, px(TABLE_OF_CONTENTS_ROW_HEIGHT_DP)))
            }
        }
        val sheet = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(header, LinearLayout.LayoutParams(MATCH_PARENT, px(APP_SHEET_HEADER_HEIGHT_DP)))
            // Only the rows scroll, so the header stays visible over a long list.
            addView(ScrollView(activity).apply { addView(rows) })
        }

        // The window feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(sheet)
        // A full-width window pinned to the bottom in the background color shows the dialog as a
        // bottom sheet.
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(backgroundColor))
            setGravity(Gravity.BOTTOM)
            setLayout(MATCH_PARENT, WRAP_CONTENT)
        }
        // The promise stays pending until settle runs on a row click or on dismissal.
        dialog.show()
    }
}
