package unnamed;

// Tells the listener about an ad's state changes.
public interface AdStateReporter {
    void onStateChanged(String state);

    void onFilled(String mediationId);
}
