/*
 * Carries one web element from the ad's JSON: a URL or inline HTML to load and which kind of page
 * it is, on top of ElementModelBase's shared fields.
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

// A web page: j = its URL, k = its HTML (loaded in place of the URL when set), l = the kind of page.
public final class ElementModel$Webview extends ElementModelBase {
    /**
     * The page kinds webviewType can name; Moshi's enum handling matches the JSON string to these
     * constant names.
     */
    public enum a {
        BILLBOARD,
        LEGACY_PLAY_BANNER,
        LEGACY_PLAY_DEFAULT_BANNER,
        PLAYABLE
    }

    @Json(name = "url")
    public final String j;
    @Json(name = "html")
    public final String k;
    @Json(name = "webviewType")
    public final a l;

    /**
     * Nine shared element arguments, then j, k and l.
     */
    public ElementModel$Webview(String id, Size size, Position position, Visibility visibility, TriggerTime margin,
                          TriggerTime padding, boolean clickable, ClickInfo clickInfo, List<ElementModelBase> children, String j, String k, a l) {
        super(id, size, position, visibility, margin, padding, clickable, clickInfo, children);
        this.j = j;
        this.k = k;
        this.l = l;
    }
}
