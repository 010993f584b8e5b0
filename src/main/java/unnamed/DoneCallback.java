package unnamed;

// Called when a callback-style task's work has succeeded.
public interface DoneCallback {
    void invoke();
}
