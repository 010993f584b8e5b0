/*
 * Maps Moshi JsonReader.Token ordinals to case numbers for a switch: NAME is 1, END_ARRAY 2,
 * END_OBJECT 3 and END_DOCUMENT 4, and every other token stays 0. Each assignment has its own try,
 * so a token absent from the linked library only skips its own entry.
 */
package unnamed;

import com.squareup.moshi.JsonReader;

public abstract class JsonTokenSwitchMap {
    public static final int[] $SwitchMap$unnamed$gx0 = new int[JsonReader.Token.values().length];

    static {
        try {
            $SwitchMap$unnamed$gx0[JsonReader.Token.NAME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$gx0[JsonReader.Token.END_ARRAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$gx0[JsonReader.Token.END_OBJECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$gx0[JsonReader.Token.END_DOCUMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
