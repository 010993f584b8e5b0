package unnamed;

/** The title weights the widget draws its texts in. */
public enum FontWeight {
    BLACK,
    BOLD,
    MEDIUM
}
