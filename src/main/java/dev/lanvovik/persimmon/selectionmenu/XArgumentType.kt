/*
 * Supplies the Double KType; convert accepts any Number here and throws on a value that is not a
 * number.
 */
package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * The same Double KType as YArgumentType, WidthArgumentType, HeightArgumentType and BottomInsetArgumentType.
 */
object XArgumentType : () -> KType {
  override fun invoke(): KType = typeOf<Double>()
}
