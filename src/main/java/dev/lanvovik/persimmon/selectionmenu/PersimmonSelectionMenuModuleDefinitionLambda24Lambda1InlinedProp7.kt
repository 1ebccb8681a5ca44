package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * A non-nullable Int; Int? here would produce an unequal KType.
 */
object PersimmonSelectionMenuModuleDefinitionLambda24Lambda1InlinedProp7 : () -> KType {
  override fun invoke(): KType = typeOf<Int>()
}
