/*
 * Supplies the Int KType; a Number is cast through Long before it becomes an Int.
 */
package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * A non-nullable Int; Int? here would produce an unequal KType.
 */
object TextColorPropType : () -> KType {
  override fun invoke(): KType = typeOf<Int>()
}
