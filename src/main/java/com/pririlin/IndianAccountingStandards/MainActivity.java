/*
 * Home screen that builds a tree of sections from the database map and offers search, notes,
 * favourites, theme choice and purchase restore from the options menu, while keeping a license
 * flag in the database in step with billing results. onCreate applies the saved theme, fills an
 * InMemoryTreeStateManager from NotesDatabase.getUiMap, shows a download message while a
 * preference is unset, and connects the billing client. onPrepareOptionsMenu shows or hides items
 * from the note count, the favourite count and the license flag, and refreshState makes it run
 * again. Purchase callbacks and restorePurchase both end in setPurchased(true) followed by
 * refreshState.
 */
package com.pririlin.IndianAccountingStandards;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.notes.DownloadMessageClickListener;
import app.notes.MainBillingListener;
import app.notes.MapRecord;
import app.notes.NoOpClickListenerD;
import app.notes.NoOpClickListenerF;
import app.notes.NoOpClickListenerI;
import app.notes.NotesDatabase;
import app.notes.PrefHelper;
import app.notes.RestoreAdsClickListener;
import app.notes.ThemedNodeAdapter;
import app.theme.ThemeHelper;

import billing.BillingOutcome;
import billing.PurchaseUpdateListener;
import billing.StoreBillingClient;
import billing.StoreProduct;

import com.android.billingclient.api.Purchase;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import pl.polidea.treeview.InMemoryTreeStateManager;

public class MainActivity extends AppCompatActivity implements PurchaseUpdateListener {
    /**
     * Static, and set in onCreate to the application context rather than the activity, so it
     * outlives this screen.
     */
    public static Context context;
    public StoreBillingClient billingClient;
    public List<StoreProduct> purchases = new ArrayList<StoreProduct>();

    @Override
    public final void onCreate(Bundle bundle) {
        // setTheme must come before super.onCreate and setContentView, or the inflated views would
        // not pick up the chosen theme.
        setTheme(ThemeHelper.getAppThemeResId(this));
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        context = getApplicationContext();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackground(ThemeHelper.getMainGradientDrawable(this));
        setSupportActionBar(toolbar);
        // The title colour is applied by wrapping the app name in an HTML font tag, which
        // Html.fromHtml turns into styled text.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" + ThemeHelper.getTitleTextColorHex(this) + "\">" + getString(R.string.app_name) + "</font>"));

        // Node ids count from 1 in map order; they are UICase.SrNo
        InMemoryTreeStateManager<Long> state = new InMemoryTreeStateManager<>();
        try {
            ArrayList<MapRecord> maps = new NotesDatabase(this).getUiMap();
            long id = 0;
            for (MapRecord map : maps) {
                // Each map record holds comma-separated levels, one per node, and ids keep
                // counting across records; for example the maps "0,1,1" and then "0" add nodes 1,
                // 2 and 3 with levels 0, 1 and 1, and then node 4 with level 0.
                for (String level : map.map.split(",")) {
                    state.addNode(++id, Integer.parseInt(level.trim()));
                }
            }
        } catch (Exception e) {
            // trim allows spaces after the commas, but a non-numeric entry makes parseInt throw;
            // that ends the loop, the snackbar is shown, and the tree still appears with the nodes
            // added so far.
            Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working).show();
        }
        ListView treeView = (ListView) findViewById(R.id.mainTreeView);
        treeView.setAdapter(new ThemedNodeAdapter(this, new HashSet(), state));

