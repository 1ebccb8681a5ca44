package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * List<String> again, and equal to the KTypes from Prop1 and Prop2.
 */
object PersimmonSelectionMenuModuleDefinitionLambda24Lambda1InlinedProp3 : () -> KType {
  override fun invoke(): KType = typeOf<List<String>>()
}
