// Stand-in for the Expo runtime (see README): the promise a JavaScript caller waits on.
package expo.modules.kotlin

interface Promise {
    fun resolve(value: Any?)

    fun reject(code: String, message: String?, cause: Throwable?)
}
