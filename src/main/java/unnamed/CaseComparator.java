package unnamed;

import java.util.Comparator;

/** Comparators merged into one class; kind picks the order. */
public final class CaseComparator implements Comparator<Object> {
    public final int kind;

    public CaseComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 9:
                // Widget tasks: undone ones first, done ones last; a stable sort keeps the JSON order within each.
                return Boolean.compare(((TaskItem) a).isDone, ((TaskItem) b).isDone);
            default:
                return 0;
        }
    }
}
