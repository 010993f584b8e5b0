/*
 * The constructor fills the list from the JSON string stored under name, reading it once. writeTo
 * serialises a snapshot of the current items back under the same key. save hands persistence to
 * the storage, which can then call writeTo.
 */
package unnamed;

import android.content.SharedPreferences;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// A list kept in the SDK's storage as a JSON array; changes are persisted by save().
public final class PersistentList<T> extends CopyOnWriteArrayList<T> implements PreferenceWriter {
    public final String name;
    private final AdKeyProvider storage;
    private final JsonAdapter<List<T>> adapter;

    PersistentList(AdKeyProvider storage, String name, Class<T> itemType) {
        this.storage = storage;
        this.name = name;
        // The adapter is typed as a List of itemType, so both reading and writing use the same
        // element type.
        this.adapter = storage.jsonConverter.adapter(Types.newParameterizedType(List.class, itemType));
        String saved = storage.prefs.getString(name, null);
        if (saved != null) {
            try {
                List<T> items = adapter.fromJson(saved);
                if (items != null) {
                    addAll(items);
                }
            } catch (IOException | RuntimeException e) {
                Logger.INSTANCE.warn("Storage", "Dropping unreadable stored list " + name + ".");
            }
        }
    }

    public void save() {
        storage.save();
    }

    @Override
    public void writeTo(SharedPreferences.Editor editor) {
        // Copying into an ArrayList gives Moshi a plain list snapshot of the current items.
        editor.putString(name, adapter.toJson(new ArrayList<>(this)));
    }
}
