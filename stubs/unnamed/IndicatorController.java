// Stand-in for a library indicator that a posted task hides.
package unnamed;

public interface IndicatorController {
    void setVisible(boolean visible);
}
