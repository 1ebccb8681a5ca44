package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * List<String>, the same KType as Prop1 through Prop3.
 */
object PersimmonSelectionMenuModuleDefinitionLambda24Lambda1InlinedProp4 : () -> KType {
  override fun invoke(): KType = typeOf<List<String>>()
}
