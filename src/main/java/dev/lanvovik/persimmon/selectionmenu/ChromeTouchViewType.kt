/*
 * Gives a KType whose classifier is PersimmonReaderChromeTouchView, a class with a (Context,
 * AppContext) constructor.
 */
package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Resolves without an import, so the view class lives in this package.
 */
object ChromeTouchViewType : () -> KType {
  override fun invoke(): KType = typeOf<PersimmonReaderChromeTouchView>()
}
