package unnamed;

// An entry of a UiUtils list, as returned by getItemAt.
public final class ListEntry {
}
