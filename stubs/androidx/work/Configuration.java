// Stand-in for androidx.work's Configuration (its clock).
package androidx.work;

public final class Configuration {
    public Clock clock;
}
