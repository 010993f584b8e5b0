// Stand-in for androidx.window's core Version: the current version and parsing "major.minor.patch[-description]".
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This stub has no equals or compareTo, so two parses of the same text are not equal here, unlike
 * androidx.window's Version, which compares major, minor and patch.
 */
public final class SidecarVersion {
    public static final SidecarVersion current = new SidecarVersion(1, 0, 0, "");
    private static final Pattern VERSION = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?");

    public final int major;
    public final int minor;
    public final int patch;
    public final String description;

    private SidecarVersion(int major, int minor, int patch, String description) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.description = description;
    }

    /** Null when the text is blank or not a version. */
    public static SidecarVersion parse(String text) {
        if (text == null || text.isBlank()) {
            return null;
        }
        Matcher matcher = VERSION.matcher(text);
        if (!matcher.matches()) {
            return null;
        }
        String description = matcher.group(4) != null ? matcher.group(4) : "";
        return new SidecarVersion(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)), Integer.parseInt(matcher.group(3)), description);
    }
}
