/*
 * Drives two Expo modules under Robolectric the way the Expo host would, and prints what they do
 * for a chosen input instead of asserting it. dockGlassClip draws a clipped view through
 * drawClipped and counts child-coloured pixels against the path's bounds. smsOtpConsent walks the
 * SMS consent flow through start, call, smsRetrieved and onActivityResult. The top-level helpers
 * are shared with the module tests. start must come before a definition is used, and call and
 * smsRetrieved each idle the main looper so that posted work has run before they return.
 */
package expo.modules

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.core.graphics.PathParser
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import expo.modules.dockglassclip.DockGlassClipModule
import expo.modules.dockglassclip.DockGlassClipView
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.modules.OnActivityResultPayload
import expo.modules.smsotpconsent.SmsOtpConsentModule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The host's part, which the Expo app does where the modules run: it creates each module, hands it
 * an AppContext and runs each job through what the module's definition registers.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Example {
  @Test
  fun dockGlassClip() {
    // A -DclipPath system property replaces the default, which is a 40-unit square at offset 10.
    val pathData = System.getProperty("clipPath", "M10,10 h40 v40 h-40 z")
    val activity = newActivity()
    val bitmap = drawClipped(activity, pathData)
    val bounds = RectF()
    val density = activity.resources.displayMetrics.density
    // The path is in dp while the bitmap is in pixels, so the bounds are compared against pixel
    // coordinates divided by the density.
    PathParser.createPathFromPathData(pathData).computeBounds(bounds)
    var inside = 0
    var outside = 0
    for (x in 0 until bitmap.width) for (y in 0 until bitmap.height) {
      if (bitmap.getPixel(x, y) != CHILD_COLOR) continue
      // Only the bounding box is tested, not the outline itself. At density 2, pixel (30, 30)
      // checks point (15, 15).
      if (bounds.contains(x / density, y / density)) inside++ else outside++
    }
    println("clipPath \"$pathData\": $inside child pixels inside the outline's bounds, $outside outside")
  }

  @Test
  fun smsOtpConsent() {
    val sms = System.getProperty("sms", "Your code is 123456")
    val activity = newActivity()
    // Every event the module sends is printed with its Bundle.
    val definition = start(SmsOtpConsentModule(), activity) { name, body -> println("event $name: $body") }
    println("startListening: " + call(definition, "startListening"))
    // Robolectric records any activity the module starts for result in answer, instead of
    // launching it.
    smsRetrieved(CommonStatusCodes.SUCCESS)
    // This is null if the module started nothing, and then the next line throws.
    val started = shadowOf(activity).nextStartedActivityForResult
    println("consent intent started for request ${started.requestCode}")
    // Gives the module a consented result carrying the SMS text, which can be chosen with -Dsms.
    val consented = Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms)
    definition.onActivityResult(activity, OnActivityResultPayload(started.requestCode, Activity.RESULT_OK, consented))
    println("stopListening: " + call(definition, "stopListening"))
    // The second module has no current activity, which shows the rejection path.
    val noActivity = start(SmsOtpConsentModule(), null)
    println("startListening with no activity: " + call(noActivity, "startListening"))
  }
}

/**
 * Pixels are compared with this colour exactly, so edge pixels that are blended by anti-aliasing
 * are not counted.
 */
const val CHILD_COLOR = Color.RED

/**
 * setup takes the activity through create, start and resume, so it is the resumed current
 * activity.
 */
fun newActivity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

/** Hands [module] an AppContext and returns its definition, as the Expo runtime does on load. */
fun start(module: Module, activity: Activity?, onEvent: (String, Bundle?) -> Unit = { _, _ -> }) =
  module.run {
    // This is set before definition() runs, because appContext is lateinit and any read of it
    // before this point, including sendEvent, throws.
    appContext = AppContext(activity, onEvent)
    definition()
  }

/**
 * Renders a DockGlassClipView of 100 dp square whose one child fills it with [CHILD_COLOR], with
 * clipPath set through the prop that the module's definition registers.
 */
fun drawClipped(activity: Activity, pathData: String): Bitmap {
  val module = DockGlassClipModule()
  val definition = start(module, activity)
  // The view shares the module's AppContext, as Expo would give it.
  val view = DockGlassClipView(activity, module.appContext)
  view.addView(View(activity).apply { setBackgroundColor(CHILD_COLOR) })
  // The prop is looked up by name, so a definition without a view throws at !!, and one without a
  // clipPath prop throws NoSuchElementException.
  definition.view!!.props.getValue("clipPath")(view, pathData)
  // 100 dp in pixels, for example 200 at density 2.
  val size = (100 * activity.resources.displayMetrics.density).toInt()
  val exactly = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
  // The view is measured and laid out before drawing, otherwise it and its child stay 0×0 and draw
  // nothing.
  view.measure(exactly, exactly)
  view.layout(0, 0, size, size)
  // Pixels that the clip hides stay transparent in the new ARGB_8888 bitmap.
  return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
}

/**
 * Calls the async function [name] of a module's definition [times] times before the main looper
 * runs, and tells how its promise settled.
 */
fun call(definition: ModuleDefinition, name: String, times: Int = 1): String {
  // The outcome stays "pending" if no settle happens by the time the looper idles.
  var outcome = "pending"
  val promise = object : Promise {
    override fun resolve(value: Any?) {
      outcome = "resolved with $value"
    }

    override fun reject(code: String, message: String?, cause: Throwable?) {
      // The cause is left out of the outcome text.
      outcome = "rejected $code: $message"
    }
  }
  // All calls run before the looper idles, and each settle overwrites outcome, so only the last
  // one shows.
  repeat(times) { definition.functions.getValue(name)(promise) }
  // Runs any work the function posted to the main looper, so settles made there count.
  shadowOf(Looper.getMainLooper()).idle()
  return outcome
}

/** Plays Google Play services: the SMS_RETRIEVED_ACTION broadcast with [statusCode]. */
fun smsRetrieved(statusCode: Int) {
  // The consent intent carries only an action, which is all the module needs in order to start it
  // for result.
  val intent = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
    .putExtra(SmsRetriever.EXTRA_STATUS, Status(statusCode))
    .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, Intent("consent"))
  // Robolectric delivers the broadcast on the main looper, so the idle below runs the module's
  // receiver before returning.
  RuntimeEnvironment.getApplication().sendBroadcast(intent, SmsRetriever.SEND_PERMISSION)
  shadowOf(Looper.getMainLooper()).idle()
}
