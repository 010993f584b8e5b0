// Stand-in for DataStore's DataStoreImpl: its lazily opened storage connection and the cache that
// learns the store's final error.
package unnamed;

import kotlin.Lazy;
import kotlinx.coroutines.CompletableDeferred;

public final class SessionHolder {
    public final Lazy modelLazy;
    public final CompletableDeferred errorChannel;

    public SessionHolder(Lazy modelLazy, CompletableDeferred errorChannel) {
        this.modelLazy = modelLazy;
        this.errorChannel = errorChannel;
    }
}
