/*
 * Robolectric tests of NotesDatabase against its bundled content. They cover the tree tables,
 * section lookup, favourites, notes (insert, update, search, listing and delete), the notes
 * licence, chapter search and section-name order. Each test gets its own database instance and
 * fresh app state, so counts start from the bundled data.
 */
package app.notes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotesDatabaseTest {
    private final NotesDatabase db = new NotesDatabase(RuntimeEnvironment.getApplication());

    /**
     * Pulls srNo out of a list that must hold only ChapterRecord objects, so whole result lists
     * can be compared in one assert.
     */
    private static List<Long> srNos(List<?> chapters) {
        List<Long> ids = new ArrayList<>();
        for (Object c : chapters) ids.add(((ChapterRecord) c).srNo);
        return ids;
    }

    @Test
    public void treeDataDecodes() throws Exception {
        // The first UI map row is a comma-separated string. The levels below list their node ids
        // in the same form.
        assertEquals("0,1,1,0,1,1,2,3,3,2,0,1,1", ((MapRecord) db.getUiMap().get(0)).map);
        ArrayList cases = db.getCases();
        assertEquals(13, cases.size());
        assertEquals(1, ((CaseRecord) cases.get(0)).srNo);
        assertEquals("Ind AS 1 - Presentation of Financial Statements", ((CaseRecord) cases.get(0)).caseDescription);
        assertEquals("Costs of conversion", ((CaseRecord) cases.get(8)).caseDescription);
        ArrayList levels = db.getFancyLevels();
        assertEquals(4, levels.size());
        assertEquals("1,4,11", ((LevelRecord) levels.get(0)).levelIds);
        assertEquals(3, ((LevelRecord) levels.get(3)).level);
        assertEquals("8,9", ((LevelRecord) levels.get(3)).levelIds);
        // Adds a row straight into UICase to check that getCases reads the live table. The
        // existing rows must keep their order, so index 8 still holds the same case.
        db.getWritableDatabase().execSQL("insert into UICase values (?, ?)", new Object[]{14, "Ind AS 7"});
        cases = db.getCases();
        assertEquals(14, cases.size());
        assertEquals("Costs of conversion", ((CaseRecord) cases.get(8)).caseDescription);
    }

    @Test
    public void treeNodeLeadsToItsSection() throws Exception {
        long sectionId = 0;
        for (Object o : db.getActMaps()) {
            // Scans every case-to-section mapping. If several rows had caseId 9, the last one
            // would win.
            if (((CaseSection) o).caseId == 9) sectionId = ((CaseSection) o).sectionId;
        }
        assertEquals(5, sectionId);
        ChapterRecord chapter = db.getChapter(sectionId);
        assertEquals("Ind AS 2", chapter.chapterNo);
        assertEquals("Inventories", chapter.chapterName);
        assertEquals("Costs of conversion", chapter.sectionName);
        assertTrue(chapter.description.contains("depreciation of factory buildings"));
        assertEquals("13", chapter.actId);
    }

    @Test
    public void favouritesAreSetCheckedCountedAndListed() throws Exception {
        assertEquals(0, db.countFavorites());
        db.setFavorite(7, true);
        db.setFavorite(5, true);
        db.setFavorite(1, true);
        // Clearing 1 again must take it back out, so only 5 and 7 remain.
        db.setFavorite(1, false);
        assertEquals(1, db.getChapterFavorite(5));
        assertEquals(0, db.getChapterFavorite(1));
        assertEquals(2, db.countFavorites());
        // Favourites come back in ascending srNo order (5 before 7), even though 7 was set first.
        assertEquals(List.of(5L, 7L), srNos(db.getFavorites()));
    }

    @Test
    public void notesAreWrittenReadAndFound() throws Exception {
        db.insertNote(2, "Scope", "twelve month period", "01-02-2024");
        db.insertNote(5, "Costs of conversion", "overheads", "03-04-2024");
        CompanyRecord note = (CompanyRecord) db.getNoteById(2).get(0);
        assertEquals("Scope", note.title);
        assertEquals("twelve month period", note.note);
        assertEquals("01-02-2024", note.date);
        db.updateNote(5, "fixed overheads");
        assertEquals("fixed overheads", ((CompanyRecord) db.getNoteById(5).get(0)).note);
        // Note search ignores case: the upper-case query still finds the lower-case text stored by
        // updateNote.
        ArrayList byText = db.searchNotes("FIXED");
        assertEquals(1, byText.size());
        assertEquals(5, ((CompanyRecord) byText.get(0)).recordNo);
        // This query finds record 2 even though neither its title nor its text contains the
        // phrase.
        ArrayList byNumber = db.searchNotes("note 2");
        assertEquals(1, byNumber.size());
        assertEquals(2, ((CompanyRecord) byNumber.get(0)).recordNo);
        db.insertNote(7, "Objective", "review on 03-04-2024 10:30", "05-06-2024");
        // The date-and-time query matches the text of note 7 only. Note 5, whose stored date
        // shares the leading part, is not returned.
        ArrayList byDateAndTime = db.searchNotes("03-04-2024 10:30");
        assertEquals(1, byDateAndTime.size());
        assertEquals(7, ((CompanyRecord) byDateAndTime.get(0)).recordNo);
    }

    @Test
    public void notesAreListedWithTheirChaptersAndDeleted() throws Exception {
        db.insertNote(7, "Objective", "plant", "05-06-2024");
        db.insertNote(2, "Scope", "period", "01-02-2024");
        // Notes are listed by ascending record number, whatever order they were inserted in.
        ArrayList notes = db.getAllNotes();
        assertEquals(2, ((CompanyRecord) notes.get(0)).recordNo);
        assertEquals(7, ((CompanyRecord) notes.get(1)).recordNo);
        // getNoteChapters returns one chapter per note, in the same order as getAllNotes.
        ArrayList chapters = db.getNoteChapters();
        assertEquals("Presentation of Financial Statements", ((ChapterRecord) chapters.get(0)).chapterName);
        assertEquals("Objective", ((ChapterRecord) chapters.get(1)).sectionName);
        assertEquals("1", ((ChapterRecord) chapters.get(1)).actId);
        assertEquals(2, db.countNotes());
        db.deleteNote(2);
        assertEquals(1, db.countNotes());
        assertTrue(db.getNoteById(2).isEmpty());
    }

    @Test
    public void notesLicenceIsSetAndRead() throws Exception {
        // Without any write, the licence reads as false.
        assertFalse(db.hasNotesLicense());
        db.setNotesLicense(true);
        assertTrue(db.hasNotesLicense());
    }

    @Test
    public void searchChaptersMatchesSectionNameAndDescription() throws Exception {
        assertEquals(List.of(8L), srNos(db.searchChapters("recognition")));
        // "Depreciation" with a capital letter still finds sections 5 and 7, so chapter search
        // also ignores case.
        assertEquals(List.of(5L, 7L), srNos(db.searchChapters("Depreciation")));
        assertTrue(db.searchChapters("leasehold").isEmpty());
    }

    @Test
    public void sectionNamesComeInTableOrder() throws Exception {
        // Names come back in table order, with duplicates kept: "Objective" appears three times.
        assertArrayEquals(new String[]{"Objective", "Scope", "Objective", "Costs of purchase",
                "Costs of conversion", "Net realisable value", "Objective", "Recognition"}, db.getSectionNames());
    }
}
