// Stand-in for Expo's module definition builder: it records what a module declares, so that the
// host's side can look a function, view prop or listener up by name and call it.
package expo.modules.kotlin.modules

import android.app.Activity
import android.content.Intent
import expo.modules.kotlin.Promise
import kotlin.reflect.KClass

class OnActivityResultPayload(val requestCode: Int, val resultCode: Int, val data: Intent?)

class ViewDefinition<T : android.view.View> {
  val props = mutableMapOf<String, (android.view.View, Any?) -> Unit>()

  @Suppress("UNCHECKED_CAST")
  fun <V> Prop(name: String, body: (T, V) -> Unit) {
    props[name] = { view, value -> body(view as T, value as V) }
  }
}

class ModuleDefinition(body: ModuleDefinition.() -> Unit) {
  var name = ""
  val events = mutableListOf<String>()
  val functions = mutableMapOf<String, (Promise) -> Unit>()
  var view: ViewDefinition<*>? = null
  var onActivityResult: (Activity, OnActivityResultPayload) -> Unit = { _, _ -> }
  var onDestroy: () -> Unit = {}

  init {
    body()
  }

  fun Name(name: String) {
    this.name = name
  }

  fun Events(vararg names: String) {
    events += names
  }

  /** Resolves with the body's value; a body that returns nothing resolves with null. */
  fun AsyncFunction(name: String, body: () -> Any?) {
    // Runs the body at once on the calling thread and lets a throw escape; Expo runs it off the
    // JavaScript thread and rejects the promise when it throws.
    functions[name] = { promise -> promise.resolve(body().takeUnless { it == Unit }) }
  }

  /** Generic, so that a body without a Promise parameter takes the overload above. */
  @Suppress("UNCHECKED_CAST")
  fun <P : Promise> AsyncFunction(name: String, body: (P) -> Unit) {
    functions[name] = body as (Promise) -> Unit
  }

  fun <T : android.view.View> View(viewClass: KClass<T>, body: ViewDefinition<T>.() -> Unit) {
    view = ViewDefinition<T>().apply(body)
  }

  fun OnActivityResult(body: (Activity, OnActivityResultPayload) -> Unit) {
    onActivityResult = body
  }

  fun OnDestroy(body: () -> Unit) {
    onDestroy = body
  }
}
