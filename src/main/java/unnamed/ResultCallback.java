package unnamed;

/**
 * Answer of a public API call: an ad id (a list of ad ids for several native ads, the consent
 * flag for a consent update), or the reason it failed.
 */
public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(String message);
}
