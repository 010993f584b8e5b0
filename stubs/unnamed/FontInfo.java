// Stand-in for androidx.core's FontsContractCompat.FontInfo: one font a font provider returned.
package unnamed;

import android.net.Uri;

public final class FontInfo {
    public final Uri uri;
    // 0 is OK; anything else is the provider's error code.
    public final int resultCode;

    public FontInfo(Uri uri, int resultCode) {
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
