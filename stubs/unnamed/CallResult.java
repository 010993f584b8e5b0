// Stand-in for the sqflite plugin's OperationResult: where an operation's result or error goes.
package unnamed;

public interface CallResult {
}
