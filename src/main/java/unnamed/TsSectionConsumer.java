package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;

/**
 * Section bytes arrive through consume; output tracks are set up by createTracks.
 */
public interface TsSectionConsumer {
    void consume(ParsableByteArray data);

    void createTracks(TimestampAdjuster timestampAdjuster, ac0 extractorOutput, fg2 idGenerator);
}
