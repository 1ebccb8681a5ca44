/*
 * Supplies the Int KType, so a color Double becomes an Int through Long truncation.
 */
package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * A non-nullable Int, giving the same KType as TextColorPropType.
 */
object LabelColorPropType : () -> KType {
  override fun invoke(): KType = typeOf<Int>()
}
