/*
 * Shows every favourite section as a swipeable page of styled HTML in a ViewPager, with a
 * font-size dialog and an offer to buy the notes license in the options menu. onCreate opens the
 * ExampleWebViewPreferences file into the static prefs field, loads favourites from NotesDatabase
 * and passes them to FavPagerAdapter, which builds one WebView per page on demand. The zoom dialog
 * saves seek bar progress through SaveFavZoomClickListener, and each page multiplies that progress
 * by four as it is built. Billing follows the same pattern as MainActivity: purchase results store
 * the license flag, and refreshState hides the remove-advertisements item.
 */
package com.pririlin.IndianAccountingStandards;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.notes.ChapterRecord;
import app.notes.FavBillingListener;
import app.notes.NoOpClickListener;
import app.notes.NoOpClickListener2;
import app.notes.NotesDatabase;
import app.notes.PurchaseClickListener;
import app.notes.SaveFavZoomClickListener;
import app.notes.TextZoomSeekListener;
import app.theme.ThemeHelper;

import billing.BillingOutcome;
import billing.PurchaseUpdateListener;
import billing.StoreBillingClient;
import billing.StoreProduct;

import com.android.billingclient.api.Purchase;
import com.google.android.material.snackbar.Snackbar;

import crypto.TextCipher;

import java.util.ArrayList;
import java.util.List;

