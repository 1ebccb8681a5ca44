/*
 * Supplies the Double KType; convert widens an Int such as 24 to 24.0.
 */
package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * A non-nullable Double, equal to the KType from XArgumentType.
 */
object WidthArgumentType : () -> KType {
  override fun invoke(): KType = typeOf<Double>()
}
