// Stand-in for the Expo runtime (see README): the app context, which also loads modules as the host does.
package expo.modules.kotlin

import android.app.Activity
import expo.modules.kotlin.modules.Module

/**
 * Here the activity is a settable constructor value, while Expo's AppContext reads currentActivity
 * from its activity provider.
 */
class AppContext(var currentActivity: Activity?) {
    fun load(module: Module): ModuleHolder {
        module.appContext = this
        return ModuleHolder(this, module.definition())
    }
}
