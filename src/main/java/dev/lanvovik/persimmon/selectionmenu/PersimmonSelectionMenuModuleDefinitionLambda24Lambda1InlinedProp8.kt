package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * A non-nullable Double, the only Double among the Lambda1 props.
 */
object PersimmonSelectionMenuModuleDefinitionLambda24Lambda1InlinedProp8 : () -> KType {
  override fun invoke(): KType = typeOf<Double>()
}
