/*
 * Runnable that branches on kind: 0 passes target to GuavaLambdas.runService, 1 passes it to
 * runListeners, and any other value casts target to Callable for callWrapped, so such targets must
 * be Callables.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;

public final class b implements Runnable {
    public final int kind;
    public final Object target;

    public b(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                GuavaLambdas.runService(obj);
                return;
            case 1:
                GuavaLambdas.runListeners(obj);
                return;
            default:
                GuavaLambdas.callWrapped((Callable) obj);
                return;
        }
    }
}
