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

// A progress bar: j = progress colour, k = track colour, l = the video element it follows, m = else its duration in ms from its appearance, n = counts down.
public final class ElementModel$Progress extends ElementModelBase {
    @Json(name = "progressColor")
    public final Dimension j;
    @Json(name = "trackColor")
    public final Dimension k;
    @Json(name = "videoId")
    public final String l;
    @Json(name = "durationMillis")
    public final Long m;
    @Json(name = "reverse")
    public final Boolean n;

    public ElementModel$Progress(String id, Size size, Position position, Visibility visibility, TriggerTime margin,
                          TriggerTime padding, boolean clickable, ClickInfo clickInfo, List<ElementModelBase> children, Dimension j, Dimension k, String l, Long m, Boolean n) {
        super(id, size, position, visibility, margin, padding, clickable, clickInfo, children);
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
    }
}
