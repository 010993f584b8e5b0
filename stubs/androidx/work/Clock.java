// Stand-in for androidx.work's Clock.
package androidx.work;

public interface Clock {
}
