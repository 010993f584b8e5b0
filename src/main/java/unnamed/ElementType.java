package unnamed;

// The kinds of billboard elements.
public enum ElementType {
    WEBVIEW,
    IMAGE,
    BUTTON,
    VIDEO,
    ICON,
    RECTANGLE,
    PROGRESS,
    DEVICE_BACK_BUTTON
}
