// Stand-in for the Expo runtime (see README): calls a loaded module's functions and mounts its views
// with JavaScript values (numbers as Double, arrays as lists, null), converted to the declared types.
package expo.modules.kotlin

import android.content.Context
import android.view.View
import expo.modules.kotlin.modules.ModuleDefinitionBuilder
import expo.modules.kotlin.views.ExpoView
import kotlin.reflect.KClass
import kotlin.reflect.KType

class ModuleHolder(private val appContext: AppContext, val definition: ModuleDefinitionBuilder) {
    fun call(function: String, vararg args: Any?): JsPromise {
        val component = definition.functions.getValue(function)
        require(args.size == component.argTypes.size) { "$function takes ${component.argTypes.size} arguments" }
        val promise = JsPromise()
        component.body(Array(args.size) { convert(args[it], component.argTypes[it]()) }, promise)
        return promise
    }

    fun createView(name: String, context: Context, onEvent: (String, Any?) -> Unit): View {
        val viewDefinition = definition.views.getValue(name)
        val type = viewDefinition.type().classifier as KClass<*>
        val view = type.java.getConstructor(Context::class.java, AppContext::class.java)
            .newInstance(context, appContext) as ExpoView
        view.eventListener = { event, payload -> if (event in viewDefinition.events) onEvent(event, payload) }
        return view
    }

    fun setProp(view: View, prop: String, value: Any?) {
        val (type, setter) = definition.views.getValue(view.javaClass.simpleName).props.getValue(prop)
        setter(view, convert(value, type()))
    }
}

/** A JavaScript promise's state; settling it twice is an error. */
class JsPromise : Promise {
    var state = "pending"
    var value: Any? = null
    var code: String? = null

    override fun resolve(value: Any?) = settle("resolved", value, null)

    override fun reject(code: String, message: String?, cause: Throwable?) = settle("rejected", message, code)

    private fun settle(state: String, value: Any?, code: String?) {
        check(this.state == "pending") { "promise already ${this.state}" }
        this.state = state
        this.value = value
        this.code = code
    }
}

internal fun convert(value: Any?, type: KType): Any? = when {
    value == null -> if (type.isMarkedNullable) null else throw IllegalArgumentException("null for $type")
    type.classifier == Int::class -> (value as Number).toLong().toInt()
    type.classifier == Double::class -> (value as Number).toDouble()
    type.classifier == List::class -> (value as List<*>).map { convert(it, type.arguments[0].type!!) }
    else -> value
}
