package unnamed;

/**
 * The user's consent: status is the stored answer, value the last consent the dialog asked for.
 */
public final class ConsentStore {
    public static volatile ConsentType status = ConsentType.UNKNOWN;
    public static volatile Object value;

    private ConsentStore() {
    }
}
