/*
 * Gives a KType whose classifier is PersimmonReaderTypographyPickerView, which takes a Context and
 * an AppContext.
 */
package dev.lanvovik.persimmon.selectionmenu

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * A KType for the picker view class, with no type arguments.
 */
object TypographyPickerViewType : () -> KType {
  override fun invoke(): KType = typeOf<PersimmonReaderTypographyPickerView>()
}
