// Stand-in for Google Play services' SMS Retriever API, whose service lives on a device: the
// constants that Play services documents, and a client whose user-consent request succeeds.
package com.google.android.gms.auth.api.phone

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object SmsRetriever {
  const val SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
  const val SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND"
  const val EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS"
  const val EXTRA_CONSENT_INTENT = "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT"
  const val EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"

  fun getClient(activity: Activity) = SmsRetrieverClient()
}

class SmsRetrieverClient {
  /**
   * It succeeds at once and ignores the sender; in Play services the task can fail, and a given
   * sender filters messages.
   */
  fun startSmsUserConsent(senderPhoneNumber: String?): Task<Void> = Tasks.forResult(null)
}
