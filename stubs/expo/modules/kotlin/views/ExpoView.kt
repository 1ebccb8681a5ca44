// Stand-in for the Expo runtime (see README): the base of a native view that JavaScript mounts.
package expo.modules.kotlin.views

import android.content.Context
import android.widget.LinearLayout
import expo.modules.kotlin.AppContext

open class ExpoView(context: Context, val appContext: AppContext) : LinearLayout(context) {
    /**
     * Only in this stub; EventDispatcher sends events here.
     */
    internal var eventListener: ((String, Any?) -> Unit)? = null
}
