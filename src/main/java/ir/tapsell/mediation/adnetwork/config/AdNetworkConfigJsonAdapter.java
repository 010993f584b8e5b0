/*
 * Converts AdNetworkConfig objects to and from JSON objects with the keys name, appKey, appId and
 * timeout, handing each value to a Moshi adapter obtained once in the constructor. Reading fills
 * four locals and a bit mask. It then builds the config by calling the four-argument constructor
 * directly, or through a reflective constructor that also takes the mask when appId or timeout was
 * absent. Writing emits all four keys in a fixed order, and any failure while reading is rethrown
 * unchanged.
 */
package ir.tapsell.mediation.adnetwork.config;

import ir.tapsell.mediation.adnetwork.AdNetwork.AdNetworkType;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.Timeout;

public final class AdNetworkConfigJsonAdapter extends JsonAdapter
{
    
    /**
     * Looked up on the first read that lacks appId or timeout, then reused. It is volatile so
     * other threads see the stored reference, and a race between two first reads only repeats the
     * lookup.
     */
    public volatile Constructor<AdNetworkConfig> cachedConstructor;
    
    /**
     * Key order fixes the indexes selectName returns: name 0, appKey 1, appId 2, timeout 3, and -1
     * for an unknown key.
     */
    public final JsonReader.Options options;
    
    public final JsonAdapter nameAdapter;
    public final JsonAdapter appKeyAdapter;
    public final JsonAdapter appIdAdapter;
    public final JsonAdapter timeoutAdapter;
    
    public AdNetworkConfigJsonAdapter(Moshi moshi)
    {
        options = JsonReader.Options.of("name", "appKey", "appId", "timeout");
        nameAdapter = moshi.adapter(AdNetworkType.class, Util.NO_ANNOTATIONS, "name");
        appKeyAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "key");
        appIdAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "id");
        timeoutAdapter = moshi.adapter(Timeout.class, Util.NO_ANNOTATIONS, "timeout");
    }
    
    
    @Override
    public final Object fromJson(JsonReader reader)
    {
        try {
            // Throws NullPointerException at once if reader is null.
            reader.getClass();
            reader.beginObject();
            AdNetworkType localName = null;
            String localAppKey = null;
            String localAppId = null;
            Timeout localTimeout = null;
            
            // Bits 2 and 3 stay set until appId and timeout have been read.
            int mask = (int) 0xffffffffL;
            
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                        // Unknown keys are dropped with their values, so extra fields in the input
                        // do not fail the read.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        localName = (AdNetworkType) nameAdapter.fromJson(reader);
                        // An explicit JSON null fails here with unexpectedNull, which is a
                        // different error from an absent key; absent keys are checked after the
                        // loop.
                        if (localName == null) {
                            throw Util.unexpectedNull("name", "name", reader);
                        }
                        break;
                    case 1:
                        localAppKey = (String) appKeyAdapter.fromJson(reader);
                        if (localAppKey == null) {
                            throw Util.unexpectedNull("key", "appKey", reader);
                        }
                        break;
                    case 2:
                        localAppId = (String) appIdAdapter.fromJson(reader);
                        // appId has no null check, so "appId": null is accepted and still clears
                        // bit 2, marking the key as present.
                        mask &= ~4;
                        break;
                    case 3:
                        localTimeout = (Timeout) timeoutAdapter.fromJson(reader);
                        if (localTimeout == null) {
                            throw Util.unexpectedNull("timeout", "timeout", reader);
                        }
                        // Bit 3 is cleared only after the null check, so a cleared bit 3 always
                        // comes with a non-null timeout.
                        mask &= ~8;
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            // Example: with both keys read, -1 & ~4 & ~8 gives 0xfffffff3. With only timeout read
            // the mask is 0xfffffff7, and with only appId it is 0xfffffffb; both of those fall
            // through to the reflective path.
            if (mask == (int) 0xfffffff3L) {
                // Both parameters with defaults were present, so the constructor is called directly.
                if (localName == null) {
                    throw Util.missingProperty("name", "name", reader);
                }
                if (localAppKey == null) {
                    throw Util.missingProperty("key", "appKey", reader);
                }
                // requireNonNull cannot fail here, because this path needs bit 3 cleared.
                return new AdNetworkConfig(localName, localAppKey, localAppId, Objects.requireNonNull(localTimeout));
            }
            
            Constructor<AdNetworkConfig> localConstructor = this.cachedConstructor;
            if (localConstructor == null) {
                // Four property types, the int mask and the marker type, matching the six
                // arguments passed to newInstance below.
                Class[] types = new Class[] {
                        AdNetworkType.class, String.class, String.class, Timeout.class,
                        int.class, Util.DEFAULT_CONSTRUCTOR_MARKER
                };
                this.cachedConstructor = localConstructor = AdNetworkConfig.class.getDeclaredConstructor(types);
            }
        
            if (localName == null) {
                throw Util.missingProperty("name", "name", reader);
            }
            if (localAppKey == null) {
                throw Util.missingProperty("key", "appKey", reader);
            }
            // The mask tells the constructor which of appId and timeout were missing. The trailing
            // null fills the marker parameter.
            final AdNetworkConfig config = localConstructor.newInstance(localName,
                                                                        localAppKey,
                                                                        localAppId,
                                                                        localTimeout,
                                                                        mask,
                                                                        null);
            config.getClass();
            return config;
        } catch (Throwable thrown) {
            // Everything is rethrown as the same object without wrapping, including
            // JsonDataException and reflection exceptions such as InvocationTargetException.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException
    {
        AdNetworkConfig config = (AdNetworkConfig) value;
        writer.getClass();
        if (config == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("name");
        nameAdapter.toJson(writer, config.name);
        writer.name("appKey");
        appKeyAdapter.toJson(writer, config.appKey);
        writer.name("appId");
        // appId may be null and is handed to its adapter as is.
        appIdAdapter.toJson(writer, config.appId);
        writer.name("timeout");
        timeoutAdapter.toJson(writer, config.timeout);
        writer.endObject();
    }
    
    @Override
    public final String toString()
    {
        return "GeneratedJsonAdapter(AdNetworkConfig)";
    }
    
    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased, so the original Throwable is thrown whatever its type and no
        // value is ever returned.
        throw (T) thrown;
    }
}
