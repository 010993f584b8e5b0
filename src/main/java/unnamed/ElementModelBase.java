package unnamed;

import com.squareup.moshi.Json;

import ir.tapsell.mediation.billboard.ad.draw.position.Position;
import ir.tapsell.mediation.billboard.ad.draw.size.Size;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;

import java.util.List;

/**
 * The fields every element model has (the ElementModel$* classes add their own). margin and
 * padding are the element's appear and disappear triggers and clickable tells whether a failure
 * to show it fails the whole ad: the names are the ones AdModelMapper reads. JSON names the kind
 * in "type".
 */
public abstract class ElementModelBase {
    public final String id;
    public final Size size;
    public final Position position;
    public final Visibility visibility;
    @Json(name = "appearTrigger")
    public final TriggerTime margin;
    @Json(name = "disappearTrigger")
    public final TriggerTime padding;
    @Json(name = "mandatory")
    public final boolean clickable;
    @Json(name = "onClick")
    public final ClickInfo clickInfo;
    public final List<ElementModelBase> children;

    protected ElementModelBase(String id, Size size, Position position, Visibility visibility, TriggerTime margin,
                               TriggerTime padding, boolean clickable, ClickInfo clickInfo, List<ElementModelBase> children) {
        this.id = id;
        this.size = size;
        this.position = position;
        this.visibility = visibility;
        this.margin = margin;
        this.padding = padding;
        this.clickable = clickable;
        this.clickInfo = clickInfo;
        this.children = children;
    }
}
