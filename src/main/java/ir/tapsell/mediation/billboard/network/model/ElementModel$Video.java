/*
 * Carries one video element from the ad's JSON; its frame comes from mediaSize, a width plus an
 * aspect ratio, so the height is derived from those two rather than sent as a Size.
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
import ir.tapsell.mediation.billboard.ad.draw.size.MediaSize;
import unnamed.Dimension;
import unnamed.Scale;

// A video (its size is a frame size, size stays unset): j = frame size, k = background colour, l = starts muted, m = loops, n = its URL, o = zoom.
public final class ElementModel$Video extends ElementModelBase {
    /**
     * Its width may be Size.MATCH_PARENT, so the frame spans the page and the height then follows
     * from that width and the ratio.
     */
    @Json(name = "mediaSize")
    public final MediaSize j;
    @Json(name = "backgroundColor")
    public final Dimension k;
    /**
     * l and m are boxed Booleans and can be null when the JSON leaves them out.
     */
    @Json(name = "muted")
    public final Boolean l;
    @Json(name = "loop")
    public final Boolean m;
    @Json(name = "source")
    public final String n;
    @Json(name = "scale")
    public final Scale o;

    /**
     * Nine shared element arguments, then j to o in field order.
     */
    public ElementModel$Video(String id, Size size, Position position, Visibility visibility, TriggerTime margin,
                          TriggerTime padding, boolean clickable, ClickInfo clickInfo, List<ElementModelBase> children, MediaSize j, Dimension k, Boolean l, Boolean m, String n, Scale o) {
        super(id, size, position, visibility, margin, padding, clickable, clickInfo, children);
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }
}
