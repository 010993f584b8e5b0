// Stand-in for androidx.work's Clock.
package unnamed;

public interface j82 {
}
