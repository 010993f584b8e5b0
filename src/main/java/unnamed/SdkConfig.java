/*
 * Loads a named config from SharedPreferences as a JSON object when it is built and keeps it in a
 * ValueMap. It registers with the storage, so writeTo writes the whole map back under the same
 * name when the storage saves. The typed getters check the raw JSON type and otherwise return the
 * caller's default, so a missing key and a wrongly typed one behave the same. Unreadable stored
 * JSON is logged and dropped, and the config starts empty.
 */
package unnamed;

import android.content.SharedPreferences;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import ir.tapsell.mediation.core.moshi.JsonRegistry;
import ir.tapsell.mediation.proxy.ProxyData;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A config kept in the SDK's storage under its name: the values the server sent (numbers as JSON
 * numbers, durations in milliseconds), read with a default for each missing or mistyped key.
 */
public final class SdkConfig implements PreferenceWriter {
    public final String name;
    public final ValueMap values = new ValueMap();
    public final ChangeNotifier changeNotifier = new ChangeNotifier();
    public final AdKeyProvider saver;
    private final JsonAdapter<Map<String, Object>> mapAdapter;
    private final JsonRegistry moshi;

    public SdkConfig(String name, AdKeyProvider storage, JsonRegistry moshi) {
        this.name = name;
        this.saver = storage;
        this.moshi = moshi;
        // Built once and used for both loading and writeTo. Its Object values come back as Moshi's
        // raw JSON types.
        this.mapAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Object.class));
        String saved = storage.prefs.getString(name, null);
        if (saved != null) {
            try {
                Map<String, Object> stored = mapAdapter.fromJson(saved);
                if (stored != null) {
                    // A stored JSON null gives no values rather than an error.
                    values.putAll(stored);
                }
            } catch (IOException | RuntimeException e) {
                // Construction continues with defaults instead of failing, and the unreadable
                // entry is overwritten at the next save.
                Logger.INSTANCE.warn("Config", "Dropping unreadable stored config " + name + ".");
            }
        }
        // Registration makes this config's writeTo part of the storage's save.
        storage.register(name, this);
    }

    public ValueMap getData() {
        return values;
    }

    // The raw JSON value (Map, List, String, Double, Boolean) or null.
    public Object getValue(String key) {
        return values.get(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        Object value = values.get(key);
        // Moshi reads every JSON number as a Double, hence the Number check. intValue truncates,
        // so 2.9 gives 2.
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public TimeSpan getDuration(String key, TimeSpan defaultValue) {
        Object value = values.get(key);
        // Numbers are milliseconds; for example, 30000 gives a 30-second span, and fractions are
        // dropped by longValue.
        return value instanceof Number ? new TimeSpan(((Number) value).longValue(), TimeUnit.MILLISECONDS) : defaultValue;
    }

    // The "proxies" list, or defaultValue when absent or unreadable.
    public List<ProxyData> getProxies(List<ProxyData> defaultValue) {
        Object value = values.get("proxies");
        if (value == null) {
            return defaultValue;
        }
        try {
            // Converts the already-parsed value rather than a string. A malformed entry throws
            // JsonDataException, a RuntimeException, which yields the default.
            JsonAdapter<List<ProxyData>> adapter = moshi.adapter(Types.newParameterizedType(List.class, ProxyData.class));
            List<ProxyData> proxies = adapter.fromJsonValue(value);
            return proxies != null ? proxies : defaultValue;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    // The server can switch the whole SDK off.
    public boolean isDisabled() {
        // A missing or non-boolean sdkEnabled counts as enabled.
        return !getBoolean("sdkEnabled", true);
    }

    @Override
    public void writeTo(SharedPreferences.Editor editor) {
        // Copies the values into a LinkedHashMap and writes every key, including keys that no
        // getter reads.
        editor.putString(name, mapAdapter.toJson(new LinkedHashMap<>(values)));
    }
}
