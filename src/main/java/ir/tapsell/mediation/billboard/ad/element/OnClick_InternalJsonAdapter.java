/*
 * Reads and writes OnClick$Internal as a JSON object with one required field, action. Its value is
 * converted to an Action constant by the enum adapter that Moshi supplies. Names are matched
 * through an options table and unknown fields are skipped. The value is built only once the object
 * is closed.
 */
package ir.tapsell.mediation.billboard.ad.element;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

public final class OnClick_InternalJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;

    public final JsonAdapter actionAdapter;

    public OnClick_InternalJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of("action");
        this.options = of;
        // The enum adapter comes from the Moshi instance, so how an unknown action name is handled
        // is decided there, not here.
        JsonAdapter adapter = moshi.adapter(OnClick$Internal.Action.class, Util.NO_ANNOTATIONS, "action");
        this.actionAdapter = adapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        OnClick$Internal.Action action = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    // A null from the enum adapter, such as for a JSON null, fails immediately. If
                    // the action field repeats, the last one is kept.
                    action = (OnClick$Internal.Action) this.actionAdapter.fromJson(reader);
                    if (action == null) {
                        throw Util.unexpectedNull("action", "action", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // An object with no action field, including an empty one, ends in missingProperty after
        // endObject.
        if (action != null) {
            return new OnClick$Internal(action);
        }
        throw Util.missingProperty("action", "action", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        OnClick$Internal internal = (OnClick$Internal) value;
        // Writing null is refused; wrap the adapter with nullSafe for nullable values.
        if (internal == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("action");
            this.actionAdapter.toJson(writer, internal.action);
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        // 38 is the exact length of the fixed text.
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(OnClick.Internal)");
        String text = sb.toString();
        return text;
    }
}
