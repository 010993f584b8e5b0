// Stand-in for the workmanager plugin's timeout handler, run once when a Dart task takes too long.
package unnamed;

public interface TimeoutAction {
    void invoke();
}
