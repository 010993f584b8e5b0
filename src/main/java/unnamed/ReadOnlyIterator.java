/*
 * Walks the groups of a GroupTable from a start index up to an end index and returns a GroupHandle
 * for each one. It jumps ahead by a length stored in each group's record. The table version is
 * captured at construction and checked on every next(), so edits made during iteration raise a
 * concurrent-modification error. Creating the iterator fails at once if a writer is active, and
 * remove always throws.
 */
package unnamed;

import androidx.compose.runtime.GroupSourceInformation;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyIterator implements Iterator, KMappedMarker {
   public final int type;
   public int expectedModCount;
   public final int end;
   public final GroupTable source;
   public int position;

    public ReadOnlyIterator(GroupTable source, int end, GroupSourceInformation parent, DefaultConstructorMarker marker) {
        this.type = 1;
        this.source = source;
        this.end = end;
        this.position = source.version;
    }

    public ReadOnlyIterator(GroupTable node, int startPos, int endPos) {
        this.type = 0;
        this.source = node;
        this.end = endPos;
        this.position = startPos;
        // This snapshot of the table version is what next() compares against to detect later
        // edits.
        this.expectedModCount = this.source.version;
        if (this.source.writerActive) {
            ConcurrencyChecks.throwConcurrentModification();
            throw null;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.type) {
            case 0:
                return this.position < this.end;
            default:
                throw null;
        }
    }

    @Override
    public final void remove() {
        switch (this.type) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final Object next() {
        switch (this.type) {
            case 0:
                GroupHandle handle;
                GroupTable table = this.source;
                if (table.version == this.expectedModCount) {
                    // For row 2 with a stored length of 3 at groups[13], the next position is 5.
                    // hasNext stops once position reaches end.
                    int row = this.position;
                    // Skip ahead by the length stored in the current group's five-int record
                    this.position = table.groups[(row * 5) + 3] + row;
                    handle = new GroupHandle(table, row, this.expectedModCount);
                } else {
                    handle = null;
                    ConcurrencyChecks.throwConcurrentModification();
                }
                return handle;
            default:
                throw null;
        }
    }
}
