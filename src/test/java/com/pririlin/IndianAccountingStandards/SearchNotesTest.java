/*
 * Tests the personal notes list. Notes are written straight into NotesDatabase before the activity
 * starts, then the list is checked. It is then narrowed through the search dialog opened from the
 * options menu, and a tapped row must open the note editor. The controller is only built in setUp;
 * each test calls setup() itself, so rows inserted first appear in the first listing.
 */
package com.pririlin.IndianAccountingStandards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.notes.ItemInfo;
import app.notes.NotesDatabase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchNotesTest {
    private ActivityController<SearchNotes> controller;

    @Before
    public void setUp() {
        MainActivity.context = RuntimeEnvironment.getApplication();
        // Not set up here, so a test can seed the database before onCreate runs; tearDown destroys
        // it either way.
        controller = Robolectric.buildActivity(SearchNotes.class, new Intent(MainActivity.context, SearchNotes.class));
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    /**
     * Opens the search dialog from the menu, types into its EditText and confirms. It then idles
     * the main looper so work posted by the confirm runs before the list's new adapter is read.
     */
    private ListAdapter searchFor(String text) {
        shadowOf(controller.get()).clickMenuItem(R.id.notes_search);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListView) controller.get().findViewById(R.id.notesList)).getAdapter();
    }

    @Test
    public void savedNotesAreListedNarrowedBySearchAndOpened() {
        NotesDatabase notesDatabase = new NotesDatabase(MainActivity.context);
        notesDatabase.insertNote(5, "Costs of conversion", "overhead allocation", "01/02/2024");
        notesDatabase.insertNote(7, "Objective", "useful life review", "03/04/2024");
        controller.setup();
        ListView list = controller.get().findViewById(R.id.notesList);
        assertEquals(2, list.getAdapter().getCount());
        ItemInfo first = (ItemInfo) list.getAdapter().getItem(0);
        // Shown as "13.Costs of conversion" although inserted with serial 5, so the list's number
        // prefix is not the serial passed to insertNote.
        assertEquals("13.Costs of conversion", first.title);
        assertEquals("01/02/2024", first.date);

        ListAdapter found = searchFor("useful");
        assertEquals(1, found.getCount());
        assertEquals("1.Objective", ((ItemInfo) found.getItem(0)).title);

        // "5" is in neither note's title, text or date, yet it finds the first note, so the search
        // also matches the note's serial number.
        found = searchFor("5");
        assertEquals(1, found.getCount());
        assertEquals("13.Costs of conversion", ((ItemInfo) found.getItem(0)).title);

        // Uses the list fetched before searching. Row 0 of the narrowed list must open the editor
        // with SrNo 5 and the section name without its number prefix.
        list.performItemClick(null, 0, 0);
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ShowPersonalNote.class.getName(), started.getComponent().getClassName());
        assertEquals(5L, started.getLongExtra("SrNo", 0));
        assertEquals("Costs of conversion", started.getStringExtra("SectionName"));
    }

    @Test
    public void noNoteSaysSo() {
        // No notes inserted, so onCreate leaves the empty view showing.
        controller.setup();
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.notesEmpty).getVisibility());
    }
}
