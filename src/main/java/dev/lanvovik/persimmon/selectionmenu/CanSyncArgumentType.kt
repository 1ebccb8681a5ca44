/*
 * Supplies the Boolean KType; convert has no Boolean case, so a value passes through unchanged.
 */
package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * The non-nullable Boolean type; callers get it by calling invoke().
 */
object CanSyncArgumentType : () -> KType {
  override fun invoke(): KType = typeOf<Boolean>()
}
