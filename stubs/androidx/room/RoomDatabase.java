// Stand-in for Room's RoomDatabase: transactions over an in-memory store, one at a time.
package androidx.room;

import java.util.concurrent.locks.ReentrantLock;

public class RoomDatabase {
    private final ReentrantLock transactionLock = new ReentrantLock();

    /** beginTransaction. Writes apply at once: the in-memory store keeps no undo log. */
    public void b() {
        transactionLock.lock();
    }

    /** setTransactionSuccessful. */
    public void q() {
    }

    /** endTransaction. */
    public void m() {
        transactionLock.unlock();
    }
}
