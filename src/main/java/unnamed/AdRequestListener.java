package unnamed;

/**
 * What a network adapter reports for each request id of a load.
 */
public interface AdRequestListener {
    void onAdLoaded(String requestId);

    void onAdFailed(String requestId, String message);
}
