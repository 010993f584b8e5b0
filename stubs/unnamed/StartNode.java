// Stand-in for ConstraintLayout solver's HelperReferences: a run where path walks stop.
package unnamed;

public final class StartNode extends TaskNode {
    public StartNode() {
        super(0L);
    }
}
