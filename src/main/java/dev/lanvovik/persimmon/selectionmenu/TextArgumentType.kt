/*
 * Supplies the String KType, against which convert returns a non-null value untouched.
 */
package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * The non-nullable String type; String? would give a distinct KType.
 */
object TextArgumentType : () -> KType {
  override fun invoke(): KType = typeOf<String>()
}
