/*
 * Supplies List<String>; a list holding a null element makes convert throw
 * IllegalArgumentException.
 */
package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * List<String> again, and equal to the KTypes from Values0PropType and Values1PropType.
 */
object Values2PropType : () -> KType {
  override fun invoke(): KType = typeOf<List<String>>()
}
