// Stand-in for Play services' internal flag class (minified name): the flag set once the
// "Play services unavailable" notification was cancelled.
package com.google.android.gms.common;

import java.util.concurrent.atomic.AtomicBoolean;

public final class a {
    public static final AtomicBoolean a = new AtomicBoolean();

    private a() {
    }
}
