// Stand-in for Expo's AppContext, which the Expo runtime (not here) hands to each module: the
// host sets the current activity and takes the events that modules send.
package expo.modules.kotlin

import android.app.Activity
import android.os.Bundle

class AppContext(
  var currentActivity: Activity?,
  val onEvent: (name: String, body: Bundle?) -> Unit = { _, _ -> },
)
