package unnamed

import retrofit2.http.GET
import retrofit2.http.Query

internal interface CoreApi {
  @GET("api/v1/sdk/config")
  suspend fun config(@Query("userId") userId: String?): Map<String, Any?>

  @GET("api/v1/sdk/user-id")
  suspend fun userId(): Map<String, Any?>
}

/** The core's calls to the SDK server: the SDK config and this install's user id. */
class CoreNetworkCourier(private val core: CoreComponentImpl) {
  private val api: CoreApi by lazy {
    NetworkSettings.retrofit(core.moshi.moshi).create(CoreApi::class.java)
  }

  // The config's values; null values are dropped.
  suspend fun fetchConfig(): Result<Map<String, Any>> = runCatching {
    val userId = core.userIdManager.userIdStore.userId.ifEmpty { null }
    @Suppress("UNCHECKED_CAST")
    (api.config(userId).filterValues { it != null } as Map<String, Any>)
  }

  suspend fun fetchUserId(): Result<String> = runCatching {
    api.userId()["userId"] as? String ?: throw IllegalStateException("The server sent no user id")
  }
}

object CoreNetworkCourierInjector {
  @JvmStatic
  fun get(): CoreNetworkCourier = CoreNetworkCourier(CoreHolder.core())
}
