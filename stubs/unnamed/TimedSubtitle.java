// Stand-in for media3's text Subtitle: cues that change at a sorted list of event times.
package unnamed;

import androidx.media3.common.text.Cue;

import java.util.List;

public interface TimedSubtitle {
    /** Index of the first event after timeUs, or -1 when there is none. */
    int nextEventIndex(long timeUs);

    int eventCount();

    long eventTimeAt(int index);

    List<Cue> cuesAt(long timeUs);
}
