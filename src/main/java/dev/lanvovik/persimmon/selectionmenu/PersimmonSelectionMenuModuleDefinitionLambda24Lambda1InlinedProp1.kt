package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * List<String>, with the element type kept rather than erased.
 */
object PersimmonSelectionMenuModuleDefinitionLambda24Lambda1InlinedProp1 : () -> KType {
  override fun invoke(): KType = typeOf<List<String>>()
}
