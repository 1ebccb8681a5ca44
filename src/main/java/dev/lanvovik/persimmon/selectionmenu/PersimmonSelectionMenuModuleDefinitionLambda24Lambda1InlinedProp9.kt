package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * A non-nullable Int, giving the same KType as Prop7.
 */
object PersimmonSelectionMenuModuleDefinitionLambda24Lambda1InlinedProp9 : () -> KType {
  override fun invoke(): KType = typeOf<Int>()
}
