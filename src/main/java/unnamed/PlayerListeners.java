package unnamed;

import java.util.ArrayList;

/**
 * Listeners of a video player: state (Function1 of PlaybackState), completion and first frame
 * (Function0), error (Function1 of the SDK's Player.PlaybackException), video size (Function1 of
 * VideoSize).
 */
public final class PlayerListeners {
    public final ArrayList<Object> stateListeners = new ArrayList<>();
    public final ArrayList<Object> completionListeners = new ArrayList<>();
    public final ArrayList<Object> errorListeners = new ArrayList<>();
    public final ArrayList<Object> firstFrameListeners = new ArrayList<>();
    public final ArrayList<Object> videoSizeListeners = new ArrayList<>();
}
