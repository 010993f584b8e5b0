/*
 * Immutable JSON-mapped value holding whether something is shown in portrait and in landscape
 * orientation, compared by both flags.
 */
package ir.tapsell.mediation.billboard.ad.draw.visibility;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Visibility {
    public final boolean portrait;
    public final boolean landscape;

    public Visibility(boolean portrait, boolean landscape) {
        this.portrait = portrait;
        this.landscape = landscape;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Visibility)) return false;
        Visibility visibility = (Visibility) o;
        if (this.portrait != visibility.portrait) return false;
        return this.landscape == visibility.landscape;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the portrait bit plus the landscape bit, giving 0, 1, 31 or 32. For
        // example, portrait true and landscape false gives 31, so all four combinations hash
        // apart.
        int portraitBit = this.portrait ? 1 : 0;
        int i = 31 * (portraitBit != 0 ? 1 : 0);
        int landscapeBit = this.landscape ? 1 : 0;
        return i + (landscapeBit != 0 ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "Visibility(portrait=" + this.portrait + ", landscape=" + this.landscape + ")";
    }
}
