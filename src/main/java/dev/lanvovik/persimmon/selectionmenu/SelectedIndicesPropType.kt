/*
 * Supplies List<Int>; convert turns listOf(1.0, 2.0) into listOf(1, 2) element by element.
 */
package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * List<Int>; it is not equal to the neighbouring List<String> types.
 */
object SelectedIndicesPropType : () -> KType {
  override fun invoke(): KType = typeOf<List<Int>>()
}
