/*
 * Supplies List<String>; convert fails on a null list, since the type is not nullable.
 */
package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Equal to the KType from Values0PropType, because the type arguments match.
 */
object Values1PropType : () -> KType {
  override fun invoke(): KType = typeOf<List<String>>()
}
