// Stand-in for the sqflite plugin's BaseOperation: a database call read from a method and its arguments.
package unnamed;

public abstract class MethodCallBase {
    /** kind told apart the classes merged into this base; the base itself does not use it. */
    public MethodCallBase(int kind) {
    }

    public abstract String getMethod();

    public abstract Object getArgument(String key);

    public abstract boolean hasTransactionId();

    public abstract boolean isLegacyMode();

    public abstract CallResult getResult();
}
