// Stand-in for ConstraintLayout solver's DependencyNode: the start or end of a run, the links that depend
// on it, and its margin (duration).
package unnamed;

import java.util.ArrayList;

public final class TaskEvent implements TaskLink {
    public final TaskNode node;
    public final ArrayList<TaskLink> items = new ArrayList<>();
    public long duration;

    public TaskEvent(TaskNode node) {
        this.node = node;
    }
}
