package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class StateMachineContinuation extends ContinuationImpl {
    public RoomDatabase L$0;
    public Function1 L$1;
    public boolean Z$0;
    public boolean Z$1;
    public Object result;
    public int label;

    public StateMachineContinuation(Continuation utVar) {
        super(utVar);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, keeping the low bits, then re-enters DBUtil.performSuspending with this object.
        this.label |= Integer.MIN_VALUE;
        return DBUtil.performSuspending(null, false, false, null, this);
    }
}
