package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Playback reached the quartile index (0 a quarter, 1 half, 2 three quarters) of the video.
public final class QuartileCallback implements Function0<Unit> {
    private static final VideoEvent[] QUARTILES = {VideoEvent.FIRST_QUARTILE, VideoEvent.MIDPOINT, VideoEvent.THIRD_QUARTILE};
    public final PlayerHolder holder;
    public final int index;

    public QuartileCallback(PlayerHolder holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        holder.events.emit(QUARTILES[index]);
        return Unit.INSTANCE;
    }
}
