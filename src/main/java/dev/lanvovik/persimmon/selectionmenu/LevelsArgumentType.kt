/*
 * Supplies List<Int>; convert maps each number, so listOf(0.0, 1.0) becomes listOf(0, 1).
 */
package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * typeOf keeps the Int argument, so this is unequal to List<String>.
 */
object LevelsArgumentType : () -> KType {
  override fun invoke(): KType = typeOf<List<Int>>()
}
