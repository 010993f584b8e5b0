package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// A billboard ad was loaded (AdCache.onData): its expiry starts. kind is the caller's index.
public final class ConfigCallback implements Function1<Object, Unit> {
    public final ConfigCache configCache;

    public ConfigCallback(ConfigCache configCache, int kind) {
        this.configCache = configCache;
    }

    @Override
    public Unit invoke(Object ad) {
        configCache.onAdLoaded((AdViewContext) ad);
        return Unit.INSTANCE;
    }
}
