/*
 * Immutable value pairing a BackoffPolicy with a delay in milliseconds; either field may be null,
 * and equality, hashing and the string form all cover both fields.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BackoffPolicyConfig {
    public final BackoffPolicy backoffPolicy;
    public final Long backoffDelayMillis;

    public BackoffPolicyConfig(BackoffPolicy backoffPolicy, Long backoffDelayMillis) {
        this.backoffPolicy = backoffPolicy;
        this.backoffDelayMillis = backoffDelayMillis;
    }

    @Override
    public final boolean equals(Object other) {
        // Requires the exact same class, then compares both fields with null-safe equality, so two
        // configs whose delays are both null can still be equal.
        if (other != null && other.getClass().equals(BackoffPolicyConfig.class)) {
            if (this != other) {
                BackoffPolicyConfig config = (BackoffPolicyConfig) other;
                if (!Intrinsics.areEqual(this.backoffPolicy, config.backoffPolicy) || !Intrinsics.areEqual(this.backoffDelayMillis, config.backoffDelayMillis)) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Seeds with the class hash and mixes in each field by multiplying by 31; a null field
        // contributes 0 through Objects.hashCode.
        return (BackoffPolicyConfig.class.hashCode() * 31 + Objects.hashCode(this.backoffPolicy)) * 31 + Objects.hashCode(this.backoffDelayMillis);
    }

    @Override
    public final String toString() {
        return "BackoffPolicyConfig(backoffPolicy=" + this.backoffPolicy + ", backoffDelayMillis=" + this.backoffDelayMillis + ")";
    }
}
