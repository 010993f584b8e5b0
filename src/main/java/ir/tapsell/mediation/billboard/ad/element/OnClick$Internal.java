/*
 * Click behaviour tagged ClickType.INTERNAL that carries one Action constant and is compared by
 * that constant.
 */
package ir.tapsell.mediation.billboard.ad.element;

import com.squareup.moshi.JsonClass;

import unnamed.ClickInfo;
import unnamed.ClickType;

@JsonClass(generateAdapter = true)
public final class OnClick$Internal extends ClickInfo {
    public final Action action;

    /**
     * The ordinals of these three constants index the lookup table in OnClickActionSwitchMap.
     */
    public static enum Action {
        DISMISS,
        MUTE,
        NO_ACTION
    }

    public OnClick$Internal(Action action) {
        super(ClickType.INTERNAL);
        this.action = action;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof OnClick$Internal) {
                OnClick$Internal internal = (OnClick$Internal) o;
                // Enum constants are singletons, so reference comparison is enough here.
                if (this.action == internal.action) return true;
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.action.hashCode();
    }

    @Override
    public final String toString() {
        return "Internal(action=" + this.action + ")";
    }
}
