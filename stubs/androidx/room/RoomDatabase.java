// Stand-in for Room's RoomDatabase: transactions over an in-memory store, one at a time.
package androidx.room;

import java.util.concurrent.locks.ReentrantLock;

public class RoomDatabase {
    private final ReentrantLock transactionLock = new ReentrantLock();

    /** Writes apply at once: the in-memory store keeps no undo log. */
    public void beginTransaction() {
        transactionLock.lock();
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
        transactionLock.unlock();
    }
}
