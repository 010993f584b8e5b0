/*
 * Handler told, with a message, that an ad request failed.
 */
package unnamed;

public interface AdRequestHandler {
    void fail(String message);
}
