package unnamed;

/**
 * The shape a ShapeView shows: vertical or horizontal, each with its own drawable.
 */
public abstract class ShapeType {
}
