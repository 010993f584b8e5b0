package unnamed;

// A plugin's event stream handler: the listening sink sits in slot third.
public final class PluginHost {
    public final SlotHolder streamHolder;

    public PluginHost(SlotHolder streamHolder) {
        this.streamHolder = streamHolder;
    }
}
