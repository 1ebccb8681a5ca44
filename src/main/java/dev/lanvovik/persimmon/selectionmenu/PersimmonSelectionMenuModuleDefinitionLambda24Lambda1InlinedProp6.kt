package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * List<String>, equal to the KTypes from Prop1 through Prop4.
 */
object PersimmonSelectionMenuModuleDefinitionLambda24Lambda1InlinedProp6 : () -> KType {
  override fun invoke(): KType = typeOf<List<String>>()
}
