/*
 * Supplies the Boolean KType; convert returns a non-null value as it is.
 */
package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Boolean rather than Boolean?; a nullable prop would need another type.
 */
object PressEnabledPropType : () -> KType {
  override fun invoke(): KType = typeOf<Boolean>()
}
