/*
 * Three actions, NO_OP, ADD and REMOVE, exposed in order through a Kotlin EnumEntries list.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductAction {
    NO_OP,
    ADD,
    REMOVE;
    
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
