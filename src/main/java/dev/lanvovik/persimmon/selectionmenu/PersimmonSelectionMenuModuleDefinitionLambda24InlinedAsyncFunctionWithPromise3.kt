package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * The same Double KType as WithPromise4, 5, 6 and 14.
 */
object PersimmonSelectionMenuModuleDefinitionLambda24InlinedAsyncFunctionWithPromise3 : () -> KType {
  override fun invoke(): KType = typeOf<Double>()
}
