/*
 * Holds one case entry, a serial number and a description, that Gson maps from "SrNo" and
 * "CaseDescription" and that Android can carry in a Parcel.
 */
package app.notes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CaseRecord implements Parcelable, Comparable {
    @Expose
    @SerializedName(value = "SrNo")
    public long srNo;

    @Expose
    @SerializedName(value = "CaseDescription")
    public String caseDescription;


    public CaseRecord() {
    }


    /**
     * Always returns 0, so all records compare equal and a stable sort keeps their input order; a
     * non-CaseRecord argument throws ClassCastException at the cast.
     */
    @Override
    public final int compareTo(Object o) {
        CaseRecord caseRecord = (CaseRecord) o;
        return 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.srNo);
        parcel.writeString(this.caseDescription);
    }

    public static final Creator<CaseRecord> CREATOR = new Creator() {
        @Override
        public final CaseRecord createFromParcel(Parcel parcel) {
            return new CaseRecord(parcel);
        }

        @Override
        public final CaseRecord[] newArray(int size) {
            return new CaseRecord[size];
        }
    };

    /**
     * Reads srNo then caseDescription in the order writeToParcel writes them; changing only one of
     * the two methods puts values into the wrong fields.
     */
    public CaseRecord(Parcel parcel) {

        this.srNo = parcel.readLong();
        this.caseDescription = parcel.readString();
    }
}
