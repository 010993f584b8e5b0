// Stand-in for a library queue that runs its operations in order while none is in progress.
package unnamed;

import java.util.ArrayList;

public final class PendingOperationQueue {
    public final ArrayList pendingOperations = new ArrayList();
    public Object currentOperation;
}
