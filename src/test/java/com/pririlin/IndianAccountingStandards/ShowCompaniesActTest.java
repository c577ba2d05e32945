/*
 * Exercises the section viewer activity with two custom shadows. FindingWebView makes find-in-page
 * count matches in the HTML last loaded into the WebView, and PrintService records the print job
 * and reports it completed at once. Each test opens the activity through open(), which turns
 * name/value pairs into intent extras and destroys any earlier controller. Tests then read the
 * loaded page, menu visibility, toasts, dialogs and started intents. setUp marks today as the last
 * upgrade prompt so the daily prompt stays closed, and tearDown empties StoreBillingClient.OWNED
 * so an owned purchase never carries into the next test.
 */
package com.pririlin.IndianAccountingStandards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintJobInfo;
import android.print.PrintManager;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.notes.NotesDatabase;
import app.notes.PrefHelper;
import app.theme.ThemeHelper;
import billing.BillingOutcome;
import billing.StoreBillingClient;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShowCompaniesActTest.FindingWebView.class, ShowCompaniesActTest.PrintService.class})
public class ShowCompaniesActTest {
    // An unacknowledged purchase of the product the ads and notes licence hangs on. Tests pass it
    // to onPurchasesUpdated or place it in OWNED to make the app count as bought.
    private static final String PURCHASE = "{\"orderId\":\"GPA.1\",\"productIds\":[\"indianaccountingstandardsnotesandadvertisment\"],\"purchaseState\":1,\"purchaseToken\":\"tok\",\"acknowledged\":false}";
    private final Context ctx = RuntimeEnvironment.getApplication();
    private ActivityController<ShowCompaniesAct> controller;

    /** The web view's find in page: counts the query in the loaded page and reports it to the find listener. */
    @Implements(WebView.class)
    public static class FindingWebView extends ShadowWebView {
        /**
         * Stored when the activity registers its listener; findAllAsync relies on that having
         * happened first.
         */
        private WebView.FindListener findListener;

        @Implementation
        protected void setFindListener(WebView.FindListener listener) {
            findListener = listener;
        }

        @Implementation
        protected void findAllAsync(String query) {
            // Counts matches by splitting the last loaded HTML on the query. With limit -1,
            // trailing empty pieces are kept, so n occurrences give n + 1 pieces. For example "x
            // Costs y Costs" splits into three pieces, which reports 2, reported at once as final
            // with ordinal 0.
            findListener.onFindResultReceived(0, getLastLoadDataWithBaseURL().data.split(query, -1).length - 1, true);
        }
    }

