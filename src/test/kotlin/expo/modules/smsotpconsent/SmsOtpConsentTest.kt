/*
 * Tests SmsOtpConsentModule through the shared host helpers. Listening starts through call, Play
 * services' broadcast is faked with smsRetrieved, and the consent result goes back through
 * onActivityResult. Whether the module's receiver is still registered shows in whether a SUCCESS
 * broadcast starts another consent activity. Events are recorded as "name message" strings so a
 * test can compare the whole list.
 */
package expo.modules.smsotpconsent

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import expo.modules.call
import expo.modules.kotlin.modules.OnActivityResultPayload
import expo.modules.newActivity
import expo.modules.smsRetrieved
import expo.modules.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmsOtpConsentTest {
  private val activity = newActivity()
  private val events = mutableListOf<String>()
  /**
   * JUnit makes a new instance for each test, so every test gets its own activity, definition and
   * event list.
   */
  private val definition = start(SmsOtpConsentModule(), activity) { name, body -> events += "$name ${body?.getString("message")}" }
  private val message = Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "code 4321")

  /** Sends a SUCCESS broadcast and tells the request code of the consent intent started, if any. */
  private fun consentStarted(): Int? {
    smsRetrieved(CommonStatusCodes.SUCCESS)
    // Reading nextStartedActivityForResult consumes the recorded start, so later checks see only
    // newer starts.
    return shadowOf(activity).nextStartedActivityForResult?.requestCode
  }

  private fun result(requestCode: Int, resultCode: Int, data: Intent) =
    definition.onActivityResult(activity, OnActivityResultPayload(requestCode, resultCode, data))

  @Test
  fun `a consented SMS reaches the app as onSmsReceived, once`() {
    assertEquals("resolved with null", call(definition, "startListening"))
    // 9101 is the request code the module starts its consent intent with.
    assertEquals(9101, consentStarted())
    result(9101, Activity.RESULT_OK, message)
    assertEquals(listOf("onSmsReceived code 4321"), events)
    // Null here shows that the result unregistered the receiver.
    assertNull(consentStarted())
  }

  @Test
  fun `startListening with no current activity rejects`() {
    val noActivity = start(SmsOtpConsentModule(), null)
    assertEquals("rejected ERR_NO_ACTIVITY: No current activity", call(noActivity, "startListening"))
  }

  @Test
  fun `a timeout and every consent result unregister, other statuses and request codes do not`() {
    call(definition, "startListening")
    // ERROR starts nothing and keeps listening. The TIMEOUT after it must unregister, so the
    // SUCCESS inside consentStarted starts nothing.
    smsRetrieved(CommonStatusCodes.ERROR)
    assertNull(shadowOf(activity).nextStartedActivityForResult)
    smsRetrieved(CommonStatusCodes.TIMEOUT)
    assertNull(consentStarted())

    call(definition, "startListening")
    // A result with some other request code is ignored, so the receiver stays and the next SUCCESS
    // still starts 9101.
    result(1, Activity.RESULT_OK, message)
    assertEquals(9101, consentStarted())
    result(9101, Activity.RESULT_CANCELED, message)
    assertNull(consentStarted())

    call(definition, "startListening")
    // An OK result without an SMS extra still unregisters, and it sends no event.
    result(9101, Activity.RESULT_OK, Intent())
    assertNull(consentStarted())
    assertEquals(emptyList<String>(), events)
  }

  @Test
  fun `stopListening and destroy unregister, and are safe with nothing registered`() {
    assertEquals("resolved with null", call(definition, "stopListening"))
    // Stopping and destroying with nothing registered must not throw.
    definition.onDestroy()
    // Two starts and then one stop must leave nothing registered, which shows that repeated starts
    // don't stack receivers.
    call(definition, "startListening", times = 2)
    call(definition, "stopListening")
    assertNull(consentStarted())

    call(definition, "startListening")
    definition.onDestroy()
    assertNull(consentStarted())
  }
}
