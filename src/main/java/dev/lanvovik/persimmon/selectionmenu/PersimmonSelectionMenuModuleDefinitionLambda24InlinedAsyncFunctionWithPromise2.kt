package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * The non-nullable Boolean type; callers get it by calling invoke().
 */
object PersimmonSelectionMenuModuleDefinitionLambda24InlinedAsyncFunctionWithPromise2 : () -> KType {
  override fun invoke(): KType = typeOf<Boolean>()
}
