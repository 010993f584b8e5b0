package unnamed;

// A video element of an ad as triggers see it: its id, its player and the signal of its VideoEvents.
public final class VideoEntry {
    public final String videoId;
    public final PlayerHolder holder;
    public final Signal events;

    public VideoEntry(String videoId, PlayerHolder holder) {
        this.videoId = videoId;
        this.holder = holder;
        this.events = holder.events;
    }
}
