package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Subscribed to one video's events: runs the callback when the video reaches event.
public final class VideoSubscriber implements Function1<Object, Unit> {
    public final Function0<?> callback;
    public final VideoEvent event;
    public final VideoEntry entry;

    // kind is the index the caller passes; there is one behaviour.
    public VideoSubscriber(Function0<?> callback, VideoEvent event, VideoEntry entry, int kind) {
        this.callback = callback;
        this.event = event;
        this.entry = entry;
    }

    @Override
    public Unit invoke(Object videoEvent) {
        if (videoEvent == event) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