        // The dialog appears on every launch until the ShowDowloadMessage preference reads true;
        // setCancelable(false) means it can be left only through its OK button, whose listener is
        // given this activity.
        if (!PrefHelper.getBoolean("ShowDowloadMessage", this)) {
            AlertDialog.Builder downloadDialogBuilder = new AlertDialog.Builder(this);
            downloadDialogBuilder.setTitle(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupHeaderTextColor(this) + "\">" + getString(R.string.app_name) + "</font>"));
            downloadDialogBuilder.setCancelable(false);
            downloadDialogBuilder.setMessage(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupContentTextColor(this) + "\">" + getString(R.string.download_message) + "</font>"));
            downloadDialogBuilder.setPositiveButton(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupHeaderTextColor(this) + "\">OK</font>"), new DownloadMessageClickListener(this));
            downloadDialogBuilder.show();
        }

        // This activity is passed for both of the last two arguments, and because it implements
        // PurchaseUpdateListener, purchase results can arrive in onPurchasesUpdated.
        billingClient = new StoreBillingClient(true, this, this);
        billingClient.startConnection(new MainBillingListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // notes and favourites may have changed on another screen
        refreshState();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // These defaults mean that if the database read fails, the notes and favourites items are
        // hidden and the restore item is shown.
        long noteCount = 0L;
        long favCount = 0L;
        Boolean purchased = false;
        try {
            NotesDatabase notesDatabase = new NotesDatabase(this);
            noteCount = notesDatabase.countNotes();
            favCount = notesDatabase.countFavorites();
            // The license is read last, so an exception in either count also leaves purchased
            // false.
            purchased = notesDatabase.hasNotesLicense();
        } catch (Exception e) {
            Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working).show();
        }
        // For example 3 notes, 0 favourites and a stored license show My Notes, hide favourites
        // and hide Restore Purchase.
        menu.findItem(R.id.ic_my_notes).setVisible(noteCount > 0);
        menu.findItem(R.id.ic_view_fav_menu).setVisible(favCount > 0);
        menu.findItem(R.id.ic_restore_purchase).setVisible(!purchased);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_item_search) {
            AlertDialog.Builder searchDialogBuilder = new AlertDialog.Builder(this);
            final AutoCompleteTextView searchBox = new AutoCompleteTextView(this);
            // If loading names fails, the empty array keeps the search box usable but without
            // suggestions.
            String[] sectionNames = new String[0];
            try {
                sectionNames = new NotesDatabase(this).getSectionNames();
            } catch (Exception e) {
                Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working).show();
            }
            searchBox.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, sectionNames));
            // Suggestions start after a single typed character and are drawn from every section
            // name.
            searchBox.setThreshold(1);
            searchDialogBuilder.setTitle(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupHeaderTextColor(this) + "\">" + getString(R.string.menu_search) + "</font>"));
            searchDialogBuilder.setView(searchBox);
            searchDialogBuilder.setPositiveButton(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupHeaderTextColor(this) + "\">" + getString(R.string.alert_search_button) + "</font>"), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent searchIntent = new Intent(MainActivity.this, SearchAct.class);
                    // The typed text is sent unchanged, even when it is empty or matches no
                    // suggestion; SearchAct reads it from the query extra.
                    searchIntent.putExtra("query", searchBox.getText().toString());
                    startActivity(searchIntent);
                }
            });
            searchDialogBuilder.setNegativeButton(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupHeaderTextColor(this) + "\">" + getString(R.string.alert_search_cancel_button) + "</font>"), new NoOpClickListenerI());
            searchDialogBuilder.show();
            return true;
        }
        if (id == R.id.ic_my_notes) {
            startActivity(new Intent(this, SearchNotes.class));
            return true;
        }
        if (id == R.id.ic_view_fav_menu) {
            startActivity(new Intent(this, ShowFavList.class));
            return true;
        }
        if (id == R.id.ic_about) {
            ChangelogDialog.newInstance().show(getSupportFragmentManager(), "changelog");
            return true;
        }
        if (id == R.id.ic_theme) {
            final String[] themes = {getString(R.string.AppThemeDefault), getString(R.string.AppThemeBlack),
                    getString(R.string.AppThemeNightMode), getString(R.string.AppThemeRoyalBlue),
                    getString(R.string.AppThemeLime), getString(R.string.AppThemeTeal)};
            new AlertDialog.Builder(this)
                    .setTitle(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupHeaderTextColor(this) + "\">" + getString(R.string.menu_theme) + "</font>"))
                    .setItems(themes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which indexes themes in the order shown; the saved preference is the
                            // displayed, localized name rather than an index, so reading it back
                            // depends on matching the same string resources.
                            PrefHelper.saveString("ThemeSelected", themes[which], getApplicationContext());
                            // recreate runs onCreate again, where setTheme applies the newly saved
                            // choice.
                            recreate();
                        }
                    })
                    .show();
            return true;
        }
        if (id == R.id.ic_restore_purchase) {
            AlertDialog.Builder restoreDialogBuilder = new AlertDialog.Builder(this);
            restoreDialogBuilder.setTitle(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupHeaderTextColor(this) + "\">" + getString(R.string.menu_restore_purchase) + "</font>"));
            restoreDialogBuilder.setMessage(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupContentTextColor(this) + "\">" + getString(R.string.restore_purchase_message) + "</font>"));
            restoreDialogBuilder.setPositiveButton(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupHeaderTextColor(this) + "\">OK</font>"), new RestoreAdsClickListener(this));
            restoreDialogBuilder.setNegativeButton(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupHeaderTextColor(this) + "\">Cancel</font>"), new NoOpClickListenerD());
            restoreDialogBuilder.show();
            return true;
        }
        // Returning false leaves unrecognised items to other handlers; this screen enables no up
        // button, so home is not handled here.
        return false;
    }

    /**
     * Shows a title-only dialog whose "OK!" button closes it; the billing paths use it to report
     * their outcome.
     */
    public final void showMessage(int messageId) {
        AlertDialog.Builder popupDialogBuilder = new AlertDialog.Builder(this);
        popupDialogBuilder.setTitle(messageId);
        popupDialogBuilder.setPositiveButton("OK!", new NoOpClickListenerF());
        popupDialogBuilder.show();
    }

    /**
     * A database failure is only reported with a snackbar, so the flag can stay unset while the
     * caller still goes on to refresh the menu.
     */
    public final void setPurchased(boolean purchased) {
        try {
            new NotesDatabase(this).setNotesLicense(purchased);
        } catch (Exception e) {
            Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working).show();
        }
    }

    /**
     * Invalidating the menu makes Android call onPrepareOptionsMenu again, which rereads the
     * counts and the license flag from the database.
     */
    public final void refreshState() {
        invalidateOptionsMenu();
    }

    /**
     * Sets the builder's a field to "inapp" before building. The callback then scans the list it
     * is given: the first entry in the PURCHASED state whose a() contains productId stores the
     * license, refreshes the menu and shows the restored message, then returns so that only one
     * message appears. If no entry matches, including when the list is empty, the nothing-found
     * message is shown.
     */
    public final void restorePurchase(final String productId) {
        e2.m_2.a_2 queryBuilder = new e2.m_2.a_2();
        queryBuilder.a = "inapp";
        billingClient.f(queryBuilder.a(), new e2.j_2() {
            @Override
            public void a(List owned) {
                for (Object o : owned) {
                    Purchase purchase = (Purchase) o;
                    if (purchase.b() == Purchase.PurchaseState.PURCHASED && purchase.a().contains(productId)) {
                        setPurchased(true);
                        refreshState();
                        showMessage(R.string.inapp_purchase_restore);
                        return;
                    }
                }
                showMessage(R.string.restore_nothing_found);
            }
        });
    }

    @Override
    public final void onPurchasesUpdated(BillingOutcome billingResult, List<Purchase> purchases) {
        // Code 0 with a non-null list stores the license for each entry whose a() contains the
        // fixed product id, whatever that entry's purchase state. Code 7 stores it without looking
        // at the list, code 1 shows the cancel message, and any other code is ignored.
        int responseCode = billingResult.responseCode;
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                // Several matching entries repeat setPurchased and refreshState, with the same end
                // result as a single match.
                if (purchase.a().contains("indianaccountingstandardsnotesandadvertisment")) {
                    setPurchased(true);
                    refreshState();
                }
            }
        } else if (responseCode == 7) {
            setPurchased(true);
            refreshState();
        } else if (responseCode == 1) {
            showMessage(R.string.inapp_purchase_cancel);
        }
    }
}
