// Stand-in for Expo's Module base class: the host sets appContext, and sendEvent hands the event on
// to the host through it.
package expo.modules.kotlin.modules

import android.os.Bundle
import expo.modules.kotlin.AppContext

abstract class Module {
  lateinit var appContext: AppContext

  abstract fun definition(): ModuleDefinition

  /**
   * Hands the event to the host's callback, whereas Expo's sendEvent sends it to JavaScript.
   */
  fun sendEvent(name: String, body: Bundle?) = appContext.onEvent(name, body)
}
