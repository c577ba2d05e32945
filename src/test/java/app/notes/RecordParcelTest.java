/*
 * Checks that each Parcelable record survives a write and read through an Android Parcel with
 * every field intact. This only holds if each record's writeToParcel and CREATOR handle the fields
 * in the same order.
 */
package app.notes;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordParcelTest {
    /**
     * Writes the record, rewinds the parcel and rebuilds a copy through the given CREATOR. Without
     * setDataPosition(0), the read would start at the end of the written data. The parcel is
     * recycled once the copy exists.
     */
    private static <T> T roundTrip(Parcelable record, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        record.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void everyRecordComesBackFromAParcelUnchanged() {
        ChapterRecord chapter = new ChapterRecord();
        chapter.srNo = 7;
        chapter.chapterNo = "Ind AS 2";
        chapter.chapterName = "Inventories";
        chapter.sectionName = "Scope";
        // An HTML string is used to show that markup passes through unchanged.
        chapter.description = "<p>text</p>";
        chapter.isFav = 1;
        chapter.actId = "2";
        ChapterRecord chapterCopy = roundTrip(chapter, ChapterRecord.CREATOR);
        assertEquals(7, chapterCopy.srNo);
        assertEquals("Ind AS 2", chapterCopy.chapterNo);
        assertEquals("Inventories", chapterCopy.chapterName);
        assertEquals("Scope", chapterCopy.sectionName);
        assertEquals("<p>text</p>", chapterCopy.description);
        assertEquals(1, chapterCopy.isFav);
        assertEquals("2", chapterCopy.actId);

        CompanyRecord note = new CompanyRecord();
        note.recordNo = 3;
        note.title = "title";
        note.note = "note";
        note.date = "date";
        CompanyRecord noteCopy = roundTrip(note, CompanyRecord.CREATOR);
        assertEquals(3, noteCopy.recordNo);
        assertEquals("title", noteCopy.title);
        assertEquals("note", noteCopy.note);
        assertEquals("date", noteCopy.date);

        CaseRecord caseRecord = new CaseRecord();
        caseRecord.srNo = 4;
        caseRecord.caseDescription = "label";
        CaseRecord caseCopy = roundTrip(caseRecord, CaseRecord.CREATOR);
        assertEquals(4, caseCopy.srNo);
        assertEquals("label", caseCopy.caseDescription);

        LevelRecord level = new LevelRecord();
        level.level = 2;
        level.levelIds = "1,4";
        LevelRecord levelCopy = roundTrip(level, LevelRecord.CREATOR);
        assertEquals(2, levelCopy.level);
        assertEquals("1,4", levelCopy.levelIds);

        MapRecord map = new MapRecord();
        map.map = "0,1";
        map.srNo = 9;
        MapRecord mapCopy = roundTrip(map, MapRecord.CREATOR);
        assertEquals("0,1", mapCopy.map);
        assertEquals(9, mapCopy.srNo);

        CaseSection caseSection = new CaseSection();
        caseSection.caseId = 5;
        caseSection.sectionId = 6;
        CaseSection caseSectionCopy = roundTrip(caseSection, CaseSection.CREATOR);
        assertEquals(5, caseSectionCopy.caseId);
        assertEquals(6, caseSectionCopy.sectionId);

        // LongIdParcel holds a single long, so one round trip covers it.
        LongIdParcel id = new LongIdParcel();
        id.id = 11;
        assertEquals(11, roundTrip(id, LongIdParcel.CREATOR).id);
    }
}
