package ir.tapsell.mediation.adnetwork.config;

import com.squareup.moshi.JsonClass;

import ir.tapsell.mediation.adnetwork.AdNetwork.AdNetworkType;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.Timeout;

// One ad network's settings from the server config; its JSON adapter is AdNetworkConfigJsonAdapter.
@JsonClass(generateAdapter = true)
public final class AdNetworkConfig {
    public final AdNetworkType name;
    public final String appKey;
    public final String appId;
    public final Timeout timeout;

    public AdNetworkConfig(AdNetworkType name, String appKey, String appId, Timeout timeout) {
        this.name = name;
        this.appKey = appKey;
        this.appId = appId;
        this.timeout = timeout;
    }

    // The Kotlin defaults constructor: bit 4 of defaults leaves appId out (null), bit 8 the timeout
    // (10 s to initialize, 10 s to load).
    public AdNetworkConfig(AdNetworkType name, String appKey, String appId, Timeout timeout, int defaults, DefaultConstructorMarker marker) {
        this(name, appKey, (defaults & 4) != 0 ? null : appId, (defaults & 8) != 0 ? new Timeout(10_000L, 10_000L) : timeout);
    }
}
