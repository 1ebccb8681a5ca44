/*
 * Exposes a view whose click sends onPress with an empty payload and whose press feedback is a
 * ripple foreground built from a given color; clickability gates both the event and the ripple.
 */
package dev.lanvovik.persimmon.selectionmenu

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.viewevent.EventDispatcher
import expo.modules.kotlin.views.ExpoView

/**
 * A touch surface over the reader's chrome: a tap while press is enabled shows a ripple and sends onPress.
 */
class PersimmonReaderChromeTouchView(context: Context, appContext: AppContext) : ExpoView(context, appContext) {
    private val onPress by EventDispatcher<Map<String, Any?>>()

    init {
        // setOnClickListener also makes the view clickable, so presses start enabled until
        // updatePressEnabled(false).
        setOnClickListener { onPress(emptyMap()) }
    }

    /** Disabled, the view takes no touches: no ripple and no event. */
    fun updatePressEnabled(enabled: Boolean) {
        isClickable = enabled
    }

    fun updateRippleColor(color: Int) {
        // The white ColorDrawable mask bounds the ripple to the view; each call replaces the
        // foreground, and before the first call there is no ripple at all.
        foreground = RippleDrawable(ColorStateList.valueOf(color), null, ColorDrawable(Color.WHITE))
    }
}
