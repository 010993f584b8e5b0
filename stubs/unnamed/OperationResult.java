// Stand-in for androidx.work's Operation.State.
package unnamed;

public abstract class OperationResult {
}
