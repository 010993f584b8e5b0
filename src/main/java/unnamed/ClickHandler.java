package unnamed;

// Handles ad clicks; nothing in this build uses it.
public final class ClickHandler {
}
