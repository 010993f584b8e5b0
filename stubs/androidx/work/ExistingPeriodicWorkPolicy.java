// Stand-in for androidx.work's ExistingPeriodicWorkPolicy: what a unique periodic request does to a pending one.
package androidx.work;

public enum ExistingPeriodicWorkPolicy {
    KEEP,
    UPDATE
}
