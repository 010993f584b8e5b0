/*
 * Reads and writes Visibility as a JSON object with two required boolean fields. fromJson matches
 * names against a fixed options table and fills nullable locals. It builds the value only after
 * the whole object is consumed, so errors for missing fields are raised after endObject. toJson
 * writes both fields in a fixed order with the same boolean adapter.
 */
package ir.tapsell.mediation.billboard.ad.draw.visibility;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

public final class VisibilityJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;

    public final JsonAdapter booleanAdapter;

    public VisibilityJsonAdapter(Moshi moshi) {
        // The option order fixes the indices selectName returns: 0 for portrait, 1 for landscape,
        // and -1 for any other name.
        JsonReader.Options of = JsonReader.Options.of("portrait", "landscape");
        this.options = of;
        // One boolean adapter serves both fields, since they share the primitive type.
        JsonAdapter adapter = moshi.adapter(Boolean.TYPE, Util.NO_ANNOTATIONS, "portrait");
        this.booleanAdapter = adapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Boolean portrait = null;
        Boolean landscape = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // A repeated name overwrites the earlier value, so the last occurrence wins. An
            // explicit JSON null fails at once through unexpectedNull rather than being treated as
            // absent.
            if (index != -1) {
                if (index == 0) {
                    portrait = (Boolean) this.booleanAdapter.fromJson(reader);
                    if (portrait == null) {
                        throw Util.unexpectedNull("portrait", "portrait", reader);
                    }
                } else if (index == 1) {
                    landscape = (Boolean) this.booleanAdapter.fromJson(reader);
                    if (landscape == null) {
                        throw Util.unexpectedNull("landscape", "landscape", reader);
                    }
                }
            } else {
                // Unknown names and their values are skipped whole, nested objects included, so
                // extra fields are tolerated.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Portrait is checked first, so an object lacking both fields reports portrait as the
        // missing one.
        if (portrait == null) {
            throw Util.missingProperty("portrait", "portrait", reader);
        }
        boolean portraitType = portrait.booleanValue();
        if (landscape == null) {
            throw Util.missingProperty("landscape", "landscape", reader);
        }
        boolean landscapeType = landscape.booleanValue();
        return new Visibility(portraitType, landscapeType);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        Visibility visibility = (Visibility) value;
        // Null is rejected here; callers wanting nullable output must wrap the adapter with
        // nullSafe.
        if (visibility == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("portrait");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(visibility.portrait));
            writer.name("landscape");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(visibility.landscape));
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        // Capacity 32 is exactly the length of the fixed text.
        StringBuilder sb = new StringBuilder(32);
        sb.append("GeneratedJsonAdapter(Visibility)");
        String text = sb.toString();
        return text;
    }
}
