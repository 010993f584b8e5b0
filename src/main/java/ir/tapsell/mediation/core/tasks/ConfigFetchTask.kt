/*
 * Before fetching, it checks that the core component is registered, then takes the courier and
 * config provider from their injectors. On success the config, plus a userId entry, is merged into
 * the provider's store and saved, then configFetched is emitted. Failure emits the same event and
 * returns RETRY, so listeners are notified after every attempt.
 */
package ir.tapsell.mediation.core.tasks

import android.content.Context
import androidx.work.WorkerParameters
import kotlin.Pair as LogData
import ir.tapsell.mediation.core.internal.TapsellException
import ir.tapsell.mediation.core.internal.task.CoroutineTapsellTask
import unnamed.ComponentRegistry
import unnamed.ConfigProvider
import unnamed.ConfigProviderInjector
import unnamed.CoreComponent
import unnamed.CoreNetworkCourier
import unnamed.CoreNetworkCourierInjector
import unnamed.Logger
import unnamed.TaskResult

/**
 * Fetches the SDK configuration, stores it together with the user id and signals the config
 * provider, also when fetching fails.
 */
internal class ConfigFetchTask(
  context: Context,
  parameters: WorkerParameters,
) :
  CoroutineTapsellTask(
    taskName = "ConfigFetch", context = context, parameters = parameters
  ) {

  /**
   * Assigned at the start of each performTask; reading it before then fails.
   */
  lateinit var networkCourier: CoreNetworkCourier
  lateinit var configProvider: ConfigProvider

  override suspend fun performTask(): TaskResult {
    // Only the presence of the component is checked; the instance itself is not used.
    ComponentRegistry.get(CoreComponent::class.java)
      ?: throw TapsellException("Error trying to retrieve Core instance in config fetch task")
    networkCourier = CoreNetworkCourierInjector.get()
    configProvider = ConfigProviderInjector.get()
    return networkCourier.fetchConfig().fold(
      onSuccess = { config ->
        Logger.INSTANCE.info(
          "Config",
          "New SDK config was retrieved successfully.", LogData("Config", config)
        )
        configProvider.store.run {
          // The local user id replaces any userId key in the fetched config; an empty id is stored
          // as the text "null", e.g. "" becomes "null".
          data.putAll(
            config
              .toMutableMap()
              .apply { put("userId", configProvider.userIdManager.userIdStore.userId.ifEmpty { "null" }) }
          )
          // Saving after the merge means the persisted data includes the added userId.
          saver.save()
        }
        configProvider.events.configFetched.emit()
        TaskResult.SUCCESS
      },
      onFailure = {
        Logger.INSTANCE.error(
          "Config",
          "Failure trying to get SDK config. Scheduling a retry.", it
        )
        configProvider.events.configFetched.emit()
        TaskResult.RETRY
      }
    )
  }
}
