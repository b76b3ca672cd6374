// Stand-in for Expo's Promise: the host implements it to take what an async function settles with.
package expo.modules.kotlin

interface Promise {
  fun resolve(value: Any?)

  fun reject(code: String, message: String?, cause: Throwable?)
}
