package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Equal to the KType from WithPromise11, since KType equality compares arguments.
 */
object PersimmonSelectionMenuModuleDefinitionLambda24InlinedAsyncFunctionWithPromise13 : () -> KType {
  override fun invoke(): KType = typeOf<List<Int>>()
}
