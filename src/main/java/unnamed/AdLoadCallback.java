/*
 * Callback told, with a message, that an ad load failed.
 */
package unnamed;

public interface AdLoadCallback {
    void onError(String message);
}
