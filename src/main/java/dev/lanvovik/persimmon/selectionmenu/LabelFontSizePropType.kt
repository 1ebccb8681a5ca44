/*
 * Supplies the Double KType; convert turns an integer-valued Number such as 13 into 13.0.
 */
package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * A non-nullable Double, the only Double among the typography picker props.
 */
object LabelFontSizePropType : () -> KType {
  override fun invoke(): KType = typeOf<Double>()
}
