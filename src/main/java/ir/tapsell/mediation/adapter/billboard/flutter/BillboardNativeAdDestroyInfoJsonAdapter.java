/*
 * Converts BillboardNativeAdDestroyInfo to and from a JSON object with the keys "mediationAdId"
 * and "adId", using one String adapter for both fields. Reading matches key names against a
 * prebuilt options table and skips unknown keys. Explicit nulls and absent keys are turned into
 * Moshi errors. Writing emits both keys in a fixed order and rejects a null value outright.
 */
package ir.tapsell.mediation.adapter.billboard.flutter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

public final class BillboardNativeAdDestroyInfoJsonAdapter extends JsonAdapter<BillboardNativeAdDestroyInfo> {
   /**
    * selectName returns the position of a key in this table: 0 for mediationAdId, 1 for adId, and
    * -1 for any other key.
    */
   public final JsonReader.Options options;
   public final JsonAdapter<String> stringAdapter;

   public BillboardNativeAdDestroyInfoJsonAdapter(Moshi moshi) {
      this.options = JsonReader.Options.of("mediationAdId", "adId");
      // The same String adapter reads and writes both fields.
      this.stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "mediationAdId");
   }

   @Override
   public BillboardNativeAdDestroyInfo fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String mediationAdId = null;
      String adId = null;

      // The outer loop body runs only once, because it always ends in a return or a throw.
      while(true) {
         while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
            // selectName does not consume an unmatched name, so both the name and its value must
            // be skipped. For example, {"adId":"a","x":1,"mediationAdId":"m"} yields ("m","a"). If
            // a key repeats, the later value overwrites the earlier one.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               mediationAdId = this.stringAdapter.fromJson(reader);
               // A JSON null throws right away instead of being treated as a missing key.
               if (mediationAdId == null) {
                  throw Util.unexpectedNull("mediationAdId", "mediationAdId", reader);
               }

               break;
            case 1:
               adId = this.stringAdapter.fromJson(reader);
               if (adId == null) {
                  throw Util.unexpectedNull("adId", "adId", reader);
               }
            }
         }

         reader.endObject();
         // Runs after the whole object is read. A missing mediationAdId is reported before a
         // missing adId.
         if (mediationAdId == null) {
            throw Util.missingProperty("mediationAdId", "mediationAdId", reader);
         } else {
            if (adId == null) {
               throw Util.missingProperty("adId", "adId", reader);
            }

            return new BillboardNativeAdDestroyInfo(mediationAdId, adId);
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, BillboardNativeAdDestroyInfo value_) throws IOException {
      // Null is refused here. Callers that need nulls must wrap this adapter with nullSafe().
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("mediationAdId");
         this.stringAdapter.toJson(writer, value_.mediationAdId);
         writer.name("adId");
         this.stringAdapter.toJson(writer, value_.adId);
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder(50);
      builder.append("GeneratedJsonAdapter(");
      builder.append("BillboardNativeAdDestroyInfo");
      builder.append(')');
      String result = builder.toString();
      return result;
   }
}
