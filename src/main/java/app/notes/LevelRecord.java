/*
 * Holds a level number and its levelIds string. Gson maps them from "Level" and "LevelIDs", and
 * Android can carry them in a Parcel.
 */
package app.notes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class LevelRecord implements Parcelable, Comparable {
    @Expose
    @SerializedName(value = "Level")
    public long level;

    @Expose
    @SerializedName(value = "LevelIDs")
    public String levelIds;


    public LevelRecord() {
    }


    /**
     * Always returns 0, so every pair of records counts as equal; any other type throws
     * ClassCastException.
     */
    @Override
    public final int compareTo(Object o) {
        LevelRecord levelRecord = (LevelRecord) o;
        return 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.level);
        parcel.writeString(this.levelIds);
    }

    public static final Creator<LevelRecord> CREATOR = new Creator() {
        @Override
        public final LevelRecord createFromParcel(Parcel parcel) {
            return new LevelRecord(parcel);
        }

        @Override
        public final LevelRecord[] newArray(int size) {
            return new LevelRecord[size];
        }
    };

    /**
     * Reads level then levelIds in the same order writeToParcel writes them; the two methods must
     * change together.
     */
    public LevelRecord(Parcel parcel) {

        this.level = parcel.readLong();
        this.levelIds = parcel.readString();
    }
}
