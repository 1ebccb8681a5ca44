/*
 * Checks the module end to end through the ModuleHolder host. Each test loads a fresh module into
 * a resumed Robolectric activity, calls its functions with JavaScript-style values, idles the main
 * looper so posted UI appears, then drives that UI and reads the promise's state, value and code.
 * Because presentation is posted, every lookup of a menu, popup or dialog follows idle(). The
 * tests cover menu contents and actions, a newer presentation replacing an older one, hiding, a
 * missing activity, the table of contents' layout and closing, and both views' props and events.
 */
package dev.lanvovik.persimmon.selectionmenu

import android.app.Activity
import android.app.PendingIntent
import android.app.RemoteAction
import android.app.SearchManager
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Icon
import android.view.Menu
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassificationManager
import android.view.textclassifier.TextClassifier
import android.widget.NumberPicker
import expo.modules.kotlin.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class PersimmonSelectionMenuModuleTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own activity, module and host.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val module = PersimmonSelectionMenuModule()
    private val host = AppContext(activity).load(module)

    /**
     * Returns the action mode's menu after the posted show runs; !! fails the test if no menu
     * opened.
     */
    private fun showSelectionMenu(): Menu {
        host.call("showSelectionMenu", 10.0, 20.0, 30.0, 8.0, "persimmon")
        idle()
        return module.actionMode!!.menu
    }

    /**
     * Returns the promise without idling, so callers choose when the popup appears.
     */
    private fun showBookMenu(canSync: Boolean) = host.call("showBookMenu", canSync, 10.0, 20.0, 30.0, 30.0)

    /**
     * Two rows with row 1 as current; at 1.0 the second row gets twice the start padding of the
     * first.
     */
    private fun showContents() = host.call(
        "showTableOfContents", "Contents", "Close", listOf("One", "Two"), listOf(0.0, 1.0), 1.0,
        listOf(0xFFFFFFFF.toDouble(), 0xFF000000.toDouble(), 0xFFF5C9A0.toDouble()), 10.0
    )

    @Test
    fun loadsTheModuleWithItsFunctionsAndViews() {
        assertEquals("PersimmonSelectionMenu", host.definition.name)
        // The functions and views are compared as ordered key lists, so declaration order matters.
        assertEquals(
            listOf("showSelectionMenu", "showBookMenu", "hideSelectionMenu", "showTableOfContents"),
            host.definition.functions.keys.toList()
        )
        assertEquals(
            listOf("PersimmonReaderChromeTouchView", "PersimmonReaderTypographyPickerView"),
            host.definition.views.keys.toList()
        )
    }

    @Test
    fun selectionMenuShowsEachItemAndEachDoesItsAction() {
        val dictionary = registerProcessTextApp(activity)
        // The Define action's PendingIntent carries a custom action, checked later on the fourth
        // started intent.
        val define = PendingIntent.getActivity(activity, 0, Intent("org.example.DEFINE"), PendingIntent.FLAG_IMMUTABLE)
        val icon = Icon.createWithBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // A classifier that always offers one Define action makes the classified menu item
        // predictable.
        activity.getSystemService(TextClassificationManager::class.java)!!.setTextClassifier(object : TextClassifier {
            override fun classifyText(request: TextClassification.Request) =
                TextClassification.Builder().addAction(RemoteAction(icon, "Define", "Define", define)).build()
        })
        // A fresh menu is opened for each title, because each action closes the menu and
        // actionMode goes null.
        val started = listOf("Share", "Web search", "Dictionary", "Define").map { title ->
            val menu = showSelectionMenu()
            // Polls up to 200 times, 10 ms apart, until all five items are there; real sleeps
            // between idles give work off the main thread time to finish, and the assert below
            // decides the outcome.
            repeat(200) {
                if (menu.size() < 5) {
                    Thread.sleep(10)
                    idle()
                }
            }
            assertEquals(listOf("Copy", "Share", "Web search", "Dictionary", "Define"), titles(menu))
            menu.performIdentifierAction(itemTitled(menu, title).itemId, 0)
            assertNull(module.actionMode)
            // Collects the intent each action started, in title order, for the asserts below.
            shadowOf(activity).nextStartedActivity
        }
        // Share wraps the text in a chooser, so the text sits in the inner intent's EXTRA_TEXT.
        assertEquals("persimmon", started[0].getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("persimmon", started[1].getStringExtra(SearchManager.QUERY))
        // Dictionary targets exactly the registered component and carries the text as
        // EXTRA_PROCESS_TEXT.
        assertEquals(dictionary, started[2].component)
        assertEquals("persimmon", started[2].getStringExtra(Intent.EXTRA_PROCESS_TEXT))
        // Define starts the PendingIntent's intent, recognised by its custom action.
        assertEquals("org.example.DEFINE", started[3].action)

        // Copy has no started intent to inspect; its result is read from the clipboard.
        showSelectionMenu().performIdentifierAction(android.R.id.copy, 0)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals("persimmon", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun bookMenuResolvesTheChoiceOrNullWhenClosed() {
        // Counted before any book menu; the last assert expects the same count, so nothing added
        // to the window for a menu may remain after it closes.
        val windowChildren = (activity.window.decorView as ViewGroup).childCount
        val choices = listOf("Details", "Sync", "Delete").map { title ->
            val promise = showBookMenu(true)
            idle()
            val menu = ShadowPopupMenu.getLatestPopupMenu().menu
            menu.performIdentifierAction(itemTitled(menu, title).itemId, 0)
            idle()
            // Read after idle(); a pick resolves to the lowercase key of the item.
            promise.value
        }
        assertEquals(listOf("details", "sync", "delete"), choices)

        val closed = showBookMenu(false)
        idle()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // canSync false leaves Sync out and keeps the other two in order.
        assertEquals(listOf("Details", "Delete"), titles(popup.menu))
        // Closing without a pick resolves with null rather than rejecting.
        popup.dismiss()
        idle()
        assertEquals("resolved", closed.state)
        assertNull(closed.value)
        assertEquals(windowChildren, (activity.window.decorView as ViewGroup).childCount)
    }

    @Test
    fun aNewerPresentationBeforeThePostedRunShowsOnlyItself() {
        // Both calls come before idle(), so their posted presentations race: only the later one
        // shows, and the replaced promise resolves.
        val replaced = showBookMenu(true)
        host.call("showSelectionMenu", 10.0, 20.0, 30.0, 8.0, "persimmon")
        idle()
        // Null means no PopupMenu was shown at all in this test.
        assertNull(ShadowPopupMenu.getLatestPopupMenu())
        assertEquals("resolved", replaced.state)
        assertNotNull(module.actionMode)

        // The reverse order: the book menu wins, and no action mode opens.
        host.call("showSelectionMenu", 10.0, 20.0, 30.0, 8.0, "persimmon")
        showBookMenu(true)
        idle()
        assertNull(module.actionMode)
        assertTrue(shadowOf(ShadowPopupMenu.getLatestPopupMenu()).isShowing)
    }

    @Test
    fun hideSelectionMenuClosesBothMenus() {
        // An open action mode closes at once on hideSelectionMenu, with no idle() needed.
        showSelectionMenu()
        host.call("hideSelectionMenu")
        assertNull(module.actionMode)

        val book = showBookMenu(true)
        idle()
        // The popup's dismissal is processed in idle(), after which the book promise resolves to
        // null.
        host.call("hideSelectionMenu")
        idle()
        assertFalse(shadowOf(ShadowPopupMenu.getLatestPopupMenu()).isShowing)
        assertEquals("resolved", book.state)
        assertNull(book.value)

        // Hide before the posted show runs: after idle() no action mode opens, so hiding also
        // cancels a pending show.
        host.call("showSelectionMenu", 10.0, 20.0, 30.0, 8.0, "persimmon")
        host.call("hideSelectionMenu")
        idle()
        assertNull(module.actionMode)
    }

    @Test
    fun eachFunctionRejectsWithoutAnActivity() {
        // Reloading rebinds the module to a context with no activity; calls through host then
        // reach that module.
        AppContext(null).load(module)
        val promises = listOf(
            host.call("showSelectionMenu", 10.0, 20.0, 30.0, 8.0, "persimmon"),
            showBookMenu(true),
            host.call("hideSelectionMenu"),
            showContents()
        )
        // Each rejects at once with E_NO_ACTIVITY, without any idle().
        assertEquals(List(4) { "E_NO_ACTIVITY" }, promises.map { it.code })
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun tableOfContentsResolvesTheTappedRowAndFollowsTheSizes() {
        val promise = showContents()
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        // Destructuring needs at least four text views, in the order title, close, first row,
        // second row.
        val (title, close, first, second) = textViews(sheet.window!!.decorView)
        assertEquals(listOf("Contents", "Close", "One", "Two"), listOf(title, close, first, second).map { it.text })
        // The title's parent is the header, 132 px tall.
        assertEquals(132, (title.parent as ViewGroup).height)
        assertEquals(40f, title.textSize)
        assertEquals(listOf(100, 100), listOf(close.width, close.height))
        // The close label also serves as its content description.
        assertEquals("Close", close.contentDescription)
        // At level 1.0 the second row starts twice as far in as the first, 64 px against 32 px.
        assertEquals(listOf(100, 32, 64), listOf(first.height, first.paddingStart, second.paddingStart))
        // Only the current row, index 1 here, gets the third color as its background; the others
        // have none.
        assertEquals(0xFFF5C9A0.toInt(), (second.background as ColorDrawable).color)
        assertNull(first.background)

        second.performClick()
        idle()
        // Resolves to the tapped row's index as an Int, and the sheet is closed.
        assertEquals(1, promise.value)
        assertFalse(sheet.isShowing)
    }

    @Test
    fun tableOfContentsResolvesNullWhenClosed() {
        val closed = showContents()
        idle()
        // Index 1 among the text views is the close label; its click must resolve with null.
        textViews(ShadowDialog.getLatestDialog().window!!.decorView)[1].performClick()
        val cancelled = showContents()
        idle()
        // cancel(), as the back key does, also resolves with null.
        ShadowDialog.getLatestDialog().cancel()
        idle()
        // All four values are compared at once, so a failure shows every state.
        assertEquals(listOf("resolved", null, "resolved", null), listOf(closed.state, closed.value, cancelled.state, cancelled.value))
    }

    @Test
    fun chromeTouchViewRipplesAndSendsOnPressOnlyWhileEnabled() {
        // Only event names are recorded; payloads are ignored.
        val events = mutableListOf<String>()
        val view = host.createView("PersimmonReaderChromeTouchView", activity) { event, _ -> events += event }
        host.setProp(view, "rippleColor", 0xFFFF0000.toDouble())
        // Made the content view so it is attached and laid out before the touches.
        activity.setContentView(view)
        idle()
        touch(view, MotionEvent.ACTION_DOWN)
        // The ripple foreground takes the pressed state right after DOWN.
        assertTrue(android.R.attr.state_pressed in view.foreground!!.state)
        touch(view, MotionEvent.ACTION_UP)
        val ripple = view.foreground!!.constantState!!
        // Relies on the platform's private field name mColor, so the test breaks if an Android
        // build renames it.
        val color = ripple.javaClass.getDeclaredField("mColor").apply { isAccessible = true }.get(ripple)
        assertEquals(0xFFFF0000.toInt(), (color as ColorStateList).defaultColor)

        // Once press is disabled the view isn't clickable, so DOWN sets no pressed state and UP
        // sends nothing; events keeps only the onPress from the first tap.
        host.setProp(view, "pressEnabled", false)
        touch(view, MotionEvent.ACTION_DOWN)
        assertFalse(android.R.attr.state_pressed in view.foreground!!.state)
        touch(view, MotionEvent.ACTION_UP)
        assertEquals(listOf("onPress"), events)
    }

    @Test
    fun typographyPickerShowsItsPropsAndSendsThePick() {
        val events = mutableListOf<Any?>()
        val picker = host.createView("PersimmonReaderTypographyPickerView", activity) { _, payload -> events += payload }
        // Indices come before the values; b0, a1, c2, a3 below holds only if updateValues
        // reapplies the stored indices.
        host.setProp(picker, "selectedIndices", listOf(1.0, 0.0, 2.0, 0.0))
        (0..3).forEach { host.setProp(picker, "values$it", listOf("a$it", "b$it", "c$it")) }
        host.setProp(picker, "labels", listOf("Size", "Line", "Margin", "Font"))
        host.setProp(picker, "labelFontSize", 13.0)
        host.setProp(picker, "labelColor", 0xFF8A5A2A.toDouble())
        activity.setContentView(picker)
        idle()
        val labels = textViews(picker)
        val columns = viewsOf<NumberPicker>(picker)
        assertEquals(listOf("Size", "Line", "Margin", "Font"), labels.map { it.text })
        // 13 sp at the default density and font scale is 13 px.
        assertEquals(listOf(13f, 0xFF8A5A2A.toInt()), listOf(labels[0].textSize, labels[0].currentTextColor))
        assertEquals(listOf("b0", "a1", "c2", "a3"), columns.map { it.displayedValues[it.value] })
        // Selection set through props must send no onChange.
        assertEquals(emptyList<Any?>(), events)

        // Column 1 starts at index 0 (a1); picking the next value sends index 1 for column 1.
        pickNext(columns[1])
        assertEquals(listOf(mapOf("column" to 1, "index" to 1)), events)
    }
}