public class ShowFavList extends AppCompatActivity implements PurchaseUpdateListener {
    /**
     * Static so that SaveFavZoomClickListener and the static FavPagerAdapter can reach it; it is
     * null until onCreate runs.
     */
    public static SharedPreferences prefs;
    public static ViewPager favListView;
    public StoreBillingClient billingClient;
    public List<StoreProduct> purchases = new ArrayList<StoreProduct>();
    public long lastClickTime = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        setTheme(ThemeHelper.getAppThemeResId(this));
        super.onCreate(bundle);
        setContentView(R.layout.activity_show_fav_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackground(ThemeHelper.getMainGradientDrawable(this));
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" + ThemeHelper.getTitleTextColorHex(this) + "\">" + getString(R.string.fav_list_title) + "</font>"));

        LinearLayout linearlayout = (LinearLayout) findViewById(R.id.linearlayout);

        prefs = getSharedPreferences("ExampleWebViewPreferences", Context.MODE_PRIVATE);
        ArrayList<ChapterRecord> favorites = new ArrayList<ChapterRecord>();
        try {
            // On failure the empty list is kept, so the pager gets zero pages and the empty
            // message is shown.
            favorites = new NotesDatabase(this).getFavorites();
        } catch (Exception e) {
            Snackbar.make(linearlayout, R.string.Developer_working).show();
        }
        // The empty view is only ever made visible, because the favourites list stays fixed for
        // the life of this activity.
        if (favorites.isEmpty()) {
            findViewById(R.id.favListEmpty).setVisibility(View.VISIBLE);
        }
        favListView = (ViewPager) findViewById(R.id.favListPager);
        favListView.setAdapter(new FavPagerAdapter(this, favorites));

        billingClient = new StoreBillingClient(true, this, this);
        billingClient.startConnection(new FavBillingListener(this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.show_fav_list_menu, menu);
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Defaults to false, so if reading the flag fails the remove-advertisements item stays
        // visible.
        Boolean purchased = false;
        try {
            purchased = new NotesDatabase(this).hasNotesLicense();
        } catch (Exception e) {
            Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working).show();
        }
        menu.findItem(R.id.ic_remove_advertisements).setVisible(!purchased);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (id == R.id.ic_font) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            SeekBar seek = new SeekBar(this);
            // Through the times-four factor, the range 0 to 255 gives text zoom from 4 to 1020
            // percent; 0 counts as unset and leaves the WebView's default zoom.
            seek.setMax(255);
            seek.setKeyProgressIncrement(1);
            // Starts at the saved progress, or 0 when nothing has been saved.
            seek.setProgress(prefs.getInt("WebViewPreferences", 0));
            builder.setTitle(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupHeaderTextColor(this) + "\">Please Select Font Size </font>"));
            builder.setView(seek);
            seek.setOnSeekBarChangeListener(new TextZoomSeekListener(this, seek));
            // SaveFavZoomClickListener writes the bar's progress to prefs when Close is pressed.
            builder.setPositiveButton(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupHeaderTextColor(this) + "\">Close</font>"), new SaveFavZoomClickListener(seek));
            builder.create().show();
            return true;
        }
        if (id == R.id.ic_remove_advertisements) {
            AlertDialog.Builder upgradeDialogBuilder = new AlertDialog.Builder(this);
            upgradeDialogBuilder.setTitle(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupHeaderTextColor(this) + "\">" + getString(R.string.app_name) + "</font>"));
            // Not cancelable, so the dialog closes only through one of its two buttons.
            upgradeDialogBuilder.setCancelable(false);
            upgradeDialogBuilder.setMessage(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupContentTextColor(this) + "\">" + getString(R.string.Upgrade_alert_message_remove_advertisement) + "</font>"));
            upgradeDialogBuilder.setPositiveButton(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupHeaderTextColor(this) + "\">" + getString(R.string.Upgrade_alert_positive_button) + "</font>"), new PurchaseClickListener(this));
            upgradeDialogBuilder.setNegativeButton(Html.fromHtml("<font color=\"" + ThemeHelper.getPopupHeaderTextColor(this) + "\">" + getString(R.string.Upgrade_alert_negative_button) + "</font>"), new NoOpClickListener());
            upgradeDialogBuilder.create().show();
            return true;
        }
        return false;
    }

    public final void showMessage(int messageId) {
        AlertDialog.Builder popupDialogBuilder = new AlertDialog.Builder(this);
        popupDialogBuilder.setTitle(messageId);
        popupDialogBuilder.setPositiveButton("OK!", new NoOpClickListener2());
        popupDialogBuilder.show();
    }

    /**
     * Same as MainActivity: a database failure only shows a snackbar.
     */
    public final void setPurchased(boolean purchased) {
        try {
            new NotesDatabase(this).setNotesLicense(purchased);
        } catch (Exception e) {
            Snackbar.make(findViewById(R.id.linearlayout), R.string.Developer_working).show();
        }
    }

    public final void refreshState() {
        invalidateOptionsMenu();
    }

    @Override
    public final void onPurchasesUpdated(BillingOutcome billingResult, List<Purchase> purchases) {
        // Code 0 with a list stores the license for entries in the PURCHASED state whose a()
        // contains the fixed product id. Code 1 shows the cancel message, code 7 stores the
        // license without checking the list, and other codes do nothing.
        int responseCode = billingResult.responseCode;
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.b() == Purchase.PurchaseState.PURCHASED && purchase.a().contains("indianaccountingstandardsnotesandadvertisment")) {
                    setPurchased(true);
                    refreshState();
                }
            }
        } else if (responseCode == 1) {
            showMessage(R.string.inapp_purchase_cancel);
        } else if (responseCode == 7) {
            setPurchased(true);
            refreshState();
        }
    }

    /**
     * Builds pages lazily: ViewPager calls instantiateItem for pages near the current one and
     * destroyItem for pages it drops. The object returned is the WebView itself, which is why
     * isViewFromObject compares by identity.
     */
    public static final class FavPagerAdapter extends PagerAdapter {
        public Context context;
        public ArrayList<ChapterRecord> favorites;
        /**
         * One cipher per adapter, reused for every page.
         */
        public TextCipher cipher = new TextCipher();

        public FavPagerAdapter(Context context, ArrayList<ChapterRecord> favorites) {
            this.context = context;
            this.favorites = favorites;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
            // Removing the view is all the cleanup needed, because the page object is the view
            // itself.
            viewGroup.removeView((View) obj);
        }

        @Override
        public int getCount() {
            return favorites.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup parent, int position) {
            ChapterRecord section = favorites.get(position);
            WebView webView = (WebView) LayoutInflater.from(context).inflate(R.layout.favlist_page, parent, false);
            webView.setBackgroundColor(Color.parseColor(ThemeHelper.getWebviewBackgroundColor(context)));
            // The zoom is read each time a page is built, so pages built after a new value is
            // saved use it, while pages already built keep the old zoom; for example, saved
            // progress 30 gives text zoom 120 percent.
            int zoomProgress = prefs.getInt("WebViewPreferences", 0);
            if (zoomProgress > 0) {
                webView.getSettings().setTextZoom(zoomProgress * 4);
            }

            // The section text is stored encrypted, as in ShowCompaniesAct
            String partlyDecryptedKey = cipher.decrypt("YOUR_CONTENT_KEY", "5UyizchE9EqKSO/rYTz/t6R7ZDnPG4aM7JHnwUvZHQT08nXpwPEkdEsxlNBaZY9D");
            // Three chained decrypt calls: the stored string is decrypted twice with the same
            // first key, and that result is then used as the key for the section description. The
            // chain is recomputed for every page.
            String text = cipher.decrypt(cipher.decrypt("YOUR_CONTENT_KEY", partlyDecryptedKey), section.description);

            // The header shows the chapter number and name, a bold underlined line shows
            // actId.sectionName, and the decrypted text follows as raw HTML. All colours come from
            // ThemeHelper so that the page matches the app theme, and the body font is loaded from
            // a bundled asset file.
            String html = "<html><head><meta content=\"text/html; charset=utf-8\" http-equiv=\"Content-Type\" />"
                    + "<style type=\"text/css\">"
                    + ".auto-style8 {text-decoration: underline;font-weight: bold;color: " + ThemeHelper.getWebviewSubHeaderTextColor(context) + ";}"
                    + "#header2 {background-color: " + ThemeHelper.getShowResultHeaderBackgroundColor(context) + ";display: table;\twidth: 100%;height: 40px;text-align: center;color: " + ThemeHelper.getShowResultHeaderTextColor(context) + ";\tfont-size: 75%;font-weight: bold;}"
                    + ".auto-style13 {text-decoration: underline;}"
                    + "@font-face {    font-family: 'feast';    src: url('file:///android_asset/font/literataregular.ttf');}body {font-family: 'feast';}</style>"
                    + "</head> <body style=\"color: " + ThemeHelper.getWebviewTextColor(context) + "; background-color: " + ThemeHelper.getWebviewBackgroundColor(context) + "\">"
                    + "<div id=\"header2\"><p style=\"font-size: x-medium\" class=\"auto-style13\">" + section.chapterNo + "<br><br>" + section.chapterName + "<br></p></div>"
                    + "<p class=\"auto-style8\" style=\"width: 100%;\">" + section.actId + "." + section.sectionName + "</p>"
                    + text + "</body></html>";

            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            // The meta tag, the settings and this call all declare UTF-8, so the text is read in
            // one encoding; replaceAll turns every occurrence of the literal sequence shown into a
            // plain apostrophe before loading.
            webView.loadDataWithBaseURL(null, html.replaceAll("â€™", "'"), "text/html; charset=UTF-8", "UTF-8", null);
            // The adapter must add the page to the container itself, because ViewPager only lays
            // out the children it finds there.
            parent.addView(webView);
            return webView;
        }
    }
}
