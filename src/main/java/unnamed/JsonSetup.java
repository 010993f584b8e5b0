package unnamed;

import com.squareup.moshi.Moshi;

// What a module's JSON registration adds its adapters to.
public final class JsonSetup {
    public final Moshi.Builder builder;

    public JsonSetup(Moshi.Builder builder) {
        this.builder = builder;
    }

    public void add(PolymorphicAdapterBuilder adapter) {
        builder.add(adapter);
    }
}
