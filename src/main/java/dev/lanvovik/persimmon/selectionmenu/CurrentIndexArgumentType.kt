/*
 * Supplies the Int KType; convert truncates a JavaScript number such as 2.0 to 2.
 */
package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * The non-nullable Int type; Int? would be a different KType.
 */
object CurrentIndexArgumentType : () -> KType {
  override fun invoke(): KType = typeOf<Int>()
}
