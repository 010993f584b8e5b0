/*
 * Listener given an ad operation's result as a string.
 */
package unnamed;

public interface AdResultListener {
    void onResult(String result);
}
