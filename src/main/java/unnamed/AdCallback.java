package unnamed;

// A listener for an ad's outcome: kind 0 shown, 1 clicked, anything else closed.
public interface AdCallback {
    void onAdEvent(int kind, Object target, Object payload);
}
