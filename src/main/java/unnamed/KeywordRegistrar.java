package unnamed;

import kotlin.jvm.functions.Function1;

// Hands keywords found in an ad to its listener.
public final class KeywordRegistrar {
    public final Function1 onKeyword;

    public KeywordRegistrar(Function1 onKeyword) {
        this.onKeyword = onKeyword;
    }
}
