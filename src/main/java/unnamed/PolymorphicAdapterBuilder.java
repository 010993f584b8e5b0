/*
 * Builds a Moshi adapter factory for one base type. Callers register labelled subtypes and fixed
 * objects, then add the builder to Moshi, which calls create. The adapter reads each JSON object
 * into a map and looks up its labelKey value: first among subtypes, then among fixed objects, then
 * the fallback. Writing goes the other way: a fixed object is matched by identity and written as
 * its label alone, while a subtype value is written as its label followed by the fields its own
 * adapter gives. create copies the subtype adapters when it runs, so subtypes are registered
 * before then.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * JSON for a base type with subtypes: the labelKey field names a subtype (read with its own adapter)
 * or a fixed object (its other fields are ignored). An unknown label reads as fallbackObject when
 * one is set, and fails otherwise.
 */
public final class PolymorphicAdapterBuilder implements JsonAdapter.Factory {
    public final Class<?> baseType;
    public final String labelKey;
    public final LinkedHashMap<String, Class<?>> subtypesByLabel = new LinkedHashMap<>();
    public final LinkedHashMap<String, Object> objectsByLabel = new LinkedHashMap<>();
    public Object fallbackObject;

    PolymorphicAdapterBuilder(Class<?> baseType, String labelKey) {
        this.baseType = baseType;
        this.labelKey = labelKey;
    }

    public void withSubtype(Class<?> subtype, String label) {
        // Rejects a label already used by a subtype or an object, and a class that already has a
        // label. Each label then leads to one target, and labelOf finds a single label for an
        // exact class.
        if (subtypesByLabel.containsKey(label) || objectsByLabel.containsKey(label) || subtypesByLabel.containsValue(subtype)) {
            throw new IllegalArgumentException("Subtypes and labels must be unique.");
        }
        subtypesByLabel.put(label, subtype);
    }

    public void withObject(String label, Object object) {
        // Same rule for fixed objects. containsValue compares with equals, so an object equal to
        // one already registered is rejected as well.
        if (subtypesByLabel.containsKey(label) || objectsByLabel.containsKey(label) || objectsByLabel.containsValue(object)) {
            throw new IllegalArgumentException("Subtypes and labels must be unique.");
        }
        objectsByLabel.put(label, object);
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        // Only the exact base type with no qualifier annotations gets this adapter. Returning null
        // lets Moshi try the next factory, so the moshi.adapter calls below resolve each subtype
        // through its own adapter.
        if (type != baseType || !annotations.isEmpty()) {
            return null;
        }
        Map<String, JsonAdapter<Object>> adapters = new LinkedHashMap<>();
        for (Map.Entry<String, Class<?>> subtype : subtypesByLabel.entrySet()) {
            adapters.put(subtype.getKey(), moshi.adapter((Type) subtype.getValue()));
        }
        return new JsonAdapter<Object>() {
            @Override
            public Object fromJson(JsonReader reader) throws IOException {
                // Reads the whole object as maps and lists first, so the label can sit anywhere
                // among the fields. The chosen subtype adapter then converts that same value.
                Object value = reader.readJsonValue();
                if (!(value instanceof Map)) {
                    throw new JsonDataException("Expected an object for " + baseType.getSimpleName() + " at " + reader.getPath());
                }
                // For example, {"type":"video"} with labelKey "type" picks the adapter registered
                // for "video". A missing label gives null, which matches no adapter and falls
                // through to the object lookup, the fallback or the error.
                Object label = ((Map<?, ?>) value).get(labelKey);
                JsonAdapter<Object> adapter = adapters.get(label);
                if (adapter != null) {
                    return adapter.fromJsonValue(value);
                }
                if (objectsByLabel.containsKey(label)) {
                    return objectsByLabel.get(label);
                }
                if (fallbackObject != null) {
                    return fallbackObject;
                }
                throw new JsonDataException("Missing or unknown " + labelKey + " label " + label + " for " + baseType.getSimpleName());
            }

            @Override
            public void toJson(JsonWriter writer, Object value) throws IOException {
                if (value == null) {
                    writer.nullValue();
                    return;
                }
                LinkedHashMap<String, Object> json = new LinkedHashMap<>();
                for (Map.Entry<String, Object> object : objectsByLabel.entrySet()) {
                    // Fixed objects are compared by identity and written as a one-field object
                    // holding only the label, such as {"type":"none"}.
                    if (object.getValue() == value) {
                        json.put(labelKey, object.getKey());
                        writer.jsonValue(json);
                        return;
                    }
                }
                // The label is put first, and the LinkedHashMap keeps that order when the
                // subtype's fields are added.
                String label = labelOf(value.getClass());
                if (label == null) {
                    throw new IllegalArgumentException("No label registered for " + value.getClass() + " in " + baseType.getSimpleName());
                }
                json.put(labelKey, label);
                Object fields = adapters.get(label).toJsonValue(value);
                // If the subtype adapter does not produce a JSON object, no fields are added and
                // the output holds only the label.
                if (fields instanceof Map) {
                    for (Map.Entry<?, ?> field : ((Map<?, ?>) fields).entrySet()) {
                        json.put((String) field.getKey(), field.getValue());
                    }
                }
                writer.jsonValue(json);
            }

            // The label of the exact subtype, else of a registered supertype (itself polymorphic).
            private String labelOf(Class<?> type) {
                // A full pass for exact matches comes first, so a class registered itself wins
                // over a supertype registered earlier.
                for (Map.Entry<String, Class<?>> subtype : subtypesByLabel.entrySet()) {
                    if (subtype.getValue() == type) {
                        return subtype.getKey();
                    }
                }
                // Among supertypes, the first registered one that the class extends or implements
                // supplies the label.
                for (Map.Entry<String, Class<?>> subtype : subtypesByLabel.entrySet()) {
                    if (subtype.getValue().isAssignableFrom(type)) {
                        return subtype.getKey();
                    }
                }
                return null;
            }

            @Override
            public String toString() {
                return "PolymorphicJsonAdapter(" + labelKey + ")";
            }
        }.nullSafe();
    }
}
