package unnamed;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

// Passes a billboard page's console output to the SDK log.
public final class AdChromeClient extends WebChromeClient {
    @Override
    public boolean onConsoleMessage(ConsoleMessage message) {
        Logger.INSTANCE.debug("Billboard", "Javascript", message.message());
        return true;
    }
}
