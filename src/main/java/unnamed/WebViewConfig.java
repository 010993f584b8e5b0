/*
 * Carries the fields every element shares, so a WebElement subclass can pass them up in one
 * object; each value is stored as given. Note that the constructor takes adId before id, while
 * WebElement reads them by name.
 */
package unnamed;

import ir.tapsell.mediation.billboard.ad.draw.position.Position;
import ir.tapsell.mediation.billboard.ad.draw.size.Size;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;

import java.util.List;

// The common element fields of a web page element, as AdModelMapper hands them over.
public final class WebViewConfig {
    public final String adId;
    public final String id;
    public final TriggerTime appearTrigger;
    public final TriggerTime disappearTrigger;
    public final boolean mandatory;
    public final ClickInfo onClick;
    public final Size size;
    public final Position position;
    public final Visibility visibility;
    /**
     * Child models, turned into elements by ViewElement when WebElement passes them up; null
     * yields no children.
     */
    public final List<ElementModelBase> children;

    public WebViewConfig(String adId, String id, TriggerTime appearTrigger, TriggerTime disappearTrigger, boolean mandatory,
                         ClickInfo onClick, Size size, Position position, Visibility visibility, List<ElementModelBase> children) {
        this.adId = adId;
        this.id = id;
        this.appearTrigger = appearTrigger;
        this.disappearTrigger = disappearTrigger;
        this.mandatory = mandatory;
        this.onClick = onClick;
        this.size = size;
        this.position = position;
        this.visibility = visibility;
        this.children = children;
    }
}
