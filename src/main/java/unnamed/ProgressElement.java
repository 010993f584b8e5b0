/*
 * Draws a horizontal progress bar on a 0 to 1000 scale and drives it in one of two ways once the
 * element appears. With a videoId, it polls every 200 ms on the main looper. It finds the matching
 * video among the ad's entries in the core preferences and sets progress from position over
 * duration. With only a duration, it runs an ObjectAnimator on the bar's progress property.
 * release stops both the polling and the animation, and polling also ends by itself once the
 * element is destroyed.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import ir.tapsell.mediation.billboard.ad.draw.position.Position;
import ir.tapsell.mediation.billboard.ad.draw.size.Size;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;

import java.util.List;

/**
 * A progress bar that follows the playback of a video element of its ad, or else fills over a
 * duration from its appearance; reverse makes it count down.
 */
public final class ProgressElement extends ViewElement {
    private static final int MAX = 1000;
    public final int progressColor;
    public final int trackColor;
    public final String videoId;
    public final Long durationMillis;
    public final boolean reverse;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ObjectAnimator animator;

    public ProgressElement(String id, String adId, Size size, Position position, Visibility visibility, TriggerTime appearTrigger,
                           TriggerTime disappearTrigger, boolean mandatory, ClickInfo onClick, int progressColor, int trackColor,
                           Object videoId, Object durationMillis, boolean reverse) {
        super(ElementType.PROGRESS, id, adId, size, position, visibility, appearTrigger, disappearTrigger, mandatory, onClick, null);
        this.progressColor = progressColor;
        this.trackColor = trackColor;
        this.videoId = (String) videoId;
        this.durationMillis = (Long) durationMillis;
        this.reverse = reverse;
    }

    @Override
    public View createView(Context context) {
        ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // 1000 steps give per-mille resolution, finer than whole percents, for the fraction
        // computed in followVideo.
        bar.setMax(MAX);
        // Starts full when counting down, so the bar points the right way before the first update.
        bar.setProgress(reverse ? MAX : 0);
        bar.setProgressTintList(ColorStateList.valueOf(progressColor));
        bar.setProgressBackgroundTintList(ColorStateList.valueOf(trackColor));
        return bar;
    }

    @Override
    public void onAppeared() {
        if (videoId != null) {
            // When videoId is set, durationMillis is ignored.
            handler.post(this::followVideo);
        } else if (durationMillis != null && view != null) {
            // Needs an existing view. For example, durationMillis 5000 moves progress from 0 to
            // 1000 over five seconds, or from 1000 to 0 when reversed.
            animator = ObjectAnimator.ofInt(view, "progress", reverse ? MAX : 0, reverse ? 0 : MAX);
            animator.setDuration(durationMillis);
            animator.start();
        }
    }

    private void followVideo() {
        // Returning here ends the loop, because the next poll is posted only at the bottom of this
        // method.
        if (!(view instanceof ProgressBar) || lifecycle == LifecycleState.DESTROYED) {
            return;
        }
        AdPreferences preferences = CoreHolder.preferences;
        // If no entries exist yet for this ad, the bar stays as it is but polling goes on, so it
        // catches up once the player is listed.
        List<VideoEntry> videos = preferences != null ? preferences.videos.get(adId) : null;
        if (videos != null) {
            for (VideoEntry video : videos) {
                long duration = video.holder.player.getDuration();
                // ExoPlayer reports an unknown duration as a negative value, so a duration of zero
                // or less skips the update instead of dividing by it.
                if (video.videoId.equals(videoId) && duration > 0L) {
                    // Clamped at 1.0 so a position past the duration cannot exceed MAX. For
                    // example, 7.5 s of 30 s gives 250, shown as 750 when reversed.
                    int done = (int) (MAX * Math.min(1.0, video.holder.player.getCurrentPosition() / (double) duration));
                    ((ProgressBar) view).setProgress(reverse ? MAX - done : done);
                }
            }
        }
        handler.postDelayed(this::followVideo, 200L);
    }

    @Override
    public void release() {
        // A null token removes every pending followVideo post on this handler.
        handler.removeCallbacksAndMessages(null);
        if (animator != null) {
            animator.cancel();
        }
    }
}
