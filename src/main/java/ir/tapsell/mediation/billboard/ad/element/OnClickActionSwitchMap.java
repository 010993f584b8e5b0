/*
 * Builds, once at class load, an int table from each Action ordinal to a case number from 1 to 3.
 */
package ir.tapsell.mediation.billboard.ad.element;

// Maps each OnClick$Internal.Action constant to its case index for switch statements.
public abstract class OnClickActionSwitchMap {
    /**
     * Indexed by ordinal: DISMISS maps to 1, MUTE to 2 and NO_ACTION to 3, and a slot left unset
     * stays 0.
     */
    public static final int[] $SwitchMap$ir$tapsell$mediation$billboard$ad$element$OnClick$Internal$Action;

    static {
        int[] map = new int[OnClick$Internal.Action.values().length];
        // Each store catches NoSuchFieldError, so a constant missing at run time leaves its slot
        // at 0 instead of failing class initialization.
        try {
            map[OnClick$Internal.Action.DISMISS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[OnClick$Internal.Action.MUTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[OnClick$Internal.Action.NO_ACTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ir$tapsell$mediation$billboard$ad$element$OnClick$Internal$Action = map;
    }
}
