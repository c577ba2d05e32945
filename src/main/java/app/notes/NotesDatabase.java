/*
 * Reads and writes the app's SQLite tables: chapter rows in IAS, personal notes in PersonalNote,
 * UI tables for cases, tree levels and maps, the act map and the licence flag. Every public method
 * opens the database with getWritableDatabase and stores the handle in the shared static
 * mDatabase. It then runs one query or statement and closes the handle before returning, so none
 * is held between calls. Chapter text fields go through crypto.TextCipher, while the UI tables
 * hold Base64 DES ciphertext decrypted inline. onUpgrade applies a one-statement-per-line script
 * from the assets.
 */
package app.notes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class NotesDatabase extends DatabaseHelper {
    /**
     * Static, so every instance shares it; each method assigns it on entry and closes it before
     * returning.
     */
    public static SQLiteDatabase mDatabase;

    /**
     * Kept for reading the upgrade script from the app's assets in onUpgrade.
     */
    public Context context;

    public NotesDatabase(final Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Maps one row selected in the column order SrNo, ChapterNo, ChapterName, SectionName,
     * Description, IsFav, ActId, so callers must select in that order. ChapterNo, ChapterName,
     * SectionName and ActId are decrypted here. Description stays encrypted and is decrypted only
     * in searchChapters, with a separate key.
     */
    public ChapterRecord readChapter(Cursor cursor) throws Exception {
        ChapterRecord chapterRecord = new ChapterRecord();
        crypto.TextCipher cipher = new crypto.TextCipher();
        chapterRecord.srNo = cursor.getLong(0);
        chapterRecord.chapterNo = cipher.decrypt("DES_KEY_PLACEHOLDER", cursor.getString(1));
        chapterRecord.chapterName = cipher.decrypt("DES_KEY_PLACEHOLDER", cursor.getString(2));
        chapterRecord.sectionName = cipher.decrypt("DES_KEY_PLACEHOLDER", cursor.getString(3));
        chapterRecord.description = cursor.getString(4);
        // IsFav is stored plain; setFavorite writes 1 or 0 into it.
        chapterRecord.isFav = cursor.getLong(5);
        chapterRecord.actId = cipher.decrypt("DES_KEY_PLACEHOLDER", cursor.getString(6));

        return chapterRecord;
    }

    /**
     * Maps a PersonalNote row in the order NoteNo, NoteTitle, Note, Ndate; no field is decrypted.
     */
    public CompanyRecord readNote(Cursor cursor) throws Exception {
        CompanyRecord noteRecord = new CompanyRecord();

        noteRecord.recordNo = cursor.getLong(0);
        noteRecord.title = cursor.getString(1);
        noteRecord.note = cursor.getString(2);
        noteRecord.date = cursor.getString(3);
        return noteRecord;
    }

    /**
     * Returns CaseRecord objects for every UICase row in cursor order. A description that fails
     * Base64 decoding or DES decryption becomes null instead of aborting the whole list, so one
     * bad row never hides the others.
     */
    public ArrayList getCases() throws Exception {
        ArrayList results = new ArrayList();

        mDatabase = getWritableDatabase();
        Cursor mCursor = mDatabase.rawQuery("select SrNo, CaseDescription from 'UICase'", null);
        // On an empty result isAfterLast is already true, so the loop never runs and an empty list
        // comes back.
        mCursor.moveToFirst();
        while (!mCursor.isAfterLast()) {
            CaseRecord caseRecord = new CaseRecord();

            caseRecord.srNo = mCursor.getLong(0);
            String text=mCursor.getString(1);
            if(text!=null) {
                // stored text is Base64-encoded DES ciphertext
                try {
                    byte[] encryptedBytes = Base64.decode(text, Base64.DEFAULT);

                    // DESKeySpec uses the first 8 bytes of the UTF-8 key bytes and throws if there
                    // are fewer; the catch below turns that into a null text.
                    DESKeySpec keySpec = new DESKeySpec("DES_KEY_PLACEHOLDER".getBytes("UTF8"));
                    SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);

                    Cipher cipher = Cipher.getInstance("DES");
                    cipher.init(Cipher.DECRYPT_MODE, key);

                    byte[] plainBytes = cipher.doFinal(encryptedBytes);

                    // Bytes are turned into text with the platform default charset.
                    text = new String(plainBytes);
                } catch (Exception e) {
                    text = null;
                }
            }
            // Turns each doubled quote into a single one, as in SQL string escaping: text stored
            // as it''s is shown as it's.
            caseRecord.caseDescription = text == null ? null : text.replaceAll("''","'").replaceAll("''","'");

            results.add(caseRecord);
            mCursor.moveToNext();
        }
        mCursor.close();
        if (mDatabase != null) {
            mDatabase.close();
        }
        return results;
    }

    /**
     * Runs the same decode-and-decrypt loop as getCases, but over UIFancyAdapter. It returns
     * LevelRecord objects holding the numeric level and the decrypted LevelIDs text, or null where
     * decryption fails. Unlike getCases, it applies no quote unescaping.
     */
    public ArrayList getFancyLevels() throws Exception {
        ArrayList results = new ArrayList();

        mDatabase = getWritableDatabase();
        Cursor mCursor = mDatabase.rawQuery("select Level, LevelIDs from 'UIFancyAdapter'", null);
        mCursor.moveToFirst();
        while (!mCursor.isAfterLast()) {
            LevelRecord levelRecord = new LevelRecord();

            levelRecord.level = mCursor.getLong(0);
            String text=mCursor.getString(1);
            if(text!=null) {
                // stored text is Base64-encoded DES ciphertext
                try {
                    byte[] encryptedBytes = Base64.decode(text, Base64.DEFAULT);

                    DESKeySpec keySpec = new DESKeySpec("DES_KEY_PLACEHOLDER".getBytes("UTF8"));
                    SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);

                    Cipher cipher = Cipher.getInstance("DES");
                    cipher.init(Cipher.DECRYPT_MODE, key);

                    byte[] plainBytes = cipher.doFinal(encryptedBytes);

                    text = new String(plainBytes);
                } catch (Exception e) {
                    text = null;
                }
            }

            levelRecord.levelIds = text;

            results.add(levelRecord);
            mCursor.moveToNext();
        }
        mCursor.close();
        if (mDatabase != null) {
            mDatabase.close();
        }
        return results;
    }

    /**
     * Returns one MapRecord per UIMap row holding the decrypted MAP text, or null for a null or
     * undecryptable value; rows are neither filtered nor sorted.
     */
    public ArrayList getUiMap() throws Exception {
        ArrayList results = new ArrayList();

        mDatabase = getWritableDatabase();
        Cursor mCursor = mDatabase.rawQuery("select MAP from 'UIMap'", null);
        mCursor.moveToFirst();
        while (!mCursor.isAfterLast()) {
            MapRecord uiMapRecord = new MapRecord();

            String text = mCursor.getString(0);
            if(text!=null) {
                // stored text is Base64-encoded DES ciphertext
                try {
                    byte[] encryptedBytes = Base64.decode(text, Base64.DEFAULT);

                    DESKeySpec keySpec = new DESKeySpec("DES_KEY_PLACEHOLDER".getBytes("UTF8"));
                    SecretKey key = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);

                    Cipher cipher = Cipher.getInstance("DES");
                    cipher.init(Cipher.DECRYPT_MODE, key);

                    byte[] plainBytes = cipher.doFinal(encryptedBytes);

                    text = new String(plainBytes);
                } catch (Exception e) {
                    text = null;
                }
            }
            uiMapRecord.map = text;

            results.add(uiMapRecord);
            mCursor.moveToNext();
        }
        mCursor.close();
        if (mDatabase != null) {
            mDatabase.close();
        }
        return results;
    }



    /**
     * Reads IsNotesLicense from every License row; with several rows the last one read decides,
     * and any nonzero value counts as licensed.
     */
    public Boolean hasNotesLicense() throws Exception {
        LongIdParcel idParcel = new LongIdParcel();
        mDatabase = getWritableDatabase();
        Cursor mCursor = mDatabase.rawQuery("select IsNotesLicense from License", null);
        mCursor.moveToFirst();
        while (!mCursor.isAfterLast()) {
            idParcel = new LongIdParcel();
            idParcel.id = mCursor.getLong(0);
            mCursor.moveToNext();
        }
        mCursor.close();
        if (mDatabase != null) {
            mDatabase.close();
        }
        if (idParcel.id == 0) {
            return false;
        }
        return true;
    }

    public void setNotesLicense(final Boolean licensed) {
        mDatabase = getWritableDatabase();
        // No WHERE clause, so every License row gets the same value.
        String sql = licensed ? "UPDATE License SET IsNotesLicense=1" : "UPDATE License SET IsNotesLicense=0";
        mDatabase.execSQL(sql);
        if (mDatabase.isOpen()) {
            mDatabase.close();
        }
    }

    /**
     * Decrypts every IAS row through readChapter and returns only the section names, in cursor
     * order, as an array sized to the row count; an empty table yields an empty array.
     */
    public String[] getSectionNames() throws Exception {
        String[] returnArray = null;
        ArrayList list = new ArrayList();

        mDatabase = getWritableDatabase();
        Cursor mCursor = mDatabase.rawQuery("select SrNo, ChapterNo, ChapterName, SectionName, Description, IsFav, ActId from 'IAS'", null);
        mCursor.moveToFirst();
        while (!mCursor.isAfterLast()) {
            ChapterRecord chapterRecord = readChapter(mCursor);
            list.add(chapterRecord.sectionName);

            mCursor.moveToNext();
        }
        mCursor.close();
        if (mDatabase != null) {
            mDatabase.close();
        }
        returnArray = new String[list.size()];
        list.toArray(returnArray);
        return returnArray;
    }

    /**
     * Returns the CaseID to SectionID pairs from ActMap unfiltered; both columns are read as plain
     * numbers.
     */
    public ArrayList getActMaps() throws Exception {
        ArrayList list = new ArrayList();

        mDatabase = getWritableDatabase();
        Cursor mCursor = mDatabase.rawQuery("select CaseID, SectionID from 'ActMap'", null);
        mCursor.moveToFirst();
        while (!mCursor.isAfterLast()) {
            CaseSection caseSection = new CaseSection();
            caseSection.caseId = mCursor.getLong(0);
            caseSection.sectionId = mCursor.getLong(1);

            list.add(caseSection);
            mCursor.moveToNext();
        }
        mCursor.close();
        if (mDatabase != null) {
            mDatabase.close();
        }

        return list;
    }




    /**
     * Returns chapters whose decrypted description, ChapterNo, ChapterName, SectionName or ActId
     * contains the search text, ignoring case. For example, a search for lease matches a chapter
     * named Leases, since both sides are lowercased before contains is called.
     */
    public ArrayList searchChapters(final String searchString) throws Exception {
        ArrayList chapterRecords = new ArrayList();

        crypto.TextCipher cipher = new crypto.TextCipher();
        // The description key comes from decrypting this fixed ciphertext once here and once more
        // per row below; both steps use the same base key.
        String partlyDecryptedKey = cipher.decrypt("DES_KEY_PLACEHOLDER", "5UyptzeC9DlYJU/rJKk/t9S5RAcZR8qH6YQtnGeGXWH31yIcqAYaoMwslBYrOE0G");

        mDatabase = getWritableDatabase();
        Cursor mCursor = mDatabase.rawQuery("select SrNo, ChapterNo, ChapterName, SectionName, Description, IsFav, ActId from 'IAS'", null);
        mCursor.moveToFirst();
        while (!mCursor.isAfterLast()) {
            ChapterRecord chapterRecord = readChapter(mCursor);
            boolean isContentSearched = false;
            // Applies the second decryption to get the description key, then decrypts the
            // description that readChapter left encrypted.
            String contentPart = cipher.decrypt(cipher.decrypt("DES_KEY_PLACEHOLDER", partlyDecryptedKey), chapterRecord.description);
            if (!TextUtils.isEmpty(contentPart) && contentPart.toLowerCase().contains(searchString.toLowerCase())) {
                isContentSearched = true;
            }


            // Later checks are short-circuited once a match is found, and TextUtils.isEmpty skips
            // empty or null fields.
            isContentSearched = isContentSearched || (!TextUtils.isEmpty(chapterRecord.chapterNo) && chapterRecord.chapterNo.toLowerCase().contains(searchString.toLowerCase()));

            isContentSearched = isContentSearched || (!TextUtils.isEmpty(chapterRecord.chapterName) && chapterRecord.chapterName.toLowerCase().contains(searchString.toLowerCase()));

            isContentSearched = isContentSearched || (!TextUtils.isEmpty(chapterRecord.sectionName) && chapterRecord.sectionName.toLowerCase().contains(searchString.toLowerCase()));

            isContentSearched = isContentSearched || (!TextUtils.isEmpty(chapterRecord.actId) && chapterRecord.actId.toLowerCase().contains(searchString.toLowerCase()));

            if (isContentSearched) {
                chapterRecords.add(chapterRecord);
            }
            mCursor.moveToNext();
        }
        mCursor.close();
        if (mDatabase != null) {
            mDatabase.close();
        }
        return chapterRecords;
    }




    /**
     * Matches notes whose title, body or date contains the search text, using LIKE with bound
     * arguments; if the text contains a digit, the note number is matched too.
     */
    public ArrayList searchNotes(String searchString) throws Exception {
        ArrayList results = new ArrayList();

        mDatabase = getWritableDatabase();
        String SELECT_NOTES = "select NoteNo, NoteTitle, Note, Ndate from 'PersonalNote' WHERE NoteTitle" + " like ? or " + "Note" + " like ? or " + "Ndate" + " like ?";
        // Wrapping in % makes LIKE match the text anywhere; the same argument fills all three
        // placeholders.
        String likeArg = "%" + searchString + "%";
        String[] selectionArgs = new String[]{likeArg, likeArg, likeArg};

        Pattern p = Pattern.compile("[0-9]");
        Matcher matcher = p.matcher(searchString);
        boolean hasInt = matcher.find();

        // a search text with digits also matches the note number
        if (hasInt) {
            // Strips every non-digit, so a search of IAS 16 note gives 16 and adds or NoteNo = 16,
            // while scattered digits as in a1b2 join into 12. The find above guarantees at least
            // one digit remains, and BigInteger accepts any digit count without overflow.
            String number = searchString.replaceAll("[\\D]", "");
            BigInteger recordNoTobeSearched = new BigInteger(number);
            // Only digits reach the SQL text here, because the number is rebuilt from the
            // BigInteger.
            SELECT_NOTES = SELECT_NOTES + " or NoteNo = " + recordNoTobeSearched;
        }
        Cursor mCursor = mDatabase.rawQuery(SELECT_NOTES, selectionArgs);
        mCursor.moveToFirst();
        while (!mCursor.isAfterLast()) {
            CompanyRecord record = readNote(mCursor);
            results.add(record);
            mCursor.moveToNext();
        }
        mCursor.close();
        if (mDatabase != null) {
            mDatabase.close();
        }
        return results;
    }


    public void updateNote(final long recordNo, final String content) {
        mDatabase = getWritableDatabase();
        // recordNo is a long, so only a number is concatenated; the note text goes in as a bound
        // argument.
        final String sql = "UPDATE 'PersonalNote' SET Note=? " + "WHERE "  + "NoteNo" + "=" + recordNo;
        mDatabase.execSQL(sql, new Object[]{content});
        if (mDatabase.isOpen()) {
            mDatabase.close();
        }
    }

    public void insertNote(final long noteNo, final String noteTitle, final String content, final String date) {
        mDatabase = getWritableDatabase();
        // Names no columns, so it relies on PersonalNote's column order being NoteNo, NoteTitle,
        // Note, Ndate; getNoteChapters matches NoteNo against IAS SrNo.
        final String sql = "INSERT INTO 'PersonalNote' VALUES ( " + noteNo + "," + "?" + "," + "?" + "," + "?" + ")";
        mDatabase.execSQL(sql, new Object[]{noteTitle, content, date});
        if (mDatabase.isOpen()) {
            mDatabase.close();
        }
    }

    public void deleteNote(final long noteNo) {
        mDatabase = getWritableDatabase();
        // Removes all rows with this note number; a number with no row changes nothing.
        final String sql = "Delete from 'PersonalNote' where NoteNo = " + noteNo;
        mDatabase.execSQL(sql);
        if (mDatabase.isOpen()) {
            mDatabase.close();
        }
    }

    /**
     * Lists the chapters that have a personal note, ordered by SrNo ascending. Only chapterName,
     * sectionName and actId are filled, after decryption; the other fields keep their defaults.
     */
    public ArrayList getNoteChapters() throws Exception {
        ArrayList chapterRecords = new ArrayList();
        mDatabase = getWritableDatabase();
        final Cursor cursor = mDatabase.rawQuery("select ChapterName, SectionName, ActId from 'IAS' where SrNo in (select NoteNo from 'PersonalNote' ) order by SrNo ASC", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ChapterRecord chapterRecord = new ChapterRecord();
            crypto.TextCipher cipher = new crypto.TextCipher();
            chapterRecord.chapterName = cipher.decrypt("DES_KEY_PLACEHOLDER", cursor.getString(0));
            chapterRecord.sectionName = cipher.decrypt("DES_KEY_PLACEHOLDER", cursor.getString(1));
            chapterRecord.actId = cipher.decrypt("DES_KEY_PLACEHOLDER", cursor.getString(2));

            chapterRecords.add(chapterRecord);
            cursor.moveToNext();
        }
        cursor.close();
        if (mDatabase != null) {
            mDatabase.close();
        }
        return chapterRecords;
    }


    public ArrayList getAllNotes() throws Exception {
        ArrayList results = new ArrayList();

        mDatabase = getWritableDatabase();
        // Ascending NoteNo gives the note list a stable order.
        Cursor mCursor = mDatabase.rawQuery("select NoteNo, NoteTitle, Note, Ndate from 'PersonalNote' ORDER BY NoteNo ASC", null);
        mCursor.moveToFirst();
        while (!mCursor.isAfterLast()) {
            CompanyRecord record = readNote(mCursor);
            results.add(record);
            mCursor.moveToNext();
        }
        mCursor.close();
        if (mDatabase != null) {
            mDatabase.close();
        }
        return results;
    }

    public ArrayList getFavorites() throws Exception {
        ArrayList results = new ArrayList();

        mDatabase = getWritableDatabase();
        // Only rows with IsFav exactly 1 count as favourites, matching what setFavorite writes.
        final Cursor mCursor = mDatabase.rawQuery("select SrNo, ChapterNo, ChapterName, SectionName, Description, IsFav, ActId from 'IAS' where IsFav=1", null);
        mCursor.moveToFirst();
        while (!mCursor.isAfterLast()) {

            final ChapterRecord record = readChapter(mCursor);
            results.add(record);
            mCursor.moveToNext();
        }
        mCursor.close();
        if (mDatabase != null) {
            mDatabase.close();
        }
        return results;
    }

    public long countFavorites() throws Exception {
        long count = 0;
        mDatabase = getWritableDatabase();
        Cursor mCursor = mDatabase.rawQuery("select count(*) from 'IAS' where IsFav=1", null);
        mCursor.moveToFirst();
        // count(*) always returns exactly one row, so moveToFirst needs no check; the int is
        // widened to long.
        count = mCursor.getInt(0);
        mCursor.close();
        if (mDatabase != null) {
            mDatabase.close();
        }
        return count;
    }

    /**
     * Returns the IsFav value of the chapter with this SrNo, 1 or 0 as written by setFavorite; if
     * several rows match, the last one read is used.
     */
    public long getChapterFavorite(final long srNo) throws Exception {
        ChapterRecord record = null;

        mDatabase = getWritableDatabase();
        Cursor mCursor = mDatabase.rawQuery("select SrNo, ChapterNo, ChapterName, SectionName, Description, IsFav,ActId from 'IAS' where SrNo=" + srNo, null);
        mCursor.moveToFirst();
        while (!mCursor.isAfterLast()) {
            record = readChapter(mCursor);
            mCursor.moveToNext();
        }
        mCursor.close();
        if (mDatabase != null) {
            mDatabase.close();
        }
        return record.isFav;
    }

    public ArrayList getNoteById(final long srNo) throws Exception {
        ArrayList results = new ArrayList();

        mDatabase = getWritableDatabase();
        // Returns a list rather than one record; it is empty when no note has this number.
        Cursor mCursor = mDatabase.rawQuery("select NoteNo, NoteTitle, Note, Ndate from 'PersonalNote' where NoteNo=" + srNo, null);
        mCursor.moveToFirst();
        while (!mCursor.isAfterLast()) {
            CompanyRecord record = readNote(mCursor);
            results.add(record);
            mCursor.moveToNext();
        }
        mCursor.close();
        if (mDatabase != null) {
            mDatabase.close();
        }
        return results;
    }

    public long countNotes() throws Exception {
        long count = 0;
        mDatabase = getWritableDatabase();
        Cursor mCursor = mDatabase.rawQuery("select count(*) from 'PersonalNote'", null);
        mCursor.moveToFirst();
        count = mCursor.getInt(0);
        mCursor.close();
        if (mDatabase != null) {
            mDatabase.close();
        }
        return count;
    }

    public ChapterRecord getChapter(final long srNo) throws Exception {
        // Starts as an empty record, so an unknown SrNo returns a ChapterRecord with default
        // fields instead of null.
        ChapterRecord record = new ChapterRecord();

        mDatabase = getWritableDatabase();
        Cursor mCursor = mDatabase.rawQuery("select SrNo, ChapterNo, ChapterName, SectionName, Description, IsFav, ActId from 'IAS' where SrNo=" + srNo, null);
        mCursor.moveToFirst();
        while (!mCursor.isAfterLast()) {
            record = readChapter(mCursor);
            mCursor.moveToNext();
        }
        mCursor.close();
        if (mDatabase != null) {
            mDatabase.close();
        }
        return record;
    }

    /**
     * The SrNo is a long concatenated into the statement, and the Boolean is unboxed to choose 1
     * or 0.
     */
    public void setFavorite(final long srNo, Boolean isFav) {
        mDatabase = getWritableDatabase();
        String sql = "";
        if (isFav) {
            sql = "UPDATE 'IAS' SET IsFav=1  WHERE  SrNo=" + srNo;
        } else {
            sql = "UPDATE 'IAS' SET IsFav=0  WHERE  SrNo=" + srNo;
        }
        mDatabase.execSQL(sql);
        if (mDatabase.isOpen()) {
            mDatabase.close();
        }
    }

    /**
     * Runs the whole asset script on every upgrade, whatever the old and new versions are, against
     * the db handle passed in rather than mDatabase.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        InputStream is = null;
        BufferedReader reader = null;
        String sql = null;
        try {
            is = context.getAssets().open("databases/" + "database_upgrade.txt");
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            // run each line of the upgrade script as one statement
            while ((sql = reader.readLine()) != null) {
                // Each line must hold one complete statement; a statement split over several lines
                // would be run in pieces.
                db.execSQL(sql);
            }
        } catch (IOException e) {
        } finally {
            // An IOException ends the loop early, but statements already run stay applied; closing
            // the reader also closes the asset stream.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }

}
