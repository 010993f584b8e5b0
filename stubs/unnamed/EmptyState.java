// Stand-in for androidx.customview's AbsSavedState.EMPTY_STATE class: the state of a view with no parent state.
package unnamed;

public final class EmptyState extends AbsSavedState {
}
