// Stand-in for a library singleton that keeps the application context.
package unnamed;

import android.content.Context;

public final class InstanceHolder {
    public final Context context;

    public InstanceHolder(Context context) {
        this.context = context;
    }
}
