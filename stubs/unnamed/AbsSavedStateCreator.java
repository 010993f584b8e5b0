// Stand-in for androidx.customview's AbsSavedState.CREATOR (R8-merged creator; kind 1 is the one built).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AbsSavedStateCreator implements Parcelable.ClassLoaderCreator<AbsSavedState> {
    public AbsSavedStateCreator(int kind) {
    }

    @Override
    public AbsSavedState createFromParcel(Parcel in, ClassLoader loader) {
        // Only the empty state is written through this creator: it carries no parent state.
        if (in.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return AbsSavedState.EMPTY_STATE;
    }

    @Override
    public AbsSavedState createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public AbsSavedState[] newArray(int size) {
        return new AbsSavedState[size];
    }
}
