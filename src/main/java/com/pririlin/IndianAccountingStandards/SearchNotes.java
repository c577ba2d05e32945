/*
 * Lists saved notes with their section label and date, either all of them or only those matching a
 * query, and keeps the static srNos and sectionNames arrays aligned with the list rows. onCreate
 * sets up the list and its click listener, then calls showNotes with the query extra; MainActivity
 * starts this screen without extras, so the extra is null and every note is listed. The toolbar
 * search calls showNotes again with the typed text.
 */
package com.pririlin.IndianAccountingStandards;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;

import app.notes.ChapterRecord;
import app.notes.CompanyRecord;
import app.notes.ItemInfo;
import app.notes.NoOpClickListenerA;
import app.notes.NoteListAdapter;
import app.notes.NotesDatabase;
import app.notes.NotesItemClickListener;
import app.theme.ThemeHelper;

import java.util.ArrayList;

public class SearchNotes extends AppCompatActivity {
    /**
     * Both arrays are allocated together and filled in the same loop, so index i in each refers to
     * list row i.
     */
    public static int[] srNos = new int[0];
    public static String[] sectionNames = new String[0];

    @Override
    public final void onCreate(Bundle bundle) {
        setTheme(ThemeHelper.getAppThemeResId(this));
        super.onCreate(bundle);
        setContentView(R.layout.activity_search_notes);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackground(ThemeHelper.getMainGradientDrawable(this));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" + ThemeHelper.getTitleTextColorHex(this) + "\">" + getString(R.string.notes_title) + "</font>"));

        ListView list = (ListView) findViewById(R.id.notesList);
        list.setEmptyView(findViewById(R.id.notesEmpty));
        list.setOnItemClickListener(new NotesItemClickListener(this));
        showNotes(getIntent().getStringExtra("query"));
    }

    // Lists every note, or the notes matching query when one is given.
    public final void showNotes(String query) {
        ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
        try {
            NotesDatabase notesDatabase = new NotesDatabase(this);
            // A null query lists everything, but an empty string typed in the search box is not
            // null, so it goes to searchNotes instead.
            ArrayList notes = query == null ? notesDatabase.getAllNotes() : notesDatabase.searchNotes(query);
            // For the full list, chapters are fetched in one batch and paired with notes by
            // position, so getNoteChapters must return one chapter per note in the same order; a
            // search looks each chapter up by record number instead.
            ArrayList chapters = query == null ? notesDatabase.getNoteChapters() : null;
            srNos = new int[notes.size()];
            sectionNames = new String[notes.size()];
            for (int i = 0; i < notes.size(); i++) {
                CompanyRecord note = (CompanyRecord) notes.get(i);
                // If chapters is shorter than notes, get(i) throws and the catch drops the
                // remaining rows, while the arrays keep their full length with zeros and nulls at
                // the end.
                ChapterRecord chapter = chapters == null ? notesDatabase.getChapter(note.recordNo) : (ChapterRecord) chapters.get(i);
                srNos[i] = (int) note.recordNo;
                sectionNames[i] = chapter.sectionName;
                // Rows are numbered from 1, so the third note is shown as 3, labelled
                // actId.sectionName and dated with the note's own date.
                items.add(new ItemInfo(i + 1, chapter.actId + "." + chapter.sectionName, note.date));
            }
        } catch (Exception e) {
            Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working).show();
        }
        ((ListView) findViewById(R.id.notesList)).setAdapter(new NoteListAdapter(this, items));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_notes_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.notes_search) {
            final EditText searchBox = new EditText(this);
            AlertDialog.Builder searchDialogBuilder = new AlertDialog.Builder(this);
            searchDialogBuilder.setTitle(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupHeaderTextColor(this) + "\">" + getString(R.string.notes_search) + "</font>"));
            searchDialogBuilder.setView(searchBox);
            searchDialogBuilder.setPositiveButton(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupHeaderTextColor(this) + "\">" + getString(R.string.alert_search_button) + "</font>"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    showNotes(searchBox.getText().toString());
                }
            });
            searchDialogBuilder.setNegativeButton(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupHeaderTextColor(this) + "\">" + getString(R.string.alert_search_cancel_button) + "</font>"), new NoOpClickListenerA());
            searchDialogBuilder.show();
            return true;
        }
        if (id == android.R.id.home) {
            // The up arrow acts as Back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
