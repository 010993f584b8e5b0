package unnamed;

/**
 * What a network adapter reports while it shows an ad.
 */
public interface AdShowListener {
    void onOpened();

    void onClicked();

    void onRewarded();

    void onClosed();

    void onFailed(String message);
}
