// Stand-in for a library control whose enabled state a posted task restores.
package unnamed;

public interface ToggleController {
    void setEnabledState(boolean enabled);
}
