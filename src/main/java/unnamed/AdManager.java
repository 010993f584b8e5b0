package unnamed;

import android.content.Context;

// The SDK's ad manager: the app context with the package lookups it needs.
public final class AdManager {
    public final Context context;
    public final MoshiBuilder packages;

    public AdManager(Context context, MoshiBuilder packages) {
        this.context = context;
        this.packages = packages;
    }
}
