package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * List<Int>; it is not equal to the neighbouring List<String> types.
 */
object PersimmonSelectionMenuModuleDefinitionLambda24Lambda1InlinedProp5 : () -> KType {
  override fun invoke(): KType = typeOf<List<Int>>()
}
