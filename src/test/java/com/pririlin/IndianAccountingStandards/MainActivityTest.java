/*
 * Robolectric tests that drive MainActivity through its tree of standards, theme choice, first-run
 * message, purchase restore and menu visibility. Every activity a test builds is kept and taken
 * down afterwards. StoreBillingClient.OWNED is static, so the purchases a test adds there are
 * cleared after each test.
 */
package com.pririlin.IndianAccountingStandards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import app.notes.NotesDatabase;
import app.notes.PrefHelper;

import billing.StoreBillingClient;

import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            // Runs pause, stop and destroy on every activity the test created, so none of them
            // stay alive into the next test.
            controller.pause().stop().destroy();
        }
        // OWNED is static and would otherwise carry purchases into the next test.
        StoreBillingClient.OWNED.clear();
    }

    private MainActivity start() {
        // setup() runs create, start and resume. Idling the main looper afterwards runs any work
        // those posted.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        controllers.add(main);
        shadowOf(Looper.getMainLooper()).idle();
        return main.get();
    }

    private MainActivity startSeen() {
        // With this preference set, the first-run download dialog does not appear, as
        // firstRunMessageShowsOnce shows.
        PrefHelper.saveBoolean("ShowDowloadMessage", true, context);
        return start();
    }

    private static ListView tree(MainActivity activity) {
        ListView tree = activity.findViewById(R.id.mainTreeView);
        // Idling lets the list lay out its rows, so getChildAt sees them.
        shadowOf(Looper.getMainLooper()).idle();
        return tree;
    }

    private static View row(ListView tree, long nodeId) {
        for (int i = 0; i < tree.getChildCount(); i++) {
            // The tag must be a Long equal to nodeId, so an Integer tag would never match. Only
            // rows currently laid out are searched.
            if (tree.getChildAt(i).getTag().equals(nodeId)) {
                return tree.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + nodeId);
    }

    @Test
    public void launchShowsTheTreeOfStandards() {
        // A fresh launch shows only the three top-level standards.
        assertEquals(3, tree(start()).getCount());
    }

    @Test
    public void treeShowsTopRowsWithLabelsAndLevelColours() {
        ListView tree = tree(startSeen());
        assertEquals(3, tree.getCount());
        assertRow(tree, 1L, "Ind AS 1 - Presentation of Financial Statements");
        assertRow(tree, 4L, "Ind AS 2 - Inventories");
        assertRow(tree, 11L, "Ind AS 16 - Property, Plant and Equipment");
    }

    private void assertRow(ListView tree, long nodeId, String label) {
        View row = row(tree, nodeId);
        assertEquals(label, ((TextView) row.findViewById(R.id.demo_list_item_description)).getText().toString());
        assertEquals(context.getColor(R.color.primary_single_node), ((ColorDrawable) row.getBackground()).getColor());
    }

    @Test
    public void tapsExpandAParentAndOpenALeafSection() {
        ListView tree = tree(startSeen());
        row(tree, 1L).performClick();
        tree = tree(main.get());
        // Tapping node 1 expands it, and the tree grows from 3 to 5 rows.
        assertEquals(5, tree.getCount());
        row(tree, 2L).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShowCompaniesAct.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("CaseID"));
        // Building the started activity is what sets ShowCompaniesAct.currentSection. Case 2 leads
        // to section 1.
        controllers.add(Robolectric.buildActivity(ShowCompaniesAct.class, started).setup());
        assertEquals(1L, ShowCompaniesAct.currentSection.srNo);
    }

    @Test
    public void themeChoiceIsStoredAndRecoloursTheToolbar() {
        MainActivity activity = startSeen();
        shadowOf(activity).clickMenuItem(R.id.ic_theme);
        // Item 5 of the theme list is expected to be Teal.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.AppThemeTeal), PrefHelper.getString("ThemeSelected", context));
        Toolbar toolbar = main.get().findViewById(R.id.toolbar);
        // The drawable objects differ, so the toolbar background is compared by its top-left
        // pixel.
        assertEquals(pixel(context.getDrawable(R.drawable.background_main_gradient_teal)), pixel(toolbar.getBackground()));
    }

    private static int pixel(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
    }

    @Test
    public void firstRunMessageShowsOnce() {
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.download_message), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        start();
        // The count covers every dialog shown during the test: the second start adds no new
        // dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void restoreSaysNothingFoundThenSetsAnOwnedPurchase() throws Exception {
        MainActivity activity = startSeen();
        shadowOf(activity).clickMenuItem(R.id.ic_restore_purchase);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.restore_nothing_found), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // The owned purchase carries the notes product id and is not acknowledged, so the next
        // restore has something to find.
        StoreBillingClient.OWNED.add(new Purchase("{\"orderId\":\"GPA.1\",\"productIds\":[\"indianaccountingstandardsnotesandadvertisment\"],\"purchaseState\":1,\"purchaseToken\":\"tok\",\"acknowledged\":false}"));
        shadowOf(activity).clickMenuItem(R.id.ic_restore_purchase);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.inapp_purchase_restore), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(new NotesDatabase(context).hasNotesLicense());
        // Once the licence is restored, the restore menu item is hidden.
        assertFalse(menu(activity).findItem(R.id.ic_restore_purchase).isVisible());
    }

    private static Menu menu(MainActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void menuShowsNotesAndFavouritesOnlyWhenThereAreSome() {
        MainActivity activity = startSeen();
        assertFalse(menu(activity).findItem(R.id.ic_my_notes).isVisible());
        assertFalse(menu(activity).findItem(R.id.ic_view_fav_menu).isVisible());
        NotesDatabase notesDatabase = new NotesDatabase(context);
        notesDatabase.setFavorite(1, true);
        notesDatabase.insertNote(1, "Objective", "my note", "01-Jan-2026");
        // A pause and resume makes the activity recheck its favourites and notes and update the
        // menu.
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu(activity).findItem(R.id.ic_my_notes).isVisible());
        assertTrue(menu(activity).findItem(R.id.ic_view_fav_menu).isVisible());
    }
}
