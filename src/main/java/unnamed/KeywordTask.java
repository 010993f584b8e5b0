package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Logs, on the main thread, a keyword that an ad reported.
public final class KeywordTask extends Lambda implements Function0 {
    private final String keyword;

    public KeywordTask(String keyword, int kind) {
        super(0);
        this.keyword = keyword;
    }

    @Override
    public Object invoke() {
        Logger.INSTANCE.debug("Billboard", "Keyword received: " + keyword);
        return Unit.INSTANCE;
    }
}
