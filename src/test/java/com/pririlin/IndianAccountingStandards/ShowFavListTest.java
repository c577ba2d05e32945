/*
 * Tests the favourites pager. Favourites are marked in NotesDatabase before the activity starts,
 * and each becomes a page of the static ShowFavList.favListView. The shown page's HTML is read
 * back from the RemedyWebfav WebView. Other tests cover swiping, the empty message, the font
 * dialog, and the paths for removing ads when unbought and when owned. tearDown clears OWNED and
 * destroys the controller only if the test started one.
 */
package com.pririlin.IndianAccountingStandards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.notes.NotesDatabase;

import billing.StoreBillingClient;

import com.android.billingclient.api.Purchase;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShowFavListTest {
    private ActivityController<ShowFavList> controller;

    private ShowFavList start() {
        // setup() runs onCreate, which reads the favourites already stored by the test.
        controller = Robolectric.buildActivity(ShowFavList.class).setup();
        return controller.get();
    }

    private String pageText(ShowFavList activity) {
        // Always reads the one RemedyWebfav view, so moving to another page must reload it before
        // the next read shows that page.
        return shadowOf((WebView) activity.findViewById(R.id.RemedyWebfav)).getLastLoadDataWithBaseURL().data;
    }

    @After
    public void tearDown() {
        StoreBillingClient.OWNED.clear();
        if (controller != null) {
            controller.destroy();
        }
    }

    @Test
    public void favouritesArePages() {
        NotesDatabase db = new NotesDatabase(RuntimeEnvironment.getApplication());
        db.setFavorite(2, true);
        db.setFavorite(7, true);
        ShowFavList activity = start();
        // Favourites 2 and 7 give two pages: the first is 2's ("12 months"), the second is 7's.
        assertEquals(2, ShowFavList.favListView.getAdapter().getCount());
        assertTrue(pageText(activity).contains("12 months"));
        ShowFavList.favListView.setCurrentItem(1);
        assertTrue(pageText(activity).contains("Property, Plant and Equipment"));
        assertTrue(pageText(activity).contains("depreciation"));
    }

    private void swipe(float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // Each step is {action, delay factor}: down at fromX at time t, then move and up at toX
        // 100 ms later. The y coordinate is fixed at 100 and the meta state is 0.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            MotionEvent event = MotionEvent.obtain(t, t + step[1] * 100, step[0], step[1] == 0 ? fromX : toX, 100, 0);
            ShowFavList.favListView.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void swipesMoveOnePage() {
        NotesDatabase db = new NotesDatabase(RuntimeEnvironment.getApplication());
        db.setFavorite(2, true);
        db.setFavorite(7, true);
        ShowFavList activity = start();
        // A 350 px right-to-left drag advances one page and a left-to-right drag goes back.
        swipe(400, 50);
        assertTrue(pageText(activity).contains("Property, Plant and Equipment"));
        swipe(50, 400);
        assertTrue(pageText(activity).contains("12 months"));
        // A further backward swipe on the first page stays at item 0 with the same page.
        swipe(50, 400);
        assertEquals(0, ShowFavList.favListView.getCurrentItem());
        assertTrue(pageText(activity).contains("12 months"));
    }

    @Test
    public void noFavouritesSaysSo() {
        ShowFavList activity = start();
        TextView empty = activity.findViewById(R.id.favListEmpty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(activity.getString(R.string.fav_list_empty), empty.getText().toString());
    }

    @Test
    public void fontChangeSetsZoomAndStoresIt() {
        new NotesDatabase(RuntimeEnvironment.getApplication()).setFavorite(1, true);
        ShowFavList activity = start();
        shadowOf(activity).clickMenuItem(R.id.ic_font);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        SeekBar seek = (SeekBar) shadowOf(dialog).getView();
        // The bar spans 0 to 255. Progress 50 gives zoom 200, four times the progress, and is
        // stored at once without confirming the dialog.
        assertEquals(255, seek.getMax());
        seek.setProgress(50);
        WebView page = activity.findViewById(R.id.RemedyWebfav);
        assertEquals(200, page.getSettings().getTextZoom());
        assertEquals(50, activity.getSharedPreferences("ExampleWebViewPreferences", 0).getInt("WebViewPreferences", 0));
    }

    @Test
    public void removeAdsEndsCancelled() {
        ShowFavList activity = start();
        shadowOf(activity).clickMenuItem(R.id.ic_remove_advertisements);
        AlertDialog upgrade = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.Upgrade_alert_message_remove_advertisement), shadowOf(upgrade).getMessage().toString());
        // Advances the looper clock 4 s, past the 3 s double-tap guard, so the confirm click is
        // accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        upgrade.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.inapp_purchase_cancel), shadowOf(ShadowAlertDialog.getLatestDialog()).getTitle().toString());
    }

    @Test
    public void ownedPurchaseHidesRemoveAds() throws Exception {
        StoreBillingClient.OWNED.add(new Purchase("{\"orderId\":\"GPA.1\",\"productIds\":[\"indianaccountingstandardsnotesandadvertisment\"],\"purchaseState\":1,\"purchaseToken\":\"tok\",\"acknowledged\":false}"));
        ShowFavList activity = start();
        // A fresh menu is run through create and prepare, so visibility is computed with the owned
        // purchase already present at start.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.ic_remove_advertisements).isVisible());
    }
}
