package ir.tapsell.sdk;

import ir.tapsell.mediation.ReportDiagnostics;

import unnamed.ConfigProvider;
import unnamed.SdkConfig;

// The mediator's cached internals (SDK internal, filed under this package).
public final class u0 {
    public static s0 applicationInfo;
    public static ReportDiagnostics diagnostics;

    private u0() {
    }

    // The config to check whether the server switched the SDK off: a config or a config provider's store.
    public static SdkConfig config(Object config) {
        return config instanceof ConfigProvider ? ((ConfigProvider) config).store : (SdkConfig) config;
    }
}
