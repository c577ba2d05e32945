/*
 * Tests the personal note editor opened for serial 2, act id "2" and section "Scope". It shows a
 * stored note, and whether the field and saving work depends on the notes licence, which follows
 * StoreBillingClient.OWNED when the activity starts. note() reads back the rows for id 2, so each
 * test checks what save or delete wrote. tearDown destroys the controller and clears OWNED.
 */
package com.pririlin.IndianAccountingStandards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import app.notes.CompanyRecord;
import app.notes.NotesDatabase;
import billing.StoreBillingClient;
import com.android.billingclient.api.Purchase;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShowPersonalNoteTest {
    private final NotesDatabase db = new NotesDatabase(RuntimeEnvironment.getApplication());
    private ActivityController<ShowPersonalNote> controller;

    private ShowPersonalNote open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPersonalNote.class);
        // The note id is a long extra and note() reads the same id. The header is built from ActId
        // and SectionName as "2.Scope".
        intent.putExtra("SrNo", 2L);
        intent.putExtra("ActId", "2");
        intent.putExtra("SectionName", "Scope");
        controller = Robolectric.buildActivity(ShowPersonalNote.class, intent).setup();
        return controller.get();
    }

    private ArrayList<CompanyRecord> note() throws Exception {
        return db.getNoteById(2L);
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
        StoreBillingClient.OWNED.clear();
    }

    @Test
    public void showsTheSavedNoteUnderItsTitle() {
        // Inserted before opening, so the editor loads it into the field.
        db.insertNote(2L, "Scope", "Check the 12 months rule", "01-Jan-2026");
        ShowPersonalNote activity = open();
        assertEquals("2.Scope", ((TextView) activity.findViewById(R.id.textView1)).getText().toString());
        assertEquals("Check the 12 months rule", ((EditText) activity.findViewById(R.id.personalNote)).getText().toString());
    }

    @Test
    public void withoutTheLicenceSaveOffersTheUpgradeAndThePurchaseEndsCancelled() throws Exception {
        ShowPersonalNote activity = open();
        // Without the licence the field is disabled, and save writes nothing but offers the
        // upgrade.
        assertFalse(activity.findViewById(R.id.personalNote).isEnabled());
        shadowOf(activity).clickMenuItem(R.id.ic_save_note);
        assertTrue(note().isEmpty());
        // Advances the clock 3 s so the confirm is not caught by the double-tap guard.
        SystemClock.sleep(3000);
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.inapp_purchase_cancel),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void anOwnedPurchaseLetsTheNoteBeSavedUpdatedAndDeleted() throws Exception {
        // Owned at start, so onCreate grants the licence and enables the field.
        StoreBillingClient.OWNED.add(new Purchase("{\"orderId\":\"GPA.1\",\"productIds\":[\"indianaccountingstandardsnotesandadvertisment\"],\"purchaseState\":1,\"purchaseToken\":\"tok\",\"acknowledged\":false}"));
        ShowPersonalNote activity = open();
        EditText field = activity.findViewById(R.id.personalNote);
        assertTrue(field.isEnabled());
        field.setText("first");
        shadowOf(activity).clickMenuItem(R.id.ic_save_note);
        // The first save inserts a row titled with the plain section name.
        assertEquals("Scope", note().get(0).title);
        field.setText("second");
        shadowOf(activity).clickMenuItem(R.id.ic_save_note);
        // A second save updates that row rather than adding another.
        assertEquals(1, note().size());
        assertEquals("second", note().get(0).note);

        // Delete asks first; confirming removes the row and finishes the activity.
        shadowOf(activity).clickMenuItem(R.id.ic_delete_note);
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(note().isEmpty());
        assertTrue(activity.isFinishing());
    }
}
