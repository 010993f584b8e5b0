package ir.tapsell.mediation.billboard.ad.element;

import unnamed.Annotations;
import unnamed.JsonAdapter;
import unnamed.JsonOptions;
import unnamed.JsonReader;
import unnamed.JsonWriter;
import unnamed.JsonErrors;
import unnamed.Moshi;
import unnamed.NullChecks;

/**
 * Converts OnClick$Internal to and from a JSON object with one required field, action, read
 * through Moshi's adapter for the enum.
 */
public final class OnClick_InternalJsonAdapter extends JsonAdapter {
    public final JsonOptions options;

    public final JsonAdapter actionAdapter;

    public OnClick_InternalJsonAdapter(Moshi moshi) {
        JsonOptions of = JsonOptions.of("action");
        this.options = of;
        JsonAdapter adapter = moshi.adapter(OnClick$Internal.Action.class, Annotations.EMPTY, "action");
        this.actionAdapter = adapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        reader.beginObject();
        OnClick$Internal.Action action = null;
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values. If action repeats, the last value
            // wins.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    action = (OnClick$Internal.Action) this.actionAdapter.fromJson(reader);
                    // A JSON null fails immediately. A missing action fails only after endObject,
                    // once the object has been fully read.
                    if (action == null) {
                        throw JsonErrors.unexpectedNull("action", "action", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        if (action != null) {
            return new OnClick$Internal(action);
        }
        throw JsonErrors.missingProperty("action", "action", reader);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) {
        OnClick$Internal internal = (OnClick$Internal) value;
        // Writing null fails. Wrap this adapter with nullSafe to allow null.
        if (internal == null) {
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("action");
            this.actionAdapter.toJson(writer, internal.action);
            writer.endObject();
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(OnClick.Internal)");
        String text = sb.toString();
        return text;
    }
}
