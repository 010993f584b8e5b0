/*
 * Reads and writes OnClick$External as a JSON object whose one required field, url, is a string.
 * fromJson scans every name, keeps the last url seen and builds the value only after endObject.
 * toJson writes the single field back.
 */
package ir.tapsell.mediation.billboard.ad.element;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

public final class OnClick_ExternalJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;

    public final JsonAdapter stringAdapter;

    public OnClick_ExternalJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of("url");
        this.options = of;
        JsonAdapter adapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "url");
        this.stringAdapter = adapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String url = null;
        while (reader.hasNext()) {
            // Index 0 is url; -1 means a name that is not in the options table.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    url = (String) this.stringAdapter.fromJson(reader);
                    // An explicit null url fails at once instead of counting as missing.
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader);
                    }
                }
            } else {
                // Unknown fields are consumed whole and ignored.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Absence is detected only after the whole object is read, so an empty object reaches
        // missingProperty.
        if (url != null) {
            return new OnClick$External(url);
        }
        throw Util.missingProperty("url", "url", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        OnClick$External external = (OnClick$External) value;
        // Null input is rejected; the adapter must be wrapped with nullSafe to write null.
        if (external == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("url");
            this.stringAdapter.toJson(writer, external.url);
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        // 38 matches the length of the fixed text.
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(OnClick.External)");
        String text = sb.toString();
        return text;
    }
}
