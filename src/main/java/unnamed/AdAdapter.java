package unnamed;

import android.app.Activity;

/**
 * A network adapter's provider for one ad type.
 */
public abstract class AdAdapter {
    // Loads one ad per request id of the request; the listener hears about every id.
    public abstract void load(AdapterLoadRequest request, Activity activity, AdRequestListener listener);
}
