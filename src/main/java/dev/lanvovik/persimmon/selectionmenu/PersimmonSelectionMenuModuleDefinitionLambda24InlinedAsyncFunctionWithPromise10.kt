package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Returns a KType that keeps the String argument, unlike List::class.
 */
object PersimmonSelectionMenuModuleDefinitionLambda24InlinedAsyncFunctionWithPromise10 : () -> KType {
  override fun invoke(): KType = typeOf<List<String>>()
}
