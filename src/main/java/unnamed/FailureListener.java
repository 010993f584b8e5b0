package unnamed;

// Logs a failed trusted-time client initialization.
public final class FailureListener implements PendingTask.OnFailure {
    // kind is the index of this listener among its module's lambdas.
    public FailureListener(int kind) {
    }

    @Override
    public void onFailure(Exception exception) {
        Logger.INSTANCE.warn("Clock", "trusted-time client initialization failed: " + exception.getMessage());
    }
}
