/*
 * Retrofit interface for ad reporting. fetchUrl is a suspend call that issues a GET to an absolute
 * URL without the standard headers. The two POST methods send event or callback-report lists with
 * a gzip-marked body to relative endpoints.
 */
package unnamed;

import ir.tapsell.mediation.billboard.ad.callback.UrlCallbackReport;
import ir.tapsell.mediation.billboard.ad.event.Event;
import ir.tapsell.mediation.core.network.NoStandardHeaders;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AdReportService {
    @NoStandardHeaders
    @GET
    Object fetchUrl(@Url String str, Continuation<? super Response<Unit>> continuation);

    /**
     * Returns a Call that the caller must execute or enqueue itself, unlike the suspend fetchUrl.
     */
    @GzipBody
    @POST("api/v1/ad/events/gzip")
    Call<ResponseBody> sendAdEvents(@Body List<Event> list);

    @GzipBody
    @POST("api/v1/callback/report/gzip")
    Call<ResponseBody> sendCallbackReports(@Body List<UrlCallbackReport> list);
}
