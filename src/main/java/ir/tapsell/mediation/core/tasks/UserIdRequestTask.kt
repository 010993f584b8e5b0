/*
 * Fetches a user id from the network and writes it into the registered core component's user id
 * manager, then emits userIdChanged. A failed fetch returns RETRY, with no event and no change to
 * the stored id.
 */
package ir.tapsell.mediation.core.tasks

import android.content.Context
import androidx.work.WorkerParameters
import ir.tapsell.mediation.core.internal.TapsellException
import ir.tapsell.mediation.core.internal.task.CoroutineTapsellTask
import unnamed.ComponentRegistry
import unnamed.CoreComponent
import unnamed.CoreComponentImpl
import unnamed.CoreNetworkCourierInjector
import unnamed.TaskResult

internal class UserIdRequestTask(
  context: Context,
  parameters: WorkerParameters,
) :
  CoroutineTapsellTask(
    taskName = "UserIdRequest", context = context, parameters = parameters
  ) {

  override suspend fun performTask(): TaskResult {

    val core = ComponentRegistry.get(CoreComponent::class.java)
      ?: throw TapsellException("Error trying to retrieve Core instance in user id request task")

    // The cast assumes the registered component is a CoreComponentImpl; any other implementation
    // throws.
    return CoreNetworkCourierInjector.get().fetchUserId().fold(
      onSuccess = { userId ->
        (core as CoreComponentImpl).userIdManager.let {
          // The id is stored before the event so listeners read the new value.
          it.userIdStore.userId = userId
          it.events.userIdChanged.emit()
        }
        TaskResult.SUCCESS
      },
      onFailure = {
        TaskResult.RETRY
      }
    )
  }
}
