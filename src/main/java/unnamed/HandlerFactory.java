/*
 * Builds Android Handlers whose messages are marked asynchronous, so the Looper's sync barriers do
 * not hold them back, and creates one for the main Looper when the class loads. createHandler uses
 * Handler.createAsync on API 28 and later. Before that it uses the hidden three-argument
 * constructor, and falls back to a plain Handler only when that constructor is absent.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class HandlerFactory {
    private static volatile Choreographer choreographer;
    public static final AsyncHandlerHolder mainHandler;

    static {
        Object result;
        try {
            result = new AsyncHandlerHolder(HandlerFactory.createHandler(Looper.getMainLooper()), false);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Any Throwable raised while building the main handler is captured as a Result failure and
        // turned into a null mainHandler. Class initialisation therefore does not fail, and
        // readers must allow for null.
        mainHandler = (AsyncHandlerHolder) (result instanceof Result.Failure ? null : result);
    }

    public static final Handler createHandler(Looper looper) {
        Handler handler;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Method method = Handler.class.getDeclaredMethod("createAsync", new Class[]{Looper.class});
                Object invoke = method.invoke(null, new Object[]{looper});
                handler = (Handler) invoke;
            } else {
                try {
                    // The trailing true is the async flag, and the null callback leaves dispatch
                    // to the Handler's own handleMessage.
                    Constructor<Handler> declaredConstructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
                    handler = declaredConstructor.newInstance(looper, null,
                            true);
                } catch (NoSuchMethodException unused) {
                    // The fallback Handler is synchronous, so on such devices its messages still
                    // wait behind sync barriers.
                    handler = new Handler(looper);
                }
            }
            return handler;
        } catch (Throwable th) {
            // Reflection failures are rethrown unwrapped and undeclared through sneakyThrow. The
            // throw keyword is never reached, because sneakyThrow always throws.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
