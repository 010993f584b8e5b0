/*
 * Shared base for billboard elements that are backed by an Android view. The constructor turns
 * child models into elements through AdModelMapper, so the element tree is built as soon as the
 * parent is. layout translates the dp size and anchored position into ConstraintSet constraints
 * against the parent page. appear runs the appear callback and then onAppeared, and onDismiss
 * marks the element disappeared and hides its view. Subclasses override createView, onAppeared and
 * release; WebElement delays appear until its page has loaded.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import ir.tapsell.mediation.billboard.ad.draw.position.Position;
import ir.tapsell.mediation.billboard.ad.draw.size.Size;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;

import java.util.ArrayList;
import java.util.List;

/**
 * What the billboard elements share: children built from their models, placement in the page by
 * size and position, and appearing by showing the view (FlutterCallbackTask 13 marks it appeared).
 */
public abstract class ViewElement extends BillboardElement {

    protected ViewElement(ElementType type, String tag, String adId, Size size, Position position, Visibility visibility,
                          TriggerTime appearTrigger, TriggerTime disappearTrigger, boolean mandatory, ClickInfo onClick,
                          List<?> childModels) {
        super(type, tag, adId, size, position, visibility, appearTrigger, disappearTrigger, mandatory, onClick,
                toElements(adId, childModels));
    }

    /**
     * A null list yields no children; each model must be an ElementModelBase and is built for the
     * same ad id.
     */
    private static List<BillboardElement> toElements(String adId, List<?> childModels) {
        List<BillboardElement> children = new ArrayList<>();
        if (childModels != null) {
            for (Object model : childModels) {
                children.add(AdModelMapper.createElement(adId, (ElementModelBase) model));
            }
        }
        return children;
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 16 dp at density 2.625 gives 42 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void appear(Context context, FlutterCallbackTask callback) {
        // The callback runs before onAppeared, so subclasses react after the element has been
        // marked appeared.
        callback.invoke();
        onAppeared();
    }

    @Override
    public void onAppeared() {
    }

    // The disappear trigger fired: the element leaves the screen but stays alive.
    @Override
    public void onDismiss() {
        // Sets the state even when no view has been created yet.
        setAppearance(AppearanceState.DISAPPEARED);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void release() {
    }

    // MATCH_PARENT spans the page on its axis; otherwise the anchor side is offset by the position.
    @Override
    public void layout(Context context, ConstraintSet constraintSet) {
        // Needs the view to exist already with an id, since every constraint refers to it.
        int id = view.getId();
        Size size = getSize();
        constraintSet.constrainWidth(id, toConstraint(context, size.width));
        constraintSet.constrainHeight(id, toConstraint(context, size.height));
        // A MATCH_PARENT axis is forced to CENTER so both sides are tied to the parent and
        // MATCH_CONSTRAINT spans it; the position offset is ignored on that axis.
        Position.Anchor horizontal = size.width == Size.MATCH_PARENT ? Position.Anchor.CENTER : position.horizontal;
        Position.Anchor vertical = size.height == Size.MATCH_PARENT ? Position.Anchor.CENTER : position.vertical;
        connect(constraintSet, id, horizontal, ConstraintSet.LEFT, ConstraintSet.RIGHT, dpToPx(context, position.x));
        connect(constraintSet, id, vertical, ConstraintSet.TOP, ConstraintSet.BOTTOM, dpToPx(context, position.y));
    }

    private static int toConstraint(Context context, int dp) {
        if (dp == Size.MATCH_PARENT) {
            return ConstraintSet.MATCH_CONSTRAINT;
        }
        // For example, 100 dp becomes 100 × density px, while the MATCH_PARENT and WRAP_CONTENT
        // markers map to ConstraintSet's own constants.
        return dp == Size.WRAP_CONTENT ? ConstraintSet.WRAP_CONTENT : dpToPx(context, dp);
    }

    private static void connect(ConstraintSet set, int id, Position.Anchor anchor, int startSide, int endSide, int offset) {
        // START ties only the start side, with the offset; END ties only the end side, with the
        // offset; CENTER ties both sides with a margin of 0, so x or y has no effect when centred.
        if (anchor != Position.Anchor.END) {
            set.connect(id, startSide, ConstraintSet.PARENT_ID, startSide, anchor == Position.Anchor.START ? offset : 0);
        }
        if (anchor != Position.Anchor.START) {
            set.connect(id, endSide, ConstraintSet.PARENT_ID, endSide, anchor == Position.Anchor.END ? offset : 0);
        }
    }
}
