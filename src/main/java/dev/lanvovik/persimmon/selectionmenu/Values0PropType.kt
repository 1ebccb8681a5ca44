/*
 * Supplies List<String>; an empty list converts to an empty list without error.
 */
package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * List<String>, with the element type kept rather than erased.
 */
object Values0PropType : () -> KType {
  override fun invoke(): KType = typeOf<List<String>>()
}
