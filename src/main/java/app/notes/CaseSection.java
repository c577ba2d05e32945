/*
 * Carries a case id and a section id, which Gson maps to the JSON keys CaseId and SectionId and
 * Android can pass between components as a Parcelable.
 */
package app.notes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CaseSection implements Parcelable, Comparable {

    @SerializedName("CaseId")
    @Expose
            public long caseId;
    @SerializedName("SectionId")
    @Expose
            public long sectionId;

    public CaseSection() {
    }

    public CaseSection(Parcel in) {
        caseId = in.readLong();
        sectionId = in.readLong();
    }

    public static final Creator<CaseSection> CREATOR = new Creator<CaseSection>() {
        @Override
        public CaseSection createFromParcel(Parcel in) {
            return new CaseSection(in);
        }

        @Override
        public CaseSection[] newArray(int size) {
            return new CaseSection[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Writes caseId before sectionId, the order the Parcel constructor reads them back; changing
     * one side alone swaps the two values.
     */
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeLong(caseId);
        parcel.writeLong(sectionId);
    }

    @Override
    public int compareTo(Object o) {
        // After the cast every pair compares equal, so a stable sort keeps input order.
        CaseSection other = (CaseSection)o;
        return 0;
    }
}
