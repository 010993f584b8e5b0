package ir.tapsell.mediation.core.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;

import kotlin.jvm.functions.Function1;

import unnamed.JsonSetup;

// The SDK's shared Moshi. Modules register their adapters into it; each registration rebuilds it.
public final class JsonRegistry {
    public volatile Moshi moshi = new Moshi.Builder().build();

    public synchronized void register(Function1<? super JsonSetup, ?> setup) {
        Moshi.Builder builder = moshi.newBuilder();
        setup.invoke(new JsonSetup(builder));
        moshi = builder.build();
    }

    public <T> JsonAdapter<T> adapter(Type type) {
        return moshi.adapter(type);
    }
}
