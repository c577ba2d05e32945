/*
 * Holds one chapter or section row whose seven fields Gson maps from the annotated JSON keys and
 * which Android can carry in a Parcel. writeToParcel and the Parcel constructor use the same field
 * order: srNo, chapterNo, chapterName, sectionName, description, isFav, actId.
 */
package app.notes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ChapterRecord implements Parcelable, Comparable {
    @Expose
    @SerializedName(value = "SrNo")
    public long srNo;

    @Expose
    @SerializedName(value = "ChapterNo")
    public String chapterNo;

    @Expose
    @SerializedName(value = "ChapterName")
    public String chapterName;

    @Expose
    @SerializedName(value = "SectionName")
    public String sectionName;

    @Expose
    @SerializedName(value = "Description")
    public String description;

    /**
     * Written and read with writeLong and readLong, so changing its type means changing both
     * Parcel methods.
     */
    @Expose
    @SerializedName(value = "IsFav")
    public long isFav;

    @Expose
    @SerializedName(value = "ActId")
    public String actId;


    /**
     * The two long fields sit first and sixth in the sequence, so a new field must be added at the
     * same position here and in writeToParcel.
     */
    public ChapterRecord(Parcel parcel) {

        this.srNo = parcel.readLong();
        this.chapterNo = parcel.readString();
        this.chapterName = parcel.readString();
        this.sectionName = parcel.readString();
        this.description = parcel.readString();
        this.isFav = parcel.readLong();
        this.actId = parcel.readString();
    }

    public ChapterRecord() {
    }

    /**
     * Always 0, so every pair counts as equal; a non-ChapterRecord argument throws
     * ClassCastException at the cast.
     */
    @Override
    public final int compareTo(Object o) {
        ChapterRecord chapterRecord = (ChapterRecord) o;
        return 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.srNo);
        parcel.writeString(this.chapterNo);
        parcel.writeString(this.chapterName);
        parcel.writeString(this.sectionName);
        parcel.writeString(this.description);
        parcel.writeLong(this.isFav);
        parcel.writeString(this.actId);
    }

    /**
     * Android finds this static CREATOR field to rebuild instances, and it delegates to the Parcel
     * constructor.
     */
    public static final Creator<ChapterRecord> CREATOR = new Creator() {
        @Override
        public final ChapterRecord createFromParcel(Parcel parcel) {
            return new ChapterRecord(parcel);
        }

        @Override
        public final ChapterRecord[] newArray(int size) {
            return new ChapterRecord[size];
        }
    };
}
