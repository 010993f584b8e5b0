/*
 * Carries one button element decoded from the ad's JSON, each field read from the JSON name in its
 * Moshi @Json annotation; the fields every element shares are held by ElementModelBase.
 */
package ir.tapsell.mediation.billboard.network.model;

import com.squareup.moshi.Json;

import ir.tapsell.mediation.billboard.ad.draw.position.Position;
import ir.tapsell.mediation.billboard.ad.draw.size.Size;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;

import java.util.List;

import unnamed.ClickInfo;
import unnamed.ElementModelBase;
import unnamed.TriggerTime;
import unnamed.Alignment;
import unnamed.Animation;
import unnamed.Decoration;
import unnamed.Dimension;

// A button: j = text, k = background colour, l = text colour, m = font family, n = text alignment, o = animation, p = maximum lines, q = text decoration, r = all caps, s = corner radius in dp.
public final class ElementModel$Button extends ElementModelBase {
    @Json(name = "text")
    public final String j;
    /**
     * Colours use Dimension, the same type Icon uses for its tint and Rectangle for its fill.
     */
    @Json(name = "backgroundColor")
    public final Dimension k;
    @Json(name = "textColor")
    public final Dimension l;
    @Json(name = "fontFamily")
    public final String m;
    @Json(name = "alignment")
    public final Alignment n;
    @Json(name = "animation")
    public final Animation o;
    /**
     * The boxed Integer and Boolean fields can hold null, unlike primitives, so an omitted value
     * can be told apart from 0 or false, and readers must handle null.
     */
    @Json(name = "maxLines")
    public final Integer p;
    @Json(name = "decoration")
    public final Decoration q;
    @Json(name = "allCaps")
    public final Boolean r;
    @Json(name = "cornerRadius")
    public final Integer s;

    /**
     * Takes the nine arguments every element model shares, in the order ElementModelBase expects,
     * then the button's own ten in field order j to s.
     */
    public ElementModel$Button(String id, Size size, Position position, Visibility visibility, TriggerTime margin,
                          TriggerTime padding, boolean clickable, ClickInfo clickInfo, List<ElementModelBase> children, String j, Dimension k, Dimension l, String m, Alignment n, Animation o, Integer p, Decoration q, Boolean r, Integer s) {
        super(id, size, position, visibility, margin, padding, clickable, clickInfo, children);
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }
}
