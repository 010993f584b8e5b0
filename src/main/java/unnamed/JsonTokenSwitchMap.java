package unnamed;

public abstract class JsonTokenSwitchMap {
    /**
     * Maps gx0 ordinals to switch labels 1 to 4; other tokens stay 0, as does any constant missing
     * at run time.
     */
    public static final int[] $SwitchMap$unnamed$gx0 = new int[gx0.values().length];

    static {
        try {
            $SwitchMap$unnamed$gx0[gx0.NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$gx0[gx0.END_ARRAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$gx0[gx0.END_OBJECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$gx0[gx0.END_DOCUMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
