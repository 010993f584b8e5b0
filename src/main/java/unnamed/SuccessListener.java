/*
 * Passes a PendingTask success result unchanged to the Kotlin function and discards whatever that
 * function returns.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

// Hands a task's result to a callback.
public final class SuccessListener implements PendingTask.OnSuccess {
    public final Function1<Object, ?> callback;

    public SuccessListener(Function1<Object, ?> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        callback.invoke(result);
    }
}
