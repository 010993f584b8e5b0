// Stand-in for two library pieces under one name: emoji2's metadata load callback with its metadata
// reader, and the workmanager plugin's copy of a worker's input values.
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LoadCallback {
    private static final int META_TAG = 0x6D657461; // "meta"
    private static final int EMOJI_TAG = 0x456D6A69; // "Emji"

    public abstract void onLoaded(ObjectHolder metadataRepo);

    public abstract void onFailed(Throwable throwable);

    /**
     * The emoji metadata of an OpenType font: the "Emji" entry of its "meta" table, as a read-only
     * buffer positioned at the entry.
     */
    public static Object readMetadata(MappedByteBuffer font) throws IOException {
        ByteBuffer buffer = font.duplicate();
        int tableCount = buffer.getShort(4) & 0xFFFF;
        for (int i = 0; i < tableCount; i++) {
            int record = 12 + i * 16;
            if (buffer.getInt(record) != META_TAG) {
                continue;
            }
            int meta = buffer.getInt(record + 8);
            int mapCount = buffer.getInt(meta + 12);
            for (int j = 0; j < mapCount; j++) {
                int map = meta + 16 + j * 12;
                if (buffer.getInt(map) == EMOJI_TAG) {
                    buffer.position(meta + buffer.getInt(map + 4));
                    buffer.limit(buffer.position() + buffer.getInt(map + 8));
                    return buffer.slice().asReadOnlyBuffer();
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }

    // Worker input values keyed by name, in the input's order.
    public static Map<String, Object> toLinkedMap(Object inputValues) {
        return new LinkedHashMap<>((Map<String, Object>) inputValues);
    }
}
