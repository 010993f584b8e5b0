/*
 * Click behaviour that carries a url. It is tagged with ClickType.EXTERNAL through the ClickInfo
 * constructor and compared by its url alone.
 */
package ir.tapsell.mediation.billboard.ad.element;

import com.squareup.moshi.JsonClass;

import unnamed.ClickInfo;
import unnamed.ClickType;

@JsonClass(generateAdapter = true)
public final class OnClick$External extends ClickInfo {
    public final String url;

    public OnClick$External(String url) {
        super(ClickType.EXTERNAL);
        this.url = url;
    }

    @Override
    public final boolean equals(Object o) {
        // Only another OnClick$External with an equal url matches; an OnClick$Internal or any
        // other object is unequal.
        if (this != o) {
            if (o instanceof OnClick$External) {
                OnClick$External external = (OnClick$External) o;
                if (this.url.equals(external.url)) return true;
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing the url keeps the hash consistent with equals, which also depends on the url
        // alone.
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("External(url=");
        sb.append(this.url);
        sb.append(')');
        return sb.toString();
    }
}
