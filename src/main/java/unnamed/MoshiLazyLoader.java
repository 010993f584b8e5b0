package unnamed;

import ir.tapsell.mediation.billboard.ad.callback.UrlCallbackReport;
import ir.tapsell.mediation.core.moshi.JsonRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Builds, on first use, the JSON adapter of the billboard's callback reports.
public final class MoshiLazyLoader extends Lambda implements Function0 {
    private final JsonRegistry moshi;

    public MoshiLazyLoader(JsonRegistry moshi, int kind) {
        super(0);
        this.moshi = moshi;
    }

    @Override
    public Object invoke() {
        return moshi.adapter(UrlCallbackReport.class);
    }
}
