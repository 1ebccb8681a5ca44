package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * The non-nullable Int type; typeOf needs a type known at compile time.
 */
object PersimmonSelectionMenuModuleDefinitionLambda24Lambda0InlinedProp2 : () -> KType {
  override fun invoke(): KType = typeOf<Int>()
}
