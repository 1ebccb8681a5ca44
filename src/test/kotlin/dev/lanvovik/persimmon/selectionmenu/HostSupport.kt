/*
 * Test helpers that drive Robolectric's main looper and search view trees. Touches and picks
 * dispatch real motion events and then run the work those events post, so callers can check
 * results at once. Tree walking flattens a hierarchy and filters it by type, which finds labels,
 * pickers and dialog rows without ids. Menu helpers read items by title, and one helper makes a
 * process-text app resolvable for the menus under test.
 */
package dev.lanvovik.persimmon.selectionmenu

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.os.SystemClock
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs every main-looper task that is due now, without advancing the clock.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun touch(view: View, action: Int, x: Float = 20f, y: Float = 20f) {
    val time = SystemClock.uptimeMillis()
    // Both timestamps are now and no meta state is set, so a DOWN and a later UP from two calls
    // make a short tap.
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    idle()
}

/** Taps the picker below its selected value, as a user picks the next one, and lets the wheel settle. */
fun pickNext(picker: NumberPicker) {
    // At 0.9 of the height the tap lands on the row below the centre, and NumberPicker scrolls one
    // step toward it.
    touch(picker, MotionEvent.ACTION_DOWN, picker.width / 2f, picker.height * 0.9f)
    touch(picker, MotionEvent.ACTION_UP, picker.width / 2f, picker.height * 0.9f)
    // Advances the clock a second in 50 ms steps, calling computeScroll each time to move the
    // picker's scroller on.
    repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        picker.computeScroll()
    }
}

/**
 * Depth-first with the parent before its children, so the given view comes first and siblings keep
 * child-index order.
 */
fun allViews(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

inline fun <reified T : View> viewsOf(view: View) = allViews(view).filterIsInstance<T>()

/**
 * Drops a NumberPicker's own input field, which is a TextView child, so only labels and plain text
 * remain.
 */
fun textViews(view: View) = viewsOf<TextView>(view).filter { it.parent !is NumberPicker }

/** Registers an app that answers ACTION_PROCESS_TEXT, as an installed dictionary does. */
fun registerProcessTextApp(activity: Activity): ComponentName {
    // No real app is needed; Robolectric's package manager resolves this component once the filter
    // below is added.
    val dictionary = ComponentName("org.example.dictionary", "org.example.dictionary.LookUp")
    shadowOf(activity.packageManager).addActivityIfNotPresent(dictionary).nonLocalizedLabel = "Dictionary"
    val filter = IntentFilter(Intent.ACTION_PROCESS_TEXT)
    filter.addDataType("text/plain")
    shadowOf(activity.packageManager).addIntentFilterForActivity(dictionary, filter)
    return dictionary
}

/**
 * title is a CharSequence; toString gives plain Strings that compare equal to String lists in
 * asserts.
 */
fun titles(menu: Menu) = (0 until menu.size()).map { menu.getItem(it).title.toString() }

/**
 * first throws NoSuchElementException when no item has the title.
 */
fun itemTitled(menu: Menu, title: String) = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }
