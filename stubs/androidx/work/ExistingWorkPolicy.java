// Stand-in for androidx.work's ExistingWorkPolicy: what a unique one-time request does to a pending one.
package androidx.work;

public enum ExistingWorkPolicy {
    REPLACE,
    KEEP
}
