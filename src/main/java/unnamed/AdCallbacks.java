package unnamed;

/**
 * Hears a shown native ad's click and impression.
 */
public interface AdCallbacks {
    void notifyClick();

    void notifyImpression();
}
