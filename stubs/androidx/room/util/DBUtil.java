// Stand-in for Room's DBUtil (performBlocking / performSuspending) over the in-memory database.
package androidx.room.util;

import androidx.room.RoomDatabase;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import unnamed.StateMachineContinuation;

public final class DBUtil {
    private DBUtil() {
    }

    /** Runs the block on the database, inside a transaction when asked. */
    public static Object performBlocking(RoomDatabase db, boolean isReadOnly, boolean inTransaction, Function1 block) {
        if (!inTransaction) {
            return block.invoke(db);
        }
        db.beginTransaction();
        try {
            Object result = block.invoke(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The in-memory store answers at once, so this never suspends itself. A resumed
     * frame re-enters with its saved call (the sign bit of its label set): it rethrows the failure it was
     * resumed with, else that call runs.
     */
    public static Object performSuspending(RoomDatabase db, boolean isReadOnly, boolean inTransaction, Function1 block, Continuation continuation) {
        if (continuation instanceof StateMachineContinuation && ((StateMachineContinuation) continuation).label < 0) {
            StateMachineContinuation frame = (StateMachineContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(frame.result);
            return performBlocking(frame.L$0, frame.Z$0, frame.Z$1, frame.L$1);
        }
        return performBlocking(db, isReadOnly, inTransaction, block);
    }
}
