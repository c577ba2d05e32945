/*
 * Holds a record number, title, note and date that Android can pass between components in a
 * Parcel. Unlike the other record types it has no Gson annotations.
 */
package app.notes;

import android.os.Parcel;
import android.os.Parcelable;

public final class CompanyRecord implements Parcelable, Comparable {

    /**
     * The fields are public and unchecked; a null string is written as null and read back as null.
     */
    public long recordNo;
    public String title;
    public String note;
    public String date;


    /**
     * Always returns 0, so no ordering exists between records; an argument of another type throws
     * ClassCastException.
     */
    @Override
    public final int compareTo(Object o) {
        CompanyRecord companyRecord = (CompanyRecord) o;
        return 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The write order (recordNo, title, note, date) must match the reads in the Parcel
     * constructor, or values land in the wrong fields.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.recordNo);
        parcel.writeString(this.title);
        parcel.writeString(this.note);
        parcel.writeString(this.date);
    }

    /**
     * Rebuilds instances through the Parcel constructor and creates typed arrays for Android's
     * Parcel handling.
     */
    public static final Creator<CompanyRecord> CREATOR = new Creator() {
        @Override
        public final CompanyRecord createFromParcel(Parcel parcel) {
            return new CompanyRecord(parcel);
        }

        @Override
        public final CompanyRecord[] newArray(int size) {
            return new CompanyRecord[size];
        }
    };


    public CompanyRecord(Parcel parcel) {

        this.recordNo = parcel.readLong();
        this.title = parcel.readString();
        this.note = parcel.readString();
        this.date = parcel.readString();
    }

    public CompanyRecord() {
    }
}
