/*
 * Supplies the String KType; convert passes a value of it through unchanged.
 */
package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * The same String KType as TextArgumentType, and equal to it.
 */
object CloseLabelArgumentType : () -> KType {
  override fun invoke(): KType = typeOf<String>()
}
