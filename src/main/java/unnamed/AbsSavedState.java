/*
 * Base class for saved-state objects that wrap a parent state and write it first into a parcel.
 * Reading from a parcel and wrapping a Parcelable convert between null and the shared EMPTY_STATE
 * marker in opposite directions.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState implements Parcelable {
    public static final Parcelable.Creator<AbsSavedState> CREATOR;
    public static final EmptyState EMPTY_STATE;
    public final Parcelable superState;

    static {
        EmptyState emptyState = new EmptyState();
        EMPTY_STATE = emptyState;
        CREATOR = new AbsSavedStateCreator(1);
    }

    public AbsSavedState(Parcel parcel, ClassLoader classLoader) {
        Parcelable readParcelable = parcel.readParcelable(classLoader);
        // A parcel that holds no parent state yields EMPTY_STATE rather than null.
        this.superState = readParcelable == null ? EMPTY_STATE : readParcelable;
    }

    public final int describeContents() {
        return 0;
    }

    public AbsSavedState() {
        this.superState = null;
    }

    public AbsSavedState(Parcelable parcelable) {
        if (parcelable == null) {
            Logs.reportNull("superState must not be null");
            throw null;
        }
        // Wrapping EMPTY_STATE stores null, so writeToParcel later writes a null parcelable in its
        // place.
        this.superState = parcelable == EMPTY_STATE ? null : parcelable;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
    }
}
