package ir.tapsell.mediation.adapter.billboard;

import ir.tapsell.mediation.billboard.network.model.AdResponseModel;

import java.util.Map;

import unnamed.CoreHolder;
import unnamed.NetworkSettings;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

// The billboard ad server: its config, and an ad for a zone.
public interface BillboardAdService {
    @GET("api/v1/billboard/config")
    Call<Map<String, Object>> fetchConfig();

    // Body: zoneId, adType, bannerType, userId.
    @POST("api/v1/billboard/ad")
    Call<AdResponseModel> requestAd(@Body Map<String, Object> request);

    static BillboardAdService create() {
        return NetworkSettings.retrofit(CoreHolder.core().getMoshi().moshi).create(BillboardAdService.class);
    }
}
