package expo.modules.smsotpconsent

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.os.bundleOf
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

/**
 * SMS Retriever User Consent flow. The OS surfaces a consent modal for a
 * matching SMS; on a successful pick the full message body is delivered
 * in `EXTRA_SMS_MESSAGE` and forwarded to JS.
 *
 * Lifecycle:
 *   1. `startListening()` — kicks off `startSmsUserConsent` and, once
 *      that succeeds, registers a BroadcastReceiver for
 *      `SMS_RETRIEVED_ACTION`.
 *   2. Receiver fires, we extract `EXTRA_CONSENT_INTENT`, launch it
 *      against the current Activity (passing `SMS_CONSENT_REQUEST`
 *      so `onActivityResult` picks up the result). On a successful
 *      pick, fire `onSmsReceived` with the SMS body.
 *   3. `stopListening()` — safe to call when nothing is registered.
 *
 * The receiver is unregistered on `onActivityResult`, on a retriever
 * timeout and on module destroy.
 */
class SmsOtpConsentModule : Module() {
  private var receiver: BroadcastReceiver? = null
  /**
   * Unregistering must use the same Context that registered, which may no longer be the current
   * activity.
   */
  private var registeredOn: Context? = null

  override fun definition() = ModuleDefinition {
    Name("SmsOtpConsent")

    Events(SMS_RECEIVED_EVENT)

    AsyncFunction("startListening") { promise: Promise ->
      val activity = appContext.currentActivity
      if (activity == null) {
        promise.reject("ERR_NO_ACTIVITY", "No current activity", null)
        return@AsyncFunction
      }
      // Drop any previous receiver before we register a fresh one,
      // otherwise we leak the binding from a prior session.
      unregister()

      val client = SmsRetriever.getClient(activity)
      // A null sender puts no filter on who the SMS comes from.
      val task = client.startSmsUserConsent(null)
      // The receiver is registered and the promise resolved only after the consent request
      // succeeds; on failure nothing stays registered, since unregister already ran. A receiver
      // that an earlier call registered meanwhile is dropped, so only one stays registered.
      task.addOnSuccessListener {
        unregister()
        register(activity)
        promise.resolve(null)
      }
      task.addOnFailureListener { e: Exception ->
        promise.reject("ERR_SMS_CONSENT", e.message, e)
      }
    }

    AsyncFunction("stopListening") {
      unregister()
    }

    // Results for any other request code are left alone.
    OnActivityResult { _, payload ->
      if (payload.requestCode != SMS_CONSENT_REQUEST) return@OnActivityResult
      // Reset listener state whatever the result so the next
      // startListening re-arms cleanly.
      unregister()
      if (payload.resultCode != Activity.RESULT_OK) return@OnActivityResult
      val data = payload.data ?: return@OnActivityResult
      // A missing message ends quietly, with no event sent.
      val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return@OnActivityResult
      sendEvent(SMS_RECEIVED_EVENT, bundleOf("message" to message))
    }

    OnDestroy {
      unregister()
    }
  }

  private fun register(activity: Activity) {
    val r =
      object : BroadcastReceiver() {
        override fun onReceive(
          context: Context,
          intent: Intent,
        ) {
          if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
          val extras = intent.extras ?: return
          @Suppress("DEPRECATION")
          val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
          // Any status other than SUCCESS or TIMEOUT leaves the receiver registered.
          when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
              val consentIntent = consentIntentFrom(extras)
              if (consentIntent != null) {
                // The consent screen launches on the activity current when the SMS arrives, not
                // the one that registered.
                val currentActivity = appContext.currentActivity
                if (currentActivity != null) {
                  try {
                    currentActivity.startActivityForResult(consentIntent, SMS_CONSENT_REQUEST)
                  } catch (_: Exception) {
                    // Launch failed; nothing to do.
                  }
                }
              }
            }
            CommonStatusCodes.TIMEOUT -> {
              // SMS Retriever timed out — clean up.
              unregister()
            }
          }
        }
      }

    // SMS_RETRIEVED_ACTION originates from Play Services and is guarded
    // by the SmsRetriever send permission. API 33 requires an explicit
    // export flag for receivers.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
      activity.registerReceiver(
        r,
        IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
        SmsRetriever.SEND_PERMISSION,
        null,
        Context.RECEIVER_EXPORTED,
      )
    } else {
      activity.registerReceiver(
        r,
        IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
        SmsRetriever.SEND_PERMISSION,
        null,
      )
    }
    // Set only after registerReceiver returns, so a throwing registration leaves no state for
    // unregister.
    receiver = r
    registeredOn = activity
  }

  private fun unregister() {
    // Fields are cleared before unregistering, so a second call (timeout, then activity result or
    // destroy) finds nothing and does nothing.
    val ctx = registeredOn
    val r = receiver
    receiver = null
    registeredOn = null
    if (ctx != null && r != null) {
      try {
        ctx.unregisterReceiver(r)
      } catch (_: IllegalArgumentException) {
        // Already unregistered — fine.
      }
    }
  }

  @Suppress("DEPRECATION")
  private fun consentIntentFrom(extras: android.os.Bundle): Intent? =
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
      // The typed getParcelable overload exists only from API 33.
      extras.getParcelable(
        SmsRetriever.EXTRA_CONSENT_INTENT,
        Intent::class.java,
      )
    } else {
      extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
    }

  companion object {
    private const val SMS_RECEIVED_EVENT = "onSmsReceived"
    /**
     * Must match between the launch and the OnActivityResult filter.
     */
    private const val SMS_CONSENT_REQUEST = 9101
  }
}
