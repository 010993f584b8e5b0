// Stand-in for ConstraintLayout solver's Dependency: anything a dependency node links to.
package unnamed;

public interface TaskLink {
}
