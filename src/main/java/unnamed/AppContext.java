package unnamed;

import android.content.Context;

// The application context the SDK keeps once it starts.
public final class AppContext {
    public final Context context;

    public AppContext(Context context) {
        this.context = context.getApplicationContext();
    }
}
