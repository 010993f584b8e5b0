/*
 * Carries one image element decoded from the ad's JSON: where to load it from and how to zoom,
 * outline and fit it, with the shared element fields held by ElementModelBase.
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
import unnamed.Scale;
import unnamed.ScaleType;
import unnamed.Style;

// An image: j = its URL, k = its zoom, l = its outline, m = how it fills the element (FIT_XY when absent).
public final class ElementModel$Image extends ElementModelBase {
    @Json(name = "source")
    public final String j;
    @Json(name = "scale")
    public final Scale k;
    @Json(name = "style")
    public final Style l;
    /**
     * The constructor stores this as given, so it is null when the JSON omits it; the FIT_XY
     * default is applied by whoever reads the field, not here.
     */
    @Json(name = "scaleType")
    public final ScaleType m;

    /**
     * Nine shared element arguments, then j to m in field order.
     */
    public ElementModel$Image(String id, Size size, Position position, Visibility visibility, TriggerTime margin,
                          TriggerTime padding, boolean clickable, ClickInfo clickInfo, List<ElementModelBase> children, String j, Scale k, Style l, ScaleType m) {
        super(id, size, position, visibility, margin, padding, clickable, clickInfo, children);
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
    }
}
