// Stand-in for kotlinx-coroutines-android's HandlerContext: a coroutine dispatcher that posts to a Handler.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class AsyncHandlerHolder extends CoroutineDispatcher {
    public final Handler handler;
    public final boolean invokeImmediately;

    public AsyncHandlerHolder(Handler handler, boolean invokeImmediately) {
        this.handler = handler;
        this.invokeImmediately = invokeImmediately;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return !invokeImmediately || Looper.myLooper() != handler.getLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // A false post result is ignored; HandlerContext cancels the job then.
        handler.post(block);
    }
}
