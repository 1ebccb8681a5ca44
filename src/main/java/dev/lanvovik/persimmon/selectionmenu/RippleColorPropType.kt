/*
 * Supplies the Int KType; convert reads a Double color through Long, keeping its low 32 bits.
 */
package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * The non-nullable Int type; typeOf needs a type known at compile time.
 */
object RippleColorPropType : () -> KType {
  override fun invoke(): KType = typeOf<Int>()
}
