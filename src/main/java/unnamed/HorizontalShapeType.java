/*
 * A shape type for the horizontal bar, each instance owning its own bar drawable.
 */
package unnamed;

public final class HorizontalShapeType extends ShapeType {
    public final HorizontalShapeDrawable drawable = new HorizontalShapeDrawable();
}
