/*
 * Gives the Double KType on each invoke; convert maps any Number to Double against it.
 */
package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * The non-nullable Double type; Double? would yield an unequal KType.
 */
object BottomInsetArgumentType : () -> KType {
  override fun invoke(): KType = typeOf<Double>()
}
