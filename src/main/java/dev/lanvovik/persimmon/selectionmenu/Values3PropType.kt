/*
 * Supplies List<String>; convert casts the value to List and fails on a non-list.
 */
package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * List<String>, the same KType as Values0PropType through Values2PropType.
 */
object Values3PropType : () -> KType {
  override fun invoke(): KType = typeOf<List<String>>()
}
