/*
 * Value object for an ad show failure, pairing the ad id with a text message. Equality and hashing
 * use both fields, and toString renders them as FailedAdInfo(adId=..., message=...).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FailedAdInfo {

    public final String adId;

    public final String message;

    public FailedAdInfo(String adId, String message) {
        this.adId = adId;
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedAdInfo)) {
            return false;
        }
        FailedAdInfo failedAdInfo = (FailedAdInfo) obj;
        // The ad id is compared null-tolerantly, but message.equals is called directly, so the
        // message must not be null.
        return Intrinsics.areEqual(this.adId, failedAdInfo.adId) && this.message.equals(failedAdInfo.message);
    }

    @Override
    public int hashCode() {
        // Calls hashCode on both fields, so this throws if either one is null.
        return this.message.hashCode() + (this.adId.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FailedAdInfo(adId=");
        sb.append(this.adId);
        sb.append(", message=");
        return StringHelper.appendAndClose(sb, this.message, ')');
    }
}
