/*
 * Carries one filled-rectangle element from the ad's JSON: just a fill colour and a corner radius
 * on top of ElementModelBase's shared fields.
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
import unnamed.Dimension;

// A filled rectangle: j = fill colour, k = corner radius in dp.
public final class ElementModel$Rectangle extends ElementModelBase {
    @Json(name = "fillColor")
    public final Dimension j;
    /**
     * Integer rather than int, so a missing radius can be null and is told apart from an explicit
     * 0 dp.
     */
    @Json(name = "cornerRadius")
    public final Integer k;

    public ElementModel$Rectangle(String id, Size size, Position position, Visibility visibility, TriggerTime margin,
                          TriggerTime padding, boolean clickable, ClickInfo clickInfo, List<ElementModelBase> children, Dimension j, Integer k) {
        super(id, size, position, visibility, margin, padding, clickable, clickInfo, children);
        this.j = j;
        this.k = k;
    }
}
