/*
 * The user's consent answer; UNKNOWN until the user has answered.
 */
package unnamed;

public enum ConsentType {
    UNKNOWN,
    GIVEN,
    DENIED;

    public boolean isUnknown() {
        return this == UNKNOWN;
    }
}
