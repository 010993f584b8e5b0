package unnamed;

// How an element click is handled: by opening a URL (EXTERNAL) or by an in-ad action (INTERNAL).
public enum ClickType {
    EXTERNAL,
    INTERNAL
}
