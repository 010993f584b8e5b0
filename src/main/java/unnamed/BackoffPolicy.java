/*
 * Names two backoff strategies, exponential and linear, each carrying a fixed integer code (0 and
 * 1) read through getRaw, and exposes both through a Kotlin EnumEntries list.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BackoffPolicy {
    EXPONENTIAL(0),
    LINEAR(1);
    
    public static final BackoffPolicyCompanion Companion = new BackoffPolicyCompanion();
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int raw;

    BackoffPolicy(int i) {
        this.raw = i;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getRaw() {
        return this.raw;
    }
}
