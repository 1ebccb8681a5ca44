/*
 * Supplies List<String>, whose single type argument convert reads to convert every element.
 */
package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Returns a KType that keeps the String argument, unlike List::class.
 */
object TitlesArgumentType : () -> KType {
  override fun invoke(): KType = typeOf<List<String>>()
}
