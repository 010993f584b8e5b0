// Stand-in for the accessors R8 gave three private lambdas of Guava (AbstractExecutionThreadService$1.b,
// JdkFutureAdapters.ListenableFutureAdapter.n, WrappingExecutorService.e). The served Guava jar keeps
// those lambdas private under javac's names, so each accessor calls its lambda by reflection.
package com.google.common.util.concurrent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

final class GuavaLambdas {
    private GuavaLambdas() {
    }

    /** The service body (startUp, run, shutDown) that AbstractExecutionThreadService's delegate runs on its executor. */
    static void runService(Object delegate) {
        invoke("AbstractExecutionThreadService$1", "lambda$doStart$1", delegate, new Class<?>[0]);
    }

    /** Waits for the adapted future, then runs its listeners (JdkFutureAdapters.listenInPoolThread). */
    static void runListeners(Object adapter) {
        invoke("JdkFutureAdapters$ListenableFutureAdapter", "lambda$addListener$0", adapter, new Class<?>[0]);
    }

    /** Calls a task that WrappingExecutorService wrapped for a Runnable; a failure comes out unchecked. */
    static void callWrapped(Callable<?> task) {
        invoke("WrappingExecutorService", "lambda$wrapTask$0", null, new Class<?>[] {Callable.class}, task);
    }

    // A receiver of another class fails with ClassCastException, as the accessor's cast did.
    private static void invoke(String className, String lambda, Object receiver, Class<?>[] types, Object... args) {
        try {
            Class<?> owner = Class.forName("com.google.common.util.concurrent." + className);
            Method method = owner.getDeclaredMethod(lambda, types);
            method.setAccessible(true);
            method.invoke(receiver == null ? null : owner.cast(receiver), args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
