/*
 * Shows, saves and deletes the personal note for one section, and sells the licence that unlocks
 * editing. onCreate reads the "SrNo" and "SectionName" extras, loads any stored note into a
 * one-page NotesPagerAdapter, and starts the billing connection. The save and delete menu items
 * first check the licence in NotesDatabase; without it they open the upgrade dialog. Purchase
 * callbacks write the licence to the same database and enable the note field. The noteSaved flag
 * is shared by onCreate and saveNote and chooses between an update and an insert.
 */
package com.pririlin.IndianAccountingStandards;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.notes.BillingListener;
import app.notes.CancelClickListener;
import app.notes.CompanyRecord;
import app.notes.NoOpClickListener2;
import app.notes.NoOpClickListenerC;
import app.notes.NotesDatabase;
import app.notes.NotesPagerAdapter;
import app.notes.PurchaseClickListener2;
import app.theme.ThemeHelper;

import billing.AcknowledgeListener;
import billing.AcknowledgeParams;
import billing.BillingOutcome;
import billing.PurchaseUpdateListener;
import billing.StoreBillingClient;
import billing.StoreProduct;

import com.android.billingclient.api.Purchase;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShowPersonalNote extends AppCompatActivity implements PurchaseUpdateListener, AcknowledgeListener {
    /**
     * Built in onCreate with this activity as both the purchase-update and acknowledge listener,
     * so both billing callbacks below come back here.
     */
    public StoreBillingClient billingClient;
    public List<StoreProduct> productDetailsList = new ArrayList<StoreProduct>();
    public long lastPurchaseClickTime = 0;
    /**
     * Exposes noteField, the editor whose text saveNote stores and whose enabled state
     * applyLicense turns on.
     */
    public NotesPagerAdapter notesAdapter;
    /**
     * Row key for this note, taken from the "SrNo" extra. It falls back to 0 when the extra is
     * missing.
     */
    public long srNo;
    public String sectionName;
    /**
     * True once a row for srNo is known to exist, either found in onCreate or inserted by
     * saveNote. While true, saves update that row instead of inserting another.
     */
    public Boolean noteSaved = false;

    @Override
    public final void onCreate(Bundle bundle) {
        // The theme has to be set before super.onCreate and setContentView, or the inflated views
        // would use the manifest theme.
        setTheme(ThemeHelper.getAppThemeResId(this));
        super.onCreate(bundle);
        setContentView(R.layout.activity_show_personal_note);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackground(ThemeHelper.getMainGradientDrawable(this));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is wrapped in a font tag so the themed colour reaches the action bar text.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" + ThemeHelper.getTitleTextColorHex(this) + "\">" + getString(R.string.menu_personalnote) + "</font>"));

        LinearLayout linearlayout = (LinearLayout) findViewById(R.id.linearlayout);
        linearlayout.setBackground(ThemeHelper.getPersonalNoteDrawable(this));

        srNo = getIntent().getLongExtra("SrNo", 0L);
        sectionName = getIntent().getStringExtra("SectionName");
        String note = "";
        // If the lookup fails, the note stays empty and noteSaved stays false, so the next save
        // tries an insert.
        try {
            NotesDatabase notesDatabase = new NotesDatabase(this);
            ArrayList<CompanyRecord> notes = notesDatabase.getNoteById(srNo);
            if (!notes.isEmpty()) {
                // Only the first match is used. An empty result leaves the editor blank and makes
                // the first save an insert.
                note = notes.get(0).note;
                noteSaved = true;
            }
        } catch (Exception e) {
            Snackbar.make(linearlayout, R.string.Developer_working).show();
        }

        // Each array holds one element, so the pager has a single page. It receives the "ActId"
        // extra, the stored note text and the section name.
        notesAdapter = new NotesPagerAdapter(this, new int[]{1}, new String[]{getIntent().getStringExtra("ActId")}, new String[]{note}, new String[]{sectionName});
        ((ViewPager) findViewById(R.id.personalNotePager)).setAdapter(notesAdapter);
        notesAdapter.noteField.setTextColor(ThemeHelper.getNotesHeadingTextColor(this));

        billingClient = new StoreBillingClient(true, this, this);
        billingClient.startConnection(new BillingListener(this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.show_personal_note_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Any other item returns false so other handlers can take it.
        if (id != R.id.ic_save_note && id != R.id.ic_delete_note) {
            return false;
        }
        // Saving and deleting both need the licence. A failed licence read counts as unlicensed.
        if (!isLicensed()) {
            showUpgradeDialog();
            return true;
        }
        if (id == R.id.ic_save_note) {
            saveNote();
        } else {
            AlertDialog.Builder deleteDialogBuilder = new AlertDialog.Builder(this);
            deleteDialogBuilder.setTitle(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupHeaderTextColor(this) + "\">" + getString(R.string.delete_note_alert) + "</font>"));
            // Delete only runs after the user confirms. The activity then finishes even if the
            // delete failed, after the failure Snackbar is queued.
            deleteDialogBuilder.setPositiveButton(R.string.menu_delete_note, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        new NotesDatabase(ShowPersonalNote.this).deleteNote(srNo);
                    } catch (Exception e) {
                        Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working).show();
                    }
                    finish();
                }
            });
            deleteDialogBuilder.setNegativeButton(R.string.delete_note_cancel, new CancelClickListener());
            deleteDialogBuilder.show();
        }
        return true;
    }

    /**
     * Reads the editor text and writes it under srNo. The first successful insert sets noteSaved,
     * so pressing save again updates that row instead of inserting another. Any database error
     * shows the generic Snackbar, and noteSaved keeps its old value.
     */
    public final void saveNote() {
        String note = notesAdapter.noteField.getText().toString();
        try {
            NotesDatabase notesDatabase = new NotesDatabase(this);
            if (noteSaved) {
                notesDatabase.updateNote(srNo, note);
            } else {
                // New notes are stamped with today's date as a two-digit day, short month name and
                // four-digit year, formatted in the default locale.
                notesDatabase.insertNote(srNo, sectionName, note, new SimpleDateFormat("dd-MMM-yyyy").format(new Date()));
                noteSaved = true;
            }
            Snackbar.make(findViewById(R.id.linearlayout), R.string.note_saved).show();
        } catch (Exception e) {
            Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working).show();
        }
    }

    /**
     * Not cancelable, so the dialog only closes through one of its two buttons. The positive
     * button goes to PurchaseClickListener2 for this activity.
     */
    public final void showUpgradeDialog() {
        AlertDialog.Builder upgradeDialogBuilder = new AlertDialog.Builder(this);
        upgradeDialogBuilder.setTitle(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupHeaderTextColor(this) + "\">" + getString(R.string.app_name) + "</font>"));
        upgradeDialogBuilder.setCancelable(false);
        upgradeDialogBuilder.setMessage(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupContentTextColor(this) + "\">" + getString(R.string.Upgrade_alert_message_remove_advertisement) + "</font>"));
        upgradeDialogBuilder.setPositiveButton(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupHeaderTextColor(this) + "\">" + getString(R.string.Upgrade_alert_positive_button) + "</font>"), new PurchaseClickListener2(this));
        upgradeDialogBuilder.setNegativeButton(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupHeaderTextColor(this) + "\">" + getString(R.string.Upgrade_alert_negative_button) + "</font>"), new NoOpClickListenerC());
        upgradeDialogBuilder.create().show();
    }

    /**
     * Shows the message as the dialog title, with a single button that does nothing but close it.
     */
    public final void showMessage(int messageId) {
        AlertDialog.Builder popupDialogBuilder = new AlertDialog.Builder(this);
        popupDialogBuilder.setTitle(messageId);
        popupDialogBuilder.setPositiveButton("OK!", new NoOpClickListener2());
        popupDialogBuilder.show();
    }

    /**
     * Returns false when the database read throws, so callers treat an error the same as having no
     * licence.
     */
    public final Boolean isLicensed() {
        Boolean result = false;
        try {
            result = new NotesDatabase(this).hasNotesLicense();
        } catch (Exception e) {
            Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working).show();
        }
        return result;
    }

    public final void setLicensed(boolean licensed) {
        try {
            new NotesDatabase(this).setNotesLicense(licensed);
        } catch (Exception e) {
            Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working).show();
        }
    }

    /**
     * Only ever enables the field. Nothing here disables it again.
     */
    public final void applyLicense() {
        notesAdapter.noteField.setEnabled(true);
    }

    @Override
    public final void onAcknowledged(BillingOutcome billingResult) {
        // The success message appears only for response code 0. Any other code is ignored without
        // a message.
        if (billingResult.responseCode == 0) {
            showMessage(R.string.inapp_purchase_success);
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingOutcome billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.responseCode;
        // A null purchase list with code 0 does nothing.
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.b() == Purchase.PurchaseState.PURCHASED) {
                    // Only a purchase whose a() contains the notes product id grants the licence.
                    // Acknowledgement below still runs for every purchase that reaches this point.
                    if (purchase.a().contains("indianaccountingstandardsnotesandadvertisment")) {
                        setLicensed(true);
                        applyLicense();
                    }
                    // Each purchase whose d() is false is acknowledged with its c() as the token.
                    // The result comes back to onAcknowledged.
                    if (!purchase.d()) {
                        AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
                        acknowledgeParams.purchaseToken = purchase.c();
                        billingClient.acknowledgePurchase(acknowledgeParams, this);
                    }
                }
            }
        } else if (responseCode == 1) {
            showMessage(R.string.inapp_purchase_cancel);
        } else if (responseCode == 7) {
            showMessage(R.string.inapp_purchase_restore);
            setLicensed(true);
            applyLicense();
        }
    }
}
