/*
 * Adds no fields of its own: everything it carries, including what a back press triggers, is
 * passed straight to ElementModelBase.
 */
package ir.tapsell.mediation.billboard.network.model;

import ir.tapsell.mediation.billboard.ad.draw.position.Position;
import ir.tapsell.mediation.billboard.ad.draw.size.Size;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;

import java.util.List;

import unnamed.ClickInfo;
import unnamed.ElementModelBase;
import unnamed.TriggerTime;

// The device's back button while the ad shows: its onClick runs on a back press.
public final class ElementModel$DeviceBackButton extends ElementModelBase {
    /**
     * Takes the same nine arguments as every other element model, so it is built the same way as
     * they are.
     */
    public ElementModel$DeviceBackButton(String id, Size size, Position position, Visibility visibility, TriggerTime margin,
                          TriggerTime padding, boolean clickable, ClickInfo clickInfo, List<ElementModelBase> children) {
        super(id, size, position, visibility, margin, padding, clickable, clickInfo, children);
    }
}
