/*
 * Supplies the Double KType; a null value against it makes convert throw.
 */
package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Implements () -> KType, so it can stand in as a type supplier.
 */
object HeightArgumentType : () -> KType {
  override fun invoke(): KType = typeOf<Double>()
}
