package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import ir.tapsell.mediation.core.moshi.JsonRegistry;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's persistent storage over one SharedPreferences file. Stores and single values are written
 * together by save(), which is debounced so that a burst of changes is written once.
 */
public final class AdKeyProvider {
    public final SharedPreferences prefs;
    public final JsonRegistry jsonConverter;
    public final LinkedHashMap<String, PreferenceWriter> writers = new LinkedHashMap<>();
    public final LinkedHashMap<String, Object> addedKeys = new LinkedHashMap<>();
    public final LinkedHashSet<String> removedKeys = new LinkedHashSet<>();
    private final Debouncer saveRequests = new Debouncer();

    public AdKeyProvider(Context context, JsonRegistry jsonConverter) {
        this.prefs = context.getSharedPreferences("tapsell-store", Context.MODE_PRIVATE);
        this.jsonConverter = jsonConverter;
        saveRequests.setValue(new TimeSpan(100L, TimeUnit.MILLISECONDS));
        // The save runs under the provider's lock, so that no key put meanwhile is cleared unsaved.
        TaggedLambda write = new TaggedLambda(this, 25);
        saveRequests.subscribe(value -> {
            synchronized (this) {
                return write.invoke(value);
            }
        });
    }

    // A list kept under name, loaded from what was saved before.
    public static <T> PersistentList<T> createStore(AdKeyProvider provider, String name, Class<T> itemType) {
        PersistentList<T> store = new PersistentList<>(provider, name, itemType);
        synchronized (provider) {
            provider.writers.put(name, store);
        }
        return store;
    }

    public synchronized void register(String name, PreferenceWriter writer) {
        writers.put(name, writer);
    }

    public synchronized void put(String key, Object value) {
        removedKeys.remove(key);
        addedKeys.put(key, value);
        save();
    }

    public void save() {
        saveRequests.emit(Boolean.TRUE);
    }
}
