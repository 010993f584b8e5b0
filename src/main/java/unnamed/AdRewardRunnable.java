package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// The legacy SDK reports the end of a show; only a completed rewarded ad earns the reward.
public final class AdRewardRunnable implements Function0<Unit> {
    private final AdShowListener listener;
    private final boolean completed;
    private final FullScreenAdProvider provider;

    public AdRewardRunnable(AdShowListener listener, boolean completed, FullScreenAdProvider provider) {
        this.listener = listener;
        this.completed = completed;
        this.provider = provider;
    }

    @Override
    public Unit invoke() {
        if (completed && provider.format == AdFormat.REWARDED) {
            listener.onRewarded();
        }
        return Unit.INSTANCE;
    }
}
