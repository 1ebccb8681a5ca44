/*
 * Supplies List<String>; convert maps each element unchanged, throwing only on a null element.
 */
package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * List<String>, equal to the KTypes from Values0PropType through Values3PropType.
 */
object LabelsPropType : () -> KType {
  override fun invoke(): KType = typeOf<List<String>>()
}
