/*
 * A plain value holder: every field is final and set straight from the constructor, with no checks
 * on ranges, nulls or duplicate ids.
 */
package unnamed;

/** One widget task, as parsed from tasks_json. */
public class TaskItem {
    public final String id;
    public final String title;
    public final int priority;
    public final int bgColorIndex;
    public final boolean isDone;

    public TaskItem(String id, String title, int priority, int bgColorIndex, boolean isDone) {
        this.id = id;
        this.title = title;
        this.priority = priority;
        this.bgColorIndex = bgColorIndex;
        this.isDone = isDone;
    }
}
