// Stand-in for Compose runtime's RememberManager (only the type is used here).
package unnamed;

public interface RememberTracker {
}
