/*
 * Calls a billboard callback URL in a background task and can report the outcome as a
 * UrlCallbackReport. performTask takes the courier and reporter from their injectors once a
 * ServiceProvider is registered, reads the URL from the input data and calls it. Success returns
 * SUCCESS, after an optional success report. Failure stores the error message and returns RETRY.
 * reportFailure reads callbackReporter and errorMessage, and only performTask assigns them.
 */
package ir.tapsell.mediation.billboard.tasks

import android.content.Context
import androidx.work.WorkerParameters
import ir.tapsell.mediation.billboard.ad.callback.UrlCallbackReport
import ir.tapsell.mediation.core.internal.TapsellException
import ir.tapsell.mediation.core.internal.task.CoroutineTapsellTask
import unnamed.BillboardCallbackReporter
import unnamed.BillboardCallbackReporterInjector
import unnamed.BillboardNetworkCourier
import unnamed.BillboardNetworkCourierInjector
import unnamed.ComponentRegistry
import unnamed.ServiceProvider
import unnamed.TaskFailure
import unnamed.TaskResult

class CallbackCallerTask(context: Context, parameters: WorkerParameters) :
  CoroutineTapsellTask("BillboardCallbackCaller", context, parameters) {

  lateinit var networkCourier: BillboardNetworkCourier
  lateinit var callbackReporter: BillboardCallbackReporter
  /**
   * Assigned only in performTask's failure branch and passed into the failure report; stays null
   * otherwise.
   */
  var errorMessage: String? = null

  override fun reportFailure() {
    // Failure reports are opt-in through this flag; a missing ad id or tag skips the report
    // without error.
    if (inputData.getBoolean("input-data-failure-report", false)) {
      val adId = inputData.getString("input-data-ad-id") ?: return
      val tag = inputData.getString("input-data-tag") ?: return
      callbackReporter.report(UrlCallbackReport(adId, tag, false, errorMessage))
    }
  }

  override suspend fun performTask(): TaskResult {
    // A missing ServiceProvider throws, while a missing URL below returns TaskFailure; the two
    // cases end the task differently.
    if (ComponentRegistry.get(ServiceProvider::class.java) != null) {
      networkCourier = BillboardNetworkCourierInjector.get()
      callbackReporter = BillboardCallbackReporterInjector.get()
    } else {
      throw TapsellException("Error trying to retrieve billboard instance in callback caller task")
    }
    val url = inputData.getString("input-data-url")
    if (url == null) {
      return TaskFailure(Throwable("Callback URL is not provided"))
    }

    // callUrl yields a Result; fold turns success into SUCCESS and any failure into RETRY.
    return networkCourier.callUrl(url).fold(
      onSuccess = {
        if (inputData.getBoolean("input-data-success-report", false)) {
          // This non-local return leaves performTask with SUCCESS and skips the report when the ad
          // id or tag is absent.
          val adId = inputData.getString("input-data-ad-id") ?: return TaskResult.SUCCESS
          val tag = inputData.getString("input-data-tag") ?: return TaskResult.SUCCESS
          callbackReporter.report(UrlCallbackReport(adId, tag, true))
        }
        TaskResult.SUCCESS
      },
      onFailure = {
        errorMessage = it.message
        return TaskResult.RETRY
      }
    )
  }
}
