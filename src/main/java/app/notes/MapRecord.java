/*
 * Holds a map string and a serial number that Gson maps from "MAP" and "SrNo" and that Android can
 * carry in a Parcel.
 */
package app.notes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class MapRecord implements Parcelable, Comparable {
    @Expose
    @SerializedName(value = "MAP")
    public String map;

    @Expose
    @SerializedName(value = "SrNo")
    public long srNo;


    public MapRecord() {
    }


    /**
     * Always returns 0, so every record compares equal to every other.
     */
    @Override
    public final int compareTo(Object o) {
        MapRecord mapRecord = (MapRecord) o;
        return 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Unlike the other records the string goes first and the long second, and the Parcel
     * constructor must read in that same order.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.map);
        parcel.writeLong(this.srNo);
    }

    public static final Creator<MapRecord> CREATOR = new Creator() {
        @Override
        public final MapRecord createFromParcel(Parcel parcel) {
            return new MapRecord(parcel);
        }

        @Override
        public final MapRecord[] newArray(int size) {
            return new MapRecord[size];
        }
    };

    public MapRecord(Parcel parcel) {

        this.map = parcel.readString();
        this.srNo = parcel.readLong();
    }
}
