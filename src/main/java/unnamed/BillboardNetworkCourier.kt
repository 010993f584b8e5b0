package unnamed

import retrofit2.HttpException

/** The billboard's calls to callback URLs (any host, without the SDK's headers). */
class BillboardNetworkCourier(private val service: AdReportService) {

  suspend fun callUrl(url: String): Result<Unit> = runCatching {
    val response = service.fetchUrl(url)
    if (!response.isSuccessful) {
      throw HttpException(response)
    }
  }
}

object BillboardNetworkCourierInjector {
  @JvmStatic
  fun get(): BillboardNetworkCourier = BillboardNetworkCourier(
    NetworkSettings.retrofit(CoreHolder.core().moshi.moshi).create(AdReportService::class.java)
  )
}
