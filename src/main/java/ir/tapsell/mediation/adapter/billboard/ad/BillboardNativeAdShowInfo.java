package ir.tapsell.mediation.adapter.billboard.ad;

import com.squareup.moshi.Json;

import ir.tapsell.mediation.billboard.network.model.AdResponseModel;

/**
 * What the Flutter side gets to draw a native billboard ad (event OnBillboardNativeAdShow): the
 * mediation ad id the app knows, and the ad as the server sent it.
 */
public final class BillboardNativeAdShowInfo {
    @Json(name = "mediationAdId")
    public final String mediationAdId;
    public final AdResponseModel ad;

    public BillboardNativeAdShowInfo(String mediationAdId, AdResponseModel ad) {
        this.mediationAdId = mediationAdId;
        this.ad = ad;
    }
}
