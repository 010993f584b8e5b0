// Stand-in for an internal view of the legacy Tapsell SDK (obfuscated name c1).
package ir.tapsell.sdk;

import android.content.Context;
import android.view.View;

public class c1 extends View {
    public c1(Context context) {
        super(context);
    }
}
