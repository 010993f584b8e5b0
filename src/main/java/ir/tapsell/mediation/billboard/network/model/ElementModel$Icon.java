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

// An icon of the SDK's set: j = icon name, k = the icon it switches to on each mute toggle, l = tint, m = background colour, n = inner padding in dp.
public final class ElementModel$Icon extends ElementModelBase {
    @Json(name = "icon")
    public final String j;
    @Json(name = "toggledIcon")
    public final String k;
    @Json(name = "tint")
    public final Dimension l;
    @Json(name = "backgroundColor")
    public final Dimension m;
    @Json(name = "iconPadding")
    public final Integer n;

    public ElementModel$Icon(String id, Size size, Position position, Visibility visibility, TriggerTime margin,
                          TriggerTime padding, boolean clickable, ClickInfo clickInfo, List<ElementModelBase> children, String j, String k, Dimension l, Dimension m, Integer n) {
        super(id, size, position, visibility, margin, padding, clickable, clickInfo, children);
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
    }
}
