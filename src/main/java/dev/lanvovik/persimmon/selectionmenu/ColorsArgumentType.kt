/*
 * Supplies List<Int>; convert casts each number through Long to Int, wrapping values above
 * Int.MAX_VALUE.
 */
package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Equal to the KType from LevelsArgumentType, since KType equality compares arguments.
 */
object ColorsArgumentType : () -> KType {
  override fun invoke(): KType = typeOf<List<Int>>()
}
