package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * The same String KType as WithPromise8, and equal to it.
 */
object PersimmonSelectionMenuModuleDefinitionLambda24InlinedAsyncFunctionWithPromise9 : () -> KType {
  override fun invoke(): KType = typeOf<String>()
}
