/*
 * Shape type for the vertical bar, holding one drawable per type object.
 */
package unnamed;

public final class VerticalShapeType extends ShapeType {
    public final VerticalShapeDrawable drawable = new VerticalShapeDrawable();
}
