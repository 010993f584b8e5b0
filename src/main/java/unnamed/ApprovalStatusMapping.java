/*
 * Builds a table from ApprovalStatus ordinals to case numbers: 1 for APPROVED, 2 for REJECTED and
 * 3 for UNKNOWN. Any other constant keeps 0. If one of these constants is missing at run time, its
 * NoSuchFieldError is caught and only that entry is skipped.
 */
package unnamed;

public abstract class ApprovalStatusMapping {
    public static final int[] $SwitchMap$unnamed$ApprovalStatus;

    static {
        int[] map = new int[ApprovalStatus.values().length];
        try {
            map[ApprovalStatus.APPROVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApprovalStatus.REJECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ApprovalStatus.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ApprovalStatus = map;
    }
}
