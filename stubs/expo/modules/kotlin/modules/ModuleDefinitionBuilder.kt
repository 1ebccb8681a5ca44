// Stand-in for the Expo runtime (see README): what a module's definition() declares.
package expo.modules.kotlin.modules

import android.view.View
import expo.modules.kotlin.Promise
import kotlin.reflect.KClass
import kotlin.reflect.KType

class ModuleDefinitionBuilder {
    var name = ""
    val functions = LinkedHashMap<String, AsyncFunctionComponent>()
    val views = LinkedHashMap<String, ViewDefinitionBuilder>()

    fun Name(name: String) {
        this.name = name
    }

    /**
     * Argument types are passed in here, whereas Expo infers them from the lambda's parameter
     * types.
     */
    fun AsyncFunction(name: String, vararg argTypes: () -> KType, body: (Array<Any?>, Promise) -> Unit) {
        functions[name] = AsyncFunctionComponent(argTypes.toList(), body)
    }

    fun View(type: () -> KType, block: ViewDefinitionBuilder.() -> Unit) {
        val view = ViewDefinitionBuilder(type).apply(block)
        views[view.name] = view
    }
}

class AsyncFunctionComponent(val argTypes: List<() -> KType>, val body: (Array<Any?>, Promise) -> Unit)

class ViewDefinitionBuilder(val type: () -> KType) {
    val name = (type().classifier as KClass<*>).simpleName!!
    val events = mutableListOf<String>()
    val props = LinkedHashMap<String, Pair<() -> KType, (View, Any?) -> Unit>>()

    fun Events(vararg names: String) {
        events += names
    }

    @Suppress("UNCHECKED_CAST")
    fun <V : View, T> Prop(name: String, type: () -> KType, setter: (V, T) -> Unit) {
        props[name] = type to setter as (View, Any?) -> Unit
    }
}
