// Stand-in for androidx.work's Configuration (its clock).
package unnamed;

public final class wd {
    public j82 d;
}
