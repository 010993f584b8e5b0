/*
 * Retrofit interface that POSTs a WaterfallRequest as the body to api/v1/waterfall and returns a
 * Call for the WaterfallResponse.
 */
package unnamed;

import ir.tapsell.mediation.network.model.WaterfallResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WaterfallService {
    @POST("api/v1/waterfall")
    Call<WaterfallResponse> getWaterfall(@Body WaterfallRequest request);
}
