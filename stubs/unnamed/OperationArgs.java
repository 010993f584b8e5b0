// Stand-in for Compose runtime's OperationArgContainer: the arguments of one queued operation.
package unnamed;

public interface OperationArgs {
    int getInt(int index);
}
