// Stand-in for the Expo runtime (see README): `val onPress by EventDispatcher<T>()` sends the event named
// after the property to the view's JavaScript listener.
package expo.modules.kotlin.viewevent

import expo.modules.kotlin.views.ExpoView
import kotlin.reflect.KProperty

class EventDispatcher<T> {
    operator fun getValue(thisRef: ExpoView, property: KProperty<*>): (T) -> Unit =
        { payload -> thisRef.eventListener?.invoke(property.name, payload) }
}
