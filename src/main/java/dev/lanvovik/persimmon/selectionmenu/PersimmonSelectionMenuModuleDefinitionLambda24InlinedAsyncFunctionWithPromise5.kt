package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * A non-nullable Double, equal to the KType from WithPromise3.
 */
object PersimmonSelectionMenuModuleDefinitionLambda24InlinedAsyncFunctionWithPromise5 : () -> KType {
  override fun invoke(): KType = typeOf<Double>()
}
