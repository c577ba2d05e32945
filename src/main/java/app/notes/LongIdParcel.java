/*
 * Wraps one long id so it can be passed between Android components as a Parcelable.
 */
package app.notes;

import android.os.Parcel;
import android.os.Parcelable;

public final class LongIdParcel implements Parcelable, Comparable {
    public long id;

    public LongIdParcel() {
    }

    public LongIdParcel(Parcel in) {
        id = in.readLong();
    }

    public static final Creator<LongIdParcel> CREATOR = new Creator<LongIdParcel>() {
        @Override
        public LongIdParcel createFromParcel(Parcel in) {
            return new LongIdParcel(in);
        }

        @Override
        public LongIdParcel[] newArray(int size) {
            return new LongIdParcel[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(final Parcel parcel, final int flags) {
        // The single long written here is the only value the Parcel constructor reads back.
        parcel.writeLong( id);
    }

    @Override
    public int compareTo(Object o) {
        // Every LongIdParcel ranks as equal; any other argument type throws ClassCastException.
        LongIdParcel other = (LongIdParcel)o;
        return 0;
    }
}
