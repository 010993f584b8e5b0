package ir.tapsell.mediation.core.internal.task

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.Logger
import unnamed.TaskFailure
import unnamed.TaskResult

/**
 * A task written as a suspending function. RETRY runs it again until "max-attempts" in its input is
 * used up; then, as after a TaskFailure or an exception, reportFailure runs and the work fails.
 */
abstract class CoroutineTapsellTask(
  val taskName: String,
  context: Context,
  parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {

  abstract suspend fun performTask(): TaskResult

  open fun reportFailure() {}

  override suspend fun doWork(): Result {
    val result = try {
      performTask()
    } catch (e: Exception) {
      Logger.INSTANCE.error("Task", "Task $taskName failed.", e)
      TaskFailure(e)
    }
    Logger.INSTANCE.debug("Task", "Task $taskName finished with result $result.")
    val maxAttempts = inputData.getInt("max-attempts", -1)
    return when {
      result === TaskResult.SUCCESS -> Result.success()
      result === TaskResult.RETRY && (maxAttempts == -1 || runAttemptCount + 1 < maxAttempts) -> Result.retry()
      else -> {
        if (result === TaskResult.RETRY) {
          Logger.INSTANCE.warn("Task", "Maximum number of attempts reached for task $taskName, the task will be aborted")
        }
        reportFailure()
        Result.failure()
      }
    }
  }
}
