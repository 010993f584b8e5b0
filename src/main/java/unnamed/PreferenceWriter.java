package unnamed;

import android.content.SharedPreferences;

// Something kept in the SDK's preferences, written out when the storage saves.
public interface PreferenceWriter {
    void writeTo(SharedPreferences.Editor editor);
}