    /** The print service: takes the job and reports it completed. */
    @Implements(PrintManager.class)
    public static class PrintService {
        /**
         * PrintJob's constructor needs the manager, so the real one is injected and passed in
         * through reflection.
         */
        @RealObject private PrintManager real;
        String job;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            // Recorded as job name plus media size id, for example the app name, " - Objective"
            // and "ISO_A5" as the print test expects.
            job = name + " " + attributes.getMediaSize().getId();
            PrintJobInfo info = new PrintJobInfo();
            // A completed state lets the activity finish the job straight away, which the print
            // test sees as the print_complete toast.
            info.setState(PrintJobInfo.STATE_COMPLETED);
            return ReflectionHelpers.callConstructor(PrintJob.class, from(PrintJobInfo.class, info), from(PrintManager.class, real));
        }
    }

    @Before
    public void setUp() {
        PrefHelper.saveString("UpgradePromptDate", today(), ctx);
    }

    @After
    public void tearDown() {
        controller.destroy();
        StoreBillingClient.OWNED.clear();
    }

    private static String today() {
        // The once-a-day test expects the activity to write back this same dd-MMM-yyyy string.
        return new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
    }

    private ShowCompaniesAct open(String... extras) {
        Intent intent = new Intent(ctx, ShowCompaniesAct.class);
        // Extras are read as alternating name, value pairs, so the argument count must be even.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        // Reopening inside one test destroys the old activity first, so only the newest controller
        // is left for tearDown.
        if (controller != null) controller.destroy();
        controller = Robolectric.buildActivity(ShowCompaniesAct.class, intent).setup();
        return controller.get();
    }

    private String page(ShowCompaniesAct act) {
        return shadowOf(act.webView).getLastLoadDataWithBaseURL().data;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shown(ShowCompaniesAct act, int item) {
        // Reruns onPrepareOptionsMenu on the toolbar's menu so visibility reflects the activity's
        // current state, not the state when the menu was last prepared.
        Menu menu = ((Toolbar) act.findViewById(R.id.toolbar)).getMenu();
        act.onPrepareOptionsMenu(menu);
        return menu.findItem(item).isVisible();
    }

    private static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so work posted by the button runs before the next assertion.
        idle();
    }

    private static AlertDialog latest() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void setAdCount(int count) {
        // Sets the AdLoadCnt counter in the product-named preference file, which decides whether
        // an open shows the banner.
        ctx.getSharedPreferences("indianaccountingstandardsnotesandadvertisment", 0).edit().putInt("AdLoadCnt", count).commit();
    }

    private boolean adFree() throws Exception {
        return new NotesDatabase(ctx).hasNotesLicense();
    }

    @Test
    public void opensTheMappedSectionInTheThemeAtTheSavedZoomAndUnknownCasesFallBackToSection1() {
        // The stored font setting maps to text zoom four times over: 30 gives 120 here, and 40
        // gives 160 in the font test.
        ctx.getSharedPreferences("ExampleWebViewPreferences", 0).edit().putInt("WebViewPreferences", 30).commit();
        // CaseID 9 opens "Costs of conversion" of Ind AS 2, the section later tests store as
        // serial 5 with act id "13".
        ShowCompaniesAct act = open("CaseID", "9");
        String page = page(act);
        assertTrue(page.contains("Ind AS 2<br><br>Inventories"));
        assertTrue(page.contains("13.Costs of conversion"));
        assertTrue(page.contains("depreciation of factory buildings"));
        assertTrue(page.contains("color: " + ThemeHelper.getWebviewTextColor(act) + "; background-color: " + ThemeHelper.getWebviewBackgroundColor(act)));
        assertEquals(120, act.webView.getSettings().getTextZoom());
        // An unknown CaseID falls back to the "1.Objective" section.
        assertTrue(page(open("CaseID", "99")).contains("1.Objective</p><p>This Standard sets out"));
    }

    @Test
    public void aSearchHitOpensItsSectionAndFindsTheQuery() {
        // Opened as from a search: SessionID picks the section, and search_query is searched once
        // the page finishes. The test fires that finish itself by calling onPageFinished directly.
        ShowCompaniesAct act = open("SessionID", "7", "CalledFromSearch", "true", "search_query", "depreciation");
        assertTrue(page(act).contains("Property, Plant and Equipment"));
        shadowOf(act.webView).getWebViewClient().onPageFinished(act.webView, null);
        assertEquals("Matches: 1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void findInPageSearchesTheWebViewAndLogsTheSearch() {
        ShowCompaniesAct act = open("CaseID", "9");
        shadowOf(act).clickMenuItem(R.id.menu_item_search);
        ((EditText) shadowOf(latest()).getView()).setText("Costs");
        ok(latest());
        // Section 9's page holds "Costs" twice, counted through FindingWebView.
        assertEquals("Matches: 2", ShadowToast.getTextOfLatestToast());
        // The search must also be logged under the FirebaseAnalytics log tag as an event starting
        // "Search_App".
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("Search_App")));
    }

    @Test
    public void playSpeaksTheSectionAndPauseStopsIt() {
        // Runs AsyncTask work inline, so the speech has started before the assertions read it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShowCompaniesAct act = open("CaseID", "2");
        shadowOf(act).clickMenuItem(R.id.ic_play_audio);
        ShadowTextToSpeech tts = shadowOf(act.tts);
        assertTrue(tts.getLastSpokenText().startsWith("This Standard sets out how general purpose"));
        // Play and pause swap visibility, and pausing stops the speech and swaps them back.
        assertTrue(shown(act, R.id.ic_pause_audio));
        assertFalse(shown(act, R.id.ic_play_audio));
        shadowOf(act).clickMenuItem(R.id.ic_pause_audio);
        assertTrue(tts.isStopped());
        assertTrue(shown(act, R.id.ic_play_audio));
        assertFalse(shown(act, R.id.ic_pause_audio));
    }

    @Test
    public void withNoStoredVoiceTheLanguageListOpensOnStartAndStoresTheChoice() {
        // The only voice available is en_GB with a variant. With no UserLocale stored, a
        // successful init opens the language list, and picking it stores "en_GB" without the
        // variant.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en", "GB", "x"));
        ShowCompaniesAct act = open("CaseID", "2");
        // The shadow does not fire the init callback, so the test calls it by hand.
        shadowOf(act.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(latest()).clickOnItem(0);
        assertEquals("en_GB", PrefHelper.getString("UserLocale", ctx));
        shadowOf(act).clickMenuItem(R.id.ic_audio_setting);
        assertTrue(shadowOf(latest()).getTitle().toString().contains("Currently Selected - " + Locale.UK.getDisplayName()));
    }

    @Test
    public void anUnsupportedVoiceOrAFailedStartGivesItsMessage() {
        // A stored locale the engine does not support turns a successful init into the
        // not-supported toast.
        PrefHelper.saveString("UserLocale", "xx", ctx);
        TextToSpeech.OnInitListener init = shadowOf(open("CaseID", "2").tts).getOnInitListener();
        init.onInit(TextToSpeech.SUCCESS);
        assertEquals(ctx.getString(R.string.audio_language_not_supported), ShadowToast.getTextOfLatestToast());
        init.onInit(TextToSpeech.ERROR);
        assertEquals(ctx.getString(R.string.unable_to_play_audio), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFontSeekBarZoomsLiveAndCloseStoresIt() {
        ShowCompaniesAct act = open("CaseID", "2");
        shadowOf(act).clickMenuItem(R.id.ic_font);
        ((SeekBar) shadowOf(latest()).getView()).setProgress(40);
        assertEquals(160, act.webView.getSettings().getTextZoom());
        ok(latest());
        assertEquals(40, act.prefs.getInt("WebViewPreferences", 0));
    }

    @Test
    public void favouritesAreAddedShownOnReopeningViewedAndRemoved() throws Exception {
        ShowCompaniesAct act = open("CaseID", "9");
        // Viewing favourites stays hidden until at least one favourite exists.
        assertFalse(shown(act, R.id.ic_view_fav_menu));
        shadowOf(act).clickMenuItem(R.id.ic_add_to_fav);
        assertEquals(1, new NotesDatabase(ctx).getChapterFavorite(5));
        // Reopening reads the favourite back from the database, showing the filled star and hiding
        // the add item.
        act = open("CaseID", "9");
        assertTrue(shown(act, R.id.ic_fav));
        assertFalse(shown(act, R.id.ic_add_to_fav));
        assertTrue(shown(act, R.id.ic_view_fav_menu));
        shadowOf(act).clickMenuItem(R.id.ic_view_fav_menu);
        assertEquals(ShowFavList.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        // Tapping the filled star clears chapter 5's favourite and hides the view-favourites item
        // without reopening.
        shadowOf(act).clickMenuItem(R.id.ic_fav);
        assertEquals(0, new NotesDatabase(ctx).getChapterFavorite(5));
        assertFalse(shown(act, R.id.ic_view_fav_menu));
    }

    @Test
    public void personalNoteOpensWithTheSection() {
        ShowCompaniesAct act = open("CaseID", "9");
        shadowOf(act).clickMenuItem(R.id.ic_personalnote);
        Intent note = shadowOf(act).getNextStartedActivity();
        assertEquals(ShowPersonalNote.class.getName(), note.getComponent().getClassName());
        assertEquals(5, note.getLongExtra("SrNo", 0));
        assertEquals("13", note.getStringExtra("ActId"));
        assertEquals("Costs of conversion", note.getStringExtra("SectionName"));
    }

    @Test
    public void printShareRateMoreAppsAndAbout() {
        ShowCompaniesAct act = open("CaseID", "2");
        shadowOf(act).clickMenuItem(R.id.ic_print);
        assertEquals(ctx.getString(R.string.app_name) + " - Objective ISO_A5", ((PrintService) Shadow.extract(act.getSystemService(PrintManager.class))).job);
        assertEquals(ctx.getString(R.string.print_complete), ShadowToast.getTextOfLatestToast());
        shadowOf(act).clickMenuItem(R.id.ic_share_app);
        // Sharing goes through a chooser, so the text intent is read from its EXTRA_INTENT.
        Intent share = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + ctx.getPackageName()));
        shadowOf(act).clickMenuItem(R.id.ic_rate_us);
        assertEquals("market://details?id=" + ctx.getPackageName(), shadowOf(act).getNextStartedActivity().getDataString());
        shadowOf(act).clickMenuItem(R.id.ic_show_more_apps);
        // The more-apps choice needs confirming before the store search opens.
        ok(latest());
        assertEquals("market://search?q=pub:Example+Publisher", shadowOf(act).getNextStartedActivity().getDataString());
        shadowOf(act).clickMenuItem(R.id.ic_about);
        idle();
        // About is a DialogFragment tagged "changelog" that only exists after the looper idles.
        AlertDialog about = (AlertDialog) ((DialogFragment) act.getFragmentManager().findFragmentByTag("changelog")).getDialog();
        TextView text = (TextView) shadowOf(about).getView();
        assertEquals(ctx.getString(R.string.app_name) + " 5.14", text.getText().toString());
        // Colours are compared as #RRGGBB strings, with the alpha byte masked off.
        assertEquals(ThemeHelper.getAboutTextColor(act), String.format("#%06X", 0xFFFFFF & text.getCurrentTextColor()));
        assertEquals(ThemeHelper.getAboutBackgroundColor(act), String.format("#%06X", 0xFFFFFF & ((ColorDrawable) text.getBackground()).getColor()));
        ok(about);
        assertFalse(about.isShowing());
    }

    @Test
    public void afterTheFifthOpenTheBannerShowsAndBackShowsTheInterstitial() {
        // With the counter at 4, the next open shows no banner and the one after does. The banner
        // therefore needs a count the first open does not reach.
        setAdCount(4);
        assertNull(open("CaseID", "2").adView);
        ShowCompaniesAct act = open("CaseID", "2");
        assertSame(act.findViewById(R.id.linearlayout), act.adView.getParent());
        // Back then shows the interstitial as a dialog whose first content child reads "Ad".
        act.onBackPressed();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals("Ad", ((TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
    }

    @Test
    public void removeAdsOffersTheUpgradeWhosePurchaseEndsCancelled() {
        ShowCompaniesAct act = open("CaseID", "2");
        shadowOf(act).clickMenuItem(R.id.ic_remove_advertisements);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4)); // past the 3 s double-tap guard
        ok(latest());
        // Here the purchase flow ends cancelled, shown as a dialog titled with
        // inapp_purchase_cancel.
        assertEquals(ctx.getString(R.string.inapp_purchase_cancel), shadowOf(latest()).getTitle().toString());
    }

    @Test
    public void aMadeOrOwnedPurchaseMakesTheAppAdFree() throws Exception {
        // A count of 5 makes the banner present, so the test can watch it being detached.
        setAdCount(5);
        ShowCompaniesAct act = open("CaseID", "2");
        // Response 0 with the purchase records the licence, detaches the banner and hides
        // remove-ads in the same activity.
        act.onPurchasesUpdated(new BillingOutcome(0), List.of(new Purchase(PURCHASE)));
        assertTrue(adFree());
        assertNull(act.adView.getParent());
        assertFalse(shown(act, R.id.ic_remove_advertisements));
        act = open("CaseID", "2");
        // Reopening clears the licence, because onCreate follows OWNED and OWNED is empty.
        assertFalse(adFree());
        // Code 7 with no purchase list takes the restore path. It shows the restore dialog, sets
        // the licence and never creates the banner.
        act.onPurchasesUpdated(new BillingOutcome(7), null);
        assertEquals(ctx.getString(R.string.inapp_purchase_restore), shadowOf(latest()).getTitle().toString());
        assertTrue(adFree());
        assertNull(act.adView);
        assertFalse(shown(act, R.id.ic_remove_advertisements));
    }

    @Test
    public void onCreateAdFreeFollowsTheOwnedPurchases() throws Exception {
        // A licence set directly does not survive an open while OWNED is empty.
        new NotesDatabase(ctx).setNotesLicense(true);
        open("CaseID", "2");
        assertFalse(adFree());
        // With the purchase in OWNED, the next open sets the licence and hides remove-ads.
        StoreBillingClient.OWNED.add(new Purchase(PURCHASE));
        assertFalse(shown(open("CaseID", "2"), R.id.ic_remove_advertisements));
        assertTrue(adFree());
    }

    @Test
    public void theUpgradePromptIsOfferedAtMostOnceADay() {
        // An old stored date lets the prompt show on open and rewrites the date to today.
        PrefHelper.saveString("UpgradePromptDate", "01-Jan-2000", ctx);
        open("CaseID", "2");
        assertEquals(today(), PrefHelper.getString("UpgradePromptDate", ctx));
        // Clears the latest-dialog record, so the null below proves the second open on the same
        // day showed nothing.
        ShadowAlertDialog.reset();
        open("CaseID", "2");
        assertNull(latest());
    }
}
