/*
 * Parcelable type giving every implementer a shared NULL string constant.
 */
package unnamed;

import android.os.Parcelable;

public interface NullSafeParcelable extends Parcelable {
    String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
