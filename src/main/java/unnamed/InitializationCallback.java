package unnamed;

/**
 * How a network adapter tells the mediator that its initialization ended.
 */
public interface InitializationCallback {
    void onSuccess(AdapterRegistry registry);

    void onFailure(String message);
}
