// Stand-in for ConstraintLayout solver's WidgetRun: a run with a start and an end event and its wrap
// dimension (duration).
package unnamed;

public class TaskNode {
    public final TaskEvent startEvent = new TaskEvent(this);
    public final TaskEvent endEvent = new TaskEvent(this);
    private final long duration;

    public TaskNode(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }
}
