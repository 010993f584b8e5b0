// Stand-in for a field type of Compose runtime's RecomposeScopeImpl (only the type is used here).
package unnamed;

public interface CallbackTarget {
}
