/*
 * Runs the whole module once under Robolectric with native graphics and prints what it observes
 * instead of asserting. It goes through the functions in turn: the selection menu with Copy, the
 * book menu with a tap and a hide, and the table of contents with a row tap. It then mounts both
 * views in the activity's content frame, saves two PNGs, and ends with a touch and a pick. Each
 * host call that presents UI is followed by idle() before that UI is looked up, because
 * presentation is posted to the main looper.
 */
package dev.lanvovik.persimmon.selectionmenu

import android.app.Activity
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.NumberPicker
import expo.modules.kotlin.AppContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

/** Does the host's part: loads the module as the Expo runtime does, calls its functions and mounts its views. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersimmonSelectionMenuExample {
    @Test
    fun run() {
        // setup() drives the activity through create, start and resume, so its window and content
        // frame exist.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val module = PersimmonSelectionMenuModule()
        // load sets the module's appContext, which is how module functions reach this activity.
        val host = AppContext(activity).load(module)
        println("Module ${host.definition.name}")
        println("Functions: ${host.definition.functions.keys.joinToString()}")
        host.definition.views.forEach { (name, view) ->
            println("View $name: props ${view.props.keys.joinToString()}; events ${view.events.joinToString()}")
        }

        // Registered before the menu is shown, so the menu can list the dictionary app.
        registerProcessTextApp(activity)
        // The promise state is read before idle() runs the posted presentation.
        println("showSelectionMenu(24, 200, 120, 18, \"persimmon\") -> ${host.call("showSelectionMenu", 24.0, 200.0, 120.0, 18.0, "persimmon").state}")
        idle()
        // The menu is read straight from the module's open action mode; !! fails if none opened.
        val selectionMenu = module.actionMode!!.menu
        println("Selection menu: " + titles(selectionMenu).joinToString())
        // Copy is triggered by its platform id rather than by title.
        selectionMenu.performIdentifierAction(android.R.id.copy, 0)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        println("Copy put on the clipboard: ${clipboard.primaryClip!!.getItemAt(0).text}; menu open: ${module.actionMode != null}")

        // The returned promise settles only when an item is picked or the popup closes.
        val bookMenu = host.call("showBookMenu", true, 24.0, 260.0, 40.0, 40.0)
        idle()
        // Robolectric records the latest PopupMenu shown, which is the book menu here.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        println("Book menu: " + titles(popup.menu).joinToString())
        // Taps the second item by its id; the promise then resolves to a lowercase key such as
        // sync.
        popup.menu.performIdentifierAction(popup.menu.getItem(1).itemId, 0)
        idle()
        println("Book menu after a tap on ${popup.menu.getItem(1).title}: ${bookMenu.state} ${bookMenu.value}")
        // A second book menu, left open so that hideSelectionMenu below closes it.
        val dismissed = host.call("showBookMenu", false, 24.0, 260.0, 40.0, 40.0)
        idle()
        // The template calls hideSelectionMenu before it reads dismissed, so the printed state is
        // taken after the hide.
        println("hideSelectionMenu() -> ${host.call("hideSelectionMenu").state}; open book menu: ${dismissed.state} ${dismissed.value}")

        // All numbers go as Double, as JavaScript passes them. The second list holds a number per
        // row (0 or 1 here), and 2.0 marks Chapter 2, the row that the module test shows gets the
        // third color as background.
        val contents = host.call(
            "showTableOfContents", "Contents", "Close",
            listOf("Part One", "Chapter 1", "Chapter 2", "Part Two"), listOf(0.0, 1.0, 1.0, 0.0), 2.0,
            listOf(0xFFFFF8F0.toDouble(), 0xFF3A2A1A.toDouble(), 0xFFF5C9A0.toDouble()), 24.0
        )
        idle()
        // The table of contents is a Dialog; its rows are found as the plain TextViews in its
        // window.
        val sheet = ShadowDialog.getLatestDialog()
        // The title and close label come first, then the rows, as the module test shows.
        val rows = textViews(sheet.window!!.decorView)
        println("Table of contents: " + rows.joinToString { it.text })
        // Saved before the tap, since a row tap dismisses the sheet.
        saveWindow(sheet.window!!.decorView, "table-of-contents.png")
        // The promise resolves to the tapped row's index, 2 for Chapter 2.
        rows.first { it.text == "Chapter 2" }.performClick()
        idle()
        println("Table of contents after a tap on Chapter 2: ${contents.state} ${contents.value}")

        val content = activity.findViewById<FrameLayout>(android.R.id.content)!!
        // The host forwards only event names the view definition declares, so onPress prints here.
        val touchView = host.createView("PersimmonReaderChromeTouchView", activity) { event, payload ->
            println("Chrome touch view sent $event $payload")
        }
        host.setProp(touchView, "pressEnabled", true)
        // Passed as a Double, as JavaScript numbers arrive; convert turns it back into an Int.
        host.setProp(touchView, "rippleColor", 0x66FF7F27.toDouble())
        // 120 px tall at the top of the content frame; the picker is pushed 130 px down so the two
        // don't overlap.
        content.addView(touchView, FrameLayout.LayoutParams(MATCH_PARENT, 120))
        val picker = host.createView("PersimmonReaderTypographyPickerView", activity) { event, payload ->
            println("Typography picker sent $event $payload")
        }
        // The prop names values0 to values3 pick the column; column 0 gets four values and the
        // others fewer.
        listOf(listOf("14", "16", "18", "20"), listOf("1.2", "1.4", "1.6"), listOf("0", "8", "16"), listOf("Serif", "Sans"))
            .forEachIndexed { column, values -> host.setProp(picker, "values$column", values) }
        // Set after the values, so the indices apply at once and the selected texts print as 16,
        // 1.6, 0, Sans.
        host.setProp(picker, "selectedIndices", listOf(1.0, 2.0, 0.0, 1.0))
        host.setProp(picker, "labels", listOf("Size", "Line", "Margin", "Font"))
        // Takes effect only on API 29 and later; below that the picker text keeps its default
        // color.
        host.setProp(picker, "textColor", 0xFF3A2A1A.toDouble())
        host.setProp(picker, "labelFontSize", 13.0)
        host.setProp(picker, "labelColor", 0xFF8A5A2A.toDouble())
        content.addView(picker, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { topMargin = 130 })
        // Runs pending main-looper work before the views are touched and drawn.
        idle()
        val columns = viewsOf<NumberPicker>(picker)
        println("Typography picker: " + textViews(picker).joinToString { it.text })
        // displayedValues[value] works because every range starts at 0.
        println("Selected: " + columns.joinToString { it.displayedValues[it.value] })
        // The screenshot is taken between DOWN and UP, so the ripple is drawn in its pressed
        // state.
        touch(touchView, MotionEvent.ACTION_DOWN)
        saveWindow(activity.window.decorView, "views.png")
        // UP completes the click; the posted click runs inside touch's idle(), and onPress prints.
        touch(touchView, MotionEvent.ACTION_UP)
        // Column 0 moves from 16 to 18, and onChange prints column 0 with index 2.
        pickNext(columns[0])
    }

    private fun saveWindow(view: View, name: String) {
        // Uses the view's laid-out size; a view with width 0 makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Relative to the working directory; mkdirs creates the folders when they are missing.
        val file = File("target/example", name)
        file.parentFile.mkdirs()
        // Quality 100 is ignored for PNG, which is lossless.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.path}")
    }
}
