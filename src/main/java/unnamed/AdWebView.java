package unnamed;

import android.content.Context;
import android.webkit.WebView;

// The web view a billboard page is shown in.
public final class AdWebView extends WebView {
    public AdWebView(Context context) {
        super(context);
    }
}
