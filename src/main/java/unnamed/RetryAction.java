package unnamed;

// Called when a callback-style task's work has failed and may be retried.
public interface RetryAction {
    void invoke();
}
