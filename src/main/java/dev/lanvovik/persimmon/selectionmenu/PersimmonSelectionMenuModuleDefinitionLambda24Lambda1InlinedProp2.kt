package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Equal to the KType from Prop1, because the type arguments match.
 */
object PersimmonSelectionMenuModuleDefinitionLambda24Lambda1InlinedProp2 : () -> KType {
  override fun invoke(): KType = typeOf<List<String>>()
}
