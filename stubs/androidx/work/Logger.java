// Stand-in for androidx.work's Logger (tagWithPrefix).
package androidx.work;

public final class Logger {
    private Logger() {
    }

    /** "WM-" followed by the tag, cut so the whole stays within Android's 23-character tag limit. */
    public static String tagWithPrefix(String tag) {
        return "WM-" + (tag.length() >= 20 ? tag.substring(0, 20) : tag);
    }
}
