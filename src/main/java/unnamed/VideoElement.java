/*
 * Builds and drives a video billboard element. The constructor creates the player and wires it up
 * before any view exists: player errors become show failures, pause and resume run the ad's hooks,
 * and the ad's mute toggles flip the volume. It also registers a VideoEntry under the ad id in the
 * shared preferences, so triggers can find the clip. createView later loads the source into that
 * same player and wraps it in an aspect-ratio frame with a shutter. onAppeared starts playback,
 * onDismiss pauses it, and release frees the player and unregisters the entry.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import ir.tapsell.mediation.billboard.R;
import ir.tapsell.mediation.billboard.ad.draw.position.Position;
import ir.tapsell.mediation.billboard.ad.draw.size.MediaSize;
import ir.tapsell.mediation.billboard.ad.draw.size.Size;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A video from a URL, as wide as its media size and as high as its aspect ratio gives. It plays
 * while it shows, follows its ad's mute toggles, and tells triggers (VideoEntry) and the ad's
 * pause hooks about its playback. A playback error is a show failure.
 */
public final class VideoElement extends ViewElement {
    /**
     * Its width becomes the element width, and its aspect ratio sets the view height in
     * createView.
     */
    public final MediaSize mediaSize;
    public final String source;
    public final Scale scale;
    public final int backgroundColor;
    /**
     * Mute state applied each time createView runs.
     */
    public final boolean startMuted;
    public final boolean loop;
    /**
     * Assigned once in the constructor; the view, the VideoEntry and the listeners all share this
     * one player.
     */
    public PlayerHolder holder;
    private VideoEntry entry;
    /**
     * Current mute state; each toggle for this ad flips it.
     */
    private boolean muted;

    public VideoElement(String id, String adId, Position position, TriggerTime appearTrigger, Visibility visibility,
                        TriggerTime disappearTrigger, boolean mandatory, ClickInfo onClick, List children, MediaSize mediaSize,
                        String source, Scale scale, int backgroundColor, Object muted, Object loop) {
        // Height is WRAP_CONTENT because the frame built in createView works out its own height
        // from its width.
        super(ElementType.VIDEO, id, adId, new Size(mediaSize.width, Size.WRAP_CONTENT), position, visibility, appearTrigger,
                disappearTrigger, mandatory, onClick, children);
        this.mediaSize = mediaSize;
        this.source = source;
        this.scale = scale;
        this.backgroundColor = backgroundColor;
        // Boolean.TRUE.equals makes null, a String "true" or any non-Boolean value count as false.
        this.startMuted = Boolean.TRUE.equals(muted);
        this.loop = Boolean.TRUE.equals(loop);
        // The clip's entry is registered with the element, so that triggers scheduled when the ad is
        // loaded find it; its view reuses the player.
        holder = new PlayerHolder(new ExoPlayer.Builder(CoreHolder.core().getContext()).build());
        // Each player error is reported as this element's show failure; the listener casts the
        // error to TapsellException.
        holder.listeners.errorListeners.add((Function1<Object, Unit>) error -> {
            onShowFailed((ir.tapsell.mediation.core.internal.TapsellException) error);
            return Unit.INSTANCE;
        });
        // Only PAUSED and RESUMED are acted on here, and each runs a hook list of the ad for this
        // ad id; other video events pass through untouched.
        ListFactory.subscribe(holder.events, event -> {
            if (event == VideoEvent.PAUSED) {
                AdCache.runHooks(adHost.adPaused, adId);
            } else if (event == VideoEvent.RESUMED) {
                AdCache.runHooks(adHost.onMute, adId);
            }
            return Unit.INSTANCE;
        });
        // muteToggles carries toggles for every ad, so only toggles for this ad id apply; the flip
        // itself is posted to the main thread.
        ListFactory.subscribe(adHost.muteToggles, toggledAdId -> {
            if (adId.equals(toggledAdId)) {
                MainThread.post(() -> {
                    setMuted(!this.muted);
                    return Unit.INSTANCE;
                });
            }
            return Unit.INSTANCE;
        });
        // The entry is keyed by the element's tag, so triggers look a clip up by element id.
        entry = new VideoEntry(tag, holder);
        AdPreferences preferences = CoreHolder.preferences;
        if (preferences != null) {
            // The map is shared by every video element, and release edits it too, so each
            // read-modify-write holds its lock; the list for an ad is created on first use.
            synchronized (preferences.videos) {
                List<VideoEntry> videos = preferences.videos.get(adId);
                if (videos == null) {
                    videos = new ArrayList<>();
                    preferences.videos.put(adId, videos);
                }
                videos.add(entry);
            }
        }
    }

    @Override
    public View createView(Context context) {
        ExoPlayer player = holder.player;
        // The media item and repeat mode must be set before prepare; REPEAT_MODE_ALL restarts the
        // clip when it ends.
        player.setMediaItem(MediaItem.fromUri(source));
        player.setRepeatMode(loop ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        // Resets the volume to startMuted on each createView, which overwrites any toggle made
        // before the view existed.
        setMuted(startMuted);
        player.prepare();

        PlayerView playerView = new PlayerView(context);
        playerView.setUseController(false);
        playerView.setPlayer(player);
        if (scale != null) {
            scale.applyTo(playerView);
        }
        float aspectRatio = mediaSize.aspectRatio;
        FrameLayout frame = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                // The height follows the width: a width of 1080 px at ratio 1.7778 gives
                // round(607.5) = 608 px. A ratio of 0 or less falls back to the height the parent
                // offered.
                int height = aspectRatio > 0f ? Math.round(width / aspectRatio) : MeasureSpec.getSize(heightMeasureSpec);
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        };
        frame.setBackgroundColor(backgroundColor);
        // Clipping keeps a scaled-up video inside the frame.
        frame.setClipChildren(true);
        // The shutter covers the player until its first frame is drawn.
        View.inflate(context, R.layout.player_view, frame);
        ((FrameLayout) frame.findViewById(R.id.billboard_player_content_frame)).addView(playerView, 0,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        View shutter = frame.findViewById(R.id.billboard_player_shutter);
        // The shutter is hidden on the first rendered frame; each createView call adds another
        // listener to the shared holder.
        holder.listeners.firstFrameListeners.add((Function0<Unit>) () -> {
            shutter.setVisibility(View.GONE);
            return Unit.INSTANCE;
        });
        return frame;
    }

    private void setMuted(boolean muted) {
        this.muted = muted;
        // The state is still recorded after destruction, but the player volume is left alone then.
        if (holder != null && lifecycle != LifecycleState.DESTROYED) {
            holder.player.setVolume(muted ? 0f : 1f);
        }
    }

    @Override
    public void onAppeared() {
        holder.player.setPlayWhenReady(true);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Playback pauses but the player is kept, so the element can show again without reloading.
        holder.player.setPlayWhenReady(false);
    }

    @Override
    public void release() {
        // Returns early when there is no holder.
        if (holder == null) {
            return;
        }
        // Releasing the player frees its decoders; the entry is then removed so triggers no longer
        // see this clip.
        holder.player.release();
        AdPreferences preferences = CoreHolder.preferences;
        if (preferences != null) {
            synchronized (preferences.videos) {
                List<VideoEntry> videos = preferences.videos.get(adId);
                if (videos != null) {
                    videos.remove(entry);
                }
            }
        }
    }
}
